/*
 * Drives the login screen end to end under Robolectric, with one Host per test that setUp creates
 * and launches and tearDown stops. A test types a number or mail into the login field and taps the
 * screen's one clickable layout to ask for a code. It then waits for the code panel to reach the
 * top, taps in the code the server recorded for that address, and confirms. Results are read from
 * the activity's own fields, from toasts and dialogs, from the activity that ends up current, and
 * from the "login" map the app writes to its files folder.
 */
package com.nortator.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Login by a code, and sign-up, driven from main as a user does it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * A number the server already holds as a user, so confirming its code leads to the menu rather
     * than to sign-up.
     */
    private static final String KNOWN = "09121234567";
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // With no saved login, launch opens the login activity, as StartTest checks.
        host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Fails at once if the login screen ever has more than one clickable BALayout, rather than
     * tapping the wrong one.
     */
    private void submit(String number) {
        host.type((EditText) host.text("شماره تماس یا ایمیل را وارد کنید"), number);
        List<View> buttons = host.views(v -> v instanceof BALayout && v.hasOnClickListeners());
        assertEquals(1, buttons.size());
        host.tap(buttons.get(0));
    }

    private void askCode(String number) throws InterruptedException {
        submit(number);
        // Waits until the code panel's top is 0, which these tests take as the panel being shown;
        // the unreachable-server test checks that it stays elsewhere.
        host.waitFor(() -> activity_login.mostCurrent._panelcode.getTop() == 0);
    }

    private void enter(String digits) {
        for (char digit : digits.toCharArray()) {
            // Keypad keys are found by their tag, the digit followed by "ok": typing "3" taps the
            // view tagged "3ok". The clear key is tagged "10ok".
            host.tap(host.tagged(digit + "ok"));
        }
    }

    /**
     * Renders the four code boxes _lcode[1] to _lcode[4] in order, so that typing 123 reads
     * "[1][2][3][]" and one assert checks every box.
     */
    private String boxes() {
        StringBuilder shown = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            shown.append('[').append(activity_login.mostCurrent._lcode[i].getText()).append(']');
        }
        return shown.toString();
    }

    private void confirm() {
        host.tap(host.text("تایید"));
    }

    /**
     * Reads the map the app keeps under the name "login" in its files folder afresh on each call.
     */
    private Map saved() throws Exception {
        return Common.File.ReadMap(host.appFiles(), "login");
    }

    @Test
    public void aKnownUserLogsInWithTheCodeAndReachesTheMenu() throws Exception {
        askCode(KNOWN);
        enter(host.server.sentCode(KNOWN));
        confirm();
        host.waitFor(() -> host.current() instanceof activity_menu);
        // The typed address is saved under "gmail", the server's name for the user under "name",
        // and the confirmed code under "password".
        assertEquals(KNOWN, saved().Get("gmail"));
        assertEquals("سارا محمدی", saved().Get("name"));
        assertEquals(host.server.sentCode(KNOWN), saved().Get("password"));
    }

    @Test
    public void aNewUserSignsUpWithANameAndReachesTheMenu() throws Exception {
        String mail = "new@mail.example";
        askCode(mail);
        enter(host.server.sentCode(mail));
        confirm();
        host.waitFor(() -> host.current() instanceof activity_signup);
        // The first clickable TextView on the sign-up screen is used as its submit button; tapped
        // with no name typed, it must only toast the name prompt.
        View signup = host.views(v -> v.hasOnClickListeners() && v instanceof android.widget.TextView).get(0);
        host.tap(signup);
        assertEquals("نام خود را وارد کنید", ShadowToast.getTextOfLatestToast());
        host.type((EditText) host.text("نام و نام خانوادگی را وارد کنید"), "مینا کریمی");
        host.tap(signup);
        host.waitFor(() -> host.current() instanceof activity_menu);
        assertEquals("مینا کریمی", saved().Get("name"));
        assertEquals(mail, saved().Get("gmail"));
        // Expects the two users already in the server's user table plus the one this sign-up adds.
        assertEquals(2 + 1, host.server.table("user").size());
    }

    @Test
    public void aNumberInPersianDigitsLogsIn() throws Exception {
        // The same number as KNOWN written in Persian digits; the code sent to KNOWN and the
        // "gmail" saved as KNOWN show that the app converts it to ASCII digits.
        askCode("۰۹۱۲۱۲۳۴۵۶۷");
        enter(host.server.sentCode(KNOWN));
        confirm();
        host.waitFor(() -> host.current() instanceof activity_menu);
        assertEquals(KNOWN, saved().Get("gmail"));
    }

    @Test
    public void aWrongCodeShowsTheRedBannerForThreeSecondsAndStays() throws Exception {
        askCode(KNOWN);
        String code = host.server.sentCode(KNOWN);
        // Keeps the first three digits and raises the last by one modulo 10, so a code of 4829 is
        // entered as 4820 (9 + 1 = 10, 10 % 10 = 0) and is wrong in one place only.
        enter(code.substring(0, 3) + (char) ('0' + (code.charAt(3) - '0' + 1) % 10));
        confirm();
        // A positive left edge puts the red banner on screen; after three seconds its left must be
        // negative, which moves it off to the side.
        assertTrue(activity_login.mostCurrent._pchecked.getLeft() > 0);
        assertEquals("کد تایید وارد شده صحیح نمیباشد", activity_login.mostCurrent._checked.getText());
        host.pass(Duration.ofSeconds(3));
        assertTrue(activity_login.mostCurrent._pchecked.getLeft() < 0);
        assertTrue(host.current() instanceof activity_login);
    }

    @Test
    public void anEmptyFieldOrAnUnreachableServerShowsTheirMessages() throws Exception {
        // An empty field is still submitted and must produce the general error toast.
        submit("");
        host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("خطایی رخ داده،لطفا دوباره تلاش کنید", ShadowToast.getTextOfLatestToast());
        // With the server stopped, the next request cannot connect: the no-internet toast must
        // appear, the wait dialog must close and the code panel must stay away from the top.
        host.server.stop();
        submit(KNOWN);
        host.waitFor(() -> "احتمال عدم دسترسی به اینترنت".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the wait dialog closes", ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals(0, activity_login.mostCurrent._panelcode.getTop());
    }

    @Test
    public void resendClearsTheBoxesAndSendsANewCode() throws Exception {
        askCode(KNOWN);
        // Two digits are typed first, so the check that all four boxes are empty after the resend
        // means something.
        enter("12");
        host.tap(host.text("ارسال دوباره کد تایید>"));
        // The wait dialog closing marks the resend request as finished, before the boxes and the
        // new code are read.
        host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[][][][]", boxes());
        enter(host.server.sentCode(KNOWN));
        confirm();
        host.waitFor(() -> host.current() instanceof activity_menu);
    }

    @Test
    public void theKeypadClearsTheLastDigitAndLongPressClearsAll() throws Exception {
        askCode(KNOWN);
        enter("123");
        assertEquals("[1][2][3][]", boxes());
        // The clear key removes only the last digit, so "[1][2][3][]" becomes "[1][2][][]"; a long
        // press on the same key empties every box.
        host.tap(host.tagged("10ok"));
        assertEquals("[1][2][][]", boxes());
        host.tagged("10ok").performLongClick();
        assertEquals("[][][][]", boxes());
    }

    @Test
    public void theCodePanelCountsDownTwoMinutes() throws Exception {
        askCode(KNOWN);
        // The timer starts at 2:00: after 1 s it reads 1:59, after 60 s in all 0:59, and after 121
        // s, one second past two minutes, it holds at 0:00.
        host.pass(Duration.ofSeconds(1));
        assertEquals("1:59", activity_login.mostCurrent._ltime.getText());
        host.pass(Duration.ofSeconds(59));
        assertEquals("0:59", activity_login.mostCurrent._ltime.getText());
        host.pass(Duration.ofSeconds(61));
        assertEquals("0:00", activity_login.mostCurrent._ltime.getText());
    }
}
