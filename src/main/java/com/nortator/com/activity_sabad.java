/*
 * Shows the user's purchased items in a two-page swipeable view, one list per category, and
 * bridges Android activity callbacks to name-based event subs run through a shared BA dispatcher.
 * The sequence is onCreate, then WaitForLayout polling until the layout has a size, then
 * afterFirstLayout, which raises globals, activity_create and the first resume in that order. When
 * online, activity_create posts a request and the list data arrives later in _hd_onnext, which
 * also rewrites the local tbl_sabad rows. When offline, the rows are read from that table instead.
 * Static state such as mostCurrent, processBA, _sql1 and _idonvan is shared by every instance and
 * by the static event subs, which reach the views through mostCurrent.
 */
package com.nortator.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each Android lifecycle or input callback below forwards to processBA, either as a named hook or
 * as an event whose lowercase name matches a static method in this class with a leading
 * underscore, for example activity_create and _activity_create.
 */
public class activity_sabad extends Activity implements B4AActivity{
	/**
	 * Points to the instance in the foreground. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. Every static sub below reads its views through this field,
	 * so the subs assume a live instance.
	 */
	public static activity_sabad mostCurrent;
	/**
	 * Guards WaitForLayout so the one-time setup runs once per onCreate. onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed to
	 * that sub as firsttime and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The process-wide dispatcher, created on the first onCreate and kept across instances. All
	 * event and hook calls go through it.
	 */
	public static BA processBA;
    /**
     * A per-instance dispatcher tied to the layout. It stays null until afterFirstLayout runs, and
     * onResume relies on that to tell whether creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference to an instance that paused without finishing. A later onCreate finishes it
     * so at most one such instance is kept, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * marked as running.
     */
    public static boolean dontPause;
     
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This instance becomes current before anything else, because the layout poll and
		// afterFirstLayout both compare against mostCurrent.
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA on the application context.
		// loadHtSubs registers this class's methods for lookup by name, and the device scale is
		// stored once for later dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.nortator.com", "com.nortator.com.activity_sabad");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// On a re-creation, an older instance that paused without finishing is closed here, so
			// two copies of this screen do not stay alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_sabad).");
				p.finish();
			}
		}
        // Marks the activity as paused until afterFirstLayout has raised activity_create, so no
        // resume event runs against views that do not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the activity dispatcher of the previous instance. The new one is set only after
        // the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the poll started below performs the setup again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The WaitForLayout runnable is handed to the starter helper. It is posted here only when
        // the helper returns true, and the first check then happens after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
        
	}
    /**
     * Polls every 5 ms until the root layout reports a nonzero width. It then fixes the layout
     * params to the measured pixel size and runs afterFirstLayout once. It returns silently if
     * setup is already done or no instance is current.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured height and width into the layout params as fixed values before
			// any child is added, so the positions computed in activity_create from the activity's
			// width and height match the real surface.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was being measured. In that
        // case this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activity_sabad");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first receives a SHELL event, on the first creation only, and
        // then a CREATE event carrying this instance's dispatchers before the normal events.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activity_sabad", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        // Raises globals, which runs _globals to allocate fresh wrappers for the pager, labels,
        // panels and lists. This must come before activity_create, because that sub calls
        // Initialize on those wrappers and they would still be null otherwise.
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_sabad) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity, and the pause that follows can clear or
		// replace mostCurrent. In that case the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_sabad) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, the options menu is rebuilt through reflection so that items added
        // during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use. Items keep their insertion order, which becomes their
        // order in the menu.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // When an activity_actionbarhomeclick sub exists, the action bar home button is enabled
        // through reflection. Any reflection failure is only printed.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation completely. With no items added,
        // returning false means no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 passed to setShowAsAction is applied only to items flagged
                    // addToBar, and only on API 11 and above.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each click raises the item's event name, lowercased with the dispatcher's locale,
            // plus "_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id is turned into the activity_actionbarhomeclick event and consumed. Every
    // other id goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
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
       // The focus event is raised only when a matching sub exists. No such sub is present in this
       // class.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The menu item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed to StartActivity by other modules, and by this one for its targets, to name the
     * activity class to open.
     */
    public static Class<?> getObject() {
		return activity_sabad.class;
	}
    /**
     * Caches whether activity_keypress and activity_keyup subs exist. The lookup runs on the first
     * key event only, because null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook gets the first chance at each key. If it returns true, the key is consumed
        // without raising any event.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and its event is posted to run after
			// this callback returns. Other keys run the event directly and fall through to the
			// default handling only when it reports false.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either straight away or later through the handler
	 * using kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true counts as handled. A false result for Back finishes the
			// activity. For example, _activity_keypress returns False for Back, so this calls
			// finish, while any other key returns false to the caller.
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
			// The same rule applies to key-up: a null or true result from activity_keyup consumes
			// the key. No activity_keyup sub exists in this class, so this branch is skipped here.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised if the pause arrives before afterFirstLayout has built _activity, or
        // if this instance is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event so they do not outlive the
		// activity.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_sabad) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_sabad) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared, so
        // queued ResumeMessage runs and static subs see no current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared unconditionally, even if the reference points to another instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again before the resume message is queued, because that message checks
        // this field.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on the next handler turn. It holds only a weak reference so a queued
     * message does not keep a destroyed activity alive. It does nothing unless that same activity
     * is still current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			// Clearing the paused flag here is what lets events raised after onResume reach the
			// subs.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_sabad) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The dispatcher routes the result to whatever registered for it. The hook receives only
		// the request and result codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises one activity_permissionresult event per permission, paired with whether its result is
	 * 0. For example, two permissions with results 0 and -1 raise (first, true) and (second,
	 * false).
	 */
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Assumes grantResults is at least as long as permissions, because both arrays are
            // indexed with the same i.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static void initializeProcessGlobals() {
             try {
                // Calls initializeProcessGlobals on the app package's main class through
                // reflection. Any failure, such as a missing class or method, is rethrown
                // unchecked and stops the setup.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One database connection shared by all instances. activity_create opens it only when it is not
 * already initialized.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * A single cursor wrapper reused for every local query. activity_create closes it after reading.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
/**
 * The key used to filter tbl_sabad rows and sent with the server request. _process_globals sets it
 * to an empty string.
 */
public static String _idonvan = "";
public wir.hitex.recycler.Hitex_LayoutView _lvmusic = null;
public wir.hitex.recycler.Hitex_LayoutView _lvmove = null;
/**
 * The HTTP client. Its Tag is set to "get" after posting, and _hd_onnext acts only on that tag.
 */
public aghajari.retrofit.Retrofit _hd = null;
/**
 * Counts rows classified into the first category. _globals resets it and each load increments it.
 */
public static long _avoice = 0L;
/**
 * Counts rows classified into the second category, with the same reset and increment rules.
 */
public static long _amp4 = 0L;
/**
 * The pager adapter holding two pages in order: _panelmove is page 0 and _panelmusic is page 1.
 */
public com.porya.pagerbullet.PagerBulletAdapter _pam = null;
public com.porya.pagerbullet.PagerBulletWrapper _pbm = null;
/**
 * _lacwiner1 and _lacwiner2 are the two tab labels, _lline1 is the divider between them, and
 * _upwiner is the indicator bar that slides under the selected tab.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lacwiner1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lacwiner2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lline1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _upwiner = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmove = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmusic = null;
/**
 * Row maps for each list, read by the list views' item-count, bind and click subs.
 */
public anywheresoftware.b4a.objects.collections.List _listmove = null;
public anywheresoftware.b4a.objects.collections.List _listmusic = null;
public main _main = null;
public activity_puy _activity_puy = null;
public starter _starter = null;
public activity_menu _activity_menu = null;
public activity_login _activity_login = null;
public activity_fehrest _activity_fehrest = null;
public activity_music _activity_music = null;
public activity_onvan _activity_onvan = null;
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
 * Builds the screen in code: a header, two tabs with a sliding indicator, a pager of two panels
 * each holding a list view, and then the data. Online, the data comes from a POST answered in
 * _hd_onnext. Offline, it is read from tbl_sabad. Each list then shows either its items or an
 * empty-state animation.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _upline = null;
anywheresoftware.b4a.objects.ImageViewWrapper _back = null;
anywheresoftware.b4a.objects.LabelWrapper _titel = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
int _i = 0;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lottiemusic = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.LabelWrapper _lmackimusic = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lottiemove = null;
anywheresoftware.b4a.objects.LabelWrapper _lmacki = null;
// The status bar gets the same color as the header panel added just below.
_setstatusbarcolor(Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
_upline = new anywheresoftware.b4a.objects.PanelWrapper();
_upline.Initialize(mostCurrent.activityBA,"");
_upline.setColor(Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
// The header is 12% of the activity width tall. For example, on a 1000 px wide screen it is about
// 120 px.
mostCurrent._activity.AddView((android.view.View)(_upline.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
_back = new anywheresoftware.b4a.objects.ImageViewWrapper();
_back.Initialize(mostCurrent.activityBA,"back");
_back.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"icons8_left_arrow_100px.png").getObject()));
_back.setGravity(Common.Gravity.FILL);
// The arrow sits 3% in from the left and is 6% of the width tall, with its top at half the header
// height minus 3%. On a 1000 px screen that gives a top of 60 - 30 = 30 and a height of 60, so it
// spans 30 to 90 within a 120 px header and is vertically centered.
_upline.AddView((android.view.View)(_back.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),(int) (_upline.getHeight()/2.0-Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// tint the back arrow white
_setbitmapwithfitorfill((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(_back.getObject()))),_changecolorbasedonalphalevel((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), _back.getBitmap())),Common.Colors.White));
_titel = new anywheresoftware.b4a.objects.LabelWrapper();
_titel.Initialize(mostCurrent.activityBA,"");
_titel.setText(BA.ObjectToCharSequence("\u062e\u0631\u06cc\u062f \u0647\u0627\u06cc \u0645\u0646"));
_titel.setTextSize((float) (14));
_titel.setGravity(Common.Gravity.CENTER);
_titel.setTypeface(Common.Typeface.LoadFromAssets("vazir.ttf"));
_titel.setTextColor(Common.Colors.White);
// The title starts at the arrow's right edge and leaves the same margin on the right. For example,
// with the arrow at 30 px and 50 px wide, the title starts at 80 and is 1000 - 2 * 80 = 840 px
// wide.
_upline.AddView((android.view.View)(_titel.getObject()),_back.getLeft()+_back.getWidth(),(int) (0),(int) (_upline.getWidth()-(_back.getLeft()+_back.getWidth())*2),_upline.getHeight());
mostCurrent._pam.Initialize(mostCurrent.activityBA);
mostCurrent._pbm.Initialize(mostCurrent.activityBA,mostCurrent._pam,"pbm");
mostCurrent._pbm.setDotsColor(0xFF0000,0xFF0000);
mostCurrent._pbm.setTransition((int) (5));
mostCurrent._panelmove.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelmusic.Initialize(mostCurrent.activityBA,"");
// The order of AddPage fixes the page numbers used by GotoPage and _pbm_onpagechanged.
mostCurrent._pam.AddPage((android.view.View)(mostCurrent._panelmove.getObject()));
mostCurrent._pam.AddPage((android.view.View)(mostCurrent._panelmusic.getObject()));
// Both tab labels use the event name lacwiner1, so _lacwiner1_click handles clicks on either one
// and tells them apart by tag.
mostCurrent._lacwiner1.Initialize(mostCurrent.activityBA,"lacwiner1");
mostCurrent._lacwiner2.Initialize(mostCurrent.activityBA,"lacwiner1");
mostCurrent._lline1.Initialize(mostCurrent.activityBA,"");
mostCurrent._upwiner.Initialize(mostCurrent.activityBA,"");
mostCurrent._lacwiner1.setText(BA.ObjectToCharSequence("\u0635\u0648\u062a\u06cc"));
mostCurrent._lacwiner1.setTextColor(Common.Colors.White);
mostCurrent._lacwiner1.setTextSize((float) (14));
mostCurrent._lacwiner1.setColor(Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
mostCurrent._lacwiner1.setGravity(Common.Gravity.CENTER);
mostCurrent._lacwiner1.setTypeface(Common.Typeface.LoadFromAssets("vazir.ttf"));
// Tag "0" makes _lacwiner1_click go to page 1, the _panelmusic page. Tag "1" on _lacwiner2 goes to
// page 0.
mostCurrent._lacwiner1.setTag((Object)("0"));
mostCurrent._lacwiner2.setText(BA.ObjectToCharSequence("\u062a\u0635\u0648\u06cc\u0631\u06cc"));
mostCurrent._lacwiner2.setTextColor(Common.Colors.Black);
mostCurrent._lacwiner2.setTextSize((float) (14));
mostCurrent._lacwiner2.setColor(Common.Colors.RGB((int) (191),(int) (15),(int) (114)));
mostCurrent._lacwiner2.setGravity(Common.Gravity.CENTER);
mostCurrent._lacwiner2.setTypeface(Common.Typeface.LoadFromAssets("vazir.ttf"));
mostCurrent._lacwiner2.setTag((Object)("1"));
mostCurrent._lline1.setColor(Common.Colors.Gray);
mostCurrent._upwiner.setColor(Common.Colors.Red);
// _lacwiner2 takes the left half directly under the header and _lacwiner1 the right half. Both are
// 14% of the width tall, and each later position is derived from _lacwiner2's bounds.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lacwiner2.getObject()),(int) (0),(int) (_upline.getTop()+_upline.getHeight()),(int) (mostCurrent._activity.getWidth()/2.0),Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lacwiner1.getObject()),mostCurrent._lacwiner2.getLeft()+mostCurrent._lacwiner2.getWidth(),mostCurrent._lacwiner2.getTop(),mostCurrent._lacwiner2.getWidth(),mostCurrent._lacwiner2.getHeight());
// A 1 dip divider sits just right of the center, inset by 3% of the width at the top and bottom of
// the tab row.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lline1.getObject()),mostCurrent._lacwiner2.getLeft()+mostCurrent._lacwiner2.getWidth()+Common.DipToCurrent((int) (1)),mostCurrent._lacwiner2.getTop()+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.DipToCurrent((int) (1)),mostCurrent._lacwiner2.getHeight()-Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// The 2 dip indicator starts under _lacwiner1, which matches page 1 being shown first.
// _lacwiner1_click and _pbm_onpagechanged slide it horizontally.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._upwiner.getObject()),mostCurrent._lacwiner1.getLeft(),mostCurrent._lacwiner1.getTop()+mostCurrent._lacwiner1.getHeight(),mostCurrent._lacwiner1.getWidth(),Common.DipToCurrent((int) (2)));
// The pager fills everything below the indicator, so its height is the activity height minus the
// indicator's bottom edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pbm.getObject()),(int) (0),(int) (mostCurrent._upwiner.getTop()+mostCurrent._upwiner.getHeight()),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()-mostCurrent._upwiner.getTop()-mostCurrent._upwiner.getHeight());
// Both pages are sized explicitly to the pager, because the list views added below are placed from
// the panels' width and height.
mostCurrent._panelmove.setWidth(mostCurrent._pbm.getWidth());
mostCurrent._panelmove.setHeight(mostCurrent._pbm.getHeight());
mostCurrent._panelmusic.setWidth(mostCurrent._pbm.getWidth());
mostCurrent._panelmusic.setHeight(mostCurrent._pbm.getHeight());
// Starts on page 1, which matches _lacwiner1 having white text and the indicator beneath it.
mostCurrent._pbm.GotoPage((int) (1));
// The lvmove prefix routes this list's item count, view creation, binding and clicks to the
// _lvmove_ subs below.
mostCurrent._lvmove.Initializer(mostCurrent.activityBA,"lvmove").ListView().Build();
// The list is inset 2% of the width from the top and is 4% shorter than the panel, leaving equal
// gaps above and below.
mostCurrent._panelmove.AddView((android.view.View)(mostCurrent._lvmove.getObject()),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._panelmove.getWidth(),mostCurrent._panelmove.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._lvmusic.Initializer(mostCurrent.activityBA,"lvmusic").ListView().Build();
mostCurrent._panelmusic.AddView((android.view.View)(mostCurrent._lvmusic.getObject()),(int) (0),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._panelmusic.getWidth(),mostCurrent._panelmusic.getHeight()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
// copy the bundled database on first run
if (Common.File.Exists(Common.File.getDirInternal(),"databasen2.db")==Common.False) { 
Common.File.Copy(Common.File.getDirAssets(),"databasen2.db",Common.File.getDirInternal(),"databasen2.db");
 };
// Because _sql1 is static, a connection opened by an earlier instance is reused. The third
// argument allows the file to be created if it is missing.
if (_sql1.IsInitialized()==Common.False) { 
_sql1.Initialize(Common.File.getDirInternal(),"databasen2.db",Common.True);
 };
// The progress dialog cannot be cancelled. The offline branch hides it at its end, while online it
// stays until _hd_oncompleted or _hd_onerror.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a"),Common.False);
if (_check_internet()) { 
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Clear();
// Credentials are read from the login map file in internal storage, which is read once for each
// key. A missing key yields a null value in the posted map.
_map.Put((Object)("gmail"),(Object)(Common.File.ReadMap(Common.File.getDirInternal(),"login").Get((Object)("gmail"))));
_map.Put((Object)("password"),(Object)(Common.File.ReadMap(Common.File.getDirInternal(),"login").Get((Object)("password"))));
_map.Put((Object)("idonvan"),(Object)(_idonvan));
_map.Put((Object)("ac"),(Object)(5));
_map.Put((Object)("ad"),(Object)(1));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://shop.example/app/login.php",(java.util.Map)(_map.getObject()));
// The response handler _hd_onnext only processes responses while the tag is "get".
mostCurrent._hd.Tag = "get";
 }else {
// offline: read the saved purchases from the local database
mostCurrent._listmove.Initialize();
mostCurrent._listmove.Clear();
mostCurrent._listmusic.Initialize();
mostCurrent._listmusic.Clear();
// Fetches only the rows whose idonvan matches the current key, binding it as a parameter rather
// than building it into the SQL text.
_cur.setObject((android.database.Cursor)(_sql1.ExecQuery2("select * from  `tbl_sabad`  WHERE `idonvan`=?",new String[]{_idonvan})));
{
final int step37 = 1;
final int limit37 = (int) (_cur.getRowCount()-1);
// Walks the rows 0 through the row count minus 1. With no rows the limit is -1 and the body never
// runs.
for (_i = (int) (0) ; (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i = ((int)(0 + _i + step37)) ) {
_cur.setPosition(_i);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Clear();
_map.Put((Object)("namefehrest"),(Object)(_cur.GetString("namefehrest")));
_map.Put((Object)("picfehrest"),(Object)(_cur.GetString("picfehrest")));
_map.Put((Object)("filename"),(Object)(_cur.GetString("filename")));
_map.Put((Object)("idonvan"),(Object)(_cur.GetString("idonvan")));
_map.Put((Object)("check"),(Object)(_cur.GetString("check")));
_map.Put((Object)("dir"),(Object)(_cur.GetString("dir")));
// The check column decides the list: 0 goes to _listmusic and 1 goes to _listmove. Rows with any
// other value are counted in neither list.
if (_cur.GetInt("check")==(double)(Double.parseDouble("0"))) { 
_avoice = (long) (_avoice+1);
mostCurrent._listmusic.Add((Object)(_map.getObject()));
 }else if(_cur.GetInt("check")==(double)(Double.parseDouble("1"))) { 
_amp4 = (long) (_amp4+1);
mostCurrent._listmove.Add((Object)(_map.getObject()));
 };
 }
};
_cur.Close();
// A non-empty list is shown. An empty one gets a looping animation 40% of the width square,
// centered in the pager, with a label of 12% height directly below it.
if (mostCurrent._listmusic.getSize()>0) { 
mostCurrent._lvmusic.Show();
 }else {
_lottiemusic = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lottiemusic.Initialize(mostCurrent.activityBA,"");
_lottiemusic.SetAnimation(Common.File.OpenInput(Common.File.getDirAssets(),"lf30_editor_jm28oym8.json").getObject(),"lf30_editor_jm28oym8");
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_lottiemusic.getObject())));
// A repeat count of -1 makes the Lottie animation loop indefinitely.
_jo.RunMethod("setRepeatCount",new Object[]{(Object)(-1)});
_lottiemusic.PlayAnimation();
mostCurrent._panelmusic.AddView((android.view.View)(_lottiemusic.getObject()),(int) (mostCurrent._pbm.getWidth()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (mostCurrent._pbm.getHeight()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
_lmackimusic = new anywheresoftware.b4a.objects.LabelWrapper();
_lmackimusic.Initialize(mostCurrent.activityBA,"");
_lmackimusic.setText(BA.ObjectToCharSequence("\u062e\u0627\u0644\u06cc"));
_lmackimusic.setTextColor(Common.Colors.Gray);
_lmackimusic.setTextSize((float) (13));
_lmackimusic.setGravity(Common.Gravity.CENTER);
_lmackimusic.setTypeface(Common.Typeface.LoadFromAssets("IRANSans.ttf"));
mostCurrent._panelmusic.AddView((android.view.View)(_lmackimusic.getObject()),(int) (mostCurrent._pbm.getWidth()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),_lottiemusic.getTop()+_lottiemusic.getHeight(),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
 };
// The same empty or non-empty choice is made for the second list on the _panelmove page.
if (mostCurrent._listmove.getSize()>0) { 
mostCurrent._lvmove.Show();
 }else if(mostCurrent._listmove.getSize()<=0) { 
_lottiemove = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lottiemove.Initialize(mostCurrent.activityBA,"");
_lottiemove.SetAnimation(Common.File.OpenInput(Common.File.getDirAssets(),"lf30_editor_jm28oym8.json").getObject(),"lf30_editor_jm28oym8");
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_lottiemove.getObject())));
_jo.RunMethod("setRepeatCount",new Object[]{(Object)(-1)});
_lottiemove.PlayAnimation();
mostCurrent._panelmove.AddView((android.view.View)(_lottiemove.getObject()),(int) (mostCurrent._pbm.getWidth()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (mostCurrent._pbm.getHeight()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
_lmacki = new anywheresoftware.b4a.objects.LabelWrapper();
_lmacki.Initialize(mostCurrent.activityBA,"");
_lmacki.setText(BA.ObjectToCharSequence("\u062e\u0627\u0644\u06cc"));
_lmacki.setTextColor(Common.Colors.Gray);
_lmacki.setTextSize((float) (13));
_lmacki.setGravity(Common.Gravity.CENTER);
_lmacki.setTypeface(Common.Typeface.LoadFromAssets("IRANSans.ttf"));
mostCurrent._panelmove.AddView((android.view.View)(_lmacki.getObject()),(int) (mostCurrent._pbm.getWidth()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),_lottiemove.getTop()+_lottiemove.getHeight(),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
 };
Common.ProgressDialogHide();
 };
return "";
}
/**
 * Back opens activity_puy and finishes this screen. Returning False for Back makes
 * HandleKeyDelayed also call finish, and for any other key False lets the default handling run.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
Common.StartActivity(processBA,(Object)(activity_puy.getObject()));
mostCurrent._activity.Finish();
return Common.False;
 }else {
return Common.False;
 }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Raised by the header arrow through its back event name. It opens activity_menu and closes this
 * screen.
 */
public static String  _back_click() throws Exception{
Common.StartActivity(processBA,(Object)(activity_menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Returns a copy of the bitmap in which every pixel with nonzero alpha takes the RGB of the given
 * color. Fully transparent pixels are left as they are, so the shape of an icon is kept while its
 * color changes.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _b,int _clr) throws Exception{
b4a.example.bitmapcreator _bmpc = null;
b4a.example.bitmapcreator._argbcolor _targetcolor = null;
b4a.example.bitmapcreator._argbcolor _c = null;
int _y = 0;
int _x = 0;
_bmpc = new b4a.example.bitmapcreator();
_bmpc._initialize(processBA,(int) (_b.getWidth()),(int) (_b.getHeight()));
_bmpc._copypixelsfrombitmap(_b);
_targetcolor = new b4a.example.bitmapcreator._argbcolor();
_c = new b4a.example.bitmapcreator._argbcolor();
// Splits the target color into its channels once, before the scan, so each pixel needs only three
// field copies.
_bmpc._colortoargb(_clr,_targetcolor);
// recolor every non-transparent pixel, keeping its alpha
{
final int step700 = 1;
final int limit700 = (int) (_bmpc._mheight-1);
_y = (int) (0) ;
for (;_y <= limit700 ;_y = _y + step700 ) {
{
final int step701 = 1;
final int limit701 = (int) (_bmpc._mwidth-1);
_x = (int) (0) ;
for (;_x <= limit701 ;_x = _x + step701 ) {
_bmpc._getargb(_x,_y,_c);
// For example, with white as the target, a half-transparent black pixel with alpha 128 and color
// 0,0,0 becomes alpha 128 with color 255,255,255, while a pixel with alpha 0 is skipped.
if (_c.a>0) { 
_c.r = (int) (_targetcolor.r);
_c.g = (int) (_targetcolor.g);
_c.b = (int) (_targetcolor.b);
_bmpc._setargb(_x,_y,_c);
 };
 }
};
 }
};
return _bmpc._getbitmap();
}
/**
 * Delegates the connectivity check to the starter module and returns its answer unchanged.
 */
public static boolean  _check_internet() throws Exception{
if (starter._check_internet()) { 
return Common.True;
 }else {
return Common.False;
 }
}
/**
 * Gives a view a solid rounded background with an optional border, then sets its elevation through
 * the AppCompat helper. It is used for the random-colored cards in both lists.
 */
public static String  _clr_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _clr,int _radius,int _borderwidth,int _bordercolor,int _elevation) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cls = null;
de.amberhome.objects.appcompat.AppCompatBase _acb = null;
_cls = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_acb = new de.amberhome.objects.appcompat.AppCompatBase();
_cls.Initialize2(_clr,_radius,_borderwidth,_bordercolor);
_v.setBackground((android.graphics.drawable.Drawable)(_cls.getObject()));
_acb.SetElevation((android.view.View)(_v.getObject()),(float) (_elevation));
return "";
}
/**
 * Hands the picture name to the starter service through its static _filename field, then asks that
 * service to run downloadpic.
 */
public static String  _download(String _picname) throws Exception{
starter._filename = _picname;
Common.CallSubNew(processBA,(Object)(starter.getObject()),"downloadpic");
return "";
}
public static String  _download_oncancel() throws Exception{
return "";
}
public static String  _download_oncompleted() throws Exception{
return "";
}
public static String  _download_onerror(String _url,int _errorcot) throws Exception{
return "";
}
public static String  _download_onprogress(String _url,int _progress,long _tread,long _tall) throws Exception{
return "";
}
public static String  _download_onstart(String _url) throws Exception{
return "";
}
/**
 * Copies the downloaded file into the app's external directory under a name without its image
 * extension, then deletes the original file.
 */
public static String  _download_onsucess(String _url,String _dirs,String _filenames,long _size) throws Exception{
String _filename = "";
anywheresoftware.b4a.objects.RuntimePermissions _r = null;
// store the downloaded picture without its image extension
_filename = _filenames;
// Only the first matching extension is handled, in the order .png, .jpg, .jpeg. For example,
// cover.jpg is stored as cover, and photo.jpeg skips the first two checks because it contains
// neither .png nor .jpg.
if (_filenames.contains(".png")) { 
_filename = _filenames.replace(".png","");}
else if (_filenames.contains(".jpg")) { 
_filename = _filenames.replace(".jpg","");}
else if (_filenames.contains(".jpeg")) { 
_filename = _filenames.replace(".jpeg","");};
_r = new anywheresoftware.b4a.objects.RuntimePermissions();
Common.File.Copy(_dirs,_filenames,_r.GetSafeDirDefaultExternal(""),_filename);
Common.File.Delete(_dirs,_filenames);
return "";
}
public static String  _getonvan_click() throws Exception{
return "";
}
/**
 * Shows a picture from the local cache: if the file exists it is loaded into the view with the
 * Glide loader, and otherwise a bundled folder image from the assets is used.
 */
public static String  _getpicoff(anywheresoftware.b4a.objects.ImageViewWrapper _view,String _fname) throws Exception{
anywheresoftware.b4a.objects.collections.List _listpic = null;
int _i = 0;
String _patch = "";
ariagp.amin.shahedi.AriaGlideWrapper _glid = null;
_listpic = new anywheresoftware.b4a.objects.collections.List();
_listpic.Initialize();
_listpic.Clear();
// Both lowercase and uppercase spellings are listed because contains and replace are
// case-sensitive.
_listpic.AddAll(Common.ArrayToList(new String[]{"png","jpg","jpeg","mp3","OGG","ogg","MP3","aac","WAV","WMA","MIDI","midi","AVI","avi","MPEG","mpeg","MKV","mkv","3gp","3GP","mp4","MP4"}));
// strip known media extensions, then look for the cached copy
{
final int step476 = 1;
final int limit476 = (int) (_listpic.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit476 ;_i = _i + step476 ) {
// replace removes every occurrence of the extension. For example, cover.jpg becomes cover, and the
// path built next ends in files/DownLoads/cover.tre.
if (_fname.contains("."+BA.ObjectToString(_listpic.Get(_i)))) { 
_fname = _fname.replace("."+BA.ObjectToString(_listpic.Get(_i)),"");};
 }
};
_patch = "/Android/data/"+Common.Application.getPackageName()+"/files/DownLoads/"+_fname+".tre";
_patch = Common.File.getDirRootExternal()+_patch;
_glid = new ariagp.amin.shahedi.AriaGlideWrapper();
// Passing an empty file name makes Exists test the full path held in _patch.
if (Common.File.Exists(_patch,"")) { 
_glid.Load(_patch).AsBitmap().FitCenter().IntoImageView(_view);
 }else if(Common.File.Exists(_patch,"")==Common.False) { 
_view.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"TFolder_Red2.png").getObject()));
 };
return "";
}
/**
 * Raised before each activity_create. It allocates new wrappers for this instance's views and
 * lists and resets both category counters to zero.
 */
public static String  _globals() throws Exception{
mostCurrent._lvmusic = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._lvmove = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._hd = new aghajari.retrofit.Retrofit();
mostCurrent._listmusic = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listmove = new anywheresoftware.b4a.objects.collections.List();
_avoice = (long) (0);
_amp4 = (long) (0);
mostCurrent._pam = new com.porya.pagerbullet.PagerBulletAdapter();
mostCurrent._pbm = new com.porya.pagerbullet.PagerBulletWrapper();
mostCurrent._lacwiner1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lacwiner2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lline1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._upwiner = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmove = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelmusic = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _hd_oncompleted() throws Exception{
// Ends the non-cancellable dialog that activity_create opened before posting the request.
Common.ProgressDialogHide();
return "";
}
public static String  _hd_onerror(String _error,int _errorcot) throws Exception{
// Hides the dialog and shows a short toast. The lists stay empty, because the local rows are read
// only on the offline path.
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("احتمال عدم دسترسی به اینترنت"),Common.False);
return "";
}
/**
 * Handles the server's answer to the "get" request. A trimmed body of "0" shows a retry toast.
 * Otherwise the local rows for idonvan are replaced with the JSON array from the server, split
 * into the two lists, and each list is shown or given its empty state.
 */
public static String  _hd_onnext(aghajari.retrofit.Amir_ResponseBody _journal) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.BA.IterableList _list1 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.LabelWrapper _lmackimusic = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lottiemusic = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.LabelWrapper _lmacki = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lottiemove = null;
int _i = 0;
if ((mostCurrent._hd.Tag).equals((Object)("get"))) { 
if (_journal.getString().trim().equals("0")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),Common.False);
 }else {
// replace the local copy with the server's list
mostCurrent._listmove.Initialize();
mostCurrent._listmove.Clear();
mostCurrent._listmusic.Initialize();
mostCurrent._listmusic.Clear();
// Removing the key's old rows before inserting keeps repeated loads from duplicating entries in
// tbl_sabad.
_sql1.ExecNonQuery2("DELETE FROM tbl_sabad WHERE idonvan=?",Common.ArrayToList(new Object[]{_idonvan}));
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_journal.getString());
// The body must be a top-level JSON array of objects. Each object is read for six keys that are
// stored as strings.
_list1 = _parser.NextArray();
{
final int step485 = 1;
final int limit485 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit485 ;_i = _i + step485 ) {
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i))));
_sql1.ExecNonQuery2("INSERT INTO tbl_sabad( `namefehrest`, `picfehrest`, `filename`, `idonvan`, `check`, `dir`) VALUES (?,?,?,?,?,?)",Common.ArrayToList(new Object[]{BA.ObjectToString(_m.Get((Object)("namefehrest"))),BA.ObjectToString(_m.Get((Object)("picfehrest"))),BA.ObjectToString(_m.Get((Object)("filename"))),BA.ObjectToString(_m.Get((Object)("idonvan"))),BA.ObjectToString(_m.Get((Object)("check"))),BA.ObjectToString(_m.Get((Object)("dir")))}));
// Here check is compared as the string "0" or "1". Matching entries go to _listmusic and
// _listmove, and the matching counter is incremented.
if ((_m.Get((Object)("check"))).equals((Object)("0"))) { 
_avoice = (long) (_avoice+1);
mostCurrent._listmusic.Add((Object)(_m.getObject()));
 }else if((_m.Get((Object)("check"))).equals((Object)("1"))) { 
_amp4 = (long) (_amp4+1);
mostCurrent._listmove.Add((Object)(_m.getObject()));
 };
 }
};
if (mostCurrent._listmusic.getSize()>0) { 
mostCurrent._lvmusic.Show();
 }else {
_lmackimusic = new anywheresoftware.b4a.objects.LabelWrapper();
_lottiemusic = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lottiemusic.Initialize(mostCurrent.activityBA,"");
_lottiemusic.SetAnimation(Common.File.OpenInput(Common.File.getDirAssets(),"lf30_editor_jm28oym8.json").getObject(),"lf30_editor_jm28oym8");
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_lottiemusic.getObject())));
_jo.RunMethod("setRepeatCount",new Object[]{(Object)(-1)});
_lottiemusic.PlayAnimation();
mostCurrent._panelmusic.AddView((android.view.View)(_lottiemusic.getObject()),(int) (mostCurrent._pbm.getWidth()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (mostCurrent._pbm.getHeight()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
_lmackimusic.Initialize(mostCurrent.activityBA,"");
_lmackimusic.setText(BA.ObjectToCharSequence("\u062e\u0627\u0644\u06cc"));
_lmackimusic.setTextColor(Common.Colors.Gray);
_lmackimusic.setTextSize((float) (13));
_lmackimusic.setGravity(Common.Gravity.CENTER);
_lmackimusic.setTypeface(Common.Typeface.LoadFromAssets("IRANSans.ttf"));
mostCurrent._panelmusic.AddView((android.view.View)(_lmackimusic.getObject()),(int) (mostCurrent._pbm.getWidth()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),_lottiemusic.getTop()+_lottiemusic.getHeight(),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
 };
if (mostCurrent._listmove.getSize()>0) { 
mostCurrent._lvmove.Show();
 }else if(mostCurrent._listmove.getSize()<=0) { 
_lmacki = new anywheresoftware.b4a.objects.LabelWrapper();
_lottiemove = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lottiemove.Initialize(mostCurrent.activityBA,"");
_lottiemove.SetAnimation(Common.File.OpenInput(Common.File.getDirAssets(),"lf30_editor_jm28oym8.json").getObject(),"lf30_editor_jm28oym8");
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_lottiemove.getObject())));
_jo.RunMethod("setRepeatCount",new Object[]{(Object)(-1)});
_lottiemove.PlayAnimation();
mostCurrent._panelmove.AddView((android.view.View)(_lottiemove.getObject()),(int) (mostCurrent._pbm.getWidth()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (mostCurrent._pbm.getHeight()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
_lmacki.Initialize(mostCurrent.activityBA,"");
_lmacki.setText(BA.ObjectToCharSequence("\u062e\u0627\u0644\u06cc"));
_lmacki.setTextColor(Common.Colors.Gray);
_lmacki.setTextSize((float) (13));
_lmacki.setGravity(Common.Gravity.CENTER);
_lmacki.setTypeface(Common.Typeface.LoadFromAssets("IRANSans.ttf"));
mostCurrent._panelmove.AddView((android.view.View)(_lmacki.getObject()),(int) (mostCurrent._pbm.getWidth()/2.0-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),_lottiemove.getTop()+_lottiemove.getHeight(),Common.PerXToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
 };
 };
 };
return "";
}
/**
 * Finds the clicked label through Sender. Tag "0" shows page 1 and tag "1" shows page 0, and the
 * indicator then slides to the label's left edge over 400 ms.
 */
public static String  _lacwiner1_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
if ((_l.getTag()).equals((Object)("0"))) { 
mostCurrent._pbm.GotoPage((int) (1));
 }else if((_l.getTag()).equals((Object)("1"))) { 
mostCurrent._pbm.GotoPage((int) (0));
 };
mostCurrent._upwiner.SetLayoutAnimated((int) (400),_l.getLeft(),mostCurrent._upwiner.getTop(),mostCurrent._upwiner.getWidth(),mostCurrent._upwiner.getHeight());
return "";
}
/**
 * The list view asks this for its row count, so it must stay equal to the size of _listmove.
 */
public static int  _lvmove_getitemcount() throws Exception{
return mostCurrent._listmove.getSize();
}
/**
 * Reads the row map at the clicked index, passes its filename and dir to activity_play through
 * that module's static fields, then opens it and closes this screen.
 */
public static String  _lvmove_itemclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapd = null;
_mapd = new anywheresoftware.b4a.objects.collections.Map();
_mapd.Initialize();
_mapd.Clear();
_mapd.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listmove.Get(_index)));
activity_play._filname = BA.ObjectToString(_mapd.Get((Object)("filename")));
activity_play._dir = BA.ObjectToString(_mapd.Get((Object)("dir")));
Common.StartActivity(processBA,(Object)(activity_play.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Fills a recycled row. The children are fetched by index 0 to 3 in the order
 * _lvmove_oncreateviewholder added them: card, image, name and play animation. Changing that order
 * would break these casts.
 */
public static String  _lvmove_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _back = null;
anywheresoftware.b4a.objects.ImageViewWrapper _picv = null;
anywheresoftware.b4a.objects.LabelWrapper _namep = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lottie = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
String _url = "";
ariagp.amin.shahedi.AriaGlideWrapper _glid = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
de.amberhome.objects.appcompat.AppCompatBase _acb = null;
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_back.setObject((android.widget.TextView)(_view.GetView((int) (0)).getObject()));
_picv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_picv.setObject((android.widget.ImageView)(_view.GetView((int) (1)).getObject()));
_namep = new anywheresoftware.b4a.objects.LabelWrapper();
_namep.setObject((android.widget.TextView)(_view.GetView((int) (2)).getObject()));
_lottie = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lottie.setObject((com.airbnb.lottie.LottieAnimationView)(_view.GetView((int) (3)).getObject()));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listmove.Get(_index)));
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_c.setObject((android.view.View)(_back.getObject()));
// Each bind gives the card a new random color. Each channel is drawn by Rnd from 100 upward and
// stays below 200, so cards are mid-tone and the white name text stays readable.
_clr_view(_c,Common.Colors.RGB(Common.Rnd((int) (100),(int) (200)),Common.Rnd((int) (100),(int) (200)),Common.Rnd((int) (100),(int) (200))),Common.DipToCurrent((int) (5)),(int) (0),Common.Colors.White,Common.DipToCurrent((int) (5)));
// Offline, the picture comes from the local cache. Online, it loads from the server by its
// picfehrest name, and a download of the same name is started on every bind.
if (_check_internet()==Common.False) { 
_getpicoff(_picv,BA.ObjectToString(_m.Get((Object)("picfehrest"))));
 }else {
_url = "https://shop.example/app/imagemahsol/"+BA.ObjectToString(_m.Get((Object)("picfehrest")));
_glid = new ariagp.amin.shahedi.AriaGlideWrapper();
_glid.Load(_url).AsBitmap().FitCenter().IntoImageView(_picv);
_download(BA.ObjectToString(_m.Get((Object)("picfehrest"))));
 };
_namep.setText(BA.ObjectToCharSequence(_m.Get((Object)("namefehrest"))));
_namep.setTextColor(Common.Colors.White);
_namep.setGravity(Common.Gravity.CENTER);
_namep.setTypeface(Common.Typeface.LoadFromAssets("vazir.ttf"));
_namep.setTextSize((float) (12));
_su = new anywheresoftware.b4a.objects.StringUtils();
_namep.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_namep.getObject()),BA.ObjectToCharSequence(_namep.getText())));
_lottie.SetAnimation(Common.File.OpenInput(Common.File.getDirAssets(),"1562-play-button.json").getObject(),"1562-play-button");
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_lottie.getObject())));
_jo.RunMethod("setRepeatCount",new Object[]{(Object)(-1)});
_lottie.PlayAnimation();
_acb = new de.amberhome.objects.appcompat.AppCompatBase();
// The image and name share the card's elevation, and the play animation sits 1 unit higher so it
// is drawn above the image.
_acb.SetElevation((android.view.View)(_picv.getObject()),_acb.GetElevation((android.view.View)(_back.getObject())));
_acb.SetElevation((android.view.View)(_namep.getObject()),_acb.GetElevation((android.view.View)(_back.getObject())));
_acb.SetElevation((android.view.View)(_lottie.getObject()),(float) (_acb.GetElevation((android.view.View)(_back.getObject()))+1));
_namep.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_namep.getObject()),BA.ObjectToCharSequence(_namep.getText())));
// The card ends 2% of the width below the measured name, and the row ends 3% below the card. For
// example, with a name ending at 400 px on a 1000 px screen, the card is 420 tall and, starting at
// 10, the row is 10 + 420 + 30 = 460 px.
_back.setHeight((int) (_namep.getTop()+_namep.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_view.setHeight((int) (_back.getTop()+_back.getHeight()+Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
return "";
}
/**
 * Creates the four children of a row once per holder. The card is inset 10% of the width on each
 * side and is a third of the list height tall, and the play icon is a 20% square centered on the
 * image.
 */
public static String  _lvmove_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _back = null;
anywheresoftware.b4a.objects.ImageViewWrapper _picv = null;
anywheresoftware.b4a.objects.LabelWrapper _namep = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lottie = null;
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_back.Initialize(mostCurrent.activityBA,"");
_picv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_picv.Initialize(mostCurrent.activityBA,"");
_namep = new anywheresoftware.b4a.objects.LabelWrapper();
_namep.Initialize(mostCurrent.activityBA,"");
_lottie = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lottie.Initialize(mostCurrent.activityBA,"");
_view.AddView((android.view.View)(_back.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_view.getWidth()-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (mostCurrent._lvmove.getHeight()/3.0));
// The image is inset 2% of the width from the card's left and top and is 4% narrower, so equal
// side margins remain.
_view.AddView((android.view.View)(_picv.getObject()),_back.getLeft()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_back.getTop()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_back.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),_back.getHeight());
_view.AddView((android.view.View)(_namep.getObject()),_back.getLeft(),_picv.getTop()+_picv.getHeight(),_back.getWidth(),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_view.AddView((android.view.View)(_lottie.getObject()),(int) (_view.getWidth()/2.0-Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (_picv.getTop()+_picv.getHeight()/2.0-Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
return "";
}
/**
 * Row count for the music list, which must stay equal to the size of _listmusic.
 */
public static int  _lvmusic_getitemcount() throws Exception{
return mostCurrent._listmusic.getSize();
}
/**
 * Passes filename, dir and namefehrest to activity_music through its static fields. Unlike the
 * other list, it also passes the display name before switching screens.
 */
public static String  _lvmusic_itemclick(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapd = null;
_mapd = new anywheresoftware.b4a.objects.collections.Map();
_mapd.Initialize();
_mapd.Clear();
_mapd.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listmusic.Get(_index)));
activity_music._filename = BA.ObjectToString(_mapd.Get((Object)("filename")));
activity_music._dir = BA.ObjectToString(_mapd.Get((Object)("dir")));
activity_music._lableaname = BA.ObjectToString(_mapd.Get((Object)("namefehrest")));
Common.StartActivity(processBA,(Object)(activity_music.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Binds a row of the music list in the same way as _lvmove_onbindviewholder, reading its map from
 * _listmusic instead.
 */
public static String  _lvmusic_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _back = null;
anywheresoftware.b4a.objects.ImageViewWrapper _picv = null;
anywheresoftware.b4a.objects.LabelWrapper _namep = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lottie = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _c = null;
String _url = "";
ariagp.amin.shahedi.AriaGlideWrapper _glid = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
de.amberhome.objects.appcompat.AppCompatBase _acb = null;
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_back.setObject((android.widget.TextView)(_view.GetView((int) (0)).getObject()));
_picv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_picv.setObject((android.widget.ImageView)(_view.GetView((int) (1)).getObject()));
_namep = new anywheresoftware.b4a.objects.LabelWrapper();
_namep.setObject((android.widget.TextView)(_view.GetView((int) (2)).getObject()));
_lottie = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lottie.setObject((com.airbnb.lottie.LottieAnimationView)(_view.GetView((int) (3)).getObject()));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listmusic.Get(_index)));
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_c.setObject((android.view.View)(_back.getObject()));
_clr_view(_c,Common.Colors.RGB(Common.Rnd((int) (100),(int) (200)),Common.Rnd((int) (100),(int) (200)),Common.Rnd((int) (100),(int) (200))),Common.DipToCurrent((int) (5)),(int) (0),Common.Colors.White,Common.DipToCurrent((int) (5)));
_url = "https://shop.example/app/imagemahsol/"+BA.ObjectToString(_m.Get((Object)("picfehrest")));
if (_check_internet()==Common.False) { 
_getpicoff(_picv,BA.ObjectToString(_m.Get((Object)("picfehrest"))));
 }else {
_url = "https://shop.example/app/imagemahsol/"+BA.ObjectToString(_m.Get((Object)("picfehrest")));
_glid = new ariagp.amin.shahedi.AriaGlideWrapper();
_glid.Load(_url).AsBitmap().FitCenter().IntoImageView(_picv);
_download(BA.ObjectToString(_m.Get((Object)("picfehrest"))));
 };
_namep.setText(BA.ObjectToCharSequence(_m.Get((Object)("namefehrest"))));
_namep.setTextColor(Common.Colors.White);
_namep.setGravity(Common.Gravity.CENTER);
_namep.setTypeface(Common.Typeface.LoadFromAssets("vazir.ttf"));
_namep.setTextSize((float) (12));
_su = new anywheresoftware.b4a.objects.StringUtils();
_namep.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_namep.getObject()),BA.ObjectToCharSequence(_namep.getText())));
_lottie.SetAnimation(Common.File.OpenInput(Common.File.getDirAssets(),"1562-play-button.json").getObject(),"1562-play-button");
_jo = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_lottie.getObject())));
_jo.RunMethod("setRepeatCount",new Object[]{(Object)(-1)});
_lottie.PlayAnimation();
_acb = new de.amberhome.objects.appcompat.AppCompatBase();
_acb.SetElevation((android.view.View)(_picv.getObject()),_acb.GetElevation((android.view.View)(_back.getObject())));
_acb.SetElevation((android.view.View)(_namep.getObject()),_acb.GetElevation((android.view.View)(_back.getObject())));
_acb.SetElevation((android.view.View)(_lottie.getObject()),(float) (_acb.GetElevation((android.view.View)(_back.getObject()))+1));
_namep.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_namep.getObject()),BA.ObjectToCharSequence(_namep.getText())));
_back.setHeight((int) (_namep.getTop()+_namep.getHeight()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_view.setHeight((int) (_back.getTop()+_back.getHeight()+Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
return "";
}
/**
 * Uses _lvmove's height for the card. Both list views were given the same size in activity_create,
 * so both lists get the same card height.
 */
public static String  _lvmusic_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _back = null;
anywheresoftware.b4a.objects.ImageViewWrapper _picv = null;
anywheresoftware.b4a.objects.LabelWrapper _namep = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _lottie = null;
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_back.Initialize(mostCurrent.activityBA,"");
_picv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_picv.Initialize(mostCurrent.activityBA,"");
_namep = new anywheresoftware.b4a.objects.LabelWrapper();
_namep.Initialize(mostCurrent.activityBA,"");
_lottie = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_lottie.Initialize(mostCurrent.activityBA,"");
_view.AddView((android.view.View)(_back.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (_view.getWidth()-Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (mostCurrent._lvmove.getHeight()/3.0));
_view.AddView((android.view.View)(_picv.getObject()),_back.getLeft()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_back.getTop()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_back.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),_back.getHeight());
_view.AddView((android.view.View)(_namep.getObject()),_back.getLeft(),_picv.getTop()+_picv.getHeight(),_back.getWidth(),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_view.AddView((android.view.View)(_lottie.getObject()),(int) (_view.getWidth()/2.0-Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (_picv.getTop()+_picv.getHeight()/2.0-Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
return "";
}
/**
 * Page 1 gives _lacwiner1 white text and moves the indicator under it. Page 0 does the same for
 * _lacwiner2. Each change animates over 400 ms, and the other label fades to gray.
 */
public static String  _pbm_onpagechanged(int _page) throws Exception{
if (_page==Double.parseDouble("1")) { 
mostCurrent._lacwiner1.SetTextColorAnimated((int) (400),Common.Colors.White);
mostCurrent._lacwiner2.SetTextColorAnimated((int) (400),Common.Colors.Gray);
mostCurrent._upwiner.SetLayoutAnimated((int) (400),mostCurrent._lacwiner1.getLeft(),mostCurrent._upwiner.getTop(),mostCurrent._upwiner.getWidth(),mostCurrent._upwiner.getHeight());
 }else if(_page==Double.parseDouble("0")) { 
mostCurrent._lacwiner2.SetTextColorAnimated((int) (400),Common.Colors.White);
mostCurrent._lacwiner1.SetTextColorAnimated((int) (400),Common.Colors.Gray);
mostCurrent._upwiner.SetLayoutAnimated((int) (400),mostCurrent._lacwiner2.getLeft(),mostCurrent._upwiner.getTop(),mostCurrent._upwiner.getWidth(),mostCurrent._upwiner.getHeight());
 };
return "";
}
/**
 * Allocates the shared database and cursor wrappers and empties the filter key. The connection
 * itself is opened later in activity_create.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_idonvan = "";
return "";
}
/**
 * Puts the bitmap into the view and then sets FILL gravity on the same view, treated as an image
 * view, so the picture stretches to the view's bounds.
 */
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.objects.B4XViewWrapper _v,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bw) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_v.SetBitmap((android.graphics.Bitmap)(_bw.getObject()));
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_v.getObject()));
_iv.setGravity(Common.Gravity.FILL);
return "";
}
/**
 * Colors the status bar only on SDK 21 and above. The window is flagged to draw system bar
 * backgrounds and its translucent status flag is cleared before the color is set. Below SDK 21
 * nothing changes.
 */
public static String  _setstatusbarcolor(int _light) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4j.object.JavaObject _wo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_p = new anywheresoftware.b4a.phone.Phone();
if (_p.getSdkVersion()>=21) { 
_wo = _jo.RunMethodJO("getWindow",(Object[]) Common.Null);
_wo.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_wo.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_wo.RunMethod("setStatusBarColor",new Object[]{(Object)(_light)});
 };
return "";
}
}
