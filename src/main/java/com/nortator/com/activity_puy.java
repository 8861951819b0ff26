/*
 * Runs one screen of the app on the B4A runtime. It lists records from the local SQLite table
 * tbl_onvanfehrest or from a server reply, shows two summary counts and a last-search date, and
 * offers a slide-in search panel. Android lifecycle callbacks feed the process-wide processBA.
 * onCreate waits until the layout has a width, and afterFirstLayout then raises globals,
 * activity_create and activity_resume, which reach the static subs below. Those subs share state
 * through the static mostCurrent instance. Its _list backs the recycler callbacks, _listsearch
 * holds names for the search filter, and _avoice/_amp4 hold the counts. Server replies arrive in
 * _hd_onnext, which branches on _hd.Tag ("get" or "search").
 */
package com.nortator.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items through addMenuItem and deliver events
 * to the static subs of this class through processBA.
 */
public class activity_puy extends Activity implements B4AActivity{
	/**
	 * The live instance that the static subs use for their views and activityBA. It is set in
	 * onCreate and onResume and cleared in onPause unless dontPause is set. Handlers check it
	 * against themselves to drop work for an instance that has been replaced.
	 */
	public static activity_puy mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a nonzero layout width. Each onCreate resets it to
	 * false, and any WaitForLayout still posted stops rescheduling once it is true.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its firsttime flag and set to false right after, so only the
	 * first completed create in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, built only when it is still null in onCreate. It outlives
	 * single activity instances and is the route for every raised event and hook here.
	 */
	public static BA processBA;
	 /**
	  * Weak reference to an instance that paused without finishing. The next onCreate finishes it
	  * if it is a different object, and onDestroy clears it.
	  */
	 public static WeakReference<Activity> previousOne;
	/**
	 * Per-instance context created in afterFirstLayout. It stays null until then, which is how
	 * onResume knows that create is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Lazily cached answer to whether an activity_keypress sub exists; null means it has not been
     * looked up yet for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;


@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Set before anything else so that WaitForLayout, which reads only the static field, works
        // on this instance.
        mostCurrent = this; 
		// Only the first activity in the process builds processBA, registers this class's subs
		// with loadHtSubs, and sets the device scale used for layout sizing.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.nortator.com", "com.nortator.com.activity_puy");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_puy).");
				p.finish();
			}
		}
        // processBA stays marked paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);

        // Clears the shared activity BA reference so that process state points at no activity
        // until afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The reset lets the new WaitForLayout run fully even if a previous instance had already
		// completed its layout pass.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted here with a 5 ms delay only when startFromActivity returns true.
        // The helper also receives wl in either case.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
     * and calls afterFirstLayout once. It gives up silently when the layout is already done or no
     * instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the params to the measured pixel size, for example 1080 by 1776, so that later
            // code laying out views against the activity width and height works with fixed
            // numbers.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Finishes creation in a fixed order: activity BA, the published weak reference, the view id
     * reset, the activity wrapper, optional shell events, process globals, then globals and
     * activity_create, and last the resume. It returns at once if a newer instance has become
     * mostCurrent.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activity_puy");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter restarts at zero so that views built for this instance number from
        // the start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only for the first create, and CREATE hands over the
        // runtime objects before the wrapper is reinitialised for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activity_puy", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals in main must exist before _globals creates this activity's wrappers, and
        // both must run before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_puy) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity or be superseded, so currency is checked
		// again before unpausing and raising activity_resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_puy) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated by reflection so that items added
        // during activity_create get built. Any failure is printed, not thrown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	/**
	 * Items are kept in insertion order and built into the menu by onCreateOptionsMenu. The list
	 * is created on the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists. A failure here is printed and menu creation
            // continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation, and the items in menuItems are then
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items ever added the method returns false, so no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items flagged addToBar get setShowAsAction(1) through reflection, only on
                    // API 11 or later.
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
			// The event name is lower-cased with BA.cul, so an item named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item with this fixed id is turned into the activity_actionbarhomeclick event and
    // consumed. Every other id goes to the superclass.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true whatever the hook does, so the menu is shown after every prepare.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;

 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists, with hasFocus as the single argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return activity_puy.class;
	}
	/**
	 * Runs activity_keypress for one key code. A null or true result consumes the key. A false
	 * result on Back finishes the activity. Any other key with a false result returns false so
	 * that onKeyDown falls through to the superclass.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// With _activity_keypress below, a Back press while the search panel is closed starts
			// the menu activity, finishes, and returns false. runDirectly then calls finish again
			// and reports the key as consumed.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The sub lookup happens once per instance, on the first key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is posted to the handler and reported as consumed at once,
			// so the system does not act on it. Other keys run inline.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// The inline path falls through to super.onKeyDown only when the sub returned
				// false for a key other than Back.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        // Cached the same way as onKeySubExist. Key-up is consumed when the sub returns null or
        // true.
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Skips everything when create never finished (_activity is still null) or a newer
        // instance has become current.
        if (_activity == null || this != mostCurrent)
            return;
		// Any open message box is dismissed before the pause is reported.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_puy) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_puy) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes a pending ResumeMessage for this instance do nothing, and
        // marks the process as having no foreground activity.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        // During the first create activityBA is still null, so the resume is left to
        // afterFirstLayout. On later resumes it is posted through ResumeMessage.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Posted resume step. It holds the activity weakly and does nothing unless that activity is
      * still mostCurrent when the message runs. It then unpauses processBA and raises
      * activity_resume with _activity as sender.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_puy) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA handles the result first. The hook then receives only the request and result
		// codes, without the intent data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
	/**
	 * Raising "globals" runs _globals, which replaces the per-instance view wrappers and resets
	 * the counters.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event per permission, with a grant result of 0
        // (PackageManager.PERMISSION_GRANTED) passed as true. For example, two requested
        // permissions produce two activity_permissionresult events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
     * rethrown as a RuntimeException, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmain = null;
/**
 * Shared by every instance of the process. It is created in _process_globals and opened in
 * _activity_create only if it is not yet initialised.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public aghajari.retrofit.Retrofit _hd = null;
/**
 * Maps of row fields that back the recycler. _lv_getitemcount returns its size, and
 * _lv_onbindviewholder and _getonvan_click index into it.
 */
public anywheresoftware.b4a.objects.collections.List _list = null;
/**
 * Counts rows whose check field equals "0"; _amp4 counts rows where it equals "1". Rows with other
 * values are counted by neither.
 */
public static long _avoice = 0L;
public static long _amp4 = 0L;
public anywheresoftware.b4a.objects.PanelWrapper _panellv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lleft = null;
public anywheresoftware.b4a.objects.LabelWrapper _lright = null;
/**
 * Panel that holds the search UI. It starts one activity width to the right, off screen, and its
 * left edge is what _edisearch_click and _activity_keypress test to tell whether it is open.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelsearch = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview = null;
/**
 * Holds only the nameonvan strings, filtered by _edisearch_textchanged. It is filled on create and
 * by a "get" reply, but not by a "search" reply.
 */
public anywheresoftware.b4a.objects.collections.List _listsearch = null;
public com.nortator.com.main _main = null;
public com.nortator.com.activity_sabad _activity_sabad = null;
public com.nortator.com.starter _starter = null;
public com.nortator.com.activity_menu _activity_menu = null;
public com.nortator.com.activity_login _activity_login = null;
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
 * Builds the whole screen in code, top to bottom: header, summary strip, list panel and search
 * panel. It then loads rows from the server or from SQLite. PerXToCurrent(n) is n percent of the
 * activity width, so on a 1080-pixel-wide screen the header is 162 px tall.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panelbtn = null;
anywheresoftware.b4a.objects.ImageViewWrapper _backtomenu = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.PanelWrapper _panelvinane = null;
anywheresoftware.b4a.objects.LabelWrapper _esearch = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _esearchcw = null;
anywheresoftware.b4a.objects.PanelWrapper _picsearch = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _picctrl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _picsearch_2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lvmm = null;
String _lastsearch = "";
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
mostCurrent._panelmain.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelmain.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelmain.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_panelbtn = new anywheresoftware.b4a.objects.PanelWrapper();
_panelbtn.Initialize(mostCurrent.activityBA,"");
_panelbtn.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._panelmain.AddView((android.view.View)(_panelbtn.getObject()),(int) (0),(int) (0),mostCurrent._panelmain.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA));
_backtomenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
_backtomenu.Initialize(mostCurrent.activityBA,"back");
_backtomenu.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_left_arrow_100px.png").getObject()));
_backtomenu.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The back icon sits 3% from the left and is centred vertically by its own 3% half height, at 5%
// by 6% of the width. At 1080 px that is about x 32 and y 81-32=49, about 54 by 64 px.
_panelbtn.AddView((android.view.View)(_backtomenu.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) ((_panelbtn.getHeight()/(double)2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(mostCurrent.activityBA,"");
_title.setText(BA.ObjectToCharSequence("خرید های من"));
_title.setTextSize((float) (14));
_title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_title.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The title runs from the back icon's right edge to the same margin on the right. With the icon
// ending at about 86 px, its width is 1080-172=908, so the centred text stays centred on screen.
_panelbtn.AddView((android.view.View)(_title.getObject()),(int) (_backtomenu.getLeft()+_backtomenu.getWidth()),(int) (0),(int) ((_panelbtn.getWidth()-((_backtomenu.getLeft()+_backtomenu.getWidth()))*2)),_panelbtn.getHeight());
_panelvinane = new anywheresoftware.b4a.objects.PanelWrapper();
_panelvinane.Initialize(mostCurrent.activityBA,"");
_panelvinane.setColor((int) (0xfff6f6f6));
// The summary strip sits directly below the header and is 30% of the width tall, about 324 px at
// 1080.
mostCurrent._panelmain.AddView((android.view.View)(_panelvinane.getObject()),(int) (0),(int) (_panelbtn.getTop()+_panelbtn.getHeight()),mostCurrent._panelmain.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
_esearch = new anywheresoftware.b4a.objects.LabelWrapper();
// Although this box looks like the search field, it is a label with event name edisearch, so a tap
// raises _edisearch_click. The editable field is built later in _search.
_esearch.Initialize(mostCurrent.activityBA,"edisearch");
_esearchcw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_esearchcw = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_esearch.getObject())));
_clr_view(_esearchcw,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0));
_esearch.setText(BA.ObjectToCharSequence("جستجو"));
_esearch.setTextSize((float) (12));
_esearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_esearch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_esearch.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
// The box width is the strip width minus three left margins and the 12% icon size. At 1080 px that
// is about 1080-64-129-32=855, leaving room for the icon at about x 919, which ends near 1048,
// matching the left margin.
_panelvinane.AddView((android.view.View)(_esearch.getObject()),_backtomenu.getLeft(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_panelvinane.getWidth()-(_backtomenu.getLeft()*2)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)-_backtomenu.getLeft()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_picsearch = new anywheresoftware.b4a.objects.PanelWrapper();
_picsearch.Initialize(mostCurrent.activityBA,"");
_picctrl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_picctrl = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_picsearch.getObject())));
// The icon holder gets a colour, a large corner radius, no stroke and 4 dip of elevation. It is
// square, its side equal to the box height.
_clr_view(_picctrl,(int) (0xff54d3c2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_panelvinane.AddView((android.view.View)(_picsearch.getObject()),(int) (_esearch.getLeft()+_esearch.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_esearch.getTop(),_esearch.getHeight(),_esearch.getHeight());
_picsearch_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_picsearch_2.Initialize(mostCurrent.activityBA,"");
_picsearch_2.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_search_100px.png").getObject()));
_picsearch_2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_picsearch.AddView((android.view.View)(_picsearch_2.getObject()),(int) (_picsearch.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (_picsearch.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_lvmm = new anywheresoftware.b4a.objects.LabelWrapper();
_lvmm.Initialize(mostCurrent.activityBA,"");
_lvmm.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// A 1-dip vertical divider at the strip's horizontal centre, 2% below the box and 12% tall. Both
// summary labels take their top and height from it.
_panelvinane.AddView((android.view.View)(_lvmm.getObject()),(int) (_panelvinane.getWidth()/(double)2),(int) (_esearch.getTop()+_esearch.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._lleft.Initialize(mostCurrent.activityBA,"");
// The last-search date is read from the internal file "data", which _bsearch_itemclick writes.
// Without the file a fixed fallback text is shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data")) { 
_lastsearch = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data");
 }else {
_lastsearch = "جستجویی صورت نگرفته";
 };
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Two-line rich text: a small light-gray caption, a line break, then the value in black at size
// 12.
mostCurrent._lleft.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (11)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تاریخ اخرین جستجو")).Pop().Append(BA.ObjectToCharSequence("\n")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence(_lastsearch)).Pop().PopAll().getObject()));
mostCurrent._lleft.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_panelvinane.AddView((android.view.View)(mostCurrent._lleft.getObject()),_backtomenu.getLeft(),_lvmm.getTop(),(int) (_panelvinane.getWidth()/(double)2-(_backtomenu.getLeft()*2)),_lvmm.getHeight());
mostCurrent._lright.Initialize(mostCurrent.activityBA,"");
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Both counts show 0 until rows are loaded, either offline below or from a "get" reply in
// _hd_onnext.
mostCurrent._lright.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (11)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تعداد دوره ها")).Pop().Append(BA.ObjectToCharSequence("\n")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("صوتی"+BA.NumberToString(0)+" - "+"تصویری"+BA.NumberToString(0))).Pop().PopAll().getObject()));
mostCurrent._lright.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The right label starts one margin past the divider and copies the left label's size, so both
// halves match.
_panelvinane.AddView((android.view.View)(mostCurrent._lright.getObject()),(int) (_lvmm.getLeft()+_lvmm.getWidth()+_backtomenu.getLeft()),_lvmm.getTop(),mostCurrent._lleft.getWidth(),mostCurrent._lleft.getHeight());
mostCurrent._panellv.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The list panel fills the height left under the strip: the main panel height minus the strip's
// bottom edge.
mostCurrent._panelmain.AddView((android.view.View)(mostCurrent._panellv.getObject()),(int) (0),(int) (_panelvinane.getTop()+_panelvinane.getHeight()),mostCurrent._panelmain.getWidth(),(int) (mostCurrent._panelmain.getHeight()-_panelvinane.getTop()-_panelvinane.getHeight()));
// The event name LV binds this recycler to _lv_getitemcount, _lv_oncreateviewholder and
// _lv_onbindviewholder.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Build();
mostCurrent._panellv.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._panellv.getWidth(),(int) (mostCurrent._panellv.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
// The bundled database is copied from assets only when it is absent from internal storage, so rows
// written later survive restarts.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"databasen2.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"databasen2.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"databasen2.db");
 };
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"databasen2.db",anywheresoftware.b4a.keywords.Common.True);
 };
// The progress dialog is modal. The online path hides it in _hd_oncompleted or _hd_onerror, and
// the offline path hides it at the end of its branch.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت"),anywheresoftware.b4a.keywords.Common.False);
// Online: the credentials stored in the internal "login" map are posted with ac 5 and ad 0. Tag
// "get" sends the reply down the first branch of _hd_onnext.
if (_check_internet()) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m.Put((Object)("gmail"),anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("gmail")));
_m.Put((Object)("password"),anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("password")));
_m.Put((Object)("ac"),(Object)(5));
_m.Put((Object)("ad"),(Object)(0));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://shop-server.example/app/login.php",(java.util.Map)(_m.getObject()));
mostCurrent._hd.Tag = "get";
 }else {
// Offline: both lists are rebuilt from every row of the local table, and each row's check string
// is counted into _avoice or _amp4.
mostCurrent._list.Initialize();
mostCurrent._list.Clear();
mostCurrent._listsearch.Initialize();
mostCurrent._listsearch.Clear();
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery("select * from  tbl_onvanfehrest "))));
{
final int step60 = 1;
final int limit60 = (int) (_cur.getRowCount()-1);
// The loop runs from 0 to rowCount-1. An empty table gives a limit of -1, so the body never runs
// and nothing is shown.
for (int _i = (int) (0) ; (step60 > 0 && _i <= limit60) || (step60 < 0 && _i >= limit60); _i = ((int)(0 + _i + step60))) {
_cur.setPosition(_i);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m.Put((Object)("nameonvan"),(Object)(_cur.GetString("nameonvan")));
_m.Put((Object)("piconvan"),(Object)(_cur.GetString("piconvan")));
_m.Put((Object)("idonvan"),(Object)(_cur.GetString("idonvan")));
_m.Put((Object)("check"),(Object)(_cur.GetString("check")));
mostCurrent._list.Add((Object)(_m.getObject()));
mostCurrent._listsearch.Add((Object)(_cur.GetString("nameonvan")));
// For example, three rows with check "0", "1", "0" leave _avoice at 2 and _amp4 at 1, since
// _globals set both to zero before this sub.
if (_m.Get((Object)("check")).equals((Object)("0"))) { 
_avoice = (long) (_avoice+1);
 }else if(_m.Get((Object)("check")).equals((Object)("1"))) { 
_amp4 = (long) (_amp4+1);
 };
 }
};
_cur.Close();
// The recycler is shown only when at least one row was loaded.
if (mostCurrent._list.getSize()>0) { 
mostCurrent._lv.Show();
 };
_cs = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._lright.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (11)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تعداد دوره ها")).Pop().Append(BA.ObjectToCharSequence("\n")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("صوتی"+BA.NumberToString((int) (_avoice))+" - "+"تصویری"+BA.NumberToString((int) (_amp4)))).Pop().PopAll().getObject()));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
mostCurrent._panelsearch.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelsearch.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The search panel is placed at x equal to the activity width, fully off screen to the right, and
// slides to 0 when opened.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelsearch.getObject()),mostCurrent._activity.getWidth(),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}
/**
 * Handles the keys forwarded by HandleKeyDelayed. If Back is pressed while the search panel's left
 * edge is under half the width, the panel and list slide back over 300 ms and true consumes the
 * key. Back with the panel closed opens the menu activity, finishes, and returns false. Any other
 * key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panelsearch.getLeft()<mostCurrent._activity.getWidth()/(double)2) { 
mostCurrent._panelsearch.SetLayoutAnimated((int) (300),mostCurrent._activity.getWidth(),mostCurrent._panelsearch.getTop(),mostCurrent._panelsearch.getWidth(),mostCurrent._panelsearch.getHeight());
mostCurrent._panellv.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panellv.getTop(),mostCurrent._panellv.getWidth(),mostCurrent._panellv.getHeight());
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menu.getObject()));
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (true) return _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Raised by the header's back icon (event name "back"). It opens the menu activity and finishes
 * this one.
 */
public static String  _back_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Raised when a suggestion in the search list is tapped, with its text as _value. It slides the
 * search panel out, then either posts a search (ac 6, Tag "search") or filters the local table by
 * exact name. In both cases it records today's Persian short date as the last search.
 */
public static String  _bsearch_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
com.b4a.manamsoftware.PersianDate.ManamPersianDate _d = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
mostCurrent._panelsearch.SetLayoutAnimated((int) (300),mostCurrent._activity.getWidth(),mostCurrent._panelsearch.getTop(),mostCurrent._panelsearch.getWidth(),mostCurrent._panelsearch.getHeight());
mostCurrent._panellv.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panellv.getTop(),mostCurrent._panellv.getWidth(),mostCurrent._panellv.getHeight());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال جستجو"),anywheresoftware.b4a.keywords.Common.False);
if (_check_internet()) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m.Put((Object)("gmail"),anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("gmail")));
_m.Put((Object)("nameonvan"),_value);
_m.Put((Object)("ac"),(Object)(6));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://shop-server.example/app/login.php",(java.util.Map)(_m.getObject()));
mostCurrent._hd.Tag = "search";
 }else {
mostCurrent._list.Initialize();
mostCurrent._list.Clear();
// Offline, the counters restart at zero because only the matching rows are counted.
_avoice = (long) (0);
_amp4 = (long) (0);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The name is bound as a parameter and must match nameonvan exactly, so a partial name returns no
// rows.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery2("select * from  tbl_onvanfehrest "+" WHERE nameonvan=?",new String[]{BA.ObjectToString(_value)}))));
{
final int step25 = 1;
final int limit25 = (int) (_c.getRowCount()-1);
for (int _i = (int) (0) ; (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25))) {
_c.setPosition(_i);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m.Put((Object)("nameonvan"),(Object)(_c.GetString("nameonvan")));
_m.Put((Object)("piconvan"),(Object)(_c.GetString("piconvan")));
_m.Put((Object)("idonvan"),(Object)(_c.GetString("idonvan")));
_m.Put((Object)("name"),(Object)(_c.GetString("name")));
_m.Put((Object)("pic"),(Object)(_c.GetString("pic")));
_m.Put((Object)("gmail"),(Object)(_c.GetString("gmail")));
_m.Put((Object)("check"),(Object)(_c.GetInt("check")));
mostCurrent._list.Add((Object)(_m.getObject()));
// Here check is read as an integer and compared with 0 and 1 as numbers. A row stored with check
// "1" still counts toward _amp4.
if (_c.GetInt("check")==Double.parseDouble("0")) { 
_avoice = (long) (_avoice+1);
 }else if(_c.GetInt("check")==Double.parseDouble("1")) { 
_amp4 = (long) (_amp4+1);
 };
 }
};
_c.Close();
_cs = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._lright.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (11)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تعداد دوره ها")).Pop().Append(BA.ObjectToCharSequence("\n")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("صوتی"+BA.NumberToString((int) (_avoice))+" - "+"تصویری"+BA.NumberToString((int) (_amp4)))).Pop().PopAll().getObject()));
mostCurrent._lv.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
// The date label and the "data" file are updated right after the request is sent, whether the
// search later succeeds or fails.
_d = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
_cs = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._lleft.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (11)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تاریخ اخرین جستجو")).Pop().Append(BA.ObjectToCharSequence("\n")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence(_d.getPersianShortDate())).Pop().PopAll().getObject()));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"data",_d.getPersianShortDate());
return "";
}
/**
 * Recolours a bitmap: every pixel with alpha above zero takes the RGB of _color and keeps its own
 * alpha. For example, a pixel of alpha 128 and black RGB becomes alpha 128 with the RGB of _color,
 * while fully transparent pixels are left untouched.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _src,int _color) throws Exception{
b4a.example.bitmapcreator _bc = null;
b4a.example.bitmapcreator._argbcolor _c = null;
b4a.example.bitmapcreator._argbcolor _cb = null;
int _x = 0;
int _y = 0;
_bc = new b4a.example.bitmapcreator();
_bc._initialize(processBA,(int) (_src.getWidth()),(int) (_src.getHeight()));
_bc._copypixelsfrombitmap(_src);
_c = new b4a.example.bitmapcreator._argbcolor();
_cb = new b4a.example.bitmapcreator._argbcolor();
_bc._colortoargb(_color,_c);
{
final int step3 = 1;
// Rows and columns come from the bitmapcreator's own dimensions, which were set from _src, so
// every pixel is visited once.
final int limit3 = (int) (_bc._mheight-1);
for (_y = (int) (0) ; (step3 > 0 && _y <= limit3) || (step3 < 0 && _y >= limit3); _y = ((int)(0 + _y + step3))) {
{
final int step4 = 1;
final int limit4 = (int) (_bc._mwidth-1);
for (_x = (int) (0) ; (step4 > 0 && _x <= limit4) || (step4 < 0 && _x >= limit4); _x = ((int)(0 + _x + step4))) {
_bc._getargb(_x,_y,_cb);
if (_cb.a>0) { 
_cb.r = _c.r;
_cb.g = _c.g;
_cb.b = _c.b;
_bc._setargb(_x,_y,_cb);
 };
 }
};
 }
};
if (true) return _bc._getbitmap();
return null;
}
public static boolean  _check_internet() throws Exception{
// Delegates the connectivity check to the starter service, so this screen and the starter share
// one definition of being online.
if (true) return starter._check_internet();
return false;
}
/**
 * Gives a view a rounded colour background (fill colour, corner radius, stroke width and colour)
 * and then sets its elevation. A radius larger than half the view's height, such as 50 dip on a
 * short box, gives pill-shaped ends.
 */
public static String  _clr_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _color,int _corradius,int _strokwidth,int _strokcolor,int _elevated) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
de.amberhome.objects.appcompat.AppCompatBase _apb = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_apb = new de.amberhome.objects.appcompat.AppCompatBase();
_cd.Initialize2(_color,_corradius,_strokwidth,_strokcolor);
_view.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_apb.SetElevation((android.view.View)(_view.getObject()),(float) (_elevated));
return "";
}
public static String  _download(String _filename) throws Exception{
// The file name is handed over through the starter's shared _filename field before its downloadpic
// sub is called by name.
mostCurrent._starter._filename = _filename;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"downloadpic");
return "";
}
public static String  _download_oncancel() throws Exception{
return "";
}
public static String  _download_oncompleted() throws Exception{
return "";
}
public static String  _download_onerror(String _url,int _statuscode) throws Exception{
return "";
}
public static String  _download_onprogress(String _url,int _progress,long _total,long _downloaded) throws Exception{
return "";
}
public static String  _download_onstart(String _url) throws Exception{
return "";
}
public static String  _download_onsucess(String _url,String _filename,String _directory,long _filesize) throws Exception{
return "";
}
/**
 * Opens search only when the panel sits fully off screen (left at or beyond the activity width).
 * It slides the panel to 0 and the list panel out to the right over 300 ms, then rebuilds the
 * search UI. The field built by _search shares the edisearch event name, and this test makes taps
 * on it do nothing while the panel is open.
 */
public static String  _edisearch_click() throws Exception{
if (mostCurrent._panelsearch.getLeft()>=mostCurrent._activity.getWidth()) { 
mostCurrent._panelsearch.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panelsearch.getTop(),mostCurrent._panelsearch.getWidth(),mostCurrent._panelsearch.getHeight());
mostCurrent._panellv.SetLayoutAnimated((int) (300),mostCurrent._panelmain.getWidth(),mostCurrent._panellv.getTop(),mostCurrent._panellv.getWidth(),mostCurrent._panellv.getHeight());
_search();
 };
return "";
}
/**
 * Refills the suggestion list with every stored name that contains the typed text, case-sensitive.
 * Each match is wrapped in {R} markers that Color2 turns red. For example, typing "b" with names
 * "abc" and "xy" lists only "abc", with its "b" in red.
 */
public static String  _edisearch_textchanged(String _old,String _new) throws Exception{
String _a = "";
String _b = "";
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _x;
mostCurrent._listview.Clear();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._listsearch.getSize()-1);
for (int _i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
_a = BA.ObjectToString(mostCurrent._listsearch.Get(_i));
// Empty input is contained in every string, so clearing the field lists all names again.
if (_a.contains(_new)) { 
_b = _a.replace(_new,"{R}"+_new+"{R}");
_x = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_x.Initialize(BA.ObjectToCharSequence(_b));
_x.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{R}");
mostCurrent._listview.AddSingleLine(BA.ObjectToCharSequence(_x.getObject()));
 };
 }
};
return "";
}
public static String  _getonvan_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the button that was tapped. Its tag holds the row position set in
// _lv_onbindviewholder, which picks the map from _list.
_l = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._list.Get((int) (BA.ObjectToNumber(_l.getTag()))))));
// The row's idonvan is passed to activity_sabad through a static field before that activity
// starts, and this one then finishes.
mostCurrent._activity_sabad._idonvan = BA.ObjectToString(_m.Get((Object)("idonvan")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_sabad.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows the cached picture for a row when offline. The cached file is read through Glide with
 * fit-centre scaling. Without it, an asset placeholder image is used.
 */
public static String  _getpicoff(anywheresoftware.b4a.objects.ImageViewWrapper _v,String _picname) throws Exception{
anywheresoftware.b4a.objects.collections.List _extensions = null;
String _name = "";
String _rooted_path = "";
ariagp.amin.shahedi.AriaGlideWrapper _g = null;
anywheresoftware.b4a.keywords.Common.LogImpl("71900545",_picname,0);
_extensions = new anywheresoftware.b4a.objects.collections.List();
_extensions.Initialize();
_extensions.Clear();
_extensions.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"png","jpg","jpeg","mp3","OGG","ogg","MP3","aac","WAV","WMA","MIDI","midi","AVI","avi","MPEG","mpeg","MKV","mkv","3gp","3GP","mp4","MP4"}));
// strip the known extensions; the cached picture is stored as <name>.tre
{
final int step3 = 1;
final int limit3 = (int) (_extensions.getSize()-1);
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
// Every listed extension found in the name is removed, so "pic1.jpg" becomes "pic1" and the cached
// file is read from .../files/DownLoads/pic1.tre.
if (_picname.contains("."+BA.ObjectToString(_extensions.Get(_i)))) { 
_picname = _picname.replace("."+BA.ObjectToString(_extensions.Get(_i)),"");
 };
 }
};
_name = _picname;
_rooted_path = "";
// The cache folder sits under the external storage root, inside this package's Android/data
// folder.
_rooted_path = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Android/data/"+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/files/DownLoads/"+_name+".tre";
_g = new ariagp.amin.shahedi.AriaGlideWrapper();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_rooted_path,"")) { 
_g.Load(_rooted_path).AsBitmap().FitCenter().IntoImageView(_v);
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(_rooted_path,"")==anywheresoftware.b4a.keywords.Common.False) { 
_v.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"TFolder_Red2.png").getObject()));
 };
return "";
}
/**
 * Runs on every activity create, before activity_create. It replaces the view and list wrappers
 * and resets both counters to zero, so each create counts from scratch.
 */
public static String  _globals() throws Exception{
mostCurrent._panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._hd = new aghajari.retrofit.Retrofit();
mostCurrent._list = new anywheresoftware.b4a.objects.collections.List();
_avoice = 0L;
_amp4 = 0L;
mostCurrent._panellv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lleft = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lright = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._listview = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._listsearch = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public static String  _hd_oncompleted() throws Exception{
// The request finished, so the dialog shown by _activity_create or _bsearch_itemclick is hidden.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _hd_onerror(String _url,int _responsecode) throws Exception{
// Any HTTP failure hides the dialog and shows a short toast. The lists and table are left as they
// were.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("احتمال عدم دسترسی به اینترنت"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Handles a server reply according to _hd.Tag. For a "get" reply, a body of "0" shows a toast.
 * Otherwise the local table and both lists are replaced by the JSON array. For a "search" reply,
 * only _list and the counters are replaced. In both cases the summary label is then updated.
 */
public static String  _hd_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _ll = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
if (mostCurrent._hd.Tag.equals("get")) { 
// The reply is trimmed first, so "0" followed by a newline still counts as the empty answer, and
// nothing is cleared.
if (_response.getString().trim().equals("0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی است"),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._list.Initialize();
mostCurrent._list.Clear();
mostCurrent._listsearch.Initialize();
mostCurrent._listsearch.Clear();
// Every local row is deleted before the new ones are inserted, so the table mirrors the last
// successful "get" reply for the next offline start.
_sql1.ExecNonQuery("DELETE FROM tbl_onvanfehrest");
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_response.getString());
_l1 = new anywheresoftware.b4a.objects.collections.List();
// The reply must be a JSON array of objects. Each object is wrapped in turn by the one reused _m,
// whose underlying map is the one added to _list.
_l1 = _json.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step7 = 1;
final int limit7 = (int) (_l1.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7))) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l1.Get(_i)));
mostCurrent._list.Add((Object)(_m.getObject()));
// All seven columns are written as strings, so numeric JSON values are stored in their text form.
_sql1.ExecNonQuery2("INSERT INTO tbl_onvanfehrest( `nameonvan`, `piconvan`, `idonvan`, `name`, `pic`, `gmail`, `check`) VALUES (?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_m.Get((Object)("nameonvan"))),BA.ObjectToString(_m.Get((Object)("piconvan"))),BA.ObjectToString(_m.Get((Object)("idonvan"))),BA.ObjectToString(_m.Get((Object)("name"))),BA.ObjectToString(_m.Get((Object)("pic"))),BA.ObjectToString(_m.Get((Object)("gmail"))),BA.ObjectToString(_m.Get((Object)("check")))}));
mostCurrent._listsearch.Add(_m.Get((Object)("nameonvan")));
// The counters are not reset in this branch; they go on from their current values, which are zero
// after _globals.
if (_m.Get((Object)("check")).equals((Object)("0"))) { 
_avoice = (long) (_avoice+1);
 }else if(_m.Get((Object)("check")).equals((Object)("1"))) { 
_amp4 = (long) (_amp4+1);
 };
 }
};
_cs = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._lright.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (11)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تعداد دوره ها")).Pop().Append(BA.ObjectToCharSequence("\n")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("صوتی"+BA.NumberToString((int) (_avoice))+" - "+"تصویری"+BA.NumberToString((int) (_amp4)))).Pop().PopAll().getObject()));
// Show builds the recycler over the freshly filled _list.
mostCurrent._lv.Show();
 };
 }else if(mostCurrent._hd.Tag.equals("search")) { 
if (_response.getString().trim().equals("0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی است"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// A search reply replaces only _list. _listsearch and the local table are left alone, so later
// suggestions still cover every name.
mostCurrent._list.Initialize();
mostCurrent._list.Clear();
_avoice = (long) (0);
_amp4 = (long) (0);
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_response.getString());
_ll = new anywheresoftware.b4a.objects.collections.List();
_ll = _json.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step21 = 1;
final int limit21 = (int) (_ll.getSize()-1);
for (_i = (int) (0) ; (step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21); _i = ((int)(0 + _i + step21))) {
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_ll.Get(_i)));
mostCurrent._list.Add((Object)(_m.getObject()));
if (_m.Get((Object)("check")).equals((Object)("0"))) { 
_avoice = (long) (_avoice+1);
 }else if(_m.Get((Object)("check")).equals((Object)("1"))) { 
_amp4 = (long) (_amp4+1);
 };
 }
};
_cs = new anywheresoftware.b4a.objects.CSBuilder();
mostCurrent._lright.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.LightGray).Size((int) (11)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تعداد دوره ها")).Pop().Append(BA.ObjectToCharSequence("\n")).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Size((int) (12)).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("صوتی"+BA.NumberToString((int) (_avoice))+" - "+"تصویری"+BA.NumberToString((int) (_amp4)))).Pop().PopAll().getObject()));
// notifyDataSetChanged redraws the recycler, already shown, over the filtered rows.
mostCurrent._lv.notifyDataSetChanged();
 };
 };
return "";
}
public static int  _lv_getitemcount() throws Exception{
// The recycler's item count follows _list, so any code that replaces _list must then call Show or
// notifyDataSetChanged.
if (true) return mostCurrent._list.getSize();
return 0;
}
/**
 * Fills one card for the row at _position. It reads the six child views by their index, 0 to 5, in
 * the order _lv_oncreateviewholder added them, so both methods must keep that order. It then sets
 * texts, image, elevations and the final heights.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lcard = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgcard = null;
anywheresoftware.b4a.objects.LabelWrapper _bkhord = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ibkhord = null;
anywheresoftware.b4a.objects.LabelWrapper _removero = null;
anywheresoftware.b4a.objects.LabelWrapper _lnameonvan = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _lcardcw = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _removerowcw = null;
de.amberhome.objects.appcompat.AppCompatBase _arb = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _bkhordcw = null;
String _l = "";
_lcard = new anywheresoftware.b4a.objects.LabelWrapper();
_lcard = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (0)).getObject())));
_imgcard = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgcard = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_panel.GetView((int) (1)).getObject())));
_bkhord = new anywheresoftware.b4a.objects.LabelWrapper();
_bkhord = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (2)).getObject())));
_ibkhord = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ibkhord = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_panel.GetView((int) (3)).getObject())));
_removero = new anywheresoftware.b4a.objects.LabelWrapper();
_removero = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (4)).getObject())));
_lnameonvan = new anywheresoftware.b4a.objects.LabelWrapper();
_lnameonvan = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (5)).getObject())));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._list.Get(_position)));
_lcardcw = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lcard.getObject())));
_clr_view(_lcardcw,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_removero.setText(BA.ObjectToCharSequence("مشاهده دوره"));
_removero.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_removero.setTextSize((float) (14));
_removero.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_removero.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSans.ttf"));
// The row position is stored as the button's tag, which _getonvan_click reads back to find the
// map.
_removero.setTag((Object)(_position));
// Offline, the image comes from the local cache. Online, it is loaded from the server by its
// piconvan name and also passed to _download so that it is cached for later.
if (_check_internet()==anywheresoftware.b4a.keywords.Common.False) { 
_getpicoff(_imgcard,BA.ObjectToString(_m.Get((Object)("piconvan"))));
 }else {
_l = "https://shop-server.example/app/imagemahsol/"+BA.ObjectToString(_m.Get((Object)("piconvan")));
new ariagp.amin.shahedi.AriaGlideWrapper().Load(_l).AsBitmap().FitCenter().IntoImageView(_imgcard);
_download(BA.ObjectToString(_m.Get((Object)("piconvan"))));
 };
_bkhordcw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_bkhordcw = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bkhord.getObject())));
_clr_view(_bkhordcw,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_lnameonvan.setText(BA.ObjectToCharSequence(_m.Get((Object)("nameonvan"))));
_lnameonvan.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lnameonvan.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
_lnameonvan.setTextSize((float) (12));
_arb = new de.amberhome.objects.appcompat.AppCompatBase();
// Elevations are stacked relative to the card: the image and name share the card's, while the
// badge and button sit 3 dip higher so that they draw above it.
_arb.SetElevation((android.view.View)(_imgcard.getObject()),_arb.GetElevation((android.view.View)(_lcard.getObject())));
_arb.SetElevation((android.view.View)(_bkhord.getObject()),(float) (_arb.GetElevation((android.view.View)(_lcard.getObject()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
_arb.SetElevation((android.view.View)(_ibkhord.getObject()),_arb.GetElevation((android.view.View)(_bkhord.getObject())));
_arb.SetElevation((android.view.View)(_lnameonvan.getObject()),_arb.GetElevation((android.view.View)(_lcard.getObject())));
_removerowcw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_removerowcw = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_removero.getObject())));
_clr_view(_removerowcw,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (191),(int) (15),(int) (114)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (_arb.GetElevation((android.view.View)(_lcard.getObject()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
// The name label grows to its measured multi-line text height. The card then ends 2% below the
// label and the row panel 3% below the card.
_lnameonvan.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lnameonvan.getObject()),BA.ObjectToCharSequence(_lnameonvan.getText())));
_lcard.setHeight((int) (_lnameonvan.getTop()+_lnameonvan.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_panel.setHeight((int) (_lcard.getTop()+_lcard.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
return "";
}
/**
 * Builds the six views of one card, once per recycled holder, in the fixed order that
 * _lv_onbindviewholder reads by index. With a list 1200 px tall at 1080 px wide, the card is
 * 400+162=562 px and the image 562-129=433 px.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lcard = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgcard = null;
anywheresoftware.b4a.objects.LabelWrapper _bkhord = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ibkhord = null;
anywheresoftware.b4a.objects.LabelWrapper _removero = null;
anywheresoftware.b4a.objects.LabelWrapper _lnameonvan = null;
_lcard = new anywheresoftware.b4a.objects.LabelWrapper();
_lcard.Initialize(mostCurrent.activityBA,"");
_imgcard = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgcard.Initialize(mostCurrent.activityBA,"");
_bkhord = new anywheresoftware.b4a.objects.LabelWrapper();
_bkhord.Initialize(mostCurrent.activityBA,"");
_ibkhord = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ibkhord.Initialize(mostCurrent.activityBA,"");
_removero = new anywheresoftware.b4a.objects.LabelWrapper();
// Only the button gets an event name, getonvan, so tapping a card's button raises _getonvan_click.
_removero.Initialize(mostCurrent.activityBA,"getonvan");
_lnameonvan = new anywheresoftware.b4a.objects.LabelWrapper();
_lnameonvan.Initialize(mostCurrent.activityBA,"");
_panel.AddView((android.view.View)(_lcard.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_panel.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) ((mostCurrent._lv.getHeight()/(double)3)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
_panel.AddView((android.view.View)(_imgcard.getObject()),_lcard.getLeft(),_lcard.getTop(),_lcard.getWidth(),(int) (_lcard.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)));
// The round badge is a square 10% of the width, inset 12% from the card's right edge and 5% from
// its top. The icon added next sits inside it with a 2% border.
_panel.AddView((android.view.View)(_bkhord.getObject()),(int) (_lcard.getLeft()+_lcard.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)),(int) (_lcard.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_panel.AddView((android.view.View)(_ibkhord.getObject()),(int) (_bkhord.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_bkhord.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_bkhord.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_bkhord.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_panel.AddView((android.view.View)(_removero.getObject()),(int) (_lcard.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_imgcard.getTop()+_imgcard.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_lcard.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_panel.AddView((android.view.View)(_lnameonvan.getObject()),_removero.getLeft(),(int) (_removero.getTop()+_removero.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_removero.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * Runs once per process. It only creates the SQL and cursor wrappers; the database is opened in
 * _activity_create.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
/**
 * Rebuilds the open search panel from scratch: an editable field with event name edisearch (so
 * typing raises _edisearch_textchanged), a round search icon at the right, and the suggestion
 * ListView with event name bsearch below it.
 */
public static String  _search() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _esearch = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _esearchcw = null;
anywheresoftware.b4a.objects.PanelWrapper _picsearch = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _picctrl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _picsearch_2 = null;
mostCurrent._panelsearch.RemoveAllViews();
_esearch = new anywheresoftware.b4a.objects.EditTextWrapper();
_esearch.Initialize(mostCurrent.activityBA,"edisearch");
_esearchcw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_esearchcw = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_esearch.getObject())));
_clr_view(_esearchcw,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0));
_esearch.setHint("تایپ کنید");
_esearch.setTextSize((float) (12));
_esearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_esearch.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_esearch.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
// The field leaves 21% of the panel width free on the right, enough for the 12% icon plus margins.
mostCurrent._panelsearch.AddView((android.view.View)(_esearch.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._panelsearch.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_picsearch = new anywheresoftware.b4a.objects.PanelWrapper();
_picsearch.Initialize(mostCurrent.activityBA,"");
_picctrl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_picctrl = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_picsearch.getObject())));
_clr_view(_picctrl,(int) (0xff54d3c2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The icon's left edge is the panel width minus the field height minus 2%, so the square icon
// keeps a 2% right margin.
mostCurrent._panelsearch.AddView((android.view.View)(_picsearch.getObject()),mostCurrent._panelsearch.getWidth()-_esearch.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_esearch.getTop(),_esearch.getHeight(),_esearch.getHeight());
_picsearch_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_picsearch_2.Initialize(mostCurrent.activityBA,"");
_picsearch_2.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_search_100px.png").getObject()));
_picsearch_2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_picsearch.AddView((android.view.View)(_picsearch_2.getObject()),(int) (_picsearch.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (_picsearch.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._listview.Initialize(mostCurrent.activityBA,"bsearch");
// The suggestion list starts right under the field and fills the remaining panel height, with 3%
// side margins.
mostCurrent._panelsearch.AddView((android.view.View)(mostCurrent._listview.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_esearch.getTop()+_esearch.getHeight()),(int) (mostCurrent._panelsearch.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (mostCurrent._panelsearch.getHeight()-_esearch.getTop()-_esearch.getHeight()));
mostCurrent._listview.getSingleLineLayout().Label.setTextSize((float) (14));
mostCurrent._listview.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listview.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSans.ttf"));
// The suggestion label is narrowed by 4% and shifted 2% from the left. With single-line turned off
// and end ellipsizing set, long names wrap inside the row.
mostCurrent._listview.getSingleLineLayout().Label.setWidth((int) (mostCurrent._listview.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._listview.getSingleLineLayout().Label.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._listview.getSingleLineLayout().Label.setEllipsize("END");
mostCurrent._listview.getSingleLineLayout().Label.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelsearch.setColor((int) (0xffeaeaea));
return "";
}
/**
 * Sets the bitmap on the target and then sets FILL gravity on the same view seen as an ImageView,
 * so the target must actually be an ImageView.
 */
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.objects.B4XViewWrapper _target,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_target.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_target.getObject())));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
}
