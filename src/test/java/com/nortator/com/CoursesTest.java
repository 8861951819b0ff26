/*
 * Drives the menu and the free and paid course lists through Robolectric, each test starting on
 * the menu as a logged-in user set up by Host. Tests tap entries by their visible text, wait on
 * what the lists show or on the latest toast, and read the screens' static and mostCurrent fields
 * to check what a list hands to a course page. Some tests first change the server, emptying part
 * of a table or stopping it, to reach the empty and unreachable cases. Back and other keys are
 * dispatched to the current screen to check which ones it keeps from the system.
 */
package com.nortator.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The menu, and the free and paid course lists, driven from main by a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {
    /**
     * The first two titles are the free courses; the last two belong to the paid list the menu
     * opens.
     */
    private static final String FREE_VOICE = "آشنایی با مکالمه روزمره";
    private static final String FREE_VIDEO = "آموزش تلفظ حروف";
    private static final String GRAMMAR = "دوره جامع گرامر";
    private static final String VIDEO_TALK = "دوره ویدیویی مکالمه";
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh Host, so static module state and server tables start over.
        host = new Host();
        host.logIn("09121234567");
        host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Tapping only runs the looper; idle then waits until no progress dialog shows, which means
     * the list's request has been answered.
     */
    private void open(String entry) throws InterruptedException {
        host.tap(host.text(entry));
        host.idle();
    }

    /**
     * The first list in drawing order that is actually shown; lists laid out but hidden are
     * skipped.
     */
    private ListView courses() {
        return (ListView) host.views(v -> v instanceof ListView && v.isShown()).get(0);
    }

    @Test
    public void theMenuReachesEachScreenAndBackReturnsToIt() throws Exception {
        assertEquals(activity_menu.class, host.current().getClass());
        open("دوره های رایگان");
        assertEquals(activity_free.class, host.current().getClass());
        host.back();
        assertEquals(activity_menu.class, host.current().getClass());
        open("دوره ها");
        assertEquals(activity_onvan.class, host.current().getClass());
        // The menu's paid entry opens list id 1.
        assertEquals(1L, activity_onvan._idlist);
        host.back();
        assertEquals(activity_menu.class, host.current().getClass());
        open("پروفایل");
        assertEquals(activity_profile.class, host.current().getClass());
        host.back();
        assertEquals(activity_menu.class, host.current().getClass());
        open("پشتیبانی");
        assertEquals(activity_tiket.class, host.current().getClass());
        // The support screen receives the name stored at login.
        assertEquals("سارا محمدی", activity_tiket._name);
        host.back();
        assertEquals(activity_menu.class, host.current().getClass());
        host.back();
        // Every activity, main included, is finishing, so current() finds none and returns null.
        assertEquals(null, host.current());
    }

    @Test
    public void theFreeListShowsTheFreeCoursesWithTheirCounts() throws Exception {
        open("دوره های رایگان");
        host.waitFor(() -> host.shows(FREE_VOICE) && host.shows(FREE_VIDEO));
        assertFalse(host.shows(GRAMMAR));
        // The header counts one voice and one video course for the free list.
        assertEquals("تعداد دوره ها\nصوتی1 - تصویری1", activity_free.mostCurrent._lright.getText());
        assertEquals(2, courses().getCount());
        // Waits until at least one ImageView has a drawable, so the pictures have loaded.
        host.waitFor(() -> !host.views(v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null).isEmpty());
    }

    @Test
    public void aListShowsItsCoursesWithPricesAndDiscounts() throws Exception {
        open("دوره ها");
        host.waitFor(() -> host.shows(GRAMMAR) && host.shows(VIDEO_TALK));
        // The answer is limited to this list's courses.
        assertFalse("a course of another list", host.shows("دوره لغات پرکاربرد"));
        assertTrue("the old price, struck", host.shows("250,000تومان"));
        assertTrue("the discounted price", host.shows("180,000تومان"));
        assertTrue("a price with no discount", host.shows("400,000تومان"));
        assertEquals("تعداد دوره ها\nصوتی1 - تصویری1", activity_onvan.mostCurrent._lright.getText());
    }

    @Test
    public void aSearchByASuggestedTitleShowsOnlyTheMatchAndRecordsTheDate() throws Exception {
        open("دوره ها");
        host.waitFor(() -> host.shows(GRAMMAR));
        host.tap(host.text("جستجو"));
        EditText field = (EditText) host.views(v -> v instanceof EditText).get(0);
        host.type(field, "گرامر");
        ListView suggestions = activity_onvan.mostCurrent._listview.getObject();
        // Typing a part of the title narrows the suggestions to the one matching title.
        assertEquals(1, suggestions.getCount());
        assertEquals(GRAMMAR, suggestions.getItemAtPosition(0).toString());
        // Picking position 0 selects the only suggestion.
        suggestions.performItemClick(null, 0, 0);
        host.waitFor(() -> !host.shows(VIDEO_TALK) && host.shows(GRAMMAR));
        assertEquals(1, courses().getCount());
        // The search writes a date to the file "data" in the app's internal folder; it is read
        // back here.
        String date = anywheresoftware.b4a.keywords.Common.File.ReadString(host.appFiles(), "data");
        // A four-digit year starting with 14, then two-digit month and day.
        assertTrue(date, date.matches("14\\d\\d/\\d\\d/\\d\\d"));
        assertTrue(activity_onvan.mostCurrent._lleft.getText().endsWith(date));
        // After filtering only the grammar course is left, so the counts drop to one and zero.
        assertEquals("تعداد دوره ها\nصوتی1 - تصویری0", activity_onvan.mostCurrent._lright.getText());
    }

    @Test
    public void openingACourseHandsItToItsPage() throws Exception {
        open("دوره ها");
        host.waitFor(() -> host.shows(GRAMMAR));
        ListView list = courses();
        list.performItemClick(list.getChildAt(0), 0, 0);
        host.settle();
        assertEquals(activity_fehrest.class, host.current().getClass());
        assertEquals(3L, activity_fehrest._idcomment);
        assertEquals(GRAMMAR, activity_fehrest._nonvan);
        assertEquals("c3.png", activity_fehrest._npic);
        assertEquals("همه قواعد دستور زبان با مثال های صوتی", activity_fehrest._ntozihat);
        // _stakhfif holds 180000, the discounted price shown on the list, and _ngheymat 250000,
        // the struck one.
        assertEquals(180000L, activity_fehrest._stakhfif);
        assertEquals(250000L, activity_fehrest._ngheymat);
    }

    @Test
    public void aFreeCourseIsOpenedByItsButton() throws Exception {
        open("دوره های رایگان");
        host.waitFor(() -> host.shows(FREE_VIDEO));
        // Every free row has a button with this text; the tag, 0 for the first row and 1 for the
        // second, tells them apart.
        List<View> buttons = host.views(v -> v instanceof TextView && "دریافت این دوره".equals(((TextView) v).getText().toString()));
        View second = buttons.stream().filter(v -> Integer.valueOf(1).equals(v.getTag())).findFirst().get();
        host.tap(second);
        assertEquals(activity_fehrest_free.class, host.current().getClass());
        assertEquals(2L, activity_fehrest_free._idcomment);
        assertEquals(FREE_VIDEO, activity_fehrest_free._nonvan);
        // A free course hands over a price of 0.
        assertEquals(0L, activity_fehrest_free._ngheymat);
    }

    @Test
    public void anEmptyAnswerSaysThereIsNothing() throws Exception {
        // Removing every course priced 0 leaves the free list's answer empty.
        host.server.table("course").removeIf(course -> course.get("gheymat").equals("0"));
        open("دوره های رایگان");
        host.waitFor(() -> "موردی وجود ندارد".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anUnreachableServerSaysSoOnEitherList() throws Exception {
        // With the server stopped, each list's request fails.
        host.server.stop();
        open("دوره های رایگان");
        host.waitFor(() -> "احتمال عدم دسترسی به اینترنت".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the progress dialog is dismissed, not left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        host.back();
        // Clears the first toast, so the second wait can't pass on it.
        ShadowToast.reset();
        open("دوره ها");
        host.waitFor(() -> "احتمال عدم دسترسی به اینترنت".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void keysOtherThanBackAreLeftToTheSystem() throws Exception {
        for (String entry : new String[] {"دوره های رایگان", "دوره ها", "پروفایل"}) {
            open(entry);
            // press returns onKeyDown's result; false means the screen leaves the volume key to
            // the system.
            assertFalse(entry, host.press(KeyEvent.KEYCODE_VOLUME_UP));
            host.back();
        }
    }

    @Test
    public void backClosesTheSearchPanelBeforeLeavingTheList() throws Exception {
        open("دوره های رایگان");
        host.tap(host.text("جستجو"));
        // Left edge 0 means the search panel is open over the list.
        assertEquals(0, activity_free.mostCurrent._panelsearch.getLeft());
        host.back();
        assertEquals(activity_free.class, host.current().getClass());
        // The first Back moves the panel off to the right and keeps the screen; only the second
        // one leaves it.
        assertTrue(activity_free.mostCurrent._panelsearch.getLeft() > 0);
        host.back();
        assertEquals(activity_menu.class, host.current().getClass());
    }
}
