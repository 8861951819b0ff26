/*
 * Tests the profile for a user whose login host.logIn writes before launch, so the app starts past
 * the login screen and each test reaches the profile by tapping its entry. The tests cover
 * renaming, a picture picked through a ContentProvider registered as the gallery, the purchases
 * link, a refused request and both answers to log-out. Each outcome is checked on the screen and
 * in the server's user table or stored files. Gallery.path is static and shared with SupportTest,
 * which registers the same provider.
 */
package com.nortator.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/** The profile, opened from the menu by a logged-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The address the user logs in with, which the profile must also show as the user's id.
     */
    private static final String GMAIL = "09121234567";
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.logIn(GMAIL);
        host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void openProfile() throws InterruptedException {
        host.tap(host.text("پروفایل"));
        // The log-out label becoming visible is taken as the profile having loaded; the tests act
        // only after that.
        host.waitFor(() -> shows("خروج از حساب"));
    }

    private boolean shows(String text) {
        // Matches part of the text, so a name counts as shown even when it sits inside a longer
        // label.
        return !host.views(v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)).isEmpty();
    }

    private Map<String, String> user() {
        // Takes the first row of the user table as the logged-in user's row.
        return host.server.table("user").get(0);
    }

    private void rename(String name) {
        // The name label is found by its tag "0" and by containing the user's first name. The
        // second visible, clickable ImageView after typing is used as the save button, so the
        // tests depend on the order of those icons.
        host.tap(host.views(v -> "0".equals(v.getTag()) && ((TextView) v).getText().toString().contains("سارا")).get(0));
        host.type((EditText) host.views(v -> v instanceof EditText).get(0), name);
        host.tap(host.views(v -> v instanceof ImageView && v.isShown() && v.hasOnClickListeners()).get(1));
    }

    /**
     * Taps log-out, checks the confirmation message and answers with the given dialog button;
     * settle lets the result take effect before the caller asserts.
     */
    private void logOut(int button) {
        host.tap(host.text("خروج از حساب"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("مطمعنی؟؟؟", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        host.settle();
    }

    @Test
    public void theProfileShowsTheUsersNameAndId() throws Exception {
        openProfile();
        assertEquals(activity_profile.class, host.current().getClass());
        assertTrue(shows("سارا محمدی"));
        assertTrue(shows(GMAIL));
    }

    @Test
    public void aNewNameReachesTheBackendAndIsShown() throws Exception {
        openProfile();
        rename("سارا رضایی");
        host.waitFor(() -> shows("سارا رضایی"));
        assertEquals("سارا رضایی", user().get("name"));
        // After a save the main panel is back at left 0.
        assertEquals(0, activity_profile.mostCurrent._panelmain.getLeft());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        openProfile();
        // A name of spaces only must be refused like an empty one, and the server's name must stay
        // as it was.
        rename("  ");
        assertEquals("قسمت نام خالی میباشد", ShadowToast.getTextOfLatestToast());
        assertEquals("سارا محمدی", user().get("name"));
    }

    @Test
    public void aRefusedRequestSaysTryAgain() throws Exception {
        // Changing the stored password before opening the profile makes the server refuse the
        // app's saved credentials, which must produce the try-again toast.
        user().put("password", "another");
        host.tap(host.text("پروفایل"));
        host.waitFor(() -> "دوباره تلاش کنید".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The device's gallery: a picture in its storage, found by its content URI. */
    public static class Gallery extends ContentProvider {
        /**
         * Set before the provider is registered; whichever test set it last decides what every
         * query answers.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the URI and projection and returns one row whose "_data" column holds path,
            // so any content URI under the "media" authority resolves to that file.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void pickPicture() throws Exception {
        // Copies a sample PNG into DCIM on external storage so the gallery row points to a real
        // file the app can read and compress.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        photo.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/backend/files/imagemahsol/c1.png"), photo.toPath());
        Gallery.path = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        host.tap(host.text("انتخاب تصویر پروفایل"));
        // Picking asks for storage permissions first; only once they are granted does the app send
        // its GET_CONTENT request for images.
        host.allowPermissions();
        // host.outside collects the intents the app sends out of itself; the last one is the
        // gallery request.
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        assertEquals("image/*", chooser.getType());
        // Answers that request as the gallery would; the number 7 in the URI does not matter,
        // because Gallery.query ignores it.
        shadowOf(host.current()).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    @Test
    public void aPickedPictureIsCompressedUploadedAndRemembered() throws Exception {
        openProfile();
        pickPicture();
        // The user row's "pic" field stays empty until the upload has been recorded.
        host.waitFor(() -> !user().get("pic").isEmpty());
        String name = user().get("pic");
        // The uploaded name is "u1", then digits, then ".jpg"; the failure message shows the
        // actual name.
        assertTrue(name, name.matches("u1\\d+\\.jpg"));
        File compressed = new File(Environment.getExternalStorageDirectory(), "film/" + name);
        // The compressed copy the app leaves in the "film" folder must match byte for byte what
        // the server stored under "image/".
        assertArrayEquals(Files.readAllBytes(compressed.toPath()), host.server.file("image/" + name));
        // The saved login map is updated with the picture name after the upload; a read that fails
        // while the file is written counts as not yet.
        host.waitFor(() -> {
            try {
                return name.equals(Common.File.ReadMap(host.appFiles(), "login").Get("pic"));
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void aFailedUploadSaysSoAndLetsTheUserGoOn() throws Exception {
        openProfile();
        // Stopping the server before the pick makes the upload fail, which must end with the
        // failure toast and the wait dialog closed.
        host.server.stop();
        pickPicture();
        host.waitFor(() -> "ارسال ناموفق بود،دوباره تلاش کنید".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void readAccessAloneOpensTheGallery() throws Exception {
        openProfile();
        host.tap(host.text("انتخاب تصویر پروفایل"));
        // With write access refused and read access granted, the gallery request must still be
        // sent.
        host.refuseWriteGrantRead();
        assertEquals(Intent.ACTION_GET_CONTENT, host.outside.get(host.outside.size() - 1).getAction());
    }

    @Test
    public void yourPurchasesOpensThePurchasesList() throws Exception {
        openProfile();
        host.tap(host.views(v -> v instanceof TextView && "خرید های شما".equals(((TextView) v).getText().toString())).get(0));
        assertEquals(activity_puy.class, host.current().getClass());
    }

    @Test
    public void logOutAfterYesReturnsToTheLoginScreen() throws Exception {
        openProfile();
        // Yes must delete the saved login file and return to the login screen with its input
        // field.
        logOut(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(host.appFiles(), "login").exists());
        assertEquals(activity_login.class, host.current().getClass());
        assertNotNull(host.text("شماره تماس یا ایمیل را وارد کنید"));
    }

    @Test
    public void logOutAnsweredNoStays() throws Exception {
        openProfile();
        // The neutral button stands for no: the login file must remain and the profile must stay
        // open.
        logOut(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(new File(host.appFiles(), "login").exists());
        assertEquals(activity_profile.class, host.current().getClass());
    }
}
