/*
 * Drives a course's page and its comments screen through Robolectric, each test starting on the
 * menu as a logged-in user set up by Host. Tests reach the comments by opening the first course of
 * the paid list and tapping the page's comments entry, then compare what the screen shows with the
 * rows of the server's comment table. Some tests edit that table before opening the screen; others
 * read its last row after sending. Sending is confirmed by the latest toast, a voice comment also
 * by the file the server stored, and playback through the starter module's player.
 */
package com.nortator.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** A course's page and its comments, opened from the lists by a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * The paid course used throughout; its page carries idcomment 3.
     */
    private static final String GRAMMAR = "دوره جامع گرامر";
    /**
     * The toast shown once a comment is posted; tests wait for it instead of sleeping a fixed
     * time.
     */
    private static final String SENT = "نظر شما ارسال شد و پس از تایید نمایش داده میشود";
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Host's constructor clears the app modules' static fields and starts a fresh server, so
        // no test sees another's state.
        host = new Host();
        // Writes the login file before the app starts, so the app starts with this user already
        // logged in.
        host.logIn("09121234567");
        host.launch();
    }

    @After
    public void tearDown() {
        // Destroys activities still open and stops the server, so no window lays out during the
        // next test.
        host.stop();
    }

    /**
     * Opens the paid list, waits for its answer to arrive, then opens row 0, the grammar course.
     */
    private void openGrammar() throws InterruptedException {
        host.tap(host.text("دوره ها"));
        host.waitFor(() -> host.shows(GRAMMAR));
        // Taken from the current list screen rather than found by searching the view tree; row 0
        // is clicked directly.
        android.widget.ListView list = activity_onvan.mostCurrent._lv.getObject();
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.settle();
        assertEquals(activity_fehrest.class, host.current().getClass());
    }

    /**
     * A commenter's name on screen marks that the comments' answer has arrived.
     */
    private void openComments() throws InterruptedException {
        openGrammar();
        host.tap(host.text("نظرات"));
        assertEquals(activity_star.class, host.current().getClass());
        host.waitFor(() -> host.shows("مریم"));
    }

    /**
     * The server's live table: rows removed here are gone from later answers, and posted comments
     * are appended.
     */
    private List<Map<String, String>> comments() {
        return host.server.table("comment");
    }


    @Test
    public void aCoursePageShowsWhatItsListHandsItAndLeadsToItsComments() throws Exception {
        openGrammar();
        assertTrue(host.shows(GRAMMAR));
        assertTrue(host.shows("همه قواعد دستور زبان با مثال های صوتی"));
        assertTrue(host.shows("180,000تومان"));
        assertTrue(host.shows("250,000تومان"));
        host.back();
        assertEquals(activity_onvan.class, host.current().getClass());
        host.back();
        host.tap(host.text("دوره های رایگان"));
        host.waitFor(() -> host.shows("آشنایی با مکالمه روزمره"));
        // Tag 0 marks the first free row; its TextView is that course's open button.
        host.tap(host.views(v -> Integer.valueOf(0).equals(v.getTag()) && v instanceof TextView).get(0));
        assertEquals(activity_fehrest_free.class, host.current().getClass());
        assertTrue(host.shows("آشنایی با مکالمه روزمره"));
        assertTrue(host.shows("رایگان"));
        host.tap(host.text("نظرات"));
        host.waitFor(() -> host.shows("برای شروع عالی بود"));
        // The static id the free page handed over: 1 for this course, against 3 for the grammar
        // course.
        assertEquals(1L, activity_star._idcomment);
        host.back();
        assertEquals(activity_fehrest_free.class, host.current().getClass());
        host.back();
        assertEquals(activity_free.class, host.current().getClass());
    }

    @Test
    public void theCommentsShowTheApprovedOnesAndBackLeadsToThePage() throws Exception {
        openComments();
        assertEquals(3L, activity_star._idcomment);
        assertTrue(host.shows("توضیحات استاد خیلی روشن است"));
        assertTrue(host.shows("علی"));
        // A row still waiting for approval must stay hidden.
        assertFalse("not approved yet", host.shows("هنوز تایید نشده"));
        assertFalse("another course's", host.shows("برای شروع عالی بود"));
        host.back();
        assertEquals(activity_fehrest.class, host.current().getClass());
        assertTrue(host.shows(GRAMMAR));
    }

    @Test
    public void aCourseWithoutCommentsSaysSo() throws Exception {
        // Removes the grammar course's only comment row; openComments can't be used, since it
        // waits for a name that no longer appears.
        comments().removeIf(c -> c.get("idcomment").equals("3"));
        openGrammar();
        host.tap(host.text("نظرات"));
        host.waitFor(() -> host.shows("نظری وجود ندارد"));
    }

    @Test
    public void aTextCommentReachesTheBackendToBeApproved() throws Exception {
        openComments();
        host.type(activity_star.mostCurrent._edichat.getObject(), "خیلی مفید بود");
        host.tap(activity_star.mostCurrent._sendchat.getObject());
        host.waitFor(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        // The posted comment is appended, so the last row is the one just sent.
        Map<String, String> sent = comments().get(comments().size() - 1);
        assertEquals("خیلی مفید بود", sent.get("matn"));
        assertEquals("", sent.get("voice"));
        assertEquals("3", sent.get("idcomment"));
        // The name comes from the login data Host.logIn stored, not from anything typed here.
        assertEquals("سارا محمدی", sent.get("name"));
        assertEquals("0", sent.get("approved"));
        assertEquals("", activity_star.mostCurrent._edichat.getText());
    }

    @Test
    public void aRecordedVoiceCommentIsUploadedAndSent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        openComments();
        // A long click starts recording; after 200 ms on the looper the screen's send mode reads
        // "2".
        activity_star.mostCurrent._voicechat.getObject().performLongClick();
        host.pass(Duration.ofMillis(200));
        assertEquals("2", activity_star.mostCurrent._asend);
        // the device's microphone: what the recorder wrote
        File recording = new File(Environment.getExternalStorageDirectory(), "android/data/file/filme/" + activity_star._recnumber);
        byte[] voice = "#!AMR\n recorded".getBytes(StandardCharsets.US_ASCII);
        Files.write(recording.toPath(), voice);
        // After two seconds on the looper, the timer label reads 0:0:02.
        host.pass(Duration.ofSeconds(2));
        assertEquals("0:0:02", activity_star.mostCurrent._libvoicechat.getText());
        host.tap(activity_star.mostCurrent._sendchat.getObject());
        host.waitFor(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        String name = activity_star._recnumber;
        // The number logged in, then idcomment 3, then digits, then .ogg, as in 091212345673
        // followed by digits and .ogg.
        assertTrue(name, name.matches("09121234567" + "3\\d+\\.ogg"));
        // The upload reached the server byte for byte.
        assertArrayEquals(voice, host.server.file("voice/" + name));
        Map<String, String> sent = comments().get(comments().size() - 1);
        assertEquals(name, sent.get("voice"));
        assertEquals("", sent.get("matn"));
        assertTrue(activity_star.mostCurrent._edichat.getObject().isShown());
    }

    @Test
    public void aVoiceCommentPlaysThroughTheStarter() throws Exception {
        // Registers the comment's URL with ShadowMediaPlayer so preparing it succeeds: 500 ms
        // long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.server.url() + "/app/voice/v1.wav"),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        openComments();
        // The visible ImageView tagged 1 is the play control of a voice comment.
        host.tap(host.views(v -> v instanceof ImageView && v.isShown() && Integer.valueOf(1).equals(v.getTag())).get(0));
        host.waitFor(() -> "1".equals(activity_star.mostCurrent._avoice));
        assertTrue(starter._loadmusic.IsPlaying());
        assertEquals("v1.wav", starter._link);
    }
}
