/*
 * Runs the sign-in screen: the user types a phone number or email, the app posts it to a login
 * endpoint, and a four-digit code taken from the reply must be typed on an on-screen keypad. After
 * that the app starts activity_signup or, after a second request, activity_menu. The Android
 * lifecycle overrides build a process-wide BA runtime and wait for the first layout. They then
 * raise events such as activity_create, activity_resume and the click subs, which land in the
 * static underscore methods; those methods reach the views through mostCurrent. Two full-screen
 * panels share the screen and are swapped by sliding one out and the other in. Every request goes
 * through the single _hd object, whose Tag ("send", "resend" or "login") tells _hd_onnext how to
 * read the reply; the static _akode and _stringuser carry reply data from the send to the confirm
 * click.
 */
package com.nortator.com;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The class has two halves: lifecycle and menu/key plumbing that drive the B4A runtime, then the
 * static event subs (names starting with an underscore) that build and run the sign-in and code
 * screens.
 */
public class activity_login extends Activity implements B4AActivity{
	/**
	 * The live instance; every static sub reaches its views through it without a null check.
	 * onCreate and onResume set it, and onPause clears it unless dontPause is set, so the static
	 * subs assume they only run while an instance is current.
	 */
	public static activity_login mostCurrent;
	/**
	 * Guard for WaitForLayout so afterFirstLayout runs once per onCreate; onCreate resets it to
	 * false before posting the poll.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is static, so a
	 * recreated activity (for example after rotation) passes false to _activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One runtime per process, created by the first onCreate and kept across instances; it holds
	 * the loaded event subs and the paused flag.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to this activity's layout; it stays null until afterFirstLayout,
     * which onResume uses to tell a first launch from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Built lazily by addMenuItem; null means no items were added, and onCreateOptionsMenu then
     * shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused instance that was not finishing, so the next onCreate can finish
     * it and leave only one instance alive; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
        /**
         * Cached lookups of whether the key subs exist; null means not looked up yet, so subExists
         * runs at most once per instance for each.
         */
        private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * One-shot timer: _process_globals creates it and _activity_create binds it to the time event at
 * 3000 ms without enabling it. _okcode_click enables it on a wrong code, and _time_tick disables
 * it after sliding the banner away.
 */
public static Timer _time = null;
/**
 * Code taken from the pass field of the latest successful send or resend reply. It is lowercased
 * by _getlimit, compared with the typed digits in _okcode_click, and forwarded to signup or the
 * login request.
 */
public static String _akode = "";
/**
 * Minutes part of the countdown shown by _tr; any negative value makes _tr show 0:00.
 */
public static int _minits = 0;
/**
 * Input text with digits converted to ASCII, stored on every send and resend; the final login
 * request sends it as the gmail field.
 */
public static String _number = "";
/**
 * Holds the four typed digits joined in box order, rebuilt on every confirm click.
 */
public static String _edikode = "";
/**
 * Trimmed body of the most recent reply of any kind, including a failing "0"; _okcode_click reads
 * its login field to choose between signup and login.
 */
public static String _stringuser = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Full-screen sign-in panel. It starts at top 0, slides down by the activity height when the code
 * panel comes in, and moves up when the keyboard covers it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panellogin = null;
/**
 * Code-entry panel. It is parked one screen height above the view and slid to 0 after a successful
 * send; _code rebuilds its contents each time.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelcode = null;
/**
 * The phone-or-email field. _login_click, _resend_click and _code read its text at the moment they
 * run, so edits made between a send and its reply show up in the code screen text.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _ediphonelogin = null;
/**
 * Error banner parked fully left of the screen. _okcode_click slides it in on a wrong code and
 * _time_tick slides it back out.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pchecked = null;
public anywheresoftware.b4a.objects.LabelWrapper _checked = null;
/**
 * Five slots, but the code only uses indexes 1 to 4 as the four code boxes, left to right.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _ltime = null;
/**
 * One object shared by the send, resend and login requests. It is reinitialized before each Post,
 * and its Tag must name the request kind before the reply event runs.
 */
public Retrofit _hd = null;
/**
 * Module references. This file uses only _starter (service start and stop, its timer and _atime),
 * _activity_menu and _activity_signup, each passed to StartActivity or StartService through
 * getObject().
 */
public com.nortator.com.main _main = null;
public com.nortator.com.activity_puy _activity_puy = null;
public com.nortator.com.activity_sabad _activity_sabad = null;
public com.nortator.com.starter _starter = null;
public com.nortator.com.activity_menu _activity_menu = null;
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
public com.nortator.com.activity_play _activity_play = null;
public com.nortator.com.activity_profile _activity_profile = null;
public com.nortator.com.activity_signup _activity_signup = null;
public com.nortator.com.activity_soal _activity_soal = null;
public com.nortator.com.activity_tiket _activity_tiket = null;
public com.nortator.com.firebasemessaging _firebasemessaging = null;

    /**
     * Sets up the process runtime once, finishes any older instance, installs an empty BALayout
     * and defers all view building until that layout has a real size.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // processBA is static, so this branch runs only for the first instance in the process. It
        // loads the event subs by reflection and records the display density that later dip values
        // depend on.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.nortator.com",
                    "com.nortator.com.activity_login");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (activity_login).");
                activity.finish();
            }
        }
        // The runtime stays marked paused until afterFirstLayout or ResumeMessage marks it
        // resumed.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Feature 1 is Window.FEATURE_NO_TITLE; Android requires requestFeature before
        // setContentView, so this line must stay above the next two.
        getWindow().requestFeature(1);
        // Drops the link to an older activity's runtime; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the helper returns true, the layout poll starts here after 5 ms; the same Runnable
        // is also handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a size, because _activity_create sizes every view from the
     * activity's width and height, which are 0 before the first layout pass.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced mostCurrent during the wait; only the current one
        // builds its runtime.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activity_login");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for this instance's views.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Only in the runtime's shell mode; a normal run skips these extra SHELL and CREATE
            // events.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activity_login", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: process globals first, then _globals, which creates the wrappers
            // _activity_create initializes. If _globals ran later, _activity_create would call
            // Initialize on null fields.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (activity_login) Create, isFirst = " + isFirst + " **");
            // The old isFirst value is passed before it is cleared, so only the first create in
            // the process sees true.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because activity_create may have moved focus to another instance; only
            // the still-current one is marked resumed.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (activity_login) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists from API 11 and is called by reflection, so the
                // menu is rebuilt with any items added during create.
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

    /**
     * Collects items added by the subs; they become real menu entries only in onCreateOptionsMenu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * A hook that returns true takes over the menu; otherwise each stored item is added. The
     * method returns false when there is no hook and no items, and Android then shows no menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists,
            // which onOptionsItemSelected then raises.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                            // Value 1 is SHOW_AS_ACTION_IF_ROOM; the method is looked up by
                            // reflection because it exists only from API 11.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Event names are lowercased with the runtime's culture, so the click raises the
                // lowercase eventName_click sub.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // android.R.id.home is the action bar home button; any other item goes to the default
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
        // Always returns true, so the menu is shown whatever the hook does.
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // The focus event is raised only when its sub exists, so screens without one pay nothing.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Other modules pass this class to StartActivity through this method.
     */
    public static Class<?> getObject() {
        return activity_login.class;
    }

    /**
     * Hooks run first. Then activity_keypress decides: for Back on API 18 and up the sub runs on a
     * later handler turn and the key is always consumed here. Other keys run the sub right away
     * and reach super only when it reports them unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
                // Example: Back on API 17 calls runDirectly(4). _activity_keypress finishes and
                // returns false, so runDirectly calls finish() and returns true, and onKeyDown
                // consumes the key.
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
        // Unlike onKeyDown, a null result from activity_keyup counts as consumed, so only an
        // explicit false reaches super.
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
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
        // setIntent makes later getIntent calls return the newest intent, not the one that started
        // the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance with a built wrapper runs the pause logic; an older instance
        // being paused is ignored.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            if (!dontPause) {
                // UserClosed is isFinishing(): true when the activity is finishing, false when it
                // is only going to the background.
                BA.LogInfo("** Activity (activity_login) Pause, UserClosed = " + activityBA.activity.isFinishing()
                        + " **");
            } else {
                BA.LogInfo("** Activity (activity_login) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                // The instance is cleared only on a real pause; a later onResume sets it again.
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // A paused but not finishing instance is remembered so the next onCreate can finish
            // it.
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
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On first launch activityBA is still null and afterFirstLayout raises activity_resume
        // itself, so activity_resume is not raised twice.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to processBA so runtime objects waiting on them get their callbacks; the hook
        // gets only the two codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raising globals dispatches to _globals, which creates this instance's view wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event per permission. Grant value 0 is
        // PackageManager.PERMISSION_GRANTED, so the second argument is true only for granted ones.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, such
     * as a missing class or method or an exception inside it, is rethrown unchecked and stops the
     * create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Back finishes the activity; every key returns false. runDirectly then calls finish() for Back
 * and reports it handled, while other keys are reported unhandled and go to super.onKeyDown.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return false;
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
/**
 * Builds the whole screen once the layout has a size. The panels are added at full size before
 * _login runs because _login derives every position from _panellogin's width and height.
 * PerXToCurrent(n) is n percent of the activity width.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
ImageViewWrapper _img = null;
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
_setnavigationbarcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._panellogin.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellogin.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panellogin.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._panelcode.Initialize(mostCurrent.activityBA,"");
// The top of -height puts the code panel fully above the view. For a 1920 px tall activity it
// spans -1920 to 0 until _hd_onnext slides it to 0.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelcode.getObject()),(int) (0),(int) (-mostCurrent._activity.getHeight()),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_login();
mostCurrent._pchecked.Initialize(mostCurrent.activityBA,"");
// Rounded 10dip banner with 15dip elevation, filled with the screen's accent color.
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pchecked.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
// Left = -width keeps the banner fully off screen. It is 10%x narrower than the screen, so when
// _okcode_click moves it to 5%x it has equal margins: on a 1000 px screen it is 900 wide from 50
// to 950.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pchecked.getObject()),(int) (-mostCurrent._activity.getWidth()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_xml(_img,"","info");
// Info icon, 6%x square, 8%x from the banner's right edge and centered vertically (top = half
// height - 3%x).
mostCurrent._pchecked.AddView((android.view.View)(_img.getObject()),(int) (mostCurrent._pchecked.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._pchecked.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._checked.Initialize(mostCurrent.activityBA,"");
_lib_desin(mostCurrent._checked,"","",(int) (15),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("font1.ttf"))),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The message label fills the banner except the rightmost 9%x, where the icon sits.
mostCurrent._pchecked.AddView((android.view.View)(mostCurrent._checked.getObject()),(int) (0),(int) (0),(int) (mostCurrent._pchecked.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA)),mostCurrent._pchecked.getHeight());
// Initialized but not enabled: ticks fire every 3 s only after a wrong code enables it, and
// _time_tick stops it after one.
_time.Initialize(processBA,"time",(long) (3000));
return "";
}

public static String _activity_resume() throws Exception{
return "";
}
/**
 * Raised by the back arrow that _code adds. It reverses the send-success slide: the sign-in panel
 * returns to 0 and the code panel goes back above the screen, both over 300 ms.
 */
public static String _backcode_click() throws Exception{
mostCurrent._panellogin.SetLayoutAnimated((int) (300),(int) (0),(int) (0),mostCurrent._panellogin.getWidth(),mostCurrent._panellogin.getHeight());
mostCurrent._panelcode.SetLayoutAnimated((int) (300),(int) (0),(int) (-mostCurrent._activity.getHeight()),mostCurrent._panelcode.getWidth(),mostCurrent._panelcode.getHeight());
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
_setnavigationbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
return "";
}
/**
 * Gives any view a rounded ColorDrawable background and an elevation. Initialize2 takes fill
 * color, corner radius, border width and border color; every caller passes 0 as the width.
 */
public static String _clr_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _btn,int _c1,int _radius,int _red,int _c2,int _elevetion) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
AppCompatBase _apb = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_apb = new AppCompatBase();
_cd.Initialize2(_c1,_radius,_red,_c2);
_btn.setBackground(_cd.getObject());
_apb.SetElevation(_btn.getObject(),(float) (_elevetion));
return "";
}
/**
 * Rebuilds the code screen from scratch on each successful send. RemoveAllViews comes first so a
 * second send does not stack duplicate headers, boxes and keypads.
 */
public static String _code() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lnoe = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
CSBuilder _csbuilder1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lsend = null;
anywheresoftware.b4a.objects.LabelWrapper _lok = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _con = null;
anywheresoftware.b4a.objects.LabelWrapper[] _lnum = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
XmlLayoutBuilder _xm = null;
mostCurrent._panelcode.RemoveAllViews();
mostCurrent._panelcode.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"codebackgrand.png").getObject()));
// The header image panel is 28%x tall across the full width; later rows are placed from its
// bottom.
mostCurrent._panelcode.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),mostCurrent._panelcode.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
_lnoe = new anywheresoftware.b4a.objects.LabelWrapper();
_lib_desin(_lnoe,"","کد تایید",(int) (15),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Gravity.TOP|anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("IRANSans_Medium.ttf"))),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The title label is as large as the whole code panel but sits inside the header with top gravity,
// so its text shows at the header's top center.
_p.AddView((android.view.View)(_lnoe.getObject()),(int) (0),(int) (0),mostCurrent._panelcode.getWidth(),mostCurrent._panelcode.getHeight());
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_xml(_img,"backCode","leftblackback");
// Back arrow, 6%x square, 2%x from the header's top-left corner; its event name routes taps to
// _backcode_click.
_p.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_csbuilder1 = new CSBuilder();
// Each Pop closes the most recent style span; PopAll below closes any still open before the text
// is taken.
_csbuilder1.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSans_Medium.ttf")).Append(BA.ObjectToCharSequence("تائیدیه")).Pop().Append(BA.ObjectToCharSequence("\n")).Pop();
_csbuilder1.Append(BA.ObjectToCharSequence("")).Pop().Append(BA.ObjectToCharSequence("\n"));
// An "@" in the trimmed input picks the email wording, otherwise the phone-number wording; the
// input itself is embedded in the message.
if (mostCurrent._ediphonelogin.getText().trim().contains("@")) { 
_csbuilder1.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font1.ttf")).Append(BA.ObjectToCharSequence("لطفا کد تائید را که به\n"+mostCurrent._ediphonelogin.getText().trim()+"\n ارسال کردیم را وارد کنید")).Pop();
 }else {
_csbuilder1.Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (14)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("font1.ttf")).Append(BA.ObjectToCharSequence("لطفا کد تائید را که به شماره\n"+mostCurrent._ediphonelogin.getText().trim()+"\n ارسال کردیم را وارد کنید")).Pop();
 };
_csbuilder1.PopAll();
_l.setText(BA.ObjectToCharSequence(_csbuilder1.getObject()));
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._panelcode.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (_p.getTop()+_p.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._panelcode.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// Replaces the 20%x height from AddView with 1.5 times the measured text height, for example
// measured 300 px gives 450. The code boxes are placed from this label's bottom, so this must come
// before them.
_l.setHeight((int) (BA.ObjectToNumber(_highylabel(_l))*(3/(double)2)));
{
final int step49 = 1;
final int limit49 = (int) (4);
_i = (int) (1) ;
// Styles boxes 1 to 4 with 50dip corners: box 1 white, the others light gray. _lnum_click keeps
// the white box on the most recently filled position.
for (;_i <= limit49 ;_i = _i + step49 ) {
mostCurrent._lcode[_i].Initialize(mostCurrent.activityBA,"");
mostCurrent._lcode[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lcode[_i].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSans_Medium.ttf"));
mostCurrent._lcode[_i].setTextSize((float) (15));
if (_i==1) { 
_con = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lcode[_i].getObject())));
_clr_view(_con,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else {
_con = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lcode[_i].getObject())));
_clr_view(_con,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
 }
};
// Each box is panel width / 6 square. For a 1000 px panel (1%x = 10) box 2 starts at 500 - 166 -
// 10 = 323 and box 1 at 323 - 166 - 20 = 137. Box 3 starts at 509 and box 4 at 695, so the row
// spans 137 to 861, centered near 499.
mostCurrent._panelcode.AddView((android.view.View)(mostCurrent._lcode[(int) (2)].getObject()),(int) ((mostCurrent._panelcode.getWidth()/(double)2)-(mostCurrent._panelcode.getWidth()/(double)6)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (_l.getTop()+_l.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._panelcode.getWidth()/(double)6),(int) (mostCurrent._panelcode.getWidth()/(double)6));
mostCurrent._panelcode.AddView((android.view.View)(mostCurrent._lcode[(int) (1)].getObject()),(int) (mostCurrent._lcode[(int) (2)].getLeft()-mostCurrent._lcode[(int) (2)].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._lcode[(int) (2)].getTop(),mostCurrent._lcode[(int) (2)].getWidth(),mostCurrent._lcode[(int) (2)].getHeight());
mostCurrent._panelcode.AddView((android.view.View)(mostCurrent._lcode[(int) (3)].getObject()),(int) (mostCurrent._lcode[(int) (2)].getLeft()+mostCurrent._lcode[(int) (2)].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._lcode[(int) (2)].getTop(),mostCurrent._lcode[(int) (2)].getWidth(),mostCurrent._lcode[(int) (2)].getHeight());
mostCurrent._panelcode.AddView((android.view.View)(mostCurrent._lcode[(int) (4)].getObject()),(int) (mostCurrent._lcode[(int) (3)].getLeft()+mostCurrent._lcode[(int) (3)].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._lcode[(int) (2)].getTop(),mostCurrent._lcode[(int) (2)].getWidth(),mostCurrent._lcode[(int) (2)].getHeight());
_lsend = new anywheresoftware.b4a.objects.LabelWrapper();
_lib_desin(_lsend,"resend","ارسال دوباره کد تایید>",(int) (14),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("font1.ttf"))),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The resend row sits 1%x under the boxes and spans the full width; its event name routes taps to
// _resend_click.
mostCurrent._panelcode.AddView((android.view.View)(_lsend.getObject()),(int) (0),(int) (mostCurrent._lcode[(int) (2)].getTop()+mostCurrent._lcode[(int) (2)].getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),mostCurrent._panelcode.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lib_desin(mostCurrent._ltime,"","",(int) (14),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("font1.ttf"))),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The countdown label overlaps the left 16%x of the resend row and takes its top and height, so it
// must be added after _lsend.
mostCurrent._panelcode.AddView((android.view.View)(mostCurrent._ltime.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_lsend.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),_lsend.getHeight());
_lok = new anywheresoftware.b4a.objects.LabelWrapper();
_lib_desin(_lok,"okcode","تایید",(int) (15),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("IRANSans_Medium.ttf"))),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lok.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (111),(int) (107),(int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0));
// Confirm button: left = box 1 left - 5%x and width = panel width - twice that, so equal margins.
// With the numbers above, left = 87 and width = 1000 - 174 = 826.
mostCurrent._panelcode.AddView((android.view.View)(_lok.getObject()),(int) (mostCurrent._lcode[(int) (1)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (_lsend.getTop()+_lsend.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (mostCurrent._panelcode.getWidth()-(mostCurrent._lcode[(int) (1)].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA))*2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
// Twelve wrappers are created; the loop sets up 0 to 9 as digits and 10 as the clear key.
_lnum = new anywheresoftware.b4a.objects.LabelWrapper[(int) (12)];
{
int d0 = _lnum.length;
for (int i0 = 0;i0 < d0;i0++) {
_lnum[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
{
final int step93 = 1;
final int limit93 = (int) (11);
_i = (int) (0) ;
for (;_i <= limit93 ;_i = _i + step93 ) {
// Digits get their own number as text and the tag "<digit>ok". _lnum_click only checks for the tag
// 10ok and otherwise copies the label's text into a box.
if (_i>=0 && _i<10) { 
_lib_desin(_lnum[_i],"lnum",BA.NumberToString(_i),(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("IRANSans_Medium.ttf"))),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lnum[_i].setTag((Object)(BA.NumberToString(_i)+"ok"));
 }else if(_i==10) { 
// the clear key shows a drawable instead of a digit
_xm = new XmlLayoutBuilder();
// Same lnum event name as the digits, so the clear key shares _lnum_click and _lnum_longclick and
// is told apart only by its tag.
_lnum[_i].Initialize(mostCurrent.activityBA,"lnum");
_lnum[_i].setBackground(_xm.GetDrawable("clear"));
_lnum[_i].setTag((Object)(BA.NumberToString(_i)+"ok"));
 };
 }
};
// Keypad of three columns of panel width / 3, with rows filling the space under the confirm button
// in four equal parts. Example: panel 1920 high, button bottom at 1300, 2%x = 20 gives rows of
// (1920 - 1300 - 20) / 4 = 150.
mostCurrent._panelcode.AddView((android.view.View)(_lnum[(int) (1)].getObject()),(int) (0),(int) (_lok.getTop()+_lok.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._panelcode.getWidth()/(double)3),(int) ((mostCurrent._panelcode.getHeight()-_lok.getTop()-_lok.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)4));
mostCurrent._panelcode.AddView((android.view.View)(_lnum[(int) (2)].getObject()),(int) (_lnum[(int) (1)].getLeft()+_lnum[(int) (1)].getWidth()),_lnum[(int) (1)].getTop(),_lnum[(int) (1)].getWidth(),_lnum[(int) (1)].getHeight());
mostCurrent._panelcode.AddView((android.view.View)(_lnum[(int) (3)].getObject()),(int) (_lnum[(int) (2)].getLeft()+_lnum[(int) (2)].getWidth()),_lnum[(int) (1)].getTop(),_lnum[(int) (1)].getWidth(),_lnum[(int) (1)].getHeight());
// Rows are laid out as 1 2 3, then 4 5 6 and 7 8 9, each row starting at the bottom of the one
// above it.
mostCurrent._panelcode.AddView((android.view.View)(_lnum[(int) (4)].getObject()),_lnum[(int) (1)].getLeft(),(int) (_lnum[(int) (1)].getTop()+_lnum[(int) (1)].getHeight()),_lnum[(int) (1)].getWidth(),_lnum[(int) (1)].getHeight());
mostCurrent._panelcode.AddView((android.view.View)(_lnum[(int) (5)].getObject()),_lnum[(int) (2)].getLeft(),(int) (_lnum[(int) (1)].getTop()+_lnum[(int) (1)].getHeight()),_lnum[(int) (1)].getWidth(),_lnum[(int) (1)].getHeight());
mostCurrent._panelcode.AddView((android.view.View)(_lnum[(int) (6)].getObject()),_lnum[(int) (3)].getLeft(),(int) (_lnum[(int) (1)].getTop()+_lnum[(int) (1)].getHeight()),_lnum[(int) (1)].getWidth(),_lnum[(int) (1)].getHeight());
mostCurrent._panelcode.AddView((android.view.View)(_lnum[(int) (7)].getObject()),_lnum[(int) (1)].getLeft(),(int) (_lnum[(int) (4)].getTop()+_lnum[(int) (4)].getHeight()),_lnum[(int) (1)].getWidth(),_lnum[(int) (1)].getHeight());
mostCurrent._panelcode.AddView((android.view.View)(_lnum[(int) (8)].getObject()),_lnum[(int) (2)].getLeft(),(int) (_lnum[(int) (4)].getTop()+_lnum[(int) (4)].getHeight()),_lnum[(int) (1)].getWidth(),_lnum[(int) (1)].getHeight());
mostCurrent._panelcode.AddView((android.view.View)(_lnum[(int) (9)].getObject()),_lnum[(int) (3)].getLeft(),(int) (_lnum[(int) (4)].getTop()+_lnum[(int) (4)].getHeight()),_lnum[(int) (1)].getWidth(),_lnum[(int) (1)].getHeight());
// Zero takes the middle column of the fourth row, under 8.
mostCurrent._panelcode.AddView((android.view.View)(_lnum[(int) (0)].getObject()),_lnum[(int) (2)].getLeft(),(int) (_lnum[(int) (8)].getTop()+_lnum[(int) (8)].getHeight()),_lnum[(int) (1)].getWidth(),_lnum[(int) (1)].getHeight());
// Clear key: a 6%x square centered in column 3 of row 4. Its left is column 3's center minus 3%x,
// for example 666 + 166 - 30 = 802 with 333 px columns, and its top is found the same way from row
// 4's center.
mostCurrent._panelcode.AddView((android.view.View)(_lnum[(int) (10)].getObject()),(int) ((_lnum[(int) (3)].getLeft()+_lnum[(int) (3)].getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) ((_lnum[(int) (0)].getTop()+_lnum[(int) (0)].getHeight()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
/**
 * Initializes the field with the given event name, then applies the styling. _type goes to
 * setInputType; _login passes 1, which is InputType.TYPE_CLASS_TEXT.
 */
public static String _edi_desin(anywheresoftware.b4a.objects.EditTextWrapper _e,String _eventname,String _hint,int _size,int _txtcolor,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _f,int _type) throws Exception{
_e.Initialize(mostCurrent.activityBA,_eventname);
_e.setHint(_hint);
_e.setTextSize(_size);
_e.setHintColor((int) (1090519040));
_e.setTextColor(_txtcolor);
_e.setGravity(_gravity);
_e.setTypeface(_f.getObject());
_e.setInputType(_type);
return "";
}
public static String _ediphonelogin_textchanged(String _old,String _new) throws Exception{
return "";
}
/**
 * Adds the touch ripple to a view; both callers pass true.
 */
public static String _elevition(anywheresoftware.b4a.objects.ConcreteViewWrapper _o,boolean _q) throws Exception{
AppCompatBase _ap = null;
_ap = new AppCompatBase();
_ap.SetClickEffect(mostCurrent.activityBA,(android.view.View)(_o.getObject()),_q);
return "";
}
// converts Persian and Arabic-Indic digits to ASCII digits
public static String _fatoens(String _t) throws Exception{
// Each digit's code point minus 1776 (extended set) or 1632 (Arabic-Indic set) is its value. For
// example, code points 1777 1778 1779 become "123"; ASCII digits and all other characters pass
// through unchanged.
return _t.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1776))),BA.NumberToString(0)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1777))),BA.NumberToString(1)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1778))),BA.NumberToString(2)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1779))),BA.NumberToString(3)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1780))),BA.NumberToString(4)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1781))),BA.NumberToString(5)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1782))),BA.NumberToString(6)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1783))),BA.NumberToString(7)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1784))),BA.NumberToString(8)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1785))),BA.NumberToString(9)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1632))),BA.NumberToString(0)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1633))),BA.NumberToString(1)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1634))),BA.NumberToString(2)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1635))),BA.NumberToString(3)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1636))),BA.NumberToString(4)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1637))),BA.NumberToString(5)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1638))),BA.NumberToString(6)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1639))),BA.NumberToString(7)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1640))),BA.NumberToString(8)).replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1641))),BA.NumberToString(9));
}
// returns the value after "key=" up to the next comma
public static Object _getlimit(String _filebimage,String _controller) throws Exception{
// Works on a lowercased copy, so the returned value is lowercase too. Example:
// "ID=7,Pass=AB12,login=yes," with controller "pass" cuts to "pass=ab12,login=yes," and returns
// the text from index 5 to the first comma at 9: "ab12".
String _key = "";
String _t = "";
_key = _controller+"=";
_t = _filebimage.toLowerCase();
// If the key is missing, indexOf returns -1 and substring throws StringIndexOutOfBoundsException;
// a key with no comma after its value also throws.
_t = _t.substring(_t.indexOf(_key));
_t.substring(_key.length(),_t.substring(_t.indexOf(_key)).indexOf(","));
return _t.substring(_key.length(),_t.substring(_t.indexOf(_key)).indexOf(","));
}
/**
 * Runs once per instance before _activity_create, giving each new activity its own wrappers; the
 * five code-box wrappers are created up front so _code can Initialize them.
 */
public static String _globals() throws Exception{
mostCurrent._panellogin = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcode = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ediphonelogin = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pchecked = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._checked = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lcode = new anywheresoftware.b4a.objects.LabelWrapper[(int) (5)];
{
int d0 = mostCurrent._lcode.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lcode[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._hd = new Retrofit();
mostCurrent._ltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edikode = "";
mostCurrent._stringuser = "";
return "";
}
/**
 * Closes the non-cancelable progress dialog opened by the click handlers.
 */
public static String _hd_oncompleted() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Any request failure shows the same short toast; the message and status code are not used.
 */
public static String _hd_onerror(String _message,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("احتمال عدم دسترسی به اینترنت"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Handles every reply, choosing the path from the Tag set when the request was posted. A trimmed
 * body of exactly "0" means failure; anything else is success.
 */
public static String _hd_onnext(Amir_ResponseBody _body) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
IME _iim = null;
if ((mostCurrent._hd.Tag).equals((Object)("send"))) { 
if (_body.getString().trim().equals(BA.NumberToString(0)) == false) { 
// The code screen is built before the panels slide, so it is complete when it comes into view.
_code();
_iim = new anywheresoftware.b4a.objects.IME();
_iim.Initialize("IME");
_iim.HideKeyboard(mostCurrent.activityBA);
// Both moves take 300 ms: the sign-in panel drops to top = activity height, off the bottom, while
// the code panel moves from -height to 0.
mostCurrent._panellogin.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._activity.getHeight(),mostCurrent._panellogin.getWidth(),mostCurrent._panellogin.getHeight());
mostCurrent._panelcode.SetLayoutAnimated((int) (300),(int) (0),(int) (0),mostCurrent._panelcode.getWidth(),mostCurrent._panelcode.getHeight());
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
_setnavigationbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
// Saves the expected code from the reply's pass field; a reply without it throws in _getlimit.
_akode = BA.ObjectToString(_getlimit(_body.getString().trim(),"pass"));
// The starter service is started first, then its tr sub is called; _okcode_click stops this
// service once the right code is entered.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._starter.getObject()));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"tr");
mostCurrent._ediphonelogin.setTag((Object)("kode"));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطایی رخ داده،لطفا دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else if((mostCurrent._hd.Tag).equals((Object)("resend"))) { 
// A successful resend only restarts the starter's tr sub and replaces the expected code; the
// screen is not rebuilt.
if (_body.getString().trim().equals(BA.NumberToString(0)) == false) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"tr");
_akode = BA.ObjectToString(_getlimit(_body.getString().trim(),"pass"));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 }else if((mostCurrent._hd.Tag).equals((Object)("login"))) { 
if (_body.getString().trim().equals(BA.NumberToString(0)) == false) { 
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
// The login reply must be a JSON array of objects, each converted to a Map.
_p.Initialize(_body.getString());
_l = new anywheresoftware.b4a.objects.collections.List();
_l = _p.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step39 = 1;
final int limit39 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit39 ;_i = _i + step39 ) {
_m = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_l.Get(_i))));
// Each map is written to the same internal file named login, so after the loop the file holds the
// last element's map.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login",_m);
 }
};
// Opens the menu activity and finishes this one, so Back from the menu does not return here.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menu.getObject()));
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Runs for every tag and result, so _stringuser always holds the latest reply body, even a failing
// "0".
mostCurrent._stringuser = _body.getString().trim();
return "";
}
/**
 * Returns the pixel height the label's text needs at the label's current width and text size;
 * _code scales it to size the message label.
 */
public static Object _highylabel(anywheresoftware.b4a.objects.LabelWrapper _str) throws Exception{
anywheresoftware.b4a.objects.StringUtils _eww = null;
_eww = new anywheresoftware.b4a.objects.StringUtils();
return _eww.MeasureMultilineTextHeight(_str.getObject(),BA.ObjectToCharSequence(_str.getText()));
}
/**
 * _newheight is the height left above the keyboard. When it is smaller than the panel, the panel
 * moves up by the difference, for example a 1800 px panel with 1100 px left gets top = -700;
 * otherwise it returns to 0.
 */
public static String _ime_heightchanged(int _newheight, int _oldheight) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("711468801",BA.NumberToString((-_newheight)/(double)2),0);
if (_newheight<mostCurrent._panellogin.getHeight()) { 
mostCurrent._panellogin.SetLayoutAnimated((int) (300),mostCurrent._panellogin.getLeft(),(int) (-(mostCurrent._panellogin.getHeight()-_newheight)),mostCurrent._panellogin.getWidth(),mostCurrent._panellogin.getHeight());
 }else {
mostCurrent._panellogin.SetLayoutAnimated((int) (300),mostCurrent._panellogin.getLeft(),(int) (0),mostCurrent._panellogin.getWidth(),mostCurrent._panellogin.getHeight());
 };
return "";
}
/**
 * Registers the keyboard height listener under the IME event prefix, so changes raise
 * _ime_heightchanged.
 */
public static String _keyboard() throws Exception{
anywheresoftware.b4a.objects.IME _iim = null;
_iim = new anywheresoftware.b4a.objects.IME();
_iim.Initialize("IME");
_iim.AddHeightChangedEvent(mostCurrent.activityBA);
return "";
}
/**
 * Initializes a label with the given event name and applies text, size, color, gravity, typeface
 * and background in one call.
 */
public static String _lib_desin(anywheresoftware.b4a.objects.LabelWrapper _l,String _eventname,String _txt,int _size,int _txtcolor,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typefase,int _backgroundcolor) throws Exception{
_l.Initialize(mostCurrent.activityBA,_eventname);
_l.setText(BA.ObjectToCharSequence(_txt));
_l.setTextSize(_size);
_l.setTextColor(_txtcolor);
_l.setGravity(_gravity);
_l.setTypeface(_typefase.getObject());
_l.setColor(_backgroundcolor);
return "";
}
/**
 * Sender is the tapped keypad label. The clear key removes the last filled box; a digit fills the
 * first empty box. The most recent digit is shown black on white and earlier ones white on light
 * gray.
 */
public static String _lnum_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tav = null;
_tav = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
// Boxes are checked from 4 down to 1 and only the last filled one is emptied. Example: 7, 3,
// empty, empty becomes 7 with box 1 white again and its text black.
if ((_tav.getTag()).equals((Object)("10ok"))) { 
if (mostCurrent._lcode[(int) (4)].getText().trim().equals("") == false) { 
mostCurrent._lcode[(int) (4)].setText(BA.ObjectToCharSequence(""));
mostCurrent._lcode[(int) (3)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (4)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (3)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (2)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (1)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else if(mostCurrent._lcode[(int) (3)].getText().trim().equals("") == false) { 
mostCurrent._lcode[(int) (3)].setText(BA.ObjectToCharSequence(""));
mostCurrent._lcode[(int) (2)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (4)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (3)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (2)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (1)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else if(mostCurrent._lcode[(int) (2)].getText().trim().equals("") == false) { 
mostCurrent._lcode[(int) (2)].setText(BA.ObjectToCharSequence(""));
mostCurrent._lcode[(int) (1)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (4)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (3)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (2)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (1)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
}else if(mostCurrent._lcode[(int) (1)].getText().trim().equals("") == false) { 
mostCurrent._lcode[(int) (1)].setText(BA.ObjectToCharSequence(""));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (4)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (3)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (2)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (1)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
 }else {
// Digit tap: box 1 is filled first, then 2, 3, 4. Example: with 7 in box 1, tapping 5 puts 5 in
// box 2, turns box 1's text white on gray and makes box 2 black on white. When all four are
// filled, no branch matches and further taps are ignored.
_elevition((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_tav.getObject()))),anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._lcode[(int) (1)].getText().trim().equals("")) { 
mostCurrent._lcode[(int) (1)].setText(BA.ObjectToCharSequence(_tav.getText()));
mostCurrent._lcode[(int) (1)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (1)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (2)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (3)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (4)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else if(mostCurrent._lcode[(int) (2)].getText().trim().equals("")) { 
mostCurrent._lcode[(int) (2)].setText(BA.ObjectToCharSequence(_tav.getText()));
mostCurrent._lcode[(int) (1)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lcode[(int) (2)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (1)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (2)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (3)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (4)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else if(mostCurrent._lcode[(int) (3)].getText().trim().equals("")) { 
mostCurrent._lcode[(int) (3)].setText(BA.ObjectToCharSequence(_tav.getText()));
mostCurrent._lcode[(int) (3)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lcode[(int) (1)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lcode[(int) (2)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (1)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (2)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (3)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (4)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else if(mostCurrent._lcode[(int) (4)].getText().trim().equals("")) { 
mostCurrent._lcode[(int) (4)].setText(BA.ObjectToCharSequence(_tav.getText()));
mostCurrent._lcode[(int) (4)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lcode[(int) (1)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lcode[(int) (2)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lcode[(int) (3)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (1)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (2)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (3)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (4)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
 };
return "";
}
/**
 * A long press on the clear key empties all four boxes and resets the highlight to box 1; long
 * presses on digit keys do nothing.
 */
public static String _lnum_longclick() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _tav = null;
_tav = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
if ((_tav.getTag()).equals((Object)("10ok"))) { 
mostCurrent._lcode[(int) (1)].setText(BA.ObjectToCharSequence(""));
mostCurrent._lcode[(int) (2)].setText(BA.ObjectToCharSequence(""));
mostCurrent._lcode[(int) (3)].setText(BA.ObjectToCharSequence(""));
mostCurrent._lcode[(int) (4)].setText(BA.ObjectToCharSequence(""));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (4)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (3)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (2)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lcode[(int) (1)].getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
return "";
}
/**
 * Builds the sign-in panel: a logo header, a white card holding the input, a hint and a round
 * submit button. Each view is placed from the one above it, so the order of AddView calls matters.
 */
public static String _login() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _logo = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _site = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.PanelWrapper _panella = null;
anywheresoftware.b4a.objects.LabelWrapper _l4 = null;
anywheresoftware.b4a.objects.LabelWrapper _l22 = null;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
_logo = new anywheresoftware.b4a.objects.PanelWrapper();
_logo.Initialize(mostCurrent.activityBA,"");
// The header starts 10%x above the screen and is half the panel height plus 10%x tall, so its
// visible part covers exactly the top half and its upper rounded corners stay off screen.
mostCurrent._panellogin.AddView((android.view.View)(_logo.getObject()),(int) (0),(int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._panellogin.getWidth(),(int) (mostCurrent._panellogin.getHeight()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_logo.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_lib_desin(_l,"","آکادمی نمونه",(int) (14),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("IRANSans.ttf"))),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_logo.AddView((android.view.View)(_l.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_logo.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_site = new anywheresoftware.b4a.objects.LabelWrapper();
_lib_desin(_site,"","www.academy.example",(int) (13),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("IRANSans.ttf"))),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_logo.AddView((android.view.View)(_site.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57),mostCurrent.activityBA),_logo.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lib_desin(_l2,"","+98(021)55501234",(int) (12),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("IRANSans.ttf"))),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_logo.AddView((android.view.View)(_l2.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (63),mostCurrent.activityBA),_logo.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject()));
_logo.AddView((android.view.View)(_img.getObject()),(int) ((_logo.getWidth()/(double)anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
_panella = new anywheresoftware.b4a.objects.PanelWrapper();
_panella.Initialize(mostCurrent.activityBA,"");
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panella.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The white card starts 15%x above the header's bottom so it overlaps the header, with 5%x side
// margins (width = panel width - 10%x).
mostCurrent._panellogin.AddView((android.view.View)(_panella.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_logo.getTop()+_logo.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),(int) (mostCurrent._panellogin.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._panellogin.getHeight()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)));
_l4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lib_desin(_l4,"","مشخصات ورودی کاربر >",(int) (13),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL|anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("IRANSans_Medium.ttf"))),anywheresoftware.b4a.keywords.Common.Colors.White);
_panella.AddView((android.view.View)(_l4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_panella.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// The event name ediphonelogin ties text changes to _ediphonelogin_textchanged.
_edi_desin(mostCurrent._ediphonelogin,"ediphonelogin","شماره تماس یا ایمیل را وارد کنید",(int) (14),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT)),(int) (1));
_panella.AddView((android.view.View)(mostCurrent._ediphonelogin.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_l4.getTop()+_l4.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_panella.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._ediphonelogin.setTag((Object)("phone"));
_l22 = new anywheresoftware.b4a.objects.LabelWrapper();
_lib_desin(_l22,"","از این شماره یا ایمیل برای ارسال کد استفاده میشود\nدر وارد کردن شماره دقت کنید",(int) (14),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("font1.ttf"))),anywheresoftware.b4a.keywords.Common.Colors.White);
_panella.AddView((android.view.View)(_l22.getObject()),mostCurrent._ediphonelogin.getLeft(),(int) (mostCurrent._ediphonelogin.getTop()+mostCurrent._ediphonelogin.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._ediphonelogin.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(mostCurrent.activityBA,"");
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panel.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
// Round 14%x button centered horizontally: left = card width / 2 - 7%x.
_panella.AddView((android.view.View)(_panel.getObject()),(int) (_panella.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),(int) (_l22.getTop()+_l22.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_xml(_img,"","rightlogin");
// Arrow icon, 7%x square, centered inside the button by subtracting 3.5%x from each center
// coordinate.
_panel.AddView((android.view.View)(_img.getObject()),(int) (_panel.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA)),(int) (_panel.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
// A transparent panel carries the login event, is 2%x larger than the button on each side, and is
// added after it so it sits on top and receives the taps.
_pan.Initialize(mostCurrent.activityBA,"login");
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pan.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_panella.AddView((android.view.View)(_pan.getObject()),(int) (_panel.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_panel.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_panel.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_panel.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
// The card's initial height is replaced so it ends 4%x below the button.
_panella.setHeight((int) (_panel.getTop()+_panel.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
// The keyboard listener is registered only after the panel is complete, since _ime_heightchanged
// moves _panellogin.
_keyboard();
return "";
}
/**
 * Sends the typed number or email with the fixed ac and ad values and the device's android_id,
 * marks the request as send, and blocks input with a progress dialog until _hd_oncompleted.
 */
public static String _login_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.collections.Map _args = null;
_pan = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_elevition((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pan.getObject()))),anywheresoftware.b4a.keywords.Common.True);
_p = new anywheresoftware.b4a.phone.Phone();
_args = new anywheresoftware.b4a.objects.collections.Map();
_args.Initialize();
_args.Clear();
// Digits are converted first, so input typed with Persian or Arabic-Indic digits is sent as ASCII.
_args.Put((Object)("gmail"),(Object)(_fatoens(mostCurrent._ediphonelogin.getText().trim())));
_args.Put((Object)("ac"),(Object)(2));
_args.Put((Object)("ad"),(Object)(0));
_args.Put((Object)("serial"),(Object)(_p.GetSettings("android_id")));
// _hd is reinitialized before every Post, whichever request used it last.
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://api.example/app/login.php",(java.util.Map)(_args.getObject()));
mostCurrent._hd.Tag = (Object)("send");
// Kept for the login request in _okcode_click, which sends this value rather than rereading the
// field.
mostCurrent._number = _fatoens(mostCurrent._ediphonelogin.getText().trim());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("منتظر بمانید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Joins boxes 1 to 4 and, when four characters are present, compares them with _akode. A wrong
 * code shows the banner for 3 s; the right code stops the countdown and then opens signup or posts
 * the login request, depending on the saved reply.
 */
public static String _okcode_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.phone.Phone _p2 = null;
mostCurrent._edikode = mostCurrent._lcode[(int) (1)].getText().trim()+mostCurrent._lcode[(int) (2)].getText().trim()+mostCurrent._lcode[(int) (3)].getText().trim()+mostCurrent._lcode[(int) (4)].getText().trim();
// With fewer than four characters (any box empty) the tap does nothing.
if (mostCurrent._edikode.length()>=4) { 
// Exact string match after trimming; for example expected "1234" and typed 1 2 4 3 brings the
// banner in.
if ((_akode).equals(mostCurrent._edikode.trim()) == false) { 
mostCurrent._pchecked.SetLayoutAnimated((int) (300),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),mostCurrent._pchecked.getTop(),mostCurrent._pchecked.getWidth(),mostCurrent._pchecked.getHeight());
mostCurrent._checked.setText(BA.ObjectToCharSequence("کد تایید وارد شده صحیح نمیباشد"));
_time.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// The starter's timer and service are stopped before the branch, so they stay stopped even when
// the login field is neither "no" nor "yes" and nothing else happens.
mostCurrent._starter._time.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._starter.getObject()));
// The login field of the last reply decides the path: "no" goes to signup and "yes" to the login
// request. _getlimit lowercases, so "No" or "YES" in the reply match too.
if ((_getlimit(mostCurrent._stringuser,"login")).equals((Object)("no"))) { 
// Signup's static fields are set before it starts so they are in place when it is created.
mostCurrent._activity_signup._phone = _fatoens(mostCurrent._ediphonelogin.getText().trim());
mostCurrent._activity_signup._pass = _akode.trim();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_signup.getObject()));
mostCurrent._activity.Finish();
 }else if((_getlimit(mostCurrent._stringuser,"login")).equals((Object)("yes"))) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_p2 = new anywheresoftware.b4a.phone.Phone();
_m.Initialize();
_m.Clear();
// Same endpoint as the send request, but with ad set to 1 and the expected code added as password;
// the reply comes back to _hd_onnext's login branch.
_m.Put((Object)("ac"),(Object)(2));
_m.Put((Object)("ad"),(Object)(1));
_m.Put((Object)("gmail"),(Object)(mostCurrent._number.trim()));
_m.Put((Object)("password"),(Object)(_akode.trim()));
_m.Put((Object)("serial"),(Object)(_p2.GetSettings("android_id")));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://api.example/app/login.php",(java.util.Map)(_m.getObject()));
mostCurrent._hd.Tag = (Object)("login");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("منتظر بمانید"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
return "";
}
/**
 * Resets the static state shared by every instance in the process; _time gets a fresh Timer that
 * _activity_create binds to its event.
 */
public static String _process_globals() throws Exception{
_time = new anywheresoftware.b4a.objects.Timer();
_akode = "";
_minits = (int) (0);
_number = "";
return "";
}
/**
 * Posts the same fields as _login_click but tags the request resend, so _hd_onnext only refreshes
 * the code and the countdown. All four boxes are emptied, so the user types the new code from
 * scratch.
 */
public static String _resend_click() throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.collections.Map _args = null;
_p = new anywheresoftware.b4a.phone.Phone();
_args = new anywheresoftware.b4a.objects.collections.Map();
_args.Initialize();
_args.Clear();
_args.Put((Object)("gmail"),(Object)(_fatoens(mostCurrent._ediphonelogin.getText().trim())));
_args.Put((Object)("ac"),(Object)(2));
_args.Put((Object)("ad"),(Object)(0));
_args.Put((Object)("serial"),(Object)(_p.GetSettings("android_id")));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://api.example/app/login.php",(java.util.Map)(_args.getObject()));
mostCurrent._hd.Tag = (Object)("resend");
mostCurrent._number = _fatoens(mostCurrent._ediphonelogin.getText().trim());
mostCurrent._lcode[(int) (1)].setText(BA.ObjectToCharSequence(""));
mostCurrent._lcode[(int) (2)].setText(BA.ObjectToCharSequence(""));
mostCurrent._lcode[(int) (3)].setText(BA.ObjectToCharSequence(""));
mostCurrent._lcode[(int) (4)].setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("منتظر بمانید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String _setnavigationbarcolor(int _clr) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
JavaObject _jo = null;
JavaObject _window = null;
_phone = new anywheresoftware.b4a.phone.Phone();
// API 21 and up only; on older devices the call does nothing. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
// must be added and the translucent flag cleared, otherwise setNavigationBarColor has no visible
// effect.
if (_phone.getSdkVersion()>=21) { 
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_window = _jo.RunMethodJO("getWindow",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)});
_window.RunMethod("setNavigationBarColor",new Object[]{(Object)(_clr)});
 };
return "";
}
public static String _setstatusbarcolor(int _clr) throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
JavaObject _jo = null;
JavaObject _window = null;
_phone = new anywheresoftware.b4a.phone.Phone();
// Same as the navigation bar helper but for the status bar: API 21 and up only, with the
// draw-backgrounds flag added and the translucent-status flag cleared so the color shows.
if (_phone.getSdkVersion()>=21) { 
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_window = _jo.RunMethodJO("getWindow",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_clr)});
 };
return "";
}
/**
 * First tick after a wrong code: slides the banner back off the left edge and stops the timer, so
 * it fires once per wrong attempt.
 */
public static String _time_tick() throws Exception{
mostCurrent._pchecked.SetLayoutAnimated((int) (300),(int) (-mostCurrent._activity.getWidth()),mostCurrent._pchecked.getTop(),mostCurrent._pchecked.getWidth(),mostCurrent._pchecked.getHeight());
_time.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
// shows the time left of the code's two minutes, counted down by the starter service
public static String _tr() throws Exception{
// Formats minutes and seconds as m:ss, with the seconds from the starter's _atime. Example:
// _minits 1 and _atime 7 give "1:07", and _atime 42 gives "1:42"; a negative _minits shows "0:00"
// whatever the seconds.
if (_minits<0) { 
mostCurrent._ltime.setText(BA.ObjectToCharSequence("0:00"));
 }else if(mostCurrent._starter._atime<10) { 
mostCurrent._ltime.setText(BA.ObjectToCharSequence(BA.NumberToString(_minits)+":0"+BA.NumberToString(mostCurrent._starter._atime)));
 }else {
mostCurrent._ltime.setText(BA.ObjectToCharSequence(BA.NumberToString(_minits)+":"+BA.NumberToString(mostCurrent._starter._atime)));
 };
return "";
}
/**
 * Initializes an ImageView with the given event name and sets its background to the drawable
 * resource found by name.
 */
public static String _xml(anywheresoftware.b4a.objects.ImageViewWrapper _img,String _eventname,String _name) throws Exception{
XmlLayoutBuilder _xml = null;
_xml = new XmlLayoutBuilder();
_img.Initialize(mostCurrent.activityBA,_eventname);
_img.setBackground(_xml.GetDrawable(_name));
return "";
}

    /**
     * Raises create_menu with the menu and always reports it handled.
     */
    public boolean _onCreateOptionsMenu(Menu menu) {
        processBA.raiseEvent(null, "create_menu", menu);
        return true;
    }

    /**
     * Posted by onResume. The weak reference keeps a queued message from holding a destroyed
     * activity, and run raises activity_resume only if that instance is still current.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            activity_login current = activity_login.mostCurrent;
            if (current != null && current == activity.get()) {
                activity_login.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (activity_login) Resume **");
                if (current == activity_login.mostCurrent) {
                    activity_login.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Inner class bound to this instance, so it can finish the activity. runDirectly returns true
     * when the sub returned true or null; an explicit false is handled only for Back, by
     * finishing.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) activity_login.processBA.raiseEvent2(activity_login.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == 4) {
                    activity_login.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Turns a menu tap into the item's lowercase eventName_click event, passing the title as the
     * sender, and always consumes the tap.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            activity_login.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a nonzero width, then pins its LayoutParams to the
     * measured size and runs afterFirstLayout once. It stops quietly if no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!activity_login.afterFirstLayout && activity_login.mostCurrent != null) {
                if (activity_login.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    activity_login.mostCurrent.layout.getLayoutParams().height = activity_login.mostCurrent.layout.getHeight();
                    activity_login.mostCurrent.layout.getLayoutParams().width = activity_login.mostCurrent.layout.getWidth();
                    activity_login.afterFirstLayout = true;
                    activity_login.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
