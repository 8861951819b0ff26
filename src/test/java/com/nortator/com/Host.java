package com.nortator.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The host's part, as Android does it: starts the backend stand-in and points the app at it,
 * launches main, creates the services and activities the app starts, and runs the main looper.
 */
public class Host {
    /**
     * Each module's statics outlive a test in the same JVM. Every module the app can start must be
     * listed, or its state carries over.
     */
    private static final String[] MODULES = {"main", "starter", "activity_login", "activity_menu", "activity_signup",
            "activity_free", "activity_onvan", "activity_fehrest", "activity_fehrest_free",
            "activity_profile", "activity_puy", "activity_sabad", "activity_star",
            "activity_tiket", "activty_chat", "firebasemessaging",
            "activity_music", "activity_play"};
    public final backend.Server server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final HashMap<Class<?>, ServiceController<?>> services = new HashMap<>();
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private ActivityController<?> resumed;
    /** What the app asked another app for (a gallery, ...): the test answers it as that app would. */
    public final List<Intent> outside = new ArrayList<>();

    public Host() throws Exception {
        // This runs before anything starts. Otherwise main would find the previous test's
        // processBA and mostCurrent and skip its first-start path.
        resetProcess();
        server = backend.Server.start();
        // The app reads the server address from this property, so it must be set before launch.
        System.setProperty(backend.Server.SETTING, server.url());
        online(true);
    }

    /** The device's mobile data on or off. */
    public void online(boolean connected) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setDataState(
                connected ? TelephonyManager.DATA_CONNECTED : TelephonyManager.DATA_DISCONNECTED);
    }

    /** A new process: the app's statics as they are before its first start. */
    private static void resetProcess() throws Exception {
        for (String module : MODULES) {
            Class<?> cls = Class.forName("com.nortator.com." + module);
            set(cls, "processBA", null);
            set(cls, "mostCurrent", null);
            set(cls, "isFirst", true);
            set(cls, "afterFirstLayout", false);
            set(cls, "previousOne", null);
            set(cls, "processGlobalsRun", false);
        }
        // The starter's queue is static as well. Entries left in it from an earlier test would run
        // in this one.
        Field waiting = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class.getDeclaredField("waiting");
        waiting.setAccessible(true);
        ((List<?>) waiting.get(null)).clear();
    }

    private static void set(Class<?> cls, String name, Object value) throws Exception {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (NoSuchFieldException e) {
            // not every module has every field
        }
    }

    /** Ends the test: the screens still open close, so that no window of theirs lays out in the next test. */
    public void stop() {
        for (ActivityController<?> controller : activities) {
            if (!controller.get().isDestroyed()) {
                close(controller);
            }
        }
        server.stop();
        // Cleared so that a later Host cannot see a stopped server's address.
        System.clearProperty(backend.Server.SETTING);
    }

    /** The app's internal folder (File.DirInternal). */
    public String appFiles() {
        return app.getFilesDir().getPath();
    }

    /** A user who logged in earlier: the login file as activity_login writes it from the backend's answer. */
    public void logIn(String gmail) throws Exception {
        // The first call (ad 0) makes the server issue a code. Only then does sentCode have one
        // for the second call (ad 1).
        server.login(java.util.Map.of("gmail", gmail, "ac", "2", "ad", "0"));
        JSONParser parser = new JSONParser();
        parser.Initialize(server.login(java.util.Map.of("gmail", gmail, "ac", "2", "ad", "1", "password", server.sentCode(gmail))));
        Map row = new Map();
        // The first row of the answer is what is stored as the "login" map.
        row.setObject((Map.MyMap) parser.NextArray().Get(0));
        Common.File.WriteMap(appFiles(), "login", row);
    }

    /** What only a test does: a purchase made in the backend stand-in. */
    public void buy(String gmail, String idonvan) {
        java.util.Map<String, String> purchase = new HashMap<>();
        purchase.put("gmail", gmail);
        purchase.put("idonvan", idonvan);
        server.table("purchase").add(purchase);
    }

    /** Launches the app as the launcher does. */
    public Activity launch() {
        resumed = Robolectric.buildActivity(main.class).setup();
        activities.add(resumed);
        return settle();
    }

    /** Runs what is due on the main looper, then starts what the app asked for, until nothing is left. */
    public Activity settle() {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            boolean started = false;
            // Services are started before activities, so a starter the app relies on exists first.
            for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; started = true) {
                startService(intent);
            }
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; started = true) {
                // An intent with no component is meant for another app. It is kept in outside for
                // the test to answer.
                if (intent.getComponent() == null) {
                    outside.add(intent);
                    continue;
                }
                // The previous screen is paused before the next is set up, as in the Android
                // lifecycle.
                if (resumed != null) {
                    resumed.pause();
                }
                resumed = Robolectric.buildActivity(classOf(intent).asSubclass(Activity.class), intent).setup();
                activities.add(resumed);
            }
            for (ActivityController<?> controller : activities) {
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    close(controller);
                    started = true;
                }
            }
            // At least four rounds (40 ms of looper time) always run, so posts delayed a little
            // are not missed.
            if (!started && round > 2) {
                break;
            }
        }
        return current();
    }

    private void close(ActivityController<?> controller) {
        // Only the resumed screen still needs pausing before stop. The others were paused when a
        // newer one started.
        if (controller == resumed) {
            controller.pause();
            resumed = null;
        }
        controller.stop().destroy();
    }

    private void startService(Intent intent) {
        Class<?> cls = classOf(intent);
        // One instance per service class, created once. Later starts only reach startCommand, as
        // on a device.
        ServiceController<?> controller = services.get(cls);
        if (controller == null) {
            @SuppressWarnings("unchecked")
            Class<Service> serviceClass = (Class<Service>) cls;
            controller = Robolectric.buildService(serviceClass, intent).create();
            services.put(cls, controller);
        }
        controller.withIntent(intent).startCommand(0, 0);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The activity on screen. */
    public Activity current() {
        // The newest screen that is not finishing, or null when every screen is finishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).get().isFinishing()) {
                return activities.get(i).get();
            }
        }
        return null;
    }

    /** Lets time pass (timers tick) and answers arrive, until the condition holds. */
    public void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This is 10 seconds of wall time, because answers come from real server threads. Each
        // turn sleeps 5 ms, then settles.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(5);
            settle();
        }
    }

    /** Lets the given time pass on the main looper. */
    public void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        settle();
    }

    /** The views on screen that match, in drawing order. */
    public List<View> views(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        collect(current().getWindow().getDecorView(), match, found);
        return found;
    }

    /**
     * Depth-first with the parent before its children, hidden views included. Callers filter on
     * isShown where it matters.
     */
    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }

    /** The one view showing this text (or this hint). */
    public TextView text(String text) {
        // Shown state is not checked here, so a hidden view with the same text counts.
        List<View> found = views(v -> v instanceof TextView && (text.equals(((TextView) v).getText().toString())
                || v instanceof EditText && text.equals(String.valueOf(((EditText) v).getHint()))));
        // Anything but exactly one match throws an error, so a test never taps the wrong view of
        // two.
        if (found.size() != 1) {
            throw new AssertionError(found.size() + " views show " + text);
        }
        return (TextView) found.get(0);
    }

    /** Whether a view on screen shows exactly this text. */
    public boolean shows(String text) {
        return !views(v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())).isEmpty();
    }

    /** Lets answers arrive until no progress dialog shows. */
    public void idle() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    public View tagged(Object tag) {
        // This throws when no view has the tag.
        return views(v -> tag.equals(v.getTag())).get(0);
    }

    /** Taps a view as a finger does, and lets what it started run. */
    public void tap(View view) {
        view.performClick();
        settle();
    }

    /** Presses and releases the Back key. */
    public void back() {
        // Both key events are sent, as a real press sends them. A screen may act on either.
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** The user allows every permission on the system's question. */
    public void allowPermissions() {
        answerPermissions(permission -> true);
    }

    /** The system's answers to the storage permissions: write refused, as from Android 11 on, read granted. */
    public void refuseWriteGrantRead() {
        answerPermissions(permission -> !permission.equals("android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    /** Answers the last permission request the app made, as Android hands the answer back to the activity. */
    private void answerPermissions(Predicate<String> granted) {
        Intent request = null;
        // The last permission request made is answered. One must exist, or request stays null.
        for (Intent intent : outside) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
                request = intent;
            }
        }
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Entries left at 0 (PERMISSION_GRANTED) mean granted. Only refusals are written.
        int[] grants = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            if (granted.test(names[i])) {
                // The grant is recorded as well, so later permission checks agree with the answer.
                shadowOf(app).grantPermissions(names[i]);
            } else {
                grants[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants));
        settle();
    }

    /** A key other than Back, as the screen gets it: true when the screen keeps it from the system. */
    public boolean press(int keyCode) {
        // onKeyDown is called directly, so only the activity's own handling decides the result.
        return current().onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    public void type(EditText field, String text) {
        // setText runs the field's text watchers, and settle runs what they started.
        field.setText(text);
        settle();
    }
}
