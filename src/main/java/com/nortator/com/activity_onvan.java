/*
 * Shows a scrollable list of courses fetched from a server for the stored login, plus a slide-in
 * panel that filters course titles locally and can send a title search back to the server. The
 * Android lifecycle methods at the top keep one current instance in mostCurrent, wait for the
 * first layout pass, then run the handlers below as processBA events in the order _globals,
 * _activity_create, activity_resume. _activity_create builds the header, the summary bar and the
 * list, posts the first request and leaves the search panel off-screen. Replies arrive in
 * _hd_onnext, which fills _list (rows) and _listsearch (titles for filtering) and updates the
 * audio and video counts. The list view pulls rows through _lv_getitemcount,
 * _lv_oncreateviewholder and _lv_onbindviewholder, and a tap on a row hands its fields to
 * activity_fehrest.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import ariagp.amin.shahedi.AriaGlideWrapper;

import b4a.example.bitmapcreator;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import de.amberhome.objects.appcompat.AppCompatBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Hosts the screen for the B4A runtime: it implements B4AActivity so menu items can be registered,
 * and forwards lifecycle, key, menu and permission callbacks to processBA as named events or
 * hooks.
 */
public class activity_onvan extends AppCompatActivity implements B4AActivity{
	/**
	 * The instance that currently owns the screen; set in onCreate and onResume, cleared in
	 * onPause unless dontPause is set. Every static handler below reaches its views through it, so
	 * they assume a live, laid-out instance.
	 */
	public static activity_onvan mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width; each onCreate resets it so the
	 * new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has run; passed to that handler as
	 * its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, built by the first onCreate and reused by later instances;
	 * per-instance work goes through activityBA.
	 */
	public static BA processBA;
    /**
     * Per-instance context bound to layout; stays null until afterFirstLayout, which is how
     * onResume tells the first create from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Entries registered through addMenuItem and turned into real menu items in
     * onCreateOptionsMenu; null means none were added.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it
     * and keep a single instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress lookup; null means not looked up yet, so subExists
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
    /**
     * Lets callers such as StartActivity name this activity class.
     */
    public static Class<?> getObject() {
		return activity_onvan.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its hook subs and records
        // the display density; later instances reuse it and instead finish any older instance that
        // paused without finishing.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.nortator.com", "com.nortator.com.activity_onvan");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_onvan).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout or a later resume clears it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the earlier instance's activity context, since this instance has none until its
        // first layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true; wl is also
        // handed to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a width, then fixes the layout params to the
     * measured size and runs afterFirstLayout once; it returns quietly if layout already ran or no
     * instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
            // Width 0 means the first layout pass has not happened yet, so it retries after
            // another 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured size into the layout params so the root keeps that fixed size
            // from here on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Sets up the per-instance context and runs the handlers in a fixed order: process globals,
     * instance globals, activity_create, then activity_resume. Globals must come first because
     * _activity_create calls Initialize on wrappers that _globals creates; reversed, those fields
     * would still be null.
     */
    private void afterFirstLayout() {
        // A poll that fires for an instance that is no longer current does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activity_onvan");
        
        // Held weakly so the shared process context can reach this activity context without
        // keeping it alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first run and CREATE with both contexts, then
        // reinitializes the activity wrapper before the normal path continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activity_onvan", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_onvan) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again: if this instance stopped being current while activity_create ran, resume
		// is not raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_onvan) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu now that activity_create has had its chance to add items;
        // called through reflection and any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Created on first use; items keep the order they were added, which is the order they get
		// in the menu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists; failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);  
            }
        } catch (Exception e) {
			e.printStackTrace();
        }   
        boolean res;
        // A hook that returns true takes over menu creation, and the registered items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            res = true;
        else {
        
		// With no registered items, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, putting the item on the
				        // action bar when there is room.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item raises its event name in lower case plus _click, e.g. eventName Save
            // raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        res = true;
        }

        return res;
	}
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar home button becomes the activity_actionbarhomeclick event; every other
		// item goes to the default handling.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		else
			return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook's result is ignored; returning true always lets the menu show.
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
       // Raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Binds one menu item to its lower-case event name; a click sends the item title as sender and
	 * always reports the click as handled.
	 */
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
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any handler runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;        
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is answered true at once and the handler runs on a
			// later message, so whatever it decides, finishing included, happens after this
			// callback returns.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler right away, so its return value decides whether the
				// system also handles the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either posted with kc set or called directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Null or true counts as consumed. False on the back key finishes the activity; e.g.
			// _activity_keypress returns false when the search panel is closed, so finish() runs
			// here. False on any other key lets the default handling run.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same contract as activity_keypress: null or true consumes the key-up, false passes
			// it to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the one that launched
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout, or from an instance that is no longer current, raises
        // nothing.
        if (_activity == null || this != mostCurrent)
            return;
		// Closes any open message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_onvan) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_onvan) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the event has been raised but this instance stays current and the
        // process stays unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a pause that is not finishing is remembered, so a later onCreate of another
        // instance can finish this one.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is forgotten so onCreate does not try to finish it.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    
    /**
     * Weakly holds the instance that posted it; if another instance, or none, is current when the
     * message runs, the resume event is dropped.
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
            BA.LogInfo("** Activity (activity_onvan) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Passes the result to processBA first, then runs the onactivityresult hook with the two
		// codes only.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals to create this instance's view and list
     * objects.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission; a result of 0 is
        // PackageManager.PERMISSION_GRANTED and any other value is reported as false. Example:
        // permissions A, B with results 0, -1 give (A, true) then (B, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
	/**
	 * Sent as idlist in the first request; being public and static it keeps its value across
	 * instances, and only _process_globals resets it.
	 */
	public static long _idlist = 0L;
	/**
	 * Audio and video course counts shown in _lright; static, so they last across instances until
	 * _globals zeroes them.
	 */
	public static long _avoice = 0L;
	public static long _amp4 = 0L;
	public Common __c = null;
	public PanelWrapper _panelmain = null;
	public Hitex_LayoutView _lv = null;
	public Retrofit _hd = null;
	/**
	 * Row maps from the latest reply; the list view's count, bind and click handlers all index
	 * into it by position.
	 */
	public List _list = null;
	public PanelWrapper _panellv = null;
	public LabelWrapper _lleft = null;
	public LabelWrapper _lright = null;
	public PanelWrapper _panelsearch = null;
	public ListViewWrapper _listview = null;
	/**
	 * Titles from the get reply only; _edisearch_textchanged filters this list.
	 */
	public List _listsearch = null;
	public main _main = null;
	public activity_puy _activity_puy = null;
	public activity_sabad _activity_sabad = null;
	public starter _starter = null;
	public activity_menu _activity_menu = null;
	public activity_login _activity_login = null;
	public activity_fehrest _activity_fehrest = null;
	public activity_music _activity_music = null;
	public activity_star _activity_star = null;
	public activity_bazkhord _activity_bazkhord = null;
	public activty_chat _activty_chat = null;
	public activity_help _activity_help = null;
	public activity_free _activity_free = null;
	public activity_fehrest_free _activity_fehrest_free = null;
	public activity_peyment _activity_peyment = null;
	public activity_play _activity_play = null;
	public activity_profile _activity_profile = null;
	public activity_signup _activity_signup = null;
	public activity_soal _activity_soal = null;
	public activity_tiket _activity_tiket = null;
	public firebasemessaging _firebasemessaging = null;

/**
 * Calls main.initializeProcessGlobals through reflection, finding the class from the app's package
 * name; any failure is rethrown unchecked and stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}
/**
 * Builds the whole screen in code, sizing from percentages of the activity width (PerXToCurrent),
 * then sends the course request and shows a progress dialog that only _hd_oncompleted or
 * _hd_onerror hides.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._panelmain.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelmain.setColor(Colors.White);
// Takes effect on API 21 and above only; see _setnavigationbarcolor.
_setnavigationbarcolor(Colors.RGB(191,15,114));
mostCurrent._activity.AddView(mostCurrent._panelmain.getObject(),0,0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// header bar with back button and title
PanelWrapper _p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_p.setColor(Colors.White);
// Header height is 15% of the width, e.g. 150 px on a 1000 px wide screen.
mostCurrent._panelmain.AddView(_p.getObject(),0,0,mostCurrent._panelmain.getWidth(),Common.PerXToCurrent(15.0F,mostCurrent.activityBA));
ImageViewWrapper _back = new ImageViewWrapper();
_back.Initialize(mostCurrent.activityBA,"back");
_back.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_left_arrow_100px.png").getObject());
_back.setGravity(Gravity.FILL);
// Centers the 6%x tall back icon vertically: top = header height / 2 - 3%x. With 1000 px width,
// header 150 gives top 75 - 30 = 45 and bottom 105.
_p.AddView(_back.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),(int) (_p.getHeight()/2.0-Common.PerXToCurrent(3.0F,mostCurrent.activityBA)),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA));
LabelWrapper _laaloban = new LabelWrapper();
_laaloban.Initialize(mostCurrent.activityBA,"");
_laaloban.setText(BA.ObjectToCharSequence("\u062f\u0648\u0631\u0647 \u0647\u0627"));
_laaloban.setTextSize(14.0F);
_laaloban.setGravity(Gravity.CENTER);
_laaloban.setTypeface(TypefaceWrapper.LoadFromAssets("vazir.ttf"));
_laaloban.setTextColor(Colors.Black);
// The title spans between mirrored margins equal to the back icon's right edge: with the icon at
// 30..80 px it starts at 80 and is 1000 - 2 * 80 = 840 wide, so it is centered across the screen.
_p.AddView(_laaloban.getObject(),_back.getLeft()+_back.getWidth(),0,_p.getWidth()-(_back.getLeft()+_back.getWidth())*2,_p.getHeight());
// search bar with last search date and course counts
PanelWrapper _search = new PanelWrapper();
_search.Initialize(mostCurrent.activityBA,"");
_search.setColor(-592138);
// Sits right under the header and is 30%x tall.
mostCurrent._panelmain.AddView(_search.getObject(),0,_p.getTop()+_p.getHeight(),mostCurrent._panelmain.getWidth(),Common.PerXToCurrent(30.0F,mostCurrent.activityBA));
LabelWrapper _edisearch = new LabelWrapper();
// A label, not a text box: a tap raises edisearch_click, which opens the search panel. The
// EditText built in _search uses the same event prefix.
_edisearch.Initialize(mostCurrent.activityBA,"edisearch");
ConcreteViewWrapper _v2 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _edisearch.getObject());
_clr_view(_v2,Colors.White,Common.DipToCurrent(50),0,Colors.White,0);
_edisearch.setText(BA.ObjectToCharSequence("\u062c\u0633\u062a\u062c\u0648"));
_edisearch.setTextSize(12.0F);
_edisearch.setTextColor(Colors.Black);
_edisearch.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_edisearch.setTypeface(TypefaceWrapper.LoadFromAssets("vazir.ttf"));
// Width leaves three margins the size of the back icon's left plus room for the 12%x button: on
// 1000 px, 1000 - 60 - 120 - 30 = 790 at left 30, so the button at 850 ends at 970, mirroring the
// 30 px margin.
_search.AddView(_edisearch.getObject(),_back.getLeft(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_search.getWidth()-_back.getLeft()*2-Common.PerXToCurrent(12.0F,mostCurrent.activityBA)-_back.getLeft(),Common.PerXToCurrent(12.0F,mostCurrent.activityBA));
PanelWrapper _button = new PanelWrapper();
_button.Initialize(mostCurrent.activityBA,"");
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _button.getObject());
_clr_view(_v,-11217982,Common.DipToCurrent(180),0,Colors.White,Common.DipToCurrent(4));
// Square button as tall as the label, placed 3%x to its right.
_search.AddView(_button.getObject(),_edisearch.getLeft()+_edisearch.getWidth()+Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_edisearch.getTop(),_edisearch.getHeight(),_edisearch.getHeight());
ImageViewWrapper _ic = new ImageViewWrapper();
_ic.Initialize(mostCurrent.activityBA,"");
_ic.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_search_100px.png").getObject());
_ic.setGravity(Gravity.FILL);
// Centers a 6%x icon: left = width / 2 - 3%x, so a 120 px button puts the icon at 30..90.
_button.AddView(_ic.getObject(),(int) (_button.getWidth()/2.0-Common.PerXToCurrent(3.0F,mostCurrent.activityBA)),(int) (_button.getHeight()/2.0-Common.PerXToCurrent(3.0F,mostCurrent.activityBA)),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA));
LabelWrapper _laa = new LabelWrapper();
_laa.Initialize(mostCurrent.activityBA,"");
_laa.setColor(Colors.LightGray);
// A 1 dip divider at the bar's horizontal center, 2%x under the search label, splitting the area
// into the _lleft and _lright halves.
_search.AddView(_laa.getObject(),(int) (_search.getWidth()/2.0),_edisearch.getTop()+_edisearch.getHeight()+Common.PerXToCurrent(2.0F,mostCurrent.activityBA),Common.DipToCurrent(1),Common.PerXToCurrent(12.0F,mostCurrent.activityBA));
mostCurrent._lleft.Initialize(mostCurrent.activityBA,"");
String _lastsearch;
// The date saved by _bsearch_itemclick in the internal file data; without that file a fixed text
// is shown.
if (File.Exists(File.getDirInternal(),"data")) { 
_lastsearch = File.ReadString(File.getDirInternal(),"data");
 }else {
_lastsearch = "\u062c\u0633\u062a\u062c\u0648\u06cc\u06cc \u0635\u0648\u0631\u062a \u0646\u06af\u0631\u0641\u062a\u0647";
 };
CSBuilder _c = new CSBuilder();
// Two-line rich text: a small gray caption, a line break, then the value in black; Pop closes each
// style so the next segment starts fresh.
_c.Initialize().Color(Colors.LightGray).Size(11).Typeface(TypefaceWrapper.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u0627\u062e\u0631\u06cc\u0646 \u062c\u0633\u062a\u062c\u0648")).Pop().Append(BA.ObjectToCharSequence("\n"));
_c.Color(Colors.Black).Size(12).Typeface(TypefaceWrapper.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence(_lastsearch)).Pop();
_c.PopAll();
mostCurrent._lleft.setText(BA.ObjectToCharSequence(_c.getObject()));
mostCurrent._lleft.setGravity(Gravity.CENTER);
// Left half: from the back margin to the divider minus two margins, e.g. 500 - 60 = 440 px wide at
// left 30, with the divider's top and height.
_search.AddView(mostCurrent._lleft.getObject(),_back.getLeft(),_laa.getTop(),(int) (_search.getWidth()/2.0-_back.getLeft()*2),_laa.getHeight());
mostCurrent._lright.Initialize(mostCurrent.activityBA,"");
CSBuilder _c2 = new CSBuilder();
_c2.Initialize().Color(Colors.LightGray).Size(11).Typeface(TypefaceWrapper.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u062f\u0648\u0631\u0647 \u0647\u0627")).Pop().Append(BA.ObjectToCharSequence("\n"));
// Counts start at 0 here; _hd_onnext rewrites this text with real counts.
_c2.Color(Colors.Black).Size(12).Typeface(TypefaceWrapper.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("\u0635\u0648\u062a\u06cc"+BA.NumberToString(0)+" - \u062a\u0635\u0648\u06cc\u0631\u06cc"+BA.NumberToString(0))).Pop();
_c2.PopAll();
mostCurrent._lright.setText(BA.ObjectToCharSequence(_c2.getObject()));
mostCurrent._lright.setGravity(Gravity.CENTER);
// Mirrors _lleft on the right side of the divider, with the same size.
_search.AddView(mostCurrent._lright.getObject(),_laa.getLeft()+_laa.getWidth()+_back.getLeft(),_laa.getTop(),mostCurrent._lleft.getWidth(),mostCurrent._lleft.getHeight());
mostCurrent._panellv.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellv.setColor(Colors.White);
// The list area takes all the height below the summary bar.
mostCurrent._panelmain.AddView(mostCurrent._panellv.getObject(),0,_search.getTop()+_search.getHeight(),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight()-_search.getTop()-_search.getHeight());
// List events use the LV prefix, which reaches the _lv_ handlers below.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Build();
// Inset 2%x from the top with 4%x taken off the height, leaving 2%x free at both top and bottom.
mostCurrent._panellv.AddView(mostCurrent._lv.getObject(),0,Common.PerXToCurrent(2.0F,mostCurrent.activityBA),mostCurrent._panellv.getWidth(),mostCurrent._panellv.getHeight()-Common.PerXToCurrent(4.0F,mostCurrent.activityBA));
// request the course list with the stored login
Map _data = new Map();
_data.Initialize();
_data.Clear();
// Credentials come from the internal map file login.
_data.Put("gmail",File.ReadMap(File.getDirInternal(),"login").Get("gmail"));
_data.Put("password",File.ReadMap(File.getDirInternal(),"login").Get("password"));
_data.Put("idlist",_idlist);
// ac is 3 for this request and 7 for the title search in _bsearch_itemclick; _hd_onnext tells the
// two replies apart by Tag, not by ac.
_data.Put("ac",3);
// The request object is reinitialized for each request; replies come back as the hd_ events below.
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://app-server.example/app/login.php",(java.util.Map) _data.getObject());
// _hd_onnext checks this Tag to choose the list branch over the search branch.
mostCurrent._hd.Tag = "get";
// The false argument makes the dialog non-cancelable.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a"),false);
// search panel starts off-screen to the right
mostCurrent._panelsearch.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelsearch.setColor(Colors.White);
// Added last and straight to the activity, so when slid in it is drawn above the main panel.
mostCurrent._activity.AddView(mostCurrent._panelsearch.getObject(),mostCurrent._activity.getWidth(),0,mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
return "";
}
/**
 * The panel counts as open when its left edge is under half the width: on a 1000 px screen left 0
 * or mid-slide 400 is open, left 1000 is closed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._panelsearch.getLeft()<mostCurrent._activity.getWidth()/2.0) { 
// Slides the search panel out and the list panel back over 300 ms; returning true keeps the
// activity.
mostCurrent._panelsearch.SetLayoutAnimated(300,mostCurrent._activity.getWidth(),mostCurrent._panelsearch.getTop(),mostCurrent._panelsearch.getWidth(),mostCurrent._panelsearch.getHeight());
mostCurrent._panellv.SetLayoutAnimated(300,0,mostCurrent._panellv.getTop(),mostCurrent._panellv.getWidth(),mostCurrent._panellv.getHeight());
return true;
 }else {
// Panel closed: opens the menu screen and finishes. Returning false tells runDirectly the key was
// not consumed, which for back also calls finish().
Common.StartActivity(processBA,activity_menu.getObject());
mostCurrent._activity.Finish();
return false;
 }
 }
// Non-back keys return false and get the default handling.
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Back arrow in the header; same exit as the back key with the search panel closed.
 */
public static String  _back_click() throws Exception{
Common.StartActivity(processBA,activity_menu.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * A tap on a filtered title closes the search panel and sends a server search for the tapped value
 * with ac 7 and Tag search.
 */
public static String  _bsearch_itemclick(int _position,Object _value) throws Exception{
mostCurrent._panelsearch.SetLayoutAnimated(300,mostCurrent._activity.getWidth(),mostCurrent._panelsearch.getTop(),mostCurrent._panelsearch.getWidth(),mostCurrent._panelsearch.getHeight());
mostCurrent._panellv.SetLayoutAnimated(300,0,mostCurrent._panellv.getTop(),mostCurrent._panellv.getWidth(),mostCurrent._panellv.getHeight());
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648"),false);
Map _sdata = new Map();
_sdata.Initialize();
_sdata.Clear();
_sdata.Put("onvan",_value);
_sdata.Put("ac",7);
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://app-server.example/app/login.php",(java.util.Map) _sdata.getObject());
mostCurrent._hd.Tag = "search";
// The date of this search goes under the last-search caption and into the file data, which
// _activity_create reads on the next visit.
ManamPersianDate _mp = new ManamPersianDate();
CSBuilder _c = new CSBuilder();
_c.Initialize().Color(Colors.LightGray).Size(11).Typeface(TypefaceWrapper.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("\u062a\u0627\u0631\u06cc\u062e \u0627\u062e\u0631\u06cc\u0646 \u062c\u0633\u062a\u062c\u0648")).Pop().Append(BA.ObjectToCharSequence("\n"));
_c.Color(Colors.Black).Size(12).Typeface(TypefaceWrapper.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence(_mp.getPersianShortDate())).Pop();
_c.PopAll();
mostCurrent._lleft.setText(BA.ObjectToCharSequence(_c.getObject()));
File.WriteString(File.getDirInternal(),"data",_mp.getPersianShortDate());
return "";
}
/**
 * Copies _bmp into a bitmapcreator, splits _nc into ARGB parts once, rewrites the pixels below,
 * and returns a new bitmap from the creator.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(B4XViewWrapper.B4XBitmapWrapper _bmp,int _nc) throws Exception{
bitmapcreator _b = new bitmapcreator();
_b._initialize(processBA,(int) _bmp.getWidth(),(int) _bmp.getHeight());
_b._copypixelsfrombitmap(_bmp);
bitmapcreator._argbcolor _ncol = new bitmapcreator._argbcolor();
bitmapcreator._argbcolor _c = new bitmapcreator._argbcolor();
// Only the r, g and b parts of _nc are used; each pixel keeps its own alpha.
_b._colortoargb(_nc,_ncol);
// recolor every non-transparent pixel, keeping its alpha
for (int _y = 0; _y <= _b._mheight-1; _y++) {
for (int _x = 0; _x <= _b._mwidth-1; _x++) {
_b._getargb(_x,_y,_c);
// Example: a pixel (a 128, r 0, g 0, b 0) with _nc of r 10, g 20, b 30 becomes (128, 10, 20, 30),
// so a one-color icon is tinted while its soft edges stay; pixels with alpha 0 are left alone.
if (_c.a>0) { 
_c.r = _ncol.r;
_c.g = _ncol.g;
_c.b = _ncol.b;
_b._setargb(_x,_y,_c);
 }
 }
 }
return _b._getbitmap();
}
/**
 * Gives _v a ColorDrawable background with fill _color, corner radius _cornerr, stroke width
 * _strokew and stroke color _strokec, then sets its elevation to _el.
 */
public static String  _clr_view(ConcreteViewWrapper _v,int _color,int _cornerr,int _strokew,int _strokec,int _el) throws Exception{
ColorDrawable _cd = new ColorDrawable();
AppCompatBase _o = new AppCompatBase();
_cd.Initialize2(_color,_cornerr,_strokew,_strokec);
_v.setBackground(_cd.getObject());
_o.SetElevation(_v.getObject(),_el);
return "";
}
/**
 * Acts only when the panel is fully off-screen (left at or past the width), so taps while it is
 * open or sliding do nothing. It slides the panel to 0 and the list panel out to the right over
 * 300 ms, then rebuilds the panel with _search.
 */
public static String  _edisearch_click() throws Exception{
if (mostCurrent._panelsearch.getLeft()>=mostCurrent._activity.getWidth()) { 
mostCurrent._panelsearch.SetLayoutAnimated(300,0,mostCurrent._panelsearch.getTop(),mostCurrent._panelsearch.getWidth(),mostCurrent._panelsearch.getHeight());
mostCurrent._panellv.SetLayoutAnimated(300,mostCurrent._activity.getWidth(),mostCurrent._panellv.getTop(),mostCurrent._panellv.getWidth(),mostCurrent._panellv.getHeight());
_search();
 };
return "";
}
/**
 * Runs as the EditText from _search changes and rebuilds the result list from _listsearch each
 * time. Matching uses String.contains, so it is case sensitive and an empty query matches every
 * title.
 */
public static String  _edisearch_textchanged(String _old,String _new) throws Exception{
mostCurrent._listview.Clear();
for (int _i = 0; _i <= mostCurrent._listsearch.getSize()-1; _i++) {
String _item = BA.ObjectToString(mostCurrent._listsearch.Get(_i));
if (_item.contains(_new)) { 
// wrap the matched text in {R} markers so it is drawn in red
String _marked = _item.replace(_new,"{R}"+_new+"{R}");
// Example: title abcab with query ab becomes {R}ab{R}c{R}ab{R}; String.replace marks every
// occurrence.
RichStringBuilder.RichString _rs = new RichStringBuilder.RichString();
_rs.Initialize(BA.ObjectToCharSequence(_marked));
_rs.Color2(Colors.Red,"{R}");
mostCurrent._listview.AddSingleLine(BA.ObjectToCharSequence(_rs.getObject()));
 }
 }
return "";
}
/**
 * Runs once per instance, before _activity_create, giving each instance fresh wrappers; the two
 * counters are zeroed while _idlist keeps its value.
 */
public static String  _globals() throws Exception{
mostCurrent._panelmain = new PanelWrapper();
mostCurrent._lv = new Hitex_LayoutView();
mostCurrent._hd = new Retrofit();
mostCurrent._list = new List();
_avoice = 0L;
_amp4 = 0L;
mostCurrent._panellv = new PanelWrapper();
mostCurrent._lleft = new LabelWrapper();
mostCurrent._lright = new LabelWrapper();
mostCurrent._panelsearch = new PanelWrapper();
mostCurrent._listview = new ListViewWrapper();
mostCurrent._listsearch = new List();
return "";
}
/**
 * Hides the progress dialog when a request ends; in this class only this handler and _hd_onerror
 * hide it.
 */
public static String  _hd_oncompleted() throws Exception{
Common.ProgressDialogHide();
return "";
}
/**
 * Hides the dialog and shows a short toast with a fixed message.
 */
public static String  _hd_onerror(String _error,int _code) throws Exception{
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("احتمال عدم دسترسی به اینترنت"),Common.False);
return "";
}
/**
 * Handles both replies. A body of 0 after trimming means no rows and only a toast is shown;
 * otherwise the body is parsed as a JSON array of objects. The get branch fills _list and
 * _listsearch and calls Show; the search branch refills only _list, so the local filter keeps the
 * full title list, and calls notifyDataSetChanged.
 */
public static String  _hd_onnext(Amir_ResponseBody _response) throws Exception{
Common.LogImpl("714680065",_response.getString(),0);
if (mostCurrent._hd.Tag.equals("get")) { 
if (!_response.getString().trim().equals("0")) { 
// Reinitialized and cleared before filling, so the previous rows are replaced rather than appended
// to.
mostCurrent._list.Initialize();
mostCurrent._list.Clear();
mostCurrent._listsearch.Initialize();
mostCurrent._listsearch.Clear();
JSONParser _j = new JSONParser();
_j.Initialize(_response.getString());
BA.IterableList _a = _j.NextArray();
int _size = _a.getSize();
for (int _i = 0; _i < _size; _i++) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _a.Get(_i));
mostCurrent._list.Add(_m.getObject());
// Rows add to the audio counter for noamozesh 0 and to the video counter for 1; other values count
// toward neither. This branch does not zero the counters, so they start from the values left by
// _globals or an earlier reply.
if (_m.Get("noamozesh").equals("0")) { 
_avoice += 1L;
 }else if(_m.Get("noamozesh").equals("1")) { 
_amp4 += 1L;
 };
mostCurrent._listsearch.Add(_m.Get("onvan"));
 }
// Example: rows with noamozesh 0, 1, 0 give 2 audio and 1 video in the summary, when the counters
// started at 0.
int _voicecount = (int) _avoice;
int _videocount = (int) _amp4;
CSBuilder _c = new CSBuilder();
_c.Initialize().Color(Colors.LightGray).Size(11).Typeface(TypefaceWrapper.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u062f\u0648\u0631\u0647 \u0647\u0627")).Pop().Append(BA.ObjectToCharSequence("\n"));
_c.Color(Colors.Black).Size(12).Typeface(TypefaceWrapper.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("\u0635\u0648\u062a\u06cc"+BA.NumberToString(_voicecount)+" - \u062a\u0635\u0648\u06cc\u0631\u06cc"+BA.NumberToString(_videocount))).Pop();
_c.PopAll();
mostCurrent._lright.setText(BA.ObjectToCharSequence(_c.getObject()));
mostCurrent._lv.Show();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),false);
 };
 }else if (mostCurrent._hd.Tag.equals("search")) { 
if (!_response.getString().trim().equals("0")) { 
mostCurrent._list.Initialize();
mostCurrent._list.Clear();
// Search replies zero both counters first, so the summary shows counts for the matched rows only.
_avoice = 0L;
_amp4 = 0L;
JSONParser _j = new JSONParser();
_j.Initialize(_response.getString());
BA.IterableList _a = _j.NextArray();
int _size = _a.getSize();
for (int _i = 0; _i < _size; _i++) {
Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _a.Get(_i));
mostCurrent._list.Add(_m.getObject());
if (_m.Get("noamozesh").equals("0")) { 
_avoice += 1L;
 }else if(_m.Get("noamozesh").equals("1")) { 
_amp4 += 1L;
 };
 }
int _voicecount = (int) _avoice;
int _videocount = (int) _amp4;
CSBuilder _c = new CSBuilder();
_c.Initialize().Color(Colors.LightGray).Size(11).Typeface(TypefaceWrapper.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u062f\u0648\u0631\u0647 \u0647\u0627")).Pop().Append(BA.ObjectToCharSequence("\n"));
_c.Color(Colors.Black).Size(12).Typeface(TypefaceWrapper.LoadFromAssets("vazir.ttf")).Append(BA.ObjectToCharSequence("\u0635\u0648\u062a\u06cc"+BA.NumberToString(_voicecount)+" - \u062a\u0635\u0648\u06cc\u0631\u06cc"+BA.NumberToString(_videocount))).Pop();
_c.PopAll();
mostCurrent._lright.setText(BA.ObjectToCharSequence(_c.getObject()));
mostCurrent._lv.notifyDataSetChanged();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),false);
 };
 };
return "";
}
/**
 * Item count for the list view; it must stay in step with _list, which _lv_onbindviewholder
 * indexes by position.
 */
public static int  _lv_getitemcount() throws Exception{
return mostCurrent._list.getSize();
}
/**
 * Copies the tapped row's fields into activity_fehrest's public static fields, then opens that
 * screen and finishes this one; _pos indexes _list directly.
 */
public static String  _lv_itemclick(PanelWrapper _v,int _pos) throws Exception{
Map _m = new Map();
_m.Initialize();
_m.Clear();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._list.Get(_pos));
activity_fehrest._idcomment = BA.ObjectToLongNumber(_m.Get("idonvan"));
activity_fehrest._nonvan = BA.ObjectToString(_m.Get("onvan"));
activity_fehrest._npic = BA.ObjectToString(_m.Get("pic"));
activity_fehrest._ntozihat = BA.ObjectToString(_m.Get("tozih"));
activity_fehrest._stakhfif = BA.ObjectToLongNumber(_m.Get("takhfif"));
activity_fehrest._ngheymat = BA.ObjectToLongNumber(_m.Get("gheymat"));
activity_fehrest._nonvan = BA.ObjectToString(_m.Get("onvan"));
Common.StartActivity(processBA,activity_fehrest.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Fills one row built by _lv_oncreateviewholder. GetView indexes follow that method's AddView
 * order (0 _clr, 1 _image, 2 _color, 3 _imagecolor, 4 _color2, 5 _color3, 6 _price, 7 _iris, 8
 * _bsab), so the two methods must change together.
 */
public static String  _lv_onbindviewholder(PanelWrapper _vh,int _position) throws Exception{
LabelWrapper _clr = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vh.GetView(0).getObject());
ImageViewWrapper _image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _vh.GetView(1).getObject());
LabelWrapper _color = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vh.GetView(2).getObject());
ImageViewWrapper _imagecolor = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _vh.GetView(3).getObject());
LabelWrapper _color2 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vh.GetView(4).getObject());
LabelWrapper _color3 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vh.GetView(5).getObject());
LabelWrapper _price = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vh.GetView(6).getObject());
ImageViewWrapper _iris = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _vh.GetView(7).getObject());
LabelWrapper _bsab = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _vh.GetView(8).getObject());
Map _m = new Map();
_m.Initialize();
_m.Clear();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._list.Get(_position));
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _clr.getObject());
// Styling is reapplied on every bind rather than only at creation.
_clr_view(_v,Colors.White,Common.DipToCurrent(5),0,Colors.White,Common.DipToCurrent(5));
// The image URL is a fixed prefix plus the row's pic value; the Glide wrapper loads it as a bitmap
// and fits it centered into _image.
String _path = "https://app-server.example/app/imagemahsol/"+BA.ObjectToString(_m.Get("pic"));
new AriaGlideWrapper().Load(_path).AsBitmap().FitCenter().IntoImageView(_image);
ConcreteViewWrapper _v2 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _color.getObject());
_clr_view(_v2,Colors.White,Common.DipToCurrent(180),0,Colors.White,Common.DipToCurrent(5));
// noamozesh 0 is an audio course, otherwise video
if ((int) BA.ObjectToNumber(_m.Get("noamozesh"))==0) { 
_imagecolor.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_voice_100px.png").getObject());
 }else {
_imagecolor.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_video_call_240px.png").getObject());
 };
_imagecolor.setGravity(Gravity.FILL);
// Takes the icon just set as background, tints its visible pixels with the same color as the
// search button, and sets the tinted copy as the image with FILL gravity.
_setbitmapwithfitorfill((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _imagecolor.getObject()),_changecolorbasedonalphalevel((B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _imagecolor.getBitmap()),-11217982));
_bsab.setText(BA.ObjectToCharSequence(_m.Get("onvan")));
_bsab.setTextColor(Colors.White);
_bsab.setTypeface(TypefaceWrapper.LoadFromAssets("vazir.ttf"));
_bsab.setTextSize(15.0F);
_bsab.setGravity(Gravity.CENTER);
_iris.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_delete_100px.png").getObject());
_iris.setGravity(Gravity.FILL);
// With takhfif 0, _color2 text is transparent, _color3 and _iris are hidden and _price shows
// gheymat in black. Otherwise _color2 uses the tint color, _price shows gheymat in red, _color3
// shows the takhfif value and _iris is shown over _price.
if ((int) BA.ObjectToNumber(_m.Get("takhfif"))==0) { 
_color2.setText(BA.ObjectToCharSequence("\u062a\u062e\u0641\u06cc\u0641 0%"));
_color2.setTextColor(Colors.Transparent);
// NumberFormat with 0 minimum integers and up to 3 decimals; any decimal point is then turned into
// a comma before a fixed suffix is appended.
String _formatted = Common.NumberFormat(BA.ObjectToNumber(_m.Get("gheymat")),0,3);
// Visibility is set in both branches so a row never keeps the state of the row bound before it.
_color3.setVisible(false);
_price.setText(BA.ObjectToCharSequence(_formatted.replace(".",",")+"\u062a\u0648\u0645\u0627\u0646"));
_price.setTextColor(Colors.Black);
_price.setTextSize(14.0F);
_price.setTypeface(TypefaceWrapper.LoadFromAssets("vazir.ttf"));
_price.setGravity(Gravity.CENTER);
_iris.setVisible(false);
 }else {
int _n = (int) BA.ObjectToNumber(_m.Get("takhfif"));
_color2.setText(BA.ObjectToCharSequence(" \u062a\u062e\u0641\u06cc\u0641"));
_color2.setTextColor(-11217982);
_price.setText(BA.ObjectToCharSequence(Common.NumberFormat(BA.ObjectToLongNumber(_m.Get("gheymat")),0,3).replace(".",",")+"\u062a\u0648\u0645\u0627\u0646"));
_price.setTextColor(Colors.Red);
_price.setTextSize(14.0F);
_price.setTypeface(TypefaceWrapper.LoadFromAssets("vazir.ttf"));
// In this branch _formatted comes from takhfif, not gheymat.
String _formatted = Common.NumberFormat(_n,0,3);
_color3.setVisible(true);
_color3.setText(BA.ObjectToCharSequence(_formatted.replace(".",",")+"\u062a\u0648\u0645\u0627\u0646"));
_color3.setTextColor(Colors.Black);
_color3.setTextSize(14.0F);
_color3.setTypeface(TypefaceWrapper.LoadFromAssets("vazir.ttf"));
_color3.setGravity(Gravity.CENTER);
_price.setGravity(Gravity.CENTER);
_iris.setVisible(true);
 };
_color2.setTypeface(TypefaceWrapper.LoadFromAssets("vazir.ttf"));
_color2.setTextSize(12.0F);
_color2.setSingleLine(true);
_color2.setEllipsize("END");
_color2.setGravity(Gravity.CENTER_VERTICAL+Gravity.LEFT);
AppCompatBase _o = new AppCompatBase();
// Children take the card's elevation so they are not drawn under it; _color sits 3 dip higher and
// _imagecolor matches _color.
_o.SetElevation(_image.getObject(),_o.GetElevation(_clr.getObject()));
_o.SetElevation(_color.getObject(),_o.GetElevation(_clr.getObject())+Common.DipToCurrent(3));
_o.SetElevation(_imagecolor.getObject(),_o.GetElevation(_color.getObject()));
_o.SetElevation(_price.getObject(),_o.GetElevation(_clr.getObject()));
_o.SetElevation(_color3.getObject(),_o.GetElevation(_clr.getObject()));
_o.SetElevation(_iris.getObject(),_o.GetElevation(_clr.getObject()));
_o.SetElevation(_bsab.getObject(),_o.GetElevation(_clr.getObject()));
_o.SetElevation(_color2.getObject(),_o.GetElevation(_clr.getObject()));
// grow the card to fit the wrapped title
_bsab.setHeight(new StringUtils().MeasureMultilineTextHeight(_bsab.getObject(),BA.ObjectToCharSequence(_bsab.getText())));
// Card height is the title's bottom plus 2%x, and the holder's height is the card's bottom plus
// 3%x. Example on 1000 px: title bottom 700 gives card height 720, card spanning 20..740, and
// holder height 20 + 720 + 30 = 770.
_clr.setHeight(_bsab.getTop()+_bsab.getHeight()+Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
_vh.setHeight(_clr.getTop()+_clr.getHeight()+Common.PerXToCurrent(3.0F,mostCurrent.activityBA));
return "";
}
/**
 * Creates the nine views of a row once per holder and positions them; content comes later from
 * _lv_onbindviewholder. The card's starting height is a third of the list height plus 15%x.
 */
public static String  _lv_oncreateviewholder(PanelWrapper _vh,int _view) throws Exception{
LabelWrapper _clr = new LabelWrapper();
_clr.Initialize(mostCurrent.activityBA,"");
ImageViewWrapper _image = new ImageViewWrapper();
_image.Initialize(mostCurrent.activityBA,"");
LabelWrapper _color = new LabelWrapper();
_color.Initialize(mostCurrent.activityBA,"");
ImageViewWrapper _imagecolor = new ImageViewWrapper();
_imagecolor.Initialize(mostCurrent.activityBA,"");
LabelWrapper _color2 = new LabelWrapper();
_color2.Initialize(mostCurrent.activityBA,"");
LabelWrapper _color3 = new LabelWrapper();
_color3.Initialize(mostCurrent.activityBA,"");
LabelWrapper _price = new LabelWrapper();
_price.Initialize(mostCurrent.activityBA,"");
ImageViewWrapper _iris = new ImageViewWrapper();
_iris.Initialize(mostCurrent.activityBA,"");
LabelWrapper _bsab = new LabelWrapper();
_bsab.Initialize(mostCurrent.activityBA,"");
// Card inset 4%x on both sides and 2%x from the top.
_vh.AddView(_clr.getObject(),Common.PerXToCurrent(4.0F,mostCurrent.activityBA),Common.PerXToCurrent(2.0F,mostCurrent.activityBA),_vh.getWidth()-Common.PerXToCurrent(8.0F,mostCurrent.activityBA),(int) (mostCurrent._lv.getHeight()/3.0+Common.PerXToCurrent(15.0F,mostCurrent.activityBA)));
// The image covers the card except for a 12%x band at the bottom that holds the price row.
_vh.AddView(_image.getObject(),_clr.getLeft(),_clr.getTop(),_clr.getWidth(),_clr.getHeight()-Common.PerXToCurrent(12.0F,mostCurrent.activityBA));
// A 10%x square whose left edge is 12%x from the card's right edge, so it sits 2%x in, and 5%x
// below the card top.
_vh.AddView(_color.getObject(),_clr.getLeft()+_clr.getWidth()-Common.PerXToCurrent(12.0F,mostCurrent.activityBA),_clr.getTop()+Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
// Inset 2%x on every side of _color.
_vh.AddView(_imagecolor.getObject(),_color.getLeft()+Common.PerXToCurrent(2.0F,mostCurrent.activityBA),_color.getTop()+Common.PerXToCurrent(2.0F,mostCurrent.activityBA),_color.getWidth()-Common.PerXToCurrent(4.0F,mostCurrent.activityBA),_color.getHeight()-Common.PerXToCurrent(4.0F,mostCurrent.activityBA));
// The price row is three cells side by side, each card width / 3 - 3%x wide. With a 1000 px holder
// the card is 920 wide from 40, each cell is (int)(306.67 - 30) = 276, and the row spans 50..878.
_vh.AddView(_color2.getObject(),_clr.getLeft()+Common.PerXToCurrent(1.0F,mostCurrent.activityBA),_image.getTop()+_image.getHeight(),(int) (_clr.getWidth()/3.0-Common.PerXToCurrent(3.0F,mostCurrent.activityBA)),Common.PerXToCurrent(9.0F,mostCurrent.activityBA));
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _color3.getObject());
_clr_view(_v,Colors.RGB(225,232,225),Common.DipToCurrent(5),0,Colors.White,Common.DipToCurrent(3));
_vh.AddView(_color3.getObject(),_color2.getLeft()+_color2.getWidth(),_color2.getTop(),_color2.getWidth(),_color2.getHeight());
ConcreteViewWrapper _v2 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _price.getObject());
_clr_view(_v2,Colors.RGB(232,232,232),Common.DipToCurrent(5),0,Colors.White,Common.DipToCurrent(3));
_vh.AddView(_price.getObject(),_color3.getLeft()+_color3.getWidth(),_color2.getTop(),_color2.getWidth(),_color2.getHeight());
// _iris covers _price exactly, so when visible it lies over the price.
_vh.AddView(_iris.getObject(),_price.getLeft(),_price.getTop(),_price.getWidth(),_price.getHeight());
ConcreteViewWrapper _v3 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _bsab.getObject());
_clr_view(_v3,Colors.RGB(191,15,114),Common.DipToCurrent(5),0,Colors.White,Common.DipToCurrent(3));
// Sits under the price row, inset 2%x on each side; its starting height equals the price row's,
// and bind sets it to the measured text height.
_vh.AddView(_bsab.getObject(),_clr.getLeft()+Common.PerXToCurrent(2.0F,mostCurrent.activityBA),_price.getTop()+_price.getHeight(),_clr.getWidth()-Common.PerXToCurrent(4.0F,mostCurrent.activityBA),_price.getHeight());
return "";
}
/**
 * Resets _idlist; the other statics here are reset per instance in _globals.
 */
public static String  _process_globals() throws Exception{
_idlist = 0L;
return "";
}
/**
 * Rebuilds the search panel each time it opens: clears old views, then adds an EditText, a round
 * button and a ListView. The EditText reuses the edisearch prefix, so typing raises
 * _edisearch_textchanged.
 */
public static String  _search() throws Exception{
mostCurrent._panelsearch.RemoveAllViews();
EditTextWrapper _edisearch = new EditTextWrapper();
_edisearch.Initialize(mostCurrent.activityBA,"edisearch");
ConcreteViewWrapper _v2 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _edisearch.getObject());
_clr_view(_v2,Colors.White,Common.DipToCurrent(50),0,Colors.White,0);
_edisearch.setHint("\u062a\u0627\u06cc\u067e \u06a9\u0646\u06cc\u062f");
_edisearch.setTextSize(12.0F);
_edisearch.setTextColor(Colors.Black);
_edisearch.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_edisearch.setTypeface(TypefaceWrapper.LoadFromAssets("vazir.ttf"));
// 3%x from the top and left, panel width - 21%x wide: on 1000 px it spans 30..820.
mostCurrent._panelsearch.AddView(_edisearch.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),mostCurrent._panelsearch.getWidth()-Common.PerXToCurrent(21.0F,mostCurrent.activityBA),Common.PerXToCurrent(12.0F,mostCurrent.activityBA));
PanelWrapper _btnhigliteeffect = new PanelWrapper();
_btnhigliteeffect.Initialize(mostCurrent.activityBA,"");
ConcreteViewWrapper _v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _btnhigliteeffect.getObject());
_clr_view(_v,-11217982,Common.DipToCurrent(180),0,Colors.White,Common.DipToCurrent(4));
// A square of the text box's height placed at width - height - 2%x: a 120 px box puts it at
// 860..980.
mostCurrent._panelsearch.AddView(_btnhigliteeffect.getObject(),mostCurrent._panelsearch.getWidth()-_edisearch.getHeight()-Common.PerXToCurrent(2.0F,mostCurrent.activityBA),_edisearch.getTop(),_edisearch.getHeight(),_edisearch.getHeight());
ImageViewWrapper _ic = new ImageViewWrapper();
_ic.Initialize(mostCurrent.activityBA,"");
_ic.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"icons8_search_100px.png").getObject());
_ic.setGravity(Gravity.FILL);
_btnhigliteeffect.AddView(_ic.getObject(),(int) (_btnhigliteeffect.getWidth()/2.0-Common.PerXToCurrent(3.0F,mostCurrent.activityBA)),(int) (_btnhigliteeffect.getHeight()/2.0-Common.PerXToCurrent(3.0F,mostCurrent.activityBA)),Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(6.0F,mostCurrent.activityBA));
// ListView events use the bsearch prefix, so a tap reaches _bsearch_itemclick; rows start empty
// until _edisearch_textchanged fills them.
mostCurrent._listview.Initialize(mostCurrent.activityBA,"bsearch");
// Fills the panel below the text box, 3%x in from each side.
mostCurrent._panelsearch.AddView(mostCurrent._listview.getObject(),Common.PerXToCurrent(3.0F,mostCurrent.activityBA),_edisearch.getTop()+_edisearch.getHeight(),mostCurrent._panelsearch.getWidth()-Common.PerXToCurrent(6.0F,mostCurrent.activityBA),mostCurrent._panelsearch.getHeight()-_edisearch.getTop()-_edisearch.getHeight());
mostCurrent._listview.getSingleLineLayout().Label.setTextSize(14.0F);
mostCurrent._listview.getSingleLineLayout().Label.setTextColor(Colors.Black);
mostCurrent._listview.getSingleLineLayout().Label.setTypeface(TypefaceWrapper.LoadFromAssets("IRANSans.ttf"));
mostCurrent._listview.getSingleLineLayout().Label.setWidth(mostCurrent._listview.getWidth()-Common.PerXToCurrent(4.0F,mostCurrent.activityBA));
mostCurrent._listview.getSingleLineLayout().Label.setLeft(Common.PerXToCurrent(2.0F,mostCurrent.activityBA));
mostCurrent._listview.getSingleLineLayout().Label.setEllipsize("END");
// Single-line rows may wrap, so long titles can take more than one line.
mostCurrent._listview.getSingleLineLayout().Label.setSingleLine(false);
mostCurrent._panelsearch.setColor(-1381654);
return "";
}
/**
 * Sets _bmp on the view and forces FILL gravity, stretching it to the view's bounds; _v must wrap
 * an ImageView or the cast fails.
 */
public static String  _setbitmapwithfitorfill(B4XViewWrapper _v,B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
_v.SetBitmap(_bmp.getObject());
ImageViewWrapper _iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _v.getObject());
_iv.setGravity(Gravity.FILL);
return "";
}
/**
 * Colors the navigation bar on API 21 and above and does nothing on older versions.
 * setNavigationBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
 * FLAG_TRANSLUCENT_NAVIGATION cleared, so both flags change before the color is set.
 */
public static String  _setnavigationbarcolor(int _color) throws Exception{
Phone _p = new Phone();
if (_p.getSdkVersion()>=21) {
JavaObject _jo = new JavaObject();
_jo.InitializeContext(processBA);
JavaObject _window = _jo.RunMethodJO("getWindow",(Object[]) Common.Null);
_window.RunMethod("addFlags",new Object[]{android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
_window.RunMethod("clearFlags",new Object[]{android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION});
_window.RunMethod("setNavigationBarColor",new Object[]{_color});
}
return "";
}
}
