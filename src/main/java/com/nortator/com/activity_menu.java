/*
 * Runs a menu screen whose lifecycle callbacks go to a process-wide BA object, as hooks and as
 * named events such as activity_create, activity_resume and activity_pause. onCreate sets a
 * BALayout as the content and polls with WaitForLayout until the layout has a nonzero width. Then
 * afterFirstLayout builds the per-activity BA and wrapper and raises the create and resume events.
 * The static fields mostCurrent, processBA, isFirst and previousOne are shared by all instances,
 * so a newer instance finishes an older one and events go only to the current one.
 * _activity_create draws a header, a logo and four labels whose click handlers start other
 * screens.
 */
package com.nortator.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class activity_menu extends Activity implements B4AActivity{
	/**
	 * Instance that currently receives events. onCreate and onResume set it, and onPause clears it
	 * unless dontPause is set.
	 */
	public static activity_menu mostCurrent;
	/**
	 * Set once WaitForLayout sees a measured layout, which stops further polling. Each onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; that event receives it
	 * as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate and reused by later instances. The other
	 * callbacks use it without a null check.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to this activity and its layout, created only in afterFirstLayout.
     * While it is null, onResume posts no resume message.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem; it stays null until the first item is added, and onCreateOptionsMenu
     * checks for that.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the paused flag and mostCurrent
     * unchanged.
     */
    public static boolean dontPause;
        /**
         * Cached lookups of the keypress and keyup subs; null means the lookup has not happened
         * yet.
         */
        private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;


public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * References to other screens, which the click handlers below use to name the screen to start and
 * to set its fields.
 */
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
public com.nortator.com.activity_play _activity_play = null;
public com.nortator.com.activity_profile _activity_profile = null;
public com.nortator.com.activity_soal _activity_soal = null;
public com.nortator.com.activity_tiket _activity_tiket = null;
public com.nortator.com.firebasemessaging _firebasemessaging = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its event subs and sets
        // the device scale; later instances reuse it and finish any older, different instance
        // still held in previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.nortator.com",
                    "com.nortator.com.activity_menu");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (activity_menu).");
                activity.finish();
            }
        }
        // The activity stays marked paused until afterFirstLayout or a ResumeMessage clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView
        // below.
        getWindow().requestFeature(1);
        // Drops the link to an earlier instance's activity BA until afterFirstLayout installs this
        // one's.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout polling is scheduled here, after 5 ms, only when startFromActivity returns
        // true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a size. It builds the activity BA and wrapper, initializes process
     * globals and then globals, and raises activity_create and then activity_resume. An instance
     * that is no longer mostCurrent does nothing.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activity_menu");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the views this activity creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode, SHELL is raised only on the first create, CREATE passes the runtime
            // objects, and the wrapper is then reinitialized.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activity_menu", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Both global initializers run before activity_create, so the create handler sees
            // initialized state.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (activity_menu) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Later instances and re-creations receive false as the first-time flag.
            isFirst = false;
            // Checked again because mostCurrent can change while activity_create runs; only a
            // still-current instance is unpaused and gets activity_resume.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (activity_menu) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // Called by reflection on API 11 and above so the options menu is rebuilt after
                // activity_create; any failure is printed and ignored.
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
            // Enables the action bar home button by reflection, but only when a handler for its
            // click exists; failures are printed and ignored.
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
                            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items marked
                            // addToBar.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with BA.cul, and a click raises name plus "_click";
                // for example, an item named "Save" raises save_click.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The home button maps to activity_actionbarhomeclick; any other item goes to the default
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
        // Returns true whatever the hook does, so the menu is always shown.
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
        // Raised only when the handler exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Gives other code this activity's class, for example to start it.
     */
    public static Class<?> getObject() {
        return activity_menu.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // 4 is KeyEvent.KEYCODE_BACK.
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
                // A null result or true counts as consumed; only an explicit false passes the key
                // on to super.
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
        // Stores the new intent so that later getIntent calls return it.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance, and only after afterFirstLayout has created _activity,
        // reports a pause.
        if (_activity != null && this == mostCurrent) {
            // Closes any open message box before the pause event.
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (activity_menu) Pause, UserClosed = " + activityBA.activity.isFinishing()
                        + " **");
            } else {
                BA.LogInfo("** Activity (activity_menu) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                processBA.setActivityPaused(true);
                // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables do
                // nothing for this instance.
                mostCurrent = null;
            }
            // An instance paused without finishing is remembered, so a new onCreate can finish it.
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
        // Set before the message is posted, because ResumeMessage compares its instance with
        // mostCurrent.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Skipped on the first resume, because activityBA does not exist yet and afterFirstLayout
        // raises activity_resume itself.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to processBA first; the hook receives only the request and result codes, not
        // the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which is mapped to _globals below.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event per permission, in order; a grant value of 0 (PERMISSION_GRANTED) becomes
        // true. The loop expects grantResults to be at least as long as permissions.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Reflectively calls the static initializeProcessGlobals of the package's main class. Any
     * failure, such as a missing class or method, is rethrown unchecked.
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
 * Sizes are percentages of the activity width from PerXToCurrent. With a width of 1080 px, the
 * header is 162 px tall, the logo is 324 px square at left 540-162=378 and top 162+54=216, and the
 * menu labels start 5%, 21%, 37% and 53% of the width below the logo's bottom (540): at 594, 766,
 * 939 and 1112.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _top = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_top = new anywheresoftware.b4a.objects.PanelWrapper();
_top.Initialize(mostCurrent.activityBA,"");
// The header color is the same RGB value the menu labels use as their background.
_top.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
mostCurrent._activity.AddView((android.view.View)(_top.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// The header label has an empty event name, so its clicks raise no event; the font is loaded from
// the app assets.
_lib_desin(_l,"","صفحه اصلی",(int) (16),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("IRANSans_Medium.ttf"))));
// The title label covers the whole header, so its centered text sits in the middle of the bar.
_top.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),_top.getWidth(),_top.getHeight());
_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_logo.Initialize(mostCurrent.activityBA,"");
_logo.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject()));
// A left edge of half the width minus 15% and a width of 30% center the logo horizontally.
mostCurrent._activity.AddView((android.view.View)(_logo.getObject()),(int) (mostCurrent._activity.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),(int) (_top.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
// Labels are 13% of the width tall and spaced 16% apart, leaving a 3% gap between them.
_item("free","دوره های رایگان",(int) (_logo.getTop()+_logo.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
_item("onvan","دوره ها",(int) (_logo.getTop()+_logo.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA)));
_item("profile","پروفایل",(int) (_logo.getTop()+_logo.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37),mostCurrent.activityBA)));
_item("tiket","پشتیبانی",(int) (_logo.getTop()+_logo.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (53),mostCurrent.activityBA)));
return "";
}
/**
 * Adds one full-row menu label whose event name ties its clicks to the matching name_click handler
 * below, such as free_click for "free".
 */
public static String _item(String _eventname,String _txt,int _top) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_lib_desin(_l,_eventname,_txt,(int) (15),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("IRANSans_Medium.ttf"))));
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
// Inset by 10% of the width on each side: left is 10%, and the width is the full width minus 20%.
mostCurrent._activity.AddView((android.view.View)(_l.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_top,(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
return "";
}
public static String _free_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_free.getObject()));
return "";
}
public static String _onvan_click() throws Exception{
// the list of courses that the courses entry opens
mostCurrent._activity_onvan._idlist = (long) (1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_onvan.getObject()));
return "";
}
public static String _profile_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_profile.getObject()));
return "";
}
public static String _tiket_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Reads the stored "login" map from internal storage and copies its "name" and "pic" values to the
// ticket screen before starting it.
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login");
mostCurrent._activity_tiket._name = BA.ObjectToString(_m.Get((Object)("name")));
mostCurrent._activity_tiket._imageuser = BA.ObjectToString(_m.Get((Object)("pic")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_tiket.getObject()));
return "";
}
public static String _lib_desin(anywheresoftware.b4a.objects.LabelWrapper _l,String _eventname,String _txt,int _size,int _txtcolor,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typefase) throws Exception{
// Initialize must come first; the event name given here is the prefix of the label's click events,
// and an empty name raises none.
_l.Initialize(mostCurrent.activityBA,_eventname);
_l.setText(BA.ObjectToCharSequence(_txt));
_l.setTextSize(_size);
_l.setTextColor(_txtcolor);
_l.setGravity(_gravity);
_l.setTypeface(_typefase.getObject());
return "";
}
/**
 * Pause, resume and globals handlers are empty, so these events change no state here.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
public static String _globals() throws Exception{
return "";
}
public static String _process_globals() throws Exception{
return "";
}

    /**
     * Raises create_menu with the Menu and always reports it as handled.
     */
    public boolean _onCreateOptionsMenu(Menu menu) {
        processBA.raiseEvent(null, "create_menu", menu);
        return true;
    }

    /**
     * Carries a weak reference to the instance that resumed. On run, it unpauses and raises
     * activity_resume only if that instance is still mostCurrent, so a message from a replaced
     * instance does nothing.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            activity_menu current = activity_menu.mostCurrent;
            if (current != null && current == activity.get()) {
                activity_menu.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (activity_menu) Resume **");
                if (current == activity_menu.mostCurrent) {
                    activity_menu.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Runs the activity_keypress handler now or later through the handler queue. An explicit false
     * for back finishes the activity and counts as handled, and an explicit false for any other
     * key leaves it unhandled. A null result or true counts as handled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) activity_menu.processBA.raiseEvent2(activity_menu.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == 4) {
                    activity_menu.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises the item's click event with the item title as sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            activity_menu.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Repolls every 5 ms while the layout width is still 0. After that it pins the layout params
     * to the measured size and calls afterFirstLayout once. It stops when the layout has already
     * been handled or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!activity_menu.afterFirstLayout && activity_menu.mostCurrent != null) {
                if (activity_menu.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    activity_menu.mostCurrent.layout.getLayoutParams().height = activity_menu.mostCurrent.layout.getHeight();
                    activity_menu.mostCurrent.layout.getLayoutParams().width = activity_menu.mostCurrent.layout.getWidth();
                    activity_menu.afterFirstLayout = true;
                    activity_menu.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
