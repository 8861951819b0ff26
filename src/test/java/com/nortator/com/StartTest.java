/*
 * Checks which first screen launch chooses. With nothing saved it is the login activity, opened
 * after the starter service. With a "login" map holding a "gmail" entry in the app's files folder
 * it is the menu.
 */
package com.nortator.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        // Launch is left to each test, so a test can write the login file before the app starts.
        host = new Host();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aNewInstallOpensTheLoginScreenAfterTheStarterService() {
        Activity screen = host.launch();
        assertEquals(activity_login.class, screen.getClass());
        // A non-null processBA shows that the starter service was created before the first
        // activity.
        assertNotNull("the starter runs before the first screen", starter.processBA);
        assertTrue(host.text("شماره تماس یا ایمیل را وارد کنید") instanceof EditText);
        assertNotNull(host.text("آکادمی نمونه"));
    }

    @Test
    public void aSavedLoginGoesStraightToTheMenu() throws Exception {
        Map row = new Map();
        // A B4A Map must be initialized before Put.
        row.Initialize();
        row.Put("gmail", "09121234567");
        Common.File.WriteMap(host.appFiles(), "login", row);
        // A saved "gmail" entry is enough to skip the login screen.
        assertEquals(activity_menu.class, host.launch().getClass());
    }
}
