/*
 * Shows a scrollable list of free courses fetched from a server, with a slide-in panel for
 * searching by title. The Android lifecycle callbacks create one process-wide BA the first time,
 * wait until the root layout has a measured size, then run _globals and raise activity_create and
 * activity_resume. Later events reach the static handlers through mostCurrent. _activity_create
 * posts a request, _hd_onnext parses the JSON reply into _list and _listsearch, and the recycler
 * callbacks render _list by position. The Tag on _hd ("get" or "search") is the shared state that
 * tells _hd_onnext which reply it is handling.
 */
package com.nortator.com;

import aghajari.retrofit.Amir_ResponseBody;

import android.app.Activity;
import android.content.Intent;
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

import java.lang.ref.WeakReference;

public class activity_free extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground. onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set. Every static event handler in this class reaches its views
	 * through this field. WaitForLayout and ResumeMessage compare against it to drop work meant
	 * for an instance that has since been replaced.
	 */
	public static activity_free mostCurrent;
	/**
	 * Each onCreate resets this to false, and WaitForLayout sets it once the layout has a size.
	 * Because WaitForLayout returns early when it is true, the post-layout setup runs at most once
	 * per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed as that
	 * event's first-time argument. Because it is static, it stays false for every later instance
	 * until the process ends.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only while null, by the first onCreate in the process, and kept across instances.
	 * Process-level state and the loaded handler table therefore outlive any single activity
	 * instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that was paused without finishing. When a different
     * instance is created while that one is still reachable, onCreate finishes the old one;
     * onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the paused flag and mostCurrent
     * untouched, and it logs that the activity is not really paused.
     */
    public static boolean dontPause;
    /**
     * Cached result of looking up the keypress handler. Null means it has not been checked yet, so
     * the lookup happens once, on the first key press. The next field does the same for key-up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public static Class<?> getObject() {
		return activity_free.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First instance in the process: build the process BA, load its handler table for this
		// class, and record the screen density used for scaling. A later instance instead finishes
		// an older one still held in previousOne, unless that older one is this very object.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.nortator.com", "com.nortator.com.activity_free");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_free).");
				p.finish();
			}
		}
        // The activity counts as paused, and no activity BA is published, until afterFirstLayout
        // has built a new one. Events raised in between therefore see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout has no size yet at this point. The 5 ms size poll is scheduled here only when
        // the starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, fullScreen))
            BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
	 * to the measured width and height and runs afterFirstLayout on the current instance. It stops
	 * without doing anything if setup has already run or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known, and returns at once if another instance has become
	 * current meanwhile. The order matters: process globals first, then _globals, which allocates
	 * the wrappers that activity_create uses, then activity_create, then resume. Without _globals
	 * running first, activity_create would call Initialize on null fields.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activity_free");
        
        // The shared process BA holds the new activity BA only through a weak reference.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity and its objects before the
        // normal events are raised; SHELL is raised only for the first instance.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activity_free", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);					
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_free) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create has just run handler code, so mostCurrent is checked again. If another
		// instance took over in the meantime, this one neither unpauses nor raises resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_free) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create appear. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items are collected lazily. The list stays null when no item is ever added, and
	 * onCreateOptionsMenu then returns false, so no menu is shown.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; onOptionsItemSelected then routes the home id to that handler. The
            // call is made through reflection, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely, and the items below are
        // not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;       
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which places the item in the
				        // action bar when there is space for it.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventname>_click", with the event name lower-cased using BA.cul
			// and the item title passed as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    } else {
        return super.onOptionsItemSelected(item); 
    }
}
 @Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
       // The focus event is raised only if a handler for it exists, and it receives the new focus
       // state as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

/**
 * Hooks get the first chance to consume the key. If a keypress handler exists, Back on API 18 and
 * later is consumed at once and the handler runs on a later pass of the message loop. Other keys
 * go to the handler synchronously and fall through to the default behaviour only when runDirectly
 * returns false.
 */
public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);	
	}
    /**
     * runDirectly treats a null or true result as consumed. A false result for Back finishes the
     * activity; for any other key it lets the system handle the key. For example,
     * _activity_keypress returns false after starting the menu, so runDirectly calls finish() as
     * well.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
           runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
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
		public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
                return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// As with key-down, a handler result of null or true consumes the key; only false lets the
		// default key-up handling run.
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
		// The new intent replaces the one returned by getIntent, so later reads see the latest
		// launch data.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early while creation has not finished (_activity is still null) or when this is
        // no longer the current instance.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised. The event's argument
		// is isFinishing(), which is true when the activity is closing rather than going to the
		// background.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_free) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_free) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only going to the background is remembered, so a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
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
        // The resume event is posted rather than raised directly. While activityBA is still null,
        // the first resume comes from afterFirstLayout instead.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and does nothing if, when it runs, that instance is no longer
     * mostCurrent. The check is made both before and after unpausing the process BA.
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
            BA.LogInfo("** Activity (activity_free) Resume **");
		    if (mostCurrent == null || mostCurrent != activity.get())
                return;
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to the process BA first. Hooks then receive the request and result
		// codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, in order. The flag is true when the
        // grant result is 0 (PackageManager.PERMISSION_GRANTED). Both arrays are read at the same
        // index, so each grant is paired with its own permission.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
	/**
	 * Finds the app's main class by reflection and calls its initializeProcessGlobals. Any
	 * failure, including a missing class or method, is rethrown as a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmain = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public aghajari.retrofit.Retrofit _hd = null;
/**
 * Holds one map per course from the last "get" or "search" reply. The rows of _lv and the download
 * labels refer to it by position.
 */
public anywheresoftware.b4a.objects.collections.List _list = null;
/**
 * Static counts of voice and video courses. _globals and the search branch of _hd_onnext set them
 * to zero, and _hd_onnext adds one per course whose noamozesh matches.
 */
public static long _avoice = 0L;
public static long _amp4 = 0L;
public anywheresoftware.b4a.objects.PanelWrapper _panellv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lleft = null;
public anywheresoftware.b4a.objects.LabelWrapper _lright = null;
/**
 * Its left edge is its open or closed state. At 0 it covers the screen; at the activity width it
 * sits just off the right edge. _activity_keypress and _edisearch_click decide what to do by
 * comparing that edge.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelsearch = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview = null;
/**
 * Holds titles only, filled in the same order as _list by the "get" reply. The "search" reply
 * leaves it unchanged, so filtering works on the last full list.
 */
public anywheresoftware.b4a.objects.collections.List _listsearch = null;
public com.nortator.com.main _main = null;
public com.nortator.com.activity_puy _activity_puy = null;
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
public com.nortator.com.activity_fehrest_free _activity_fehrest_free = null;
public com.nortator.com.activity_peyment _activity_peyment = null;
public com.nortator.com.activity_play _activity_play = null;
public com.nortator.com.activity_profile _activity_profile = null;
public com.nortator.com.activity_signup _activity_signup = null;
public com.nortator.com.activity_soal _activity_soal = null;
public com.nortator.com.activity_tiket _activity_tiket = null;
public com.nortator.com.firebasemessaging _firebasemessaging = null;
/**
 * Builds the whole screen in code, with sizes given as percentages of the activity width
 * (PerXToCurrent). For an activity 1000 px wide: the title bar is 150 px high, the stats panel 300
 * px, the search field starts at x=30 and is 790 px wide and 120 px high, the round search button
 * sits at 850 with 120 px sides, and the divider is at x=500. Sizes are read back from views
 * already added, so the AddView calls must stay in this order.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _btitle = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ibtnback = null;
anywheresoftware.b4a.objects.LabelWrapper _lgroup = null;
anywheresoftware.b4a.objects.PanelWrapper _pstats = null;
anywheresoftware.b4a.objects.LabelWrapper _edisearch = null;
anywheresoftware.b4a.objects.PanelWrapper _ptext = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iback = null;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
String _data = "";
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.collections.Map _loginmap = null;
mostCurrent._panelmain.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelmain.setColor(Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelmain.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_btitle = new anywheresoftware.b4a.objects.PanelWrapper();
_btitle.Initialize(mostCurrent.activityBA,"");
_btitle.setColor(Common.Colors.White);
mostCurrent._panelmain.AddView((android.view.View)(_btitle.getObject()),(int) (0),(int) (0),mostCurrent._panelmain.getWidth(),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_ibtnback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ibtnback.Initialize(mostCurrent.activityBA,"back");
_ibtnback.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(),"icons8_left_arrow_100px.png").getObject());
_ibtnback.setGravity(Common.Gravity.FILL);
// The back arrow is 6%x tall and its top is half the bar height minus 3%x, so it is centred
// vertically. With a 150 px bar, top = 75 - 30 = 45 and height = 60.
_btitle.AddView((android.view.View)(_ibtnback.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_btitle.getHeight()/(double)2-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_lgroup = new anywheresoftware.b4a.objects.LabelWrapper();
_lgroup.Initialize(mostCurrent.activityBA,"");
_lgroup.setText(BA.ObjectToCharSequence("دوره های رایگان"));
_lgroup.setTextSize((float) (14));
_lgroup.setGravity(Common.Gravity.CENTER);
_lgroup.setTypeface(Common.Typeface.LoadFromAssets("vazir.ttf"));
_lgroup.setTextColor(Common.Colors.Black);
// The title spans from the arrow's right edge to the mirrored position on the right. For a 1000 px
// bar, width = 1000 - 2*(30 + 50) = 840 px.
_btitle.AddView((android.view.View)(_lgroup.getObject()),_ibtnback.getLeft()+_ibtnback.getWidth(),(int) (0),_btitle.getWidth()-(_ibtnback.getLeft()+_ibtnback.getWidth())*2,_btitle.getHeight());
_pstats = new anywheresoftware.b4a.objects.PanelWrapper();
_pstats.Initialize(mostCurrent.activityBA,"");
_pstats.setColor((int) (0xfff6f6f6));
mostCurrent._panelmain.AddView((android.view.View)(_pstats.getObject()),(int) (0),_btitle.getTop()+_btitle.getHeight(),mostCurrent._panelmain.getWidth(),Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
// a label that looks like a search box; clicking it opens the search panel
_edisearch = new anywheresoftware.b4a.objects.LabelWrapper();
_edisearch.Initialize(mostCurrent.activityBA,"edisearch");
// Its event name "edisearch" makes a tap raise _edisearch_click. _clr_view gives it a white
// background with a 50 dip corner radius, which rounds its ends.
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edisearch.getObject()))),Common.Colors.White,Common.DipToCurrent((int) (50)),(int) (0),Common.Colors.White,(int) (0));
_edisearch.setText(BA.ObjectToCharSequence("جستجو"));
_edisearch.setTextSize((float) (12));
_edisearch.setTextColor(Common.Colors.Black);
_edisearch.setGravity(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
_edisearch.setTypeface(Common.Typeface.LoadFromAssets("vazir.ttf"));
// Width = panel width - 2*left - 12%x - left, which leaves room for the square button and its gap:
// 1000 - 60 - 120 - 30 = 790 px.
_pstats.AddView((android.view.View)(_edisearch.getObject()),_ibtnback.getLeft(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_pstats.getWidth()-_ibtnback.getLeft()*2-Common.PerXToCurrent((float) (12),mostCurrent.activityBA)-_ibtnback.getLeft()),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_ptext = new anywheresoftware.b4a.objects.PanelWrapper();
_ptext.Initialize(mostCurrent.activityBA,"");
// A 180 dip corner radius on this square background draws it as a circle, filled with the accent
// colour and raised by 4 dip.
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ptext.getObject()))),(int) (0xff54d3c2),Common.DipToCurrent((int) (180)),(int) (0),Common.Colors.White,Common.DipToCurrent((int) (4)));
_pstats.AddView((android.view.View)(_ptext.getObject()),_edisearch.getLeft()+_edisearch.getWidth()+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_edisearch.getTop(),_edisearch.getHeight(),_edisearch.getHeight());
_iback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iback.Initialize(mostCurrent.activityBA,"");
_iback.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(),"icons8_search_100px.png").getObject());
_iback.setGravity(Common.Gravity.FILL);
// The 6%x icon is centred: its left and top are half the button size minus 3%x, for example 60 -
// 30 = 30 in a 120 px button.
_ptext.AddView((android.view.View)(_iback.getObject()),(int) (_ptext.getWidth()/(double)2-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (_ptext.getHeight()/(double)2-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_l1.setColor(Common.Colors.LightGray);
// A 1 dip vertical divider at the horizontal centre, placed 2%x below the search field, splits the
// stats panel between the two info labels.
_pstats.AddView((android.view.View)(_l1.getObject()),(int) (_pstats.getWidth()/(double)2),_edisearch.getTop()+_edisearch.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.DipToCurrent((int) (1)),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
mostCurrent._lleft.Initialize(mostCurrent.activityBA,"");
// date of the last search, stored in the "data" file
_data = "جستجویی صورت نگرفته";
// _bsearch_itemclick writes the last search date to the file "data". The default text stays when
// that file does not exist yet.
if (Common.File.Exists(Common.File.getDirInternal(),"data")) { 
_data = Common.File.ReadString(Common.File.getDirInternal(),"data");
 };
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Two-line styled text: a small light-grey caption, a line break, then a larger black value.
// PopAll closes any styles still open before the text is assigned.
_cs.Initialize().Color(Common.Colors.LightGray).Size((int) (11)).Typeface(Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تاریخ اخرین جستجو")).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Color(Common.Colors.Black).Size((int) (12)).Typeface(Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence(_data)).Pop();
_cs.PopAll();
mostCurrent._lleft.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._lleft.setGravity(Common.Gravity.CENTER);
_pstats.AddView((android.view.View)(mostCurrent._lleft.getObject()),_ibtnback.getLeft(),_l1.getTop(),(int) (_pstats.getWidth()/(double)2-_ibtnback.getLeft()*2),_l1.getHeight());
mostCurrent._lright.Initialize(mostCurrent.activityBA,"");
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(Common.Colors.LightGray).Size((int) (11)).Typeface(Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تعداد دوره ها")).Pop().Append(BA.ObjectToCharSequence("\n"));
// Both counts show 0 until _hd_onnext parses the course list and replaces this text.
_cs.Color(Common.Colors.Black).Size((int) (12)).Typeface(Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("صوتی"+BA.NumberToString(0)+" - "+"تصویری"+BA.NumberToString(0))).Pop();
_cs.PopAll();
mostCurrent._lright.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._lright.setGravity(Common.Gravity.CENTER);
// Mirrors the left label: it starts one margin to the right of the divider and takes the left
// label's size.
_pstats.AddView((android.view.View)(mostCurrent._lright.getObject()),_l1.getLeft()+_l1.getWidth()+_ibtnback.getLeft(),_l1.getTop(),mostCurrent._lleft.getWidth(),mostCurrent._lleft.getHeight());
mostCurrent._panellv.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellv.setColor(Common.Colors.White);
// The list panel takes all the height left below the stats panel.
mostCurrent._panelmain.AddView((android.view.View)(mostCurrent._panellv.getObject()),(int) (0),_pstats.getTop()+_pstats.getHeight(),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight()-_pstats.getTop()-_pstats.getHeight());
// _lv is built with the event prefix "LV", so its item count, holder creation and binding come
// from the _lv_ handlers below.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Build();
mostCurrent._panellv.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._panellv.getWidth(),mostCurrent._panellv.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
_loginmap = new anywheresoftware.b4a.objects.collections.Map();
_loginmap.Initialize();
_loginmap.Clear();
// Expects a map file "login" in the internal directory with "gmail" and "password" keys, and reads
// it once for each key. With ac set to 10, this map is posted and the reply is parsed as the full
// course list.
_loginmap.Put((Object)("gmail"),Common.File.ReadMap(Common.File.getDirInternal(),"login").Get("gmail"));
_loginmap.Put((Object)("password"),Common.File.ReadMap(Common.File.getDirInternal(),"login").Get("password"));
_loginmap.Put((Object)("ac"),(Object)(10));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://courses.example/app/login.php",(java.util.Map)(_loginmap.getObject()));
// The Tag selects the branch in _hd_onnext; a later search overwrites it with "search". The
// progress dialog is not cancelable and stays up until _hd_oncompleted or _hd_onerror hides it.
mostCurrent._hd.Tag = (Object)("get");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت"),Common.False);
// search panel starts off-screen to the right
mostCurrent._panelsearch.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelsearch.setColor(Common.Colors.White);
// Added last, so it draws above the other views. It is placed one full width to the right, which
// puts it just off screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelsearch.getObject()),mostCurrent._activity.getWidth(),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}
/**
 * Comparing with half the width also classifies a panel that is mid-animation: left 0 means open,
 * left equal to the width means closed. Returning true consumes Back. Returning false after
 * finishing lets runDirectly call finish() too. Any other key returns false and gets default
 * handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
 // close the search panel if it is open, otherwise go back to the menu
 if (mostCurrent._panelsearch.getLeft()<mostCurrent._activity.getWidth()/(double)2) { 
mostCurrent._panelsearch.SetLayoutAnimated((int) (300),mostCurrent._activity.getWidth(),mostCurrent._panelsearch.getTop(),mostCurrent._panelsearch.getWidth(),mostCurrent._panelsearch.getHeight());
mostCurrent._panellv.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panellv.getTop(),mostCurrent._panellv.getWidth(),mostCurrent._panellv.getHeight());
return true;
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menu.getObject()));
mostCurrent._activity.Finish();
return false;
 }
 }
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _back_click() throws Exception{
// The back arrow's "back" event does what Back does when search is closed: it starts the menu
// activity and finishes this one.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Fired by the suggestion list built in _search. It slides the search panel out at once, posts the
 * chosen title with ac 9, and tags the call "search" so the reply replaces the rows. The
 * last-search label is set to today's Persian short date, which is saved to "data" before any
 * reply arrives.
 */
public static String  _bsearch_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _loginmap = null;
com.b4a.manamsoftware.PersianDate.ManamPersianDate _md = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
mostCurrent._panelsearch.SetLayoutAnimated((int) (300),mostCurrent._activity.getWidth(),mostCurrent._panelsearch.getTop(),mostCurrent._panelsearch.getWidth(),mostCurrent._panelsearch.getHeight());
mostCurrent._panellv.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panellv.getTop(),mostCurrent._panellv.getWidth(),mostCurrent._panellv.getHeight());
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال جستجو"),Common.False);
_loginmap = new anywheresoftware.b4a.objects.collections.Map();
_loginmap.Initialize();
_loginmap.Clear();
_loginmap.Put((Object)("onvan"),_value);
_loginmap.Put((Object)("ac"),(Object)(9));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://courses.example/app/login.php",(java.util.Map)(_loginmap.getObject()));
mostCurrent._hd.Tag = (Object)("search");
_md = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(Common.Colors.LightGray).Size((int) (11)).Typeface(Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تاریخ اخرین جستجو")).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Color(Common.Colors.Black).Size((int) (12)).Typeface(Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence(_md.getPersianShortDate())).Pop();
_cs.PopAll();
mostCurrent._lleft.setText(BA.ObjectToCharSequence(_cs.getObject()));
Common.File.WriteString(Common.File.getDirInternal(),"data",_md.getPersianShortDate());
return "";
}
/**
 * Recolours an icon. Its pixels are copied into a bitmap creator; every pixel with alpha above 0
 * takes the RGB of the target colour and keeps its own alpha, and fully transparent pixels stay as
 * they are. Example: for target 0xff54d3c2, a black pixel with alpha 128 becomes alpha 128 with
 * RGB 54, d3, c2.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b,int _targetcolor) throws Exception{
b4a.example.bitmapcreator _bc = null;
b4a.example.bitmapcreator._argbcolor _c2 = null;
b4a.example.bitmapcreator._argbcolor _c1 = null;
int _x = 0;
int _y = 0;
_bc = new b4a.example.bitmapcreator();
_bc._initialize(processBA,(int) (_b.getWidth()),(int) (_b.getHeight()));
_bc._copypixelsfrombitmap(_b);
_c2 = new b4a.example.bitmapcreator._argbcolor();
_c1 = new b4a.example.bitmapcreator._argbcolor();
_bc._colortoargb(_targetcolor,_c2);
// recolor every non-transparent pixel with the target color, keeping its alpha
{
final int step11 = 1;
final int limit11 = (int) (_bc._mheight-1);
_y = (int) (0) ;
for (;_y <= limit11 ;_y = _y + step11 ) {
{
final int step12 = 1;
final int limit12 = (int) (_bc._mwidth-1);
_x = (int) (0) ;
for (;_x <= limit12 ;_x = _x + step12 ) {
_bc._getargb(_x,_y,_c1);
if (_c1.a>0) { 
_c1.r = _c2.r;
_c1.g = _c2.g;
_c1.b = _c2.b;
_bc._setargb(_x,_y,_c1);
 };
 }
};
 }
};
return _bc._getbitmap();
}
/**
 * Gives a view a rounded background and an elevation. _draw_temp is the corner radius, and the
 * border width and colour go to the same drawable. Callers pass 180 dip for circles, 50 dip for
 * the pill-shaped search field, and 0 for square corners.
 */
public static String  _clr_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _con_view,int _backgroundcolour,int _draw_temp,int _border_width,int _border_color,int _elevation) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
de.amberhome.objects.appcompat.AppCompatBase _appcom = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_appcom = new de.amberhome.objects.appcompat.AppCompatBase();
_cd.Initialize2(_backgroundcolour,_draw_temp,_border_width,_border_color);
_con_view.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_appcom.SetElevation((android.view.View)(_con_view.getObject()),(float) (_elevation));
return "";
}
public static String  _download_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _ls = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_ls = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the tapped download label. Its tag is the row position set in
// _lv_onbindviewholder, and that position picks the course map from _list.
_ls = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(Common.Sender(mostCurrent.activityBA))));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._list.Get((int)(BA.ObjectToNumber(_ls.getTag()))))));
// Fills the detail fields of activity_fehrest_free from the course keys idonvan, onvan, pic,
// tozih, takhfif and gheymat. That activity is then started and this one finishes.
mostCurrent._activity_fehrest_free._idcomment = BA.ObjectToLongNumber(_m.Get((Object)("idonvan")));
mostCurrent._activity_fehrest_free._nonvan = BA.ObjectToString(_m.Get((Object)("onvan")));
mostCurrent._activity_fehrest_free._npic = BA.ObjectToString(_m.Get((Object)("pic")));
mostCurrent._activity_fehrest_free._ntozihat = BA.ObjectToString(_m.Get((Object)("tozih")));
mostCurrent._activity_fehrest_free._stakhfif = (long)(BA.ObjectToLongNumber(_m.Get((Object)("takhfif"))));
mostCurrent._activity_fehrest_free._ngheymat = (long)(BA.ObjectToLongNumber(_m.Get((Object)("gheymat"))));
mostCurrent._activity_fehrest_free._nonvan = BA.ObjectToString(_m.Get((Object)("onvan")));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_fehrest_free.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _edisearch_click() throws Exception{
// slide the search panel in and the course list out
if (mostCurrent._panelsearch.getLeft()>=mostCurrent._activity.getWidth()) { 
mostCurrent._panelsearch.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panelsearch.getTop(),mostCurrent._panelsearch.getWidth(),mostCurrent._panelsearch.getHeight());
mostCurrent._panellv.SetLayoutAnimated((int) (300),mostCurrent._activity.getWidth(),mostCurrent._panellv.getTop(),mostCurrent._panellv.getWidth(),mostCurrent._panellv.getHeight());
_search();
 };
return "";
}
/**
 * Raised by the EditText made in _search, whose event name is "edisearch". The suggestions are
 * rebuilt from scratch on each change. Every title in _listsearch that contains the new text,
 * case-sensitively, is added with each occurrence wrapped in {R} markers for Color2. Example:
 * typing "ab" against "abcab" gives "{R}ab{R}c{R}ab{R}", so both matches turn red. Empty text
 * matches every title.
 */
public static String  _edisearch_textchanged(String _old,String _new) throws Exception{
int _i = 0;
String _result = "";
String _ooo = "";
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
mostCurrent._listview.Clear();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._listsearch.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_result = BA.ObjectToString(mostCurrent._listsearch.Get(_i));
if (_result.contains(_new)) { 
 // wrap the match in {R} markers so it is shown in red
_ooo = _result.replace(_new,"{R}"+_new+"{R}");
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_ooo));
_rs.Color2(Common.Colors.Red,"{R}");
mostCurrent._listview.AddSingleLine(BA.ObjectToCharSequence(_rs.getObject()));
 };
 }
};
return "";
}
/**
 * Allocates fresh wrappers for every view and list field and zeroes the counters. afterFirstLayout
 * calls it before activity_create, because activity_create calls Initialize on these fields.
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
// Called when a request completes; it only hides the progress dialog shown when that request was
// posted.
Common.ProgressDialogHide();
return "";
}
public static String  _hd_onerror(String _error,int _errorcode) throws Exception{
// On failure the dialog is hidden and a toast is shown, and the current list and counts are kept.
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("احتمال عدم دسترسی به اینترنت"),Common.False);
return "";
}
/**
 * Routes the reply by _hd.Tag. A trimmed body of "0" means no results and only shows a toast; any
 * other body is parsed as a JSON array of objects. For "get", each object goes to _list, its title
 * goes to _listsearch, and the recycler is shown. Example:
 * [{"noamozesh":"0","onvan":"A"},{"noamozesh":"1","onvan":"B"},{"noamozesh":"0","onvan":"C"}]
 * gives three rows with titles A, B and C, and adds 2 to the voice count and 1 to the video count.
 */
public static String  _hd_onnext(Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
BA.IterableList _ll = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _l = 0;
int _nvoice = 0;
int _nmp4 = 0;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
Common.LogImpl("722151169",_response.getString(),0);
if ((mostCurrent._hd.Tag).equals((Object)("get"))) { 
if ((_response.getString()).trim().equals(BA.NumberToString(0)) == false) { 
mostCurrent._list.Initialize();
mostCurrent._list.Clear();
mostCurrent._listsearch.Initialize();
mostCurrent._listsearch.Clear();
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_response.getString());
_ll = new anywheresoftware.b4a.objects.collections.List();
_ll = _jp.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step9 = 1;
final int limit9 = (int) (_ll.getSize()-1);
_l = (int) (0) ;
for (;_l <= limit9 ;_l = _l + step9 ) {
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(anywheresoftware.b4a.objects.collections.Map.MyMap)(_ll.Get(_l))));
mostCurrent._list.Add((Object)(_m.getObject()));
// "noamozesh": 0 = voice course, 1 = video course
if ((_m.Get((Object)("noamozesh"))).equals((Object)("0"))) { 
// noamozesh is compared with the strings "0" and "1", so a value of another type or with other
// text counts toward neither total.
_avoice = (long) (_avoice+1);
 }else if((_m.Get((Object)("noamozesh"))).equals((Object)("1"))) { 
_amp4 = (long) (_amp4+1);
 };
mostCurrent._listsearch.Add(_m.Get((Object)("onvan")));
 }
};
_nvoice = (int) (_avoice);
_nmp4 = (int) (_amp4);
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(Common.Colors.LightGray).Size((int) (11)).Typeface(Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تعداد دوره ها")).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Color(Common.Colors.Black).Size((int) (12)).Typeface(Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("صوتی"+BA.NumberToString(_nvoice)+" - "+"تصویری"+BA.NumberToString(_nmp4))).Pop();
_cs.PopAll();
mostCurrent._lright.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._lv.Show();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("موردی وجود ندارد"),Common.False);
 };
 }else {
// A search reply replaces only _list and recounts from zero. _listsearch keeps the full title
// list, and notifyDataSetChanged redraws the rows.
if ((mostCurrent._hd.Tag).equals((Object)("search"))) { 
if ((_response.getString()).trim().equals(BA.NumberToString(0)) == false) { 
mostCurrent._list.Initialize();
mostCurrent._list.Clear();
_avoice = (long) (0);
_amp4 = (long) (0);
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_response.getString());
_ll = new anywheresoftware.b4a.objects.collections.List();
_ll = _jp.NextArray();
_m2 = new anywheresoftware.b4a.objects.collections.Map();
{
final int step31 = 1;
final int limit31 = (int) (_ll.getSize()-1);
_l = (int) (0) ;
for (;_l <= limit31 ;_l = _l + step31 ) {
_m2 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(anywheresoftware.b4a.objects.collections.Map.MyMap)(_ll.Get(_l))));
mostCurrent._list.Add((Object)(_m2.getObject()));
if ((_m2.Get((Object)("noamozesh"))).equals((Object)("0"))) { 
_avoice = (long) (_avoice+1);
 }else if((_m2.Get((Object)("noamozesh"))).equals((Object)("1"))) { 
_amp4 = (long) (_amp4+1);
 };
 }
};
_nvoice = (int) (_avoice);
_nmp4 = (int) (_amp4);
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Color(Common.Colors.LightGray).Size((int) (11)).Typeface(Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("تعداد دوره ها")).Pop().Append(BA.ObjectToCharSequence("\n"));
_cs.Color(Common.Colors.Black).Size((int) (12)).Typeface(Common.Typeface.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("صوتی"+BA.NumberToString(_nvoice)+" - "+"تصویری"+BA.NumberToString(_nmp4))).Pop();
_cs.PopAll();
mostCurrent._lright.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._lv.notifyDataSetChanged();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("موردی یافت نشد"),Common.False);
 };
 };
 };
return "";
}
public static int  _lv_getitemcount() throws Exception{
// Row count for _lv, which is the current size of _list.
return mostCurrent._list.getSize();
}
/**
 * Fills one row from the _list entry at _position. Child views are fetched by index in the order
 * _lv_oncreateviewholder added them, and the local names here differ from that method's. Index 0
 * is the card, 4 is the line that shows the free label, 6 is the course title, and 7 is the
 * download label. Reordering the AddView calls there breaks this mapping.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lt = null;
anywheresoftware.b4a.objects.ImageViewWrapper _f = null;
anywheresoftware.b4a.objects.LabelWrapper _avet = null;
anywheresoftware.b4a.objects.ImageViewWrapper _avet2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lavet = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ltgroup = null;
anywheresoftware.b4a.objects.LabelWrapper _ldownload = null;
anywheresoftware.b4a.objects.LabelWrapper _lroup = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _url = "";
de.amberhome.objects.appcompat.AppCompatBase _appcom = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
_lt = new anywheresoftware.b4a.objects.LabelWrapper();
_lt = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(_holder.GetView((int) (0)).getObject())));
_f = new anywheresoftware.b4a.objects.ImageViewWrapper();
_f = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(),(android.widget.ImageView)(_holder.GetView((int) (1)).getObject())));
_avet = new anywheresoftware.b4a.objects.LabelWrapper();
_avet = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(_holder.GetView((int) (2)).getObject())));
_avet2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_avet2 = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(),(android.widget.ImageView)(_holder.GetView((int) (3)).getObject())));
_lroup = new anywheresoftware.b4a.objects.LabelWrapper();
_lroup = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(_holder.GetView((int) (4)).getObject())));
_ltgroup = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ltgroup = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(),(android.widget.ImageView)(_holder.GetView((int) (5)).getObject())));
_lavet = new anywheresoftware.b4a.objects.LabelWrapper();
_lavet = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(_holder.GetView((int) (6)).getObject())));
_ldownload = new anywheresoftware.b4a.objects.LabelWrapper();
_ldownload = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(),(android.widget.TextView)(_holder.GetView((int) (7)).getObject())));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(),(anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._list.Get(_position))));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lt.getObject()))),Common.Colors.White,Common.DipToCurrent((int) (0)),(int) (0),Common.Colors.White,Common.DipToCurrent((int) (5)));
// The file name from the course's pic field is appended to the image path, and the image is loaded
// asynchronously with Glide, fitted inside view 1.
_url = "https://courses.example/app/imagemahsol/"+BA.ObjectToString(_m.Get((Object)("pic")));
new ariagp.amin.shahedi.AriaGlideWrapper().Load(_url).AsBitmap().FitCenter().IntoImageView(_f);
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_avet.getObject()))),Common.Colors.White,Common.DipToCurrent((int) (180)),(int) (0),Common.Colors.White,Common.DipToCurrent((int) (5)));
// A noamozesh of 0 shows the voice icon and any other number shows the video icon. The icon is
// then recoloured to the accent colour 0xff54d3c2 by _changecolorbasedonalphalevel and set back
// with FILL gravity.
if ((int) (BA.ObjectToNumber(_m.Get((Object)("noamozesh"))))==0) { 
_avet2.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icons8_voice_100px.png").getObject()));
 }else {
_avet2.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icons8_video_call_240px.png").getObject()));
 };
_avet2.setGravity(Common.Gravity.FILL);
_setbitmapwithfitorfill((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _avet2.getObject())),_changecolorbasedonalphalevel((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_avet2.getBitmap()))),(int) (0xff54d3c2)));
_lavet.setText(BA.ObjectToCharSequence(_m.Get((Object)("onvan"))));
_lavet.setTextColor(Common.Colors.Black);
_lavet.setTypeface(Common.Typeface.LoadFromAssets("vazir.ttf"));
_lavet.setTextSize((float) (12));
_ltgroup.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icons8_delete_100px.png").getObject()));
_ltgroup.setGravity(Common.Gravity.FILL);
_lroup.setText(BA.ObjectToCharSequence("رایگان"));
_lroup.setTextColor(Common.Colors.Black);
_lroup.setTextSize((float) (14));
_lroup.setGravity(Common.Gravity.CENTER);
_lroup.setTypeface(Common.Typeface.LoadFromAssets("vazir.ttf"));
// The delete icon in view 5 is hidden for every row.
_ltgroup.setVisible(Common.False);
_su = new anywheresoftware.b4a.objects.StringUtils();
// The title height is measured for its wrapped text, so a long title pushes the download label
// down: download top = title top + title height + 2%x. Example on a 1000 px screen: title top 500
// and measured height 80 give a download top of 600.
_lavet.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lavet.getObject()),BA.ObjectToCharSequence(_lavet.getText())));
_ldownload.setText(BA.ObjectToCharSequence("دریافت این دوره"));
_ldownload.setTextColor(Common.Colors.White);
_ldownload.setTextSize((float) (14));
_ldownload.setGravity(Common.Gravity.CENTER);
_ldownload.setTypeface(Common.Typeface.LoadFromAssets("IRANSans.ttf"));
_ldownload.setTop(_lavet.getTop()+_lavet.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// position in the list, read back in download_Click
_ldownload.setTag((Object)(_position));
_appcom = new de.amberhome.objects.appcompat.AppCompatBase();
// Elevations are set relative to the card: the badge sits 3 dip above it, the other views sit at
// its level, and the download label gets the card's elevation + 1.
_appcom.SetElevation((android.view.View)(_f.getObject()),_appcom.GetElevation((android.view.View)(_lt.getObject())));
_appcom.SetElevation((android.view.View)(_avet.getObject()),_appcom.GetElevation((android.view.View)(_lt.getObject()))+Common.DipToCurrent((int) (3)));
_appcom.SetElevation((android.view.View)(_avet2.getObject()),_appcom.GetElevation((android.view.View)(_avet.getObject())));
_appcom.SetElevation((android.view.View)(_lavet.getObject()),_appcom.GetElevation((android.view.View)(_lt.getObject())));
_appcom.SetElevation((android.view.View)(_ltgroup.getObject()),_appcom.GetElevation((android.view.View)(_lt.getObject())));
_appcom.SetElevation((android.view.View)(_lroup.getObject()),_appcom.GetElevation((android.view.View)(_lt.getObject())));
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ldownload.getObject()))),Common.Colors.RGB((int) (191),(int) (15),(int) (114)),Common.DipToCurrent((int) (10)),(int) (0),Common.Colors.White,(int) (_appcom.GetElevation((android.view.View)(_lt.getObject()))+1));
// The card height is set so the card ends 2%x below the download label, and the holder ends 3%x
// below the card. Continuing the example with a 120 px label and a card top of 20: card height =
// 600 + 120 + 20 = 740, holder height = 20 + 740 + 30 = 790.
_lt.setHeight(_ldownload.getTop()+_ldownload.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_holder.setHeight((int) (_lt.getTop()+_lt.getHeight()+Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
return "";
}
/**
 * Creates the eight child views once per holder, in the fixed order _lv_onbindviewholder relies
 * on. The card is a third of the list height plus 15%x; the image fills the card except 12%x at
 * the bottom; the badge is a 10%x square 12%x in from the card's right edge, with the icon inset
 * 2%x inside it. Only the last label has an event name, "download", so its taps reach
 * _download_click.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ImageViewWrapper _f = null;
anywheresoftware.b4a.objects.LabelWrapper _avet = null;
anywheresoftware.b4a.objects.ImageViewWrapper _avet2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lavet = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ltgroup = null;
anywheresoftware.b4a.objects.LabelWrapper _lt = null;
anywheresoftware.b4a.objects.LabelWrapper _ldownload = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_f = new anywheresoftware.b4a.objects.ImageViewWrapper();
_avet = new anywheresoftware.b4a.objects.LabelWrapper();
_avet2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lavet = new anywheresoftware.b4a.objects.LabelWrapper();
_ltgroup = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lt = new anywheresoftware.b4a.objects.LabelWrapper();
_ldownload = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_f.Initialize(mostCurrent.activityBA,"");
_avet.Initialize(mostCurrent.activityBA,"");
_avet2.Initialize(mostCurrent.activityBA,"");
_lavet.Initialize(mostCurrent.activityBA,"");
_ltgroup.Initialize(mostCurrent.activityBA,"");
_lt.Initialize(mostCurrent.activityBA,"");
_ldownload.Initialize(mostCurrent.activityBA,"download");
_holder.AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_holder.getWidth()-Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (mostCurrent._lv.getHeight()/(double)3+Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
_holder.AddView((android.view.View)(_f.getObject()),_l.getLeft(),_l.getTop(),_l.getWidth(),(int) (_l.getHeight()-Common.PerXToCurrent((float) (12),mostCurrent.activityBA)));
_holder.AddView((android.view.View)(_avet.getObject()),(int) (_l.getLeft()+_l.getWidth()-Common.PerXToCurrent((float) (12),mostCurrent.activityBA)),(int) (_l.getTop()+Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_holder.AddView((android.view.View)(_avet2.getObject()),_avet.getLeft()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_avet.getTop()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_avet.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_avet.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
_holder.AddView((android.view.View)(_lavet.getObject()),_l.getLeft(),_f.getTop()+_f.getHeight(),_l.getWidth(),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_holder.AddView((android.view.View)(_ltgroup.getObject()),_lavet.getLeft(),_lavet.getTop(),_lavet.getWidth(),_lavet.getHeight());
_holder.AddView((android.view.View)(_lt.getObject()),(int) (_l.getLeft()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_lavet.getTop()+_lavet.getHeight(),(int) (_l.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),_lavet.getHeight());
_holder.AddView((android.view.View)(_ldownload.getObject()),_l.getLeft()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_lt.getTop()+_lt.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_l.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Clears and rebuilds the search panel each time it opens. It adds an EditText named "edisearch"
 * so typing reaches _edisearch_textchanged, a round search icon to its right, and a ListView named
 * "bsearch" filling the rest. On a 1000 px screen the field is 790 px wide from x=30, and the
 * button sits at 1000 - 120 - 20 = 860.
 */
public static String  _search() throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _edisearch = null;
anywheresoftware.b4a.objects.PanelWrapper _ptext = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iback = null;
mostCurrent._panelsearch.RemoveAllViews();
_edisearch = new anywheresoftware.b4a.objects.EditTextWrapper();
_edisearch.Initialize(mostCurrent.activityBA,"edisearch");
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edisearch.getObject()))),Common.Colors.White,Common.DipToCurrent((int) (50)),(int) (0),Common.Colors.White,(int) (0));
_edisearch.setHint("تایپ کنید");
_edisearch.setTextSize((float) (12));
_edisearch.setTextColor(Common.Colors.Black);
_edisearch.setGravity(Common.Gravity.RIGHT+Common.Gravity.CENTER_VERTICAL);
_edisearch.setTypeface(Common.Typeface.LoadFromAssets("vazir.ttf"));
mostCurrent._panelsearch.AddView((android.view.View)(_edisearch.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (mostCurrent._panelsearch.getWidth()-Common.PerXToCurrent((float) (21),mostCurrent.activityBA)),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_ptext = new anywheresoftware.b4a.objects.PanelWrapper();
_ptext.Initialize(mostCurrent.activityBA,"");
_clr_view((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ptext.getObject()))),(int) (0xff54d3c2),Common.DipToCurrent((int) (180)),(int) (0),Common.Colors.White,Common.DipToCurrent((int) (4)));
mostCurrent._panelsearch.AddView((android.view.View)(_ptext.getObject()),(int) (mostCurrent._panelsearch.getWidth()-_edisearch.getHeight()-Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_edisearch.getTop(),_edisearch.getHeight(),_edisearch.getHeight());
_iback = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iback.Initialize(mostCurrent.activityBA,"");
_iback.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icons8_search_100px.png").getObject()));
_iback.setGravity(Common.Gravity.FILL);
_ptext.AddView((android.view.View)(_iback.getObject()),(int) (_ptext.getWidth()/(double)2-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (_ptext.getHeight()/(double)2-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The _listview field is initialised again on every call, after RemoveAllViews has dropped the
// previous list from the panel.
mostCurrent._listview.Initialize(mostCurrent.activityBA,"bsearch");
mostCurrent._panelsearch.AddView((android.view.View)(mostCurrent._listview.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_ptext.getTop()+_ptext.getHeight()),(int) (mostCurrent._panelsearch.getWidth()-Common.PerXToCurrent((float) (6),mostCurrent.activityBA)),(int) (mostCurrent._panelsearch.getHeight()-_ptext.getTop()-_ptext.getHeight()));
mostCurrent._listview.getSingleLineLayout().Label.setTextSize((float) (14));
mostCurrent._listview.getSingleLineLayout().Label.setTextColor(Common.Colors.Black);
mostCurrent._listview.getSingleLineLayout().Label.setTypeface(Common.Typeface.LoadFromAssets("IRANSans.ttf"));
// Suggestion labels are inset 2%x on each side, may wrap onto several lines, and are ellipsized at
// the end.
mostCurrent._listview.getSingleLineLayout().Label.setWidth((int) (mostCurrent._listview.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
mostCurrent._listview.getSingleLineLayout().Label.setLeft((int) (Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._listview.getSingleLineLayout().Label.setEllipsize("END");
mostCurrent._listview.getSingleLineLayout().Label.setSingleLine(Common.False);
mostCurrent._panelsearch.setColor((int) (0xffeaeaea));
return "";
}
/**
 * Sets the bitmap on the view, then switches the underlying image view to FILL gravity so the
 * bitmap stretches to the view's bounds.
 */
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.objects.B4XViewWrapper _xview,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_xview.SetBitmap((android.graphics.Bitmap)(_b.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(),(android.widget.ImageView)(_xview.getObject())));
_iv.setGravity(Common.Gravity.FILL);
return "";
}
}
