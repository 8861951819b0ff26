/*
 * Covers the purchases list (activity_puy) and a purchased course's page (activity_sabad) for a
 * user who is already logged in. Tests record purchases on the server with host.buy and reach the
 * list through the profile. They check the titles shown, the search, the chapter lists and
 * back-key handling. They also check the rows the app copies into its SQLite file databasen2.db,
 * which must still fill both screens once the device is offline and the server's purchase table is
 * empty.
 */
package com.nortator.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** My purchases and a purchased course's chapters, reached from the profile by a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {
    private static final String GMAIL = "09121234567";
    private static final String GRAMMAR = "دوره جامع گرامر";
    private static final String VIDEO_TALK = "دوره ویدیویی مکالمه";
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

    /** What only a test does: a purchase made in the backend stand-in. */
    private void openPurchases() throws InterruptedException {
        // Goes menu, then profile, then purchases, waiting for the purchases label first; the
        // final idle runs the work the new activity queued before the test reads its screen.
        host.tap(host.text("پروفایل"));
        host.waitFor(() -> host.shows("خرید های شما"));
        host.tap(host.views(v -> v instanceof TextView && ((TextView) v).getText().toString().equals("خرید های شما")).get(0));
        assertEquals(activity_puy.class, host.current().getClass());
        host.idle();
    }

    private void openCourse(int row) throws InterruptedException {
        // Each course row has a "view course" button whose tag is its row index as an Integer, so
        // row 0 is the first course listed and the filter finds it among several buttons.
        List<View> buttons = host.views(v -> v instanceof TextView && "مشاهده دوره".equals(((TextView) v).getText().toString()));
        host.tap(buttons.stream().filter(v -> Integer.valueOf(row).equals(v.getTag())).findFirst().get());
        assertEquals(activity_sabad.class, host.current().getClass());
        host.idle();
    }

    /** No mobile data, and wifi switched on but joined to no network. */
    private void offline() {
        host.online(false);
        // The setting is written through the current activity's resolver; "1" marks wifi as
        // enabled while host.online(false) reports no connection.
        Settings.Global.putString(host.current().getContentResolver(), "wifi_on", "1");
    }

    private int rows(String table) {
        // Opens the app's database read-only and counts every row of the named table;
        // try-with-resources closes the cursor, then the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(host.appFiles(), "databasen2.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor c = db.rawQuery("select * from " + table, null)) {
            return c.getCount();
        }
    }

    private int chapters(wir.hitex.recycler.Hitex_LayoutView list) {
        // Counts 0 when the list was never initialized or has no adapter yet, so an empty tab
        // reads as zero chapters and does not throw.
        return list.IsInitialized() && list.getObject().getAdapter() != null ? list.getObject().getAdapter().getCount() : 0;
    }

    @Test
    public void thePurchasesShowTheBoughtCoursesAndAreKept() throws Exception {
        host.buy("09121234567", "3");
        host.buy("09121234567", "4");
        openPurchases();
        assertTrue(host.shows(GRAMMAR));
        assertTrue(host.shows(VIDEO_TALK));
        assertFalse(host.shows("آموزش تلفظ حروف"));
        // One row per purchased course in tbl_onvanfehrest.
        assertEquals(2, rows("tbl_onvanfehrest"));
        // The summary counts the two courses by kind: one audio and one video.
        assertEquals("تعداد دوره ها\nصوتی1 - تصویری1", activity_puy.mostCurrent._lright.getText());
    }

    @Test
    public void offlineThePurchasesComeFromTheTable() throws Exception {
        host.buy("09121234567", "3");
        openPurchases();
        // The app caches course 3 as c3.tre under its external DownLoads folder; waiting for it
        // before going offline makes sure the cached copy exists.
        File cached = new File(android.os.Environment.getExternalStorageDirectory(),
                "Android/data/com.nortator.com/files/DownLoads/c3.tre");
        host.waitFor(cached::exists);
        host.back();
        offline();
        // Emptying the server's purchases leaves the local table as the only place the title can
        // come from.
        host.server.table("purchase").clear();
        openPurchases();
        assertTrue(host.shows(GRAMMAR));
    }

    @Test
    public void noPurchasesSayTheCartIsEmpty() throws Exception {
        openPurchases();
        host.waitFor(() -> "سبد خرید شما خالی است".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSearchBySuggestedTitleShowsOnlyThatCourse() throws Exception {
        host.buy("09121234567", "3");
        host.buy("09121234567", "4");
        openPurchases();
        host.tap(host.text("جستجو"));
        host.type((EditText) host.views(v -> v instanceof EditText).get(0), "ویدیویی");
        ListView suggestions = activity_puy.mostCurrent._listview.getObject();
        // Typing a word from one title must narrow the suggestions to exactly one; clicking that
        // suggestion must leave only its course in the list.
        assertEquals(1, suggestions.getCount());
        suggestions.performItemClick(null, 0, 0);
        host.idle();
        host.waitFor(() -> !host.shows(GRAMMAR));
        assertTrue(host.shows(VIDEO_TALK));
    }

    @Test
    public void aCourseShowsItsAudioAndVideoChaptersAndKeepsThem() throws Exception {
        host.buy("09121234567", "3");
        openPurchases();
        openCourse(0);
        // Opening row 0 after buying only course 3 must set the course id to "3".
        assertEquals("3", activity_sabad._idonvan);
        assertEquals(2, chapters(activity_sabad.mostCurrent._lvmusic));
        assertEquals(1, chapters(activity_sabad.mostCurrent._lvmove));
        assertTrue(host.shows("درس اول: زمان حال"));
        host.tap(host.text("تصویری"));
        // A translation of 0 means the video panel has slid into view.
        assertEquals(0f, activity_sabad.mostCurrent._panelmove.getObject().getTranslationX(), 0);
        assertTrue(host.shows("مرور ویدیویی گرامر"));
        // Three rows in tbl_sabad, the two audio chapters plus the one video chapter, which the
        // offline reopen below must read back as the same counts.
        assertEquals(3, rows("tbl_sabad"));
        offline();
        host.server.table("purchase").clear();
        host.back();
        assertEquals(activity_puy.class, host.current().getClass());
        openCourse(0);
        assertEquals(2, chapters(activity_sabad.mostCurrent._lvmusic));
        assertEquals(1, chapters(activity_sabad.mostCurrent._lvmove));
    }

    @Test
    public void aCourseWithoutAudioSaysItsAudioTabIsEmpty() throws Exception {
        host.buy("09121234567", "4");
        openPurchases();
        openCourse(0);
        assertEquals(2, chapters(activity_sabad.mostCurrent._lvmove));
        assertTrue(host.shows("خالی"));
    }

    @Test
    public void backClosesTheSearchThenLeavesForTheMenu() throws Exception {
        host.buy("09121234567", "3");
        openPurchases();
        openCourse(0);
        // The volume key must not be consumed on the course page or on the purchases list.
        assertFalse(host.press(KeyEvent.KEYCODE_VOLUME_UP));
        host.back();
        assertFalse(host.press(KeyEvent.KEYCODE_VOLUME_UP));
        host.tap(host.text("جستجو"));
        // With search open, back closes only the search; a second back leaves the purchases for
        // the menu.
        host.back();
        assertEquals(activity_puy.class, host.current().getClass());
        host.back();
        assertEquals(activity_menu.class, host.current().getClass());
    }

    @Test
    public void anUnreachableServerSaysSoOnThePurchasesAndACourse() throws Exception {
        host.buy(GMAIL, "3");
        openPurchases();
        // The server is stopped after the list has loaded, so only opening the course and coming
        // back have to fail.
        host.server.stop();
        openCourse(0);
        host.waitFor(() -> "احتمال عدم دسترسی به اینترنت".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clears the last toast so the second wait can only pass on a new no-internet toast when
        // the app returns to the purchases.
        ShadowToast.reset();
        host.back();
        host.waitFor(() -> "احتمال عدم دسترسی به اینترنت".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
