/*
 * Tests the support chat (activity_tiket), opened from the menu, against a server whose "tiket"
 * table starts with three messages. A text or image sent from the chat must appear in the list, be
 * stored as a new row, and, for text, be sent as a push recorded in the server's "push" table. A
 * picture comes from the Gallery provider that ProfileTest defines. A reply arrives by starting
 * the app's firebasemessaging service with a push intent and must show in the open chat.
 */
package com.nortator.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/** The support chat, opened from the menu by a logged-in user, with pushes to and from support. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    private static final String PHONE = "09121234567";
    /**
     * A message the user sent, found in the starting conversation.
     */
    private static final String ASKED = "سلام، دوره گرامر را خریدم اما فایل ها باز نمی شوند";
    /**
     * Support's reply in the same conversation.
     */
    private static final String ANSWERED = "سلام، لطفا برنامه را به روز کنید و دوباره امتحان کنید";
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.logIn(PHONE);
        host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private List<View> showing(String text) {
        // Unlike ProfileTest's check, the text must match exactly.
        return host.views(v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
    }

    private void openSupport() throws InterruptedException {
        host.tap(host.text("پشتیبانی"));
        assertEquals(activity_tiket.class, host.current().getClass());
        // The loading animation stopping is taken as the history having loaded.
        host.waitFor(() -> !activity_tiket.mostCurrent._loading.getObject().isAnimating());
    }

    private int messages() {
        // Counts the messages the app holds for the list: 3 from the starting history.
        return activity_tiket.mostCurrent._listchat.getSize();
    }

    private List<Map<String, String>> stored() {
        return host.server.table("tiket");
    }

    /**
     * Types into the message field and taps the send icon.
     */
    private void send(String text) {
        host.type(activity_tiket.mostCurrent._edisend.getObject(), text);
        host.tap(activity_tiket.mostCurrent._imsend.getObject());
    }

    @Test
    public void theConversationShowsEachSideOnItsOwnSide() throws Exception {
        openSupport();
        assertEquals(3, messages());
        assertEquals("پشتیبانی", activity_tiket._nameadmin);
        View mine = showing(ASKED).get(0);
        View theirs = showing(ANSWERED).get(0);
        int[] left = new int[2];
        int[] right = new int[2];
        // Each array receives its view's on-screen position; index 0 is x, so the user's message
        // must start further right than support's.
        mine.getLocationOnScreen(right);
        theirs.getLocationOnScreen(left);
        assertTrue("the user's message on the right", right[0] > left[0]);
    }

    @Test
    public void aTextMessageReachesTheBackendAndSupportsDevice() throws Exception {
        openSupport();
        send("فایل ها هنوز باز نمی شوند");
        assertEquals(4, messages());
        // Storing the row and pushing to support happen after the tap, so the test waits for both.
        host.waitFor(() -> stored().size() == 4 && !host.server.table("push").isEmpty());
        // Index 3 is the row after the three starting messages.
        Map<String, String> message = stored().get(3);
        assertEquals(PHONE, message.get("phone"));
        assertEquals("فایل ها هنوز باز نمی شوند", message.get("matn"));
        // "0" is the check value the app sends with the user's own message.
        assertEquals("0", message.get("check"));
        assertEquals("سارا محمدی", message.get("name"));
        // The push body is JSON whose "data" object carries the message text.
        JSONObject push = new JSONObject(host.server.table("push").get(0).get("body")).getJSONObject("data");
        assertEquals("فایل ها هنوز باز نمی شوند", push.getString("matn"));
        assertFalse(showing("فایل ها هنوز باز نمی شوند").isEmpty());
    }

    @Test
    public void aFirstMessageShowsAfterNoMessages() throws Exception {
        // With the history cleared, the chat must show its no-messages text until the first
        // message is sent.
        stored().clear();
        openSupport();
        assertFalse(showing("پیامی وجود ندارد").isEmpty());
        send("سلام");
        assertEquals(1, messages());
        assertFalse(showing("سلام").isEmpty());
        assertTrue(showing("پیامی وجود ندارد").isEmpty());
    }

    @Test
    public void aFirstMessageShowsAfterTheHistoryFailedToLoad() throws Exception {
        // With the server stopped, the history cannot load, yet a sent message must still show.
        host.server.stop();
        openSupport();
        send("سلام");
        assertFalse(showing("سلام").isEmpty());
    }

    @Test
    public void aPickedImageIsCompressedUploadedStoredAndShown() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/screen.png");
        photo.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/backend/files/imagemahsol/c2.png"), photo.toPath());
        // Gallery.path is static, so setting it here decides what ProfileTest.Gallery returns for
        // this test.
        ProfileTest.Gallery.path = photo.getPath();
        Robolectric.setupContentProvider(ProfileTest.Gallery.class, "media");
        openSupport();
        host.tap(activity_tiket.mostCurrent._imagesend.getObject());
        host.allowPermissions();
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        shadowOf(host.current()).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/9")));
        // After the pick the app shows a "send image" prompt, and only tapping it sends the
        // picture.
        host.waitFor(() -> !showing("ارسال تصویر").isEmpty());
        host.tap(showing("ارسال تصویر").get(0));
        String name = activity_tiket.mostCurrent._imagename;
        // The image name is the phone number, then digits, then ".jpg".
        assertTrue(name, name.matches(PHONE + "\\d+\\.jpg"));
        host.waitFor(() -> host.server.file("voice/" + name) != null && stored().size() == 4);
        // The compressed copy in the "fime" folder must match what the server stored under
        // "voice/".
        assertArrayEquals(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "fime/" + name).toPath()),
                host.server.file("voice/" + name));
        assertEquals(name, stored().get(3).get("image"));
        assertEquals(4, messages());
        // The image panel is hidden once the image has been sent.
        assertFalse(activity_tiket.mostCurrent._panelim.getVisible());
    }

    @Test
    public void readAccessAloneOpensTheGallery() throws Exception {
        openSupport();
        host.tap(activity_tiket.mostCurrent._imagesend.getObject());
        // Read access without write access must still open the gallery.
        host.refuseWriteGrantRead();
        assertEquals(Intent.ACTION_GET_CONTENT, host.outside.get(host.outside.size() - 1).getAction());
    }

    @Test
    public void anImageOpensFullScreenAndBackClosesIt() throws Exception {
        openSupport();
        ListView list = activity_tiket.mostCurrent._lvchat.getObject();
        // The child index subtracts the first visible position, because a ListView has child views
        // only for the rows on screen; position 2 is taken as an image message.
        list.performItemClick(list.getChildAt(2 - list.getFirstVisiblePosition()), 2, 2);
        host.settle();
        assertTrue(activity_tiket.mostCurrent._panelfulll.getVisible());
        ImageView full = (ImageView) activity_tiket.mostCurrent._panelfulll.GetView(0).getObject();
        host.waitFor(() -> full.getDrawable() != null);
        host.back();
        assertFalse(activity_tiket.mostCurrent._panelfulll.getVisible());
        assertEquals(activity_tiket.class, host.current().getClass());
    }

    @Test
    public void aReplyPushedToTheDeviceAppearsInTheOpenChat() throws Exception {
        openSupport();
        // what the device's push service does with a push: it starts the app's push service
        Intent push = new Intent(RuntimeEnvironment.getApplication(), firebasemessaging.class)
                .putExtra(FirebaseNotificationsService.PUSH, true).putExtra("matn", "فایل جدید را دانلود کنید")
                .putExtra("tarikh", "7/21-09:00").putExtra("image", "").putExtra("check", "1");
        RuntimeEnvironment.getApplication().startService(push);
        host.settle();
        // The pushed reply makes a fourth message in the open chat without reloading it.
        assertEquals(4, messages());
        assertFalse(showing("فایل جدید را دانلود کنید").isEmpty());
    }
}
