/*
 * Shows one video chapter full screen and streams it over HTTP. onCreate creates a process-wide BA
 * once, WaitForLayout polls until the layout is measured, and afterFirstLayout raises globals,
 * activity_create and activity_resume in turn. _globals creates the video view wrapper.
 * _activity_create sizes that view to the whole screen, builds the address from _dir and _filname,
 * and starts playback. Pressing back opens activity_sabad and closes this screen.
 */
package com.nortator.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** A video chapter, played in a video view. */
public class activity_play extends Activity implements B4AActivity{
	/**
	 * The foreground instance: set on create and resume, and cleared on pause unless dontPause is
	 * set.
	 */
	public static activity_play mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; afterFirstLayout clears it right
	 * after raising the event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide and built once. Every later instance reuses it, and its onCreate then only has
	 * to finish a stale instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * The last instance that paused without finishing. onCreate finishes it and onDestroy clears
     * it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * If set, onPause raises the event but keeps this instance current and its events unpaused.
     */
    public static boolean dontPause;
        private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;


public anywheresoftware.b4a.keywords.Common __c = null;
public com.nortator.com.main _main = null;
public com.nortator.com.starter _starter = null;
public com.nortator.com.activity_login _activity_login = null;
public com.nortator.com.activity_signup _activity_signup = null;
public com.nortator.com.activity_puy _activity_puy = null;
public com.nortator.com.activity_sabad _activity_sabad = null;
public com.nortator.com.activity_fehrest _activity_fehrest = null;
public com.nortator.com.activity_music _activity_music = null;
public com.nortator.com.activity_onvan _activity_onvan = null;
public com.nortator.com.activity_star _activity_star = null;
public com.nortator.com.activity_bazkhord _activity_bazkhord = null;
public com.nortator.com.activty_chat _activty_chat = null;
public com.nortator.com.activity_help _activity_help = null;
public com.nortator.com.activity_free _activity_free = null;
public com.nortator.com.activity_fehrest_free _activity_fehrest_free = null;
public com.nortator.com.activity_peyment _activity_peyment = null;
public com.nortator.com.activity_menu _activity_menu = null;
public com.nortator.com.activity_profile _activity_profile = null;
public com.nortator.com.activity_soal _activity_soal = null;
public com.nortator.com.activity_tiket _activity_tiket = null;
public com.nortator.com.firebasemessaging _firebasemessaging = null;
/**
 * File name and folder appended to the stream address. They stay empty unless set before this
 * screen is created.
 */
public static String _filname = "";
public static String _dir = "";
/**
 * Created per instance by _globals. It is still null if activity_create runs before globals.
 */
public anywheresoftware.b4a.objects.VideoViewWrapper _vv = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set first, so the layout wait and the first-layout work can detect whether a newer
        // instance has taken over.
        mostCurrent = this;
        if (processBA == null) {
            // The subs of this class are registered once by reflection, and the display density is
            // stored for scaling.
            processBA = new BA(getApplicationContext(), null, null, "com.nortator.com",
                    "com.nortator.com.activity_play");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            // Finishes an older instance that is still alive, so two copies of this screen do not
            // stay open.
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (activity_play).");
                activity.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Removes the title bar (feature 1, FEATURE_NO_TITLE). Android only accepts this before
        // setContentView.
        getWindow().requestFeature(1);
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Resets the flag so this instance waits for its own measurement. The poll starts here, 5
        // ms later, only when the starter helper returns true.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Does nothing if another instance became current during the wait.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activity_play");
            // Held weakly so the shared BA never keeps this activity alive.
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activity_play", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Globals must run before activity_create, because _activity_create calls Initialize
            // on the _vv that _globals creates.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (activity_play) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Resume is raised only if activity_create left this instance current.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (activity_play) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // Rebuilds the options menu on API 11 and later; the method is found by reflection
                // and any failure is printed.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created lazily, so it stays null while no item has been added.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        super.onCreateOptionsMenu(menu);
        try {
            // Home-button support is switched on only if a handler sub exists; any reflection
            // error is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A true hook result wins. Without one, the collected items are added; if there are none,
        // the result is false and no menu appears.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            result = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // Passes 1, SHOW_AS_ACTION_IF_ROOM, so the item shows in the action
                            // bar when there is space.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Clicks raise the lower-cased event name with _click appended.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Only the home button is mapped to an event; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Returns true regardless of the hook, keeping the menu visible.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Gives the module's class for starting it or calling its subs by name.
     */
    public static Class<?> getObject() {
        return activity_play.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // On API 18 and later, back (code 4) is posted and counted as handled immediately. Other
        // keys run straight away, and they fall through to super only when runDirectly returns
        // false.
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // Consumes the release unless activity_keyup returns false.
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later calls to getIntent return the newest intent.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause handling is skipped for an instance that was never built or is no longer current.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (activity_play) Pause, UserClosed = " + activityBA.activity.isFinishing()
                        + " **");
            } else {
                BA.LogInfo("** Activity (activity_play) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                // UserClosed is true only when the activity is finishing, for example after Finish
                // or back.
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // A covered but unfinished instance is remembered so the next onCreate can finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stale reference once this instance is destroyed.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume activityBA is still null, so afterFirstLayout raises the resume
        // event instead of a posted message.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The BA receives the full result first; the hook then gets only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission raises its own event, with true when its grant code is 0
        // (PERMISSION_GRANTED).
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls the main class's static initializer by reflection. Any error is wrapped in a
            // RuntimeException, which stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String _activity_create(boolean _firsttime) throws Exception{
// The black background shows around the video wherever it does not fill the screen.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// the chapter's video, streamed from where the starter downloads media
mostCurrent._vv.Initialize(mostCurrent.activityBA,"vv");
// The event name vv ties the view's events to subs with that prefix. The view fills the measured
// activity.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._vv.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// With the first argument http, the second is treated as a network address. _dir and then _filname
// are appended with no separator added, so any slash must already be in them.
mostCurrent._vv.LoadVideo("http","https://media-host.example/app/file"+_dir+_filname);
// Playback starts as soon as the view is created; nothing pauses it when the screen is left.
mostCurrent._vv.Play();
return "";
}
public static boolean _activity_keypress(int _keycode) throws Exception{
// Back opens activity_sabad and finishes this screen. The False return also makes runDirectly call
// finish() and count the key as handled. Other keys return True and are consumed.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_sabad.getObject()));
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String _activity_pause(boolean _userclosed) throws Exception{
// Empty: nothing here reacts to pausing.
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
public static String _globals() throws Exception{
// A new wrapper per instance; it has no view until _activity_create initializes it.
mostCurrent._vv = new anywheresoftware.b4a.objects.VideoViewWrapper();
return "";
}
public static String _process_globals() throws Exception{
// Resets the two process-wide strings.
_filname = "";
_dir = "";
return "";
}

    public boolean _onCreateOptionsMenu(Menu menu) {
        // Raises create_menu with the menu and always returns true.
        processBA.raiseEvent(null, "create_menu", menu);
        return true;
    }

    /**
     * Posted by onResume on later resumes; the weak reference lets a destroyed activity be
     * collected.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            activity_play current = activity_play.mostCurrent;
            // Does nothing unless the posted instance is still the current one when this runs.
            if (current != null && current == activity.get()) {
                activity_play.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (activity_play) Resume **");
                if (current == activity_play.mostCurrent) {
                    activity_play.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) activity_play.processBA.raiseEvent2(activity_play.this._activity, false,
                    "activity_keypress", false, keyCode);
            // A false result leaves the key unhandled, except for back, where this method calls
            // finish() and reports it handled. A null or true result always counts as handled.
            if (result != null && !result) {
                if (keyCode == 4) {
                    activity_play.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raises the item's click event, with the item's title as the sender.
            activity_play.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polling ends after the first layout has been processed or when no instance is
            // current.
            if (!activity_play.afterFirstLayout && activity_play.mostCurrent != null) {
                // Width 0 means not measured yet, so it tries again in 5 ms.
                if (activity_play.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pins the measured size into the layout params, then sets the flag before
                    // running afterFirstLayout so it runs only once.
                    activity_play.mostCurrent.layout.getLayoutParams().height = activity_play.mostCurrent.layout.getHeight();
                    activity_play.mostCurrent.layout.getLayoutParams().width = activity_play.mostCurrent.layout.getWidth();
                    activity_play.afterFirstLayout = true;
                    activity_play.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
