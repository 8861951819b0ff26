/*
 * Shows the screen for one audio chapter and leaves the playing and downloading to the starter
 * service. onCreate creates a process-wide BA the first time. WaitForLayout then polls until the
 * root layout has a size, and afterFirstLayout raises globals, activity_create and activity_resume
 * in that order. _activity_create builds a header, two text labels and a play button. It copies
 * the chapter's file name, folder and title into the starter and calls its downloadfile sub.
 * _check, _getposition, _getvideo and _position are reached by sub name and rewrite the labels
 * from the starter's player and its _posi, _pos and _dur fields.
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

/** A chapter to listen to: the starter plays it, downloading it first when it is not on the device. */
public class activity_music extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set, so it is null while the screen is in the background.
	 */
	public static activity_music mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and run afterFirstLayout. Each
	 * onCreate resets it, so every new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime and cleared right after that event, so only the first
	 * creation in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. It is built on the first onCreate and reused
	 * afterwards, which is why later creations only need to finish a stale instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the instance is not finishing and cleared in onDestroy. A later onCreate
     * finishes whatever instance it still points to.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag as
     * they were.
     */
    public static boolean dontPause;
        /**
         * Null until the first key event. After that it caches whether the sub exists, so each
         * instance looks it up only once.
         */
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
public com.nortator.com.activity_menu _activity_menu = null;
public com.nortator.com.activity_onvan _activity_onvan = null;
public com.nortator.com.activity_star _activity_star = null;
public com.nortator.com.activity_bazkhord _activity_bazkhord = null;
public com.nortator.com.activty_chat _activty_chat = null;
public com.nortator.com.activity_help _activity_help = null;
public com.nortator.com.activity_free _activity_free = null;
public com.nortator.com.activity_fehrest_free _activity_fehrest_free = null;
public com.nortator.com.activity_peyment _activity_peyment = null;
public com.nortator.com.activity_play _activity_play = null;
public com.nortator.com.activity_profile _activity_profile = null;
public com.nortator.com.activity_soal _activity_soal = null;
public com.nortator.com.activity_tiket _activity_tiket = null;
public com.nortator.com.firebasemessaging _firebasemessaging = null;
/**
 * Process-wide inputs read by _activity_create for the starter and the header title. They stay
 * empty unless they are set before the screen is created.
 */
public static String _filename = "";
public static String _dir = "";
public static String _lableaname = "";
public static String _poss = "";
/**
 * Plain wrappers created per instance by _globals. They are null until the globals event runs,
 * which is why it must come before activity_create.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lposs = null;
public anywheresoftware.b4a.objects.LabelWrapper _lposition = null;
public anywheresoftware.b4a.objects.LabelWrapper _lplay = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Claimed first so that WaitForLayout and afterFirstLayout can tell whether this is still
        // the newest instance.
        mostCurrent = this;
        if (processBA == null) {
            // First creation in the process: loadHtSubs registers this class's subs by reflection,
            // and the display density is stored for layout scaling.
            processBA = new BA(getApplicationContext(), null, null, "com.nortator.com",
                    "com.nortator.com.activity_music");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            // A later creation finishes the older instance that was paused but kept alive, so it
            // does not linger beside this one.
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (activity_music).");
                activity.finish();
            }
        }
        // Events stay marked as paused until afterFirstLayout has built this activity's BA.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Feature 1 is Window.FEATURE_NO_TITLE. requestFeature has to be called before
        // setContentView, or Android throws.
        getWindow().requestFeature(1);
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // The layout has no size until Android measures it. The runnable is handed to the starter
        // helper, and when that call returns true, polling starts here after 5 ms.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // nothing is built for this one.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activity_music");
            // Published as a weak reference so the shared BA does not keep a destroyed activity
            // alive.
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Shell-mode branch: SHELL is raised only on the first creation, and CREATE hands over
            // the new objects before the wrapper is rebound. Normal runs skip it.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activity_music", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // The order is fixed: process globals, then globals (which creates the wrappers
            // activity_create initializes), then activity_create.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (activity_music) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Rechecked after activity_create, so activity_resume is raised only while this
            // instance is still current.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (activity_music) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists from API 11. It is called by reflection so the menu
                // is rebuilt from items added during creation; any failure is only printed.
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
        // The list is created on first use and holds items until onCreateOptionsMenu turns them
        // into menu entries.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists.
            // Reflection keeps this from failing where ActionBar is absent, and any exception is
            // just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces the default building. With no hook and no items the
        // result stays false, and Android shows no menu.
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
                            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lower-cased with BA.cul, so a click raises the sub named after
                // it with _click appended.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // android.R.id.home is the action-bar home button. It becomes the
        // activity_actionbarhomeclick event instead of the default handling.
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
        // Always true, so the menu is shown whatever the hook did.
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
     * Returns the class itself. _activity_create hands it to the starter, and _getvideo queues
     * check against it.
     */
    public static Class<?> getObject() {
        return activity_music.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key. Otherwise, if activity_keypress exists, back
        // (code 4) on API 18 and later is posted and reported handled at once. Other keys go
        // through runDirectly, and only a false result reaches super.
        boolean handled = true;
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
                // A null or true result from activity_keyup consumes the release; only false lets
                // super handle it.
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
        // Replaces the stored intent so later getIntent calls see the new one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped when the activity was never built or another instance is current, so a stale
        // instance raises no pause event.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (activity_music) Pause, UserClosed = " + activityBA.activity.isFinishing()
                        + " **");
            } else {
                BA.LogInfo("** Activity (activity_music) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                // UserClosed is isFinishing(). It is true when back or Finish closed the screen
                // and false when another activity just covered it.
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // Only an instance that is not finishing is remembered, so the next onCreate can
            // finish it.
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
        // Drops the reference so the next onCreate has nothing stale to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // A null activityBA means this is the first resume, and afterFirstLayout raises
        // activity_resume itself. Later resumes go through ResumeMessage.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        // The hook receives only the two codes, not the intent.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // One activity_permissionresult event is raised per permission, with true when its
            // grant result is 0 (PERMISSION_GRANTED). Both arrays are read at the same index.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Finds the package's main class by name and calls its static
            // initializeProcessGlobals. Any failure, including a missing class, is rethrown
            // unchecked and stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.ImageViewWrapper _back = null;
anywheresoftware.b4a.objects.LabelWrapper _ltitle = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// header bar with back button and the chapter's name
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// PerXToCurrent gives a percentage of the current width, so the header is 15%x high. At 1000 px
// wide it is 150 px.
mostCurrent._activity.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_back = new anywheresoftware.b4a.objects.ImageViewWrapper();
// The event name back sends taps to _back_click.
_back.Initialize(mostCurrent.activityBA,"back");
_back.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_left_arrow_100px.png").getObject()));
_back.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The icon is 6%x high, and its top is half the header height minus 3%x, which centres it
// vertically. At 1000 px it is 50 by 60 at (30, 45).
_p.AddView((android.view.View)(_back.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_p.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_ltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_ltitle.Initialize(mostCurrent.activityBA,"");
_ltitle.setText(BA.ObjectToCharSequence(_lableaname));
_ltitle.setTextSize((float) (14));
_ltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_ltitle.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
_ltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The title starts at the icon's right edge and is narrower by twice that edge, leaving equal
// margins. At 1000 px it starts at 80 and is 840 wide.
_p.AddView((android.view.View)(_ltitle.getObject()),(int) (_back.getLeft()+_back.getWidth()),(int) (0),(int) (_p.getWidth()-(_back.getLeft()+_back.getWidth())*2),_p.getHeight());
// download progress, position and the play/pause control
mostCurrent._lposs.Initialize(mostCurrent.activityBA,"");
mostCurrent._lposs.setTextSize((float) (14));
mostCurrent._lposs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lposs.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lposs.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
// This label starts 20%x below the header; at 1000 px wide its top is 350 and its height is 100.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lposs.getObject()),(int) (0),(int) (_p.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._lposition.Initialize(mostCurrent.activityBA,"");
mostCurrent._lposition.setTextSize((float) (16));
mostCurrent._lposition.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lposition.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lposition.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
// Placed right under the progress label: top 450 in the same example.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lposition.getObject()),(int) (0),(int) (mostCurrent._lposs.getTop()+mostCurrent._lposs.getHeight()),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// The event name lplay sends taps to _lplay_click.
mostCurrent._lplay.Initialize(mostCurrent.activityBA,"lplay");
mostCurrent._lplay.setTextSize((float) (15));
mostCurrent._lplay.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lplay.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lplay.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSans.ttf"));
mostCurrent._lplay.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
// 40%x wide starting at 30%x, so it is centred horizontally. Its top is 5%x below the position
// label, which is 600 at 1000 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lplay.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (mostCurrent._lposition.getTop()+mostCurrent._lposition.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
// the starter plays the chapter from the device, or downloads it first and calls back here
mostCurrent._starter._filename = _filename;
mostCurrent._starter._dir = _dir;
mostCurrent._starter._onvanname = _lableaname;
mostCurrent._starter._val = (Object)(getObject());
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"downloadfile");
// Sets the button text from the player state once downloadfile has returned.
_check();
return "";
}
public static boolean _activity_keypress(int _keycode) throws Exception{
// Back goes through _back_click, which opens activity_sabad and finishes. Returning False then
// makes runDirectly call finish() as well and report the key handled. Every other key returns True
// and is consumed without reaching the default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_back_click();
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String _activity_pause(boolean _userclosed) throws Exception{
// leaving the chapter pauses it
if (_userclosed) { 
// Acts only when the user closed the screen; being covered by another activity leaves the starter
// alone.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"start");
 };
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
public static String _back_click() throws Exception{
// The next screen is started before this one finishes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_sabad.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String _check() throws Exception{
// IsPlaying on the starter's player chooses between two button texts: one while it plays, the
// other when it does not.
if (mostCurrent._starter._playmusic.IsPlaying()) { 
mostCurrent._lplay.setText(BA.ObjectToCharSequence("توقف"));
 }else {
mostCurrent._lplay.setText(BA.ObjectToCharSequence("پخش"));
 };
return "";
}
public static String _getposition() throws Exception{
// The label shows a download caption followed by the starter's _posi and a percent sign; for
// example, _posi 42 makes the text end in 42%.
mostCurrent._lposs.setText(BA.ObjectToCharSequence("دانلود "+BA.NumberToString(mostCurrent._starter._posi)+"%"));
return "";
}
public static String _getvideo() throws Exception{
// downloaded: once the starter has recorded it, it finds it on the device and plays it
mostCurrent._lposs.setText(BA.ObjectToCharSequence(""));
// CallSubDelayed queues both calls on the message loop in this order, so check reads the player
// state only after downloadfile has run.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._starter.getObject()),"downloadfile");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(getObject()),"check");
return "";
}
public static String _globals() throws Exception{
// Fresh wrappers for each instance. They have no view until _activity_create calls Initialize on
// them.
mostCurrent._lposs = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lposition = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lplay = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String _lplay_click() throws Exception{
// Sends the play request to the starter synchronously. The button text changes only when _check
// runs.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"play");
return "";
}
public static String _position() throws Exception{
// Formats the starter's position and duration with _time; for example, _pos 65000 and _dur 245000
// give 1:05 / 4:05.
mostCurrent._lposition.setText(BA.ObjectToCharSequence(_time(mostCurrent._starter._pos)+" / "+_time(mostCurrent._starter._dur)));
return "";
}
public static String _process_globals() throws Exception{
_filename = "";
_dir = "";
_lableaname = "";
_poss = "";
return "";
}
public static String _time(long _ms) throws Exception{
// m:ss
return BA.NumberToString((long) (_ms/(double)60000))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat((long) (_ms/(double)1000)%60,(int) (2),(int) (0));
}

    public boolean _onCreateOptionsMenu(Menu menu) {
        // Raises create_menu with the menu and always reports the menu as created.
        processBA.raiseEvent(null, "create_menu", menu);
        return true;
    }

    /**
     * Posted from onResume. It holds only a weak reference, so a destroyed activity can be
     * collected before the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            activity_music current = activity_music.mostCurrent;
            // Acts only if the posted instance is still current when the message runs; a pause in
            // between makes it a no-op.
            if (current != null && current == activity.get()) {
                activity_music.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (activity_music) Resume **");
                if (current == activity_music.mostCurrent) {
                    activity_music.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code for the posted path; runDirectly receives it as its parameter.
         */
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) activity_music.processBA.raiseEvent2(activity_music.this._activity, false,
                    "activity_keypress", false, keyCode);
            // A null or true result means handled. False leaves the key unhandled, except for
            // back, which this method finishes itself: back with False gives finish() and true,
            // while any other key with False gives false.
            if (result != null && !result) {
                if (keyCode == 4) {
                    activity_music.this.finish();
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
            // The item's title is passed as the event's sender.
            activity_music.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops once the first layout has been processed or when no instance is current.
            if (!activity_music.afterFirstLayout && activity_music.mostCurrent != null) {
                // A width of 0 means the layout is not measured yet, so it retries in 5 ms.
                if (activity_music.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Fixes the layout params to the measured pixel size. The flag is set before
                    // afterFirstLayout, so a stray later poll does nothing.
                    activity_music.mostCurrent.layout.getLayoutParams().height = activity_music.mostCurrent.layout.getHeight();
                    activity_music.mostCurrent.layout.getLayoutParams().width = activity_music.mostCurrent.layout.getWidth();
                    activity_music.afterFirstLayout = true;
                    activity_music.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
