/*
 * Runs the support-ticket chat screen on the B4A runtime. The Activity lifecycle methods build a
 * process-wide BA and a per-instance BA, wait for the first measured layout, and then raise
 * globals, activity_create and activity_resume, which the underscore-prefixed subs handle.
 * activity_create builds the header, the message list, the send bar and the overlays, then posts
 * ac=1 with the user's phone. The reply arrives in hd_OnNext, which fills listchat, and the lvchat
 * holders read listchat by position. Sending text or a picked image appends a message map to
 * listchat, posts it with ac=2 and pushes the same map through Firebase Cloud Messaging to
 * _tokenadmin. Picking an image goes through the permission checks, the picker, path resolution,
 * compression and a preview before the upload.
 */
package com.nortator.com;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;

public class activity_tiket extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static sub in this file reaches its views and activityBA through
	 * this field.
	 */
	public static activity_tiket mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. Each onCreate resets it, so the poll runs
	 * again for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; that value is
	 * passed as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
    /**
     * Created by the first onCreate in the process and reused by later instances. Events, hooks
     * and subExists lookups for every instance go through it.
     */
    public static BA processBA;
    /**
     * Per-instance BA. It stays null until afterFirstLayout runs, and onResume uses that to tell
     * whether creation is still waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached result of subExists for activity_keypress. Null means the lookup has not run yet, so
     * it runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.nortator.com", "com.nortator.com.activity_tiket");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_tiket).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the weak link to the old activityBA, so nothing reaches it before afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when the starter helper returns true. 5 ms is the
        // delay before the first check.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	// Polls until the layout has been measured, then finishes the activity creation.
	static class WaitForLayout implements Runnable {
		/**
		 * Returns at once if creation has already finished or no instance is current. While the
		 * width is still 0, it posts itself again after 5 ms, so creation continues only once a
		 * real size is known.
		 */
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params at the measured size, so the views added by activity_create
			// are placed against fixed pixel dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; in that case
        // the stale one stops here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activity_tiket");

        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the shell is told first: SHELL only once per process, then CREATE with the
        // objects it needs. After that the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activity_tiket", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create, because _activity_create calls Initialize on
        // the wrappers that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (activity_tiket) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create can let another instance become current; in that
		// case the resume step is skipped for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_tiket) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From SDK 11 the options menu is rebuilt through reflection, so items added during
        // activity_create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem clickItem) {
		// The list is created lazily, so it stays null when activity_create adds no menu items.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(clickItem);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. It is reached by reflection so the code still loads on SDKs without
            // ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false leaves the menu unshown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar move to
				        // the action bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul. A click raises <name>_click with the item
			// title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; any other item falls through to the
    // default handling.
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
       // The event is raised only if the sub exists, which saves an empty dispatch on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }


/**
 * Its string form is "class " followed by the full class name; _getba strips that prefix to find
 * this class again by reflection.
 */
public static Class<?> getObject() {
		return activity_tiket.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before activity_keypress is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From SDK 18 the back key is handled on a later handler pass and reported as consumed
            // at once, so the sub runs after onKeyDown has returned.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
			}
			else {
				// Other keys are handled synchronously and count as consumed only when runDirectly
				// says so.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on back
		 * finishes the activity here; false on any other key lets the default handling run. In
		 * this file, _activity_keypress returns false on back only after it has already called
		 * Finish itself, and it returns false for every non-back key.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}

	}
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as onKeyDown: a null or true result from activity_keyup consumes the key,
			// and false lets the framework handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override
    public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override
	public void onPause() {
		super.onPause();
        // There is nothing to pause if creation never reached afterFirstLayout, and a stale
        // instance is skipped as well.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised, but the activity stays marked as
        // running and mostCurrent is kept.
        if (!dontPause) {
            BA.LogInfo("** Activity (activity_tiket) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        } else {
            BA.LogInfo("** Activity (activity_tiket) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised directly, so it runs after onResume returns.
        	// ResumeMessage drops it if another instance has become current by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Compares against the weakly held activity, so a resume queued for an instance that
            // has since been replaced or collected does nothing.
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_tiket) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);

		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA hands the result to the listeners registered through IOnActivityResult; this
		// is how the gallery picker result reaches ion_Event.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});

	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    // Raises activity_permissionresult once per permission, in array order. 0 is
    // PackageManager.PERMISSION_GRANTED, so the Boolean is true when the permission was granted.
    // The WaitFor calls in imagesend_click receive these events.
    for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);

    }
}
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(android.view.MenuItem item) {
            // The item title is the event sender. Returning true stops further handling of the
            // click.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static Object _ion = null;
/**
 * User identity sent with every ticket request and message. activity_create reads it from the
 * stored login map.
 */
public static String _phone = "";
public static String _name = "";
public static String _imageuser = "";
/**
 * Process-wide message map that _tr appends to listchat as a new row.
 */
public static anywheresoftware.b4a.objects.collections.Map _maptr = null;
public static String _nameadmin = "";
/**
 * Push token of the support side; every sent message is pushed to it by sendfcmmessage.
 */
public static String _tokenadmin = "";
public wir.hitex.recycler.Hitex_LayoutView _lvchat = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edisend = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imsend = null;
public anywheresoftware.b4a.objects.LabelWrapper _lnn = null;
public anywheresoftware.b4a.objects.PanelWrapper _psend = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagesend = null;
public de.amberhome.objects.appcompat.AppCompatBase _appcomp = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Last visible height reported by the IME. The send bar's bottom edge is kept at this y value.
 */
public static long _atopkey = 0L;
/**
 * Message maps shown by lvchat, indexed by adapter position. Bind reads the keys matn, tarikh,
 * image and check from each map.
 */
public anywheresoftware.b4a.objects.collections.List _listchat = null;
public com.pejmannikravan.uploadfile.PNUploadFile _pnupload = null;
public anywheresoftware.b4a.objects.RuntimePermissions _runtimepermissions = null;
public com.example.alimo_imagecompress.Alimo_ImageCompress _alimoimagecompress = null;
/**
 * File name of the last compressed image, built from the phone and the current time.
 * sendimage_click uploads this file and sends this name.
 */
public static String _imagename = "";
/**
 * Holds the paths of the picked images, followed by the paths of their compressed copies.
 */
public anywheresoftware.b4a.objects.collections.List _lvlist = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelim = null;
/**
 * Shared request object for ticket calls. Its Tag tells hd_OnNext whether a reply belongs to a
 * "get" or a "send".
 */
public aghajari.retrofit.Retrofit _hd = null;
/**
 * Server key placed in the Authorization header of each push request.
 */
public static String _api_key = "";
public anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fr = null;
public anywheresoftware.b4a.objects.LabelWrapper _lf = null;
/**
 * Running total of every bubble height bound by lvchat_OnBindViewHolder; it is reset only by
 * _globals.
 */
public static long _ahight = 0L;
public ir.hitexroid.lottie.Hitex_LottieAnimationView _loading = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelfulll = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelchat = null;
public com.nortator.com.main _main = null;
public com.nortator.com.activity_puy _activity_puy = null;
public com.nortator.com.activity_sabad _activity_sabad = null;
public com.nortator.com.starter _starter = null;
/**
 * Of these module references, only _activity_menu is used here, as the target of back navigation.
 */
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
public com.nortator.com.firebasemessaging _firebasemessaging = null;

public static void initializeProcessGlobals() {
             try {
                // Process globals are initialized through main's static method by reflection. Any
                // failure there becomes a RuntimeException, which ends creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _h = null;
anywheresoftware.b4a.objects.ImageViewWrapper _back = null;
anywheresoftware.b4a.objects.LabelWrapper _f = null;
anywheresoftware.b4a.objects.LabelWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _p = null;
anywheresoftware.b4j.object.JavaObject _loadingj = null;
// Reads the stored login map from the internal directory; its gmail entry becomes _phone.
mostCurrent._phone = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("gmail")));
mostCurrent._nameadmin = "پشتیبانی";
mostCurrent._listchat.Initialize();
mostCurrent._listchat.Clear();
// fr is initialized only so that getToken can be read when a message is sent.
mostCurrent._fr.Initialize(processBA,"");
mostCurrent._panelchat.Initialize(mostCurrent.activityBA,"");
mostCurrent._panelchat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The chat area fills the screen except the bottom 15%x reserved for the send bar.
// PerXToCurrent(15) is 15% of the activity width, for example 162 px on a 1080 px wide screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelchat.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)));
// header bar with the support icon and title
_h = new anywheresoftware.b4a.objects.PanelWrapper();
_h.Initialize(mostCurrent.activityBA,"");
_h.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The header is 14%x tall and spans the full width of the chat area.
mostCurrent._panelchat.AddView((android.view.View)(_h.getObject()),(int) (0),(int) (0),mostCurrent._panelchat.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
_setnavigationbarcolor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_back = new anywheresoftware.b4a.objects.ImageViewWrapper();
_back.Initialize(mostCurrent.activityBA,"");
_back.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"poshtibani.png").getObject()));
_back.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// A 180 dip corner radius on a 10%x icon rounds it into a circle.
_roundcorner(_back,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
// The icon sits at the right edge. On a 1080 px width its left edge is 1080 - 162 = 918, its top
// is 21, and its side is 108.
_h.AddView((android.view.View)(_back.getObject()),(int) (_h.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_back.BringToFront();
_f = new anywheresoftware.b4a.objects.LabelWrapper();
_f.Initialize(mostCurrent.activityBA,"");
_f.setText(BA.ObjectToCharSequence(mostCurrent._nameadmin));
_f.setTextSize((float) (14));
_f.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_f.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("yekan bakh.ttf"));
_f.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The title ends 7%x short of the icon: with a width of 1080, its width is 1080 - 108 - 75 = 897.
// It is right-aligned, so the text sits next to the icon.
_h.AddView((android.view.View)(_f.getObject()),(int) (0),_back.getTop(),(int) (_h.getWidth()-_back.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),_back.getHeight());
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.Initialize(mostCurrent.activityBA,"");
_b.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// A 1 dip grey divider sits 2%x below the icon.
_h.AddView((android.view.View)(_b.getObject()),(int) (0),(int) (_back.getTop()+_back.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_h.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_f.BringToFront();
_b.BringToFront();
// The event prefix lvchat ties the list to lvchat_GetItemCount, lvchat_OnCreateViewHolder,
// lvchat_OnBindViewHolder and lvchat_ItemClick below.
mostCurrent._lvchat.Initializer(mostCurrent.activityBA,"lvchat").ListView().Build();
// The list starts under the header and takes the rest of the chat area's height.
mostCurrent._panelchat.AddView((android.view.View)(mostCurrent._lvchat.getObject()),(int) (0),(int) (_h.getTop()+_h.getHeight()),mostCurrent._panelchat.getWidth(),(int) (mostCurrent._panelchat.getHeight()-_h.getTop()-_h.getHeight()));
// Sent to the back so the header is drawn over the list.
mostCurrent._lvchat.SendToBack();
// bottom bar with the message box and the send buttons
mostCurrent._psend.Initialize(mostCurrent.activityBA,"");
mostCurrent._psend.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The send bar takes the bottom 15%x, the same strip left out of panelchat.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._psend.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._lnn.Initialize(mostCurrent.activityBA,"");
mostCurrent._lnn.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._psend.AddView((android.view.View)(mostCurrent._lnn.getObject()),(int) (0),(int) (0),mostCurrent._psend.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The event prefix edisend routes text changes to edisend_TextChanged.
mostCurrent._edisend.Initialize(mostCurrent.activityBA,"edisend");
mostCurrent._edisend.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._edisend.setTextSize((float) (14));
mostCurrent._edisend.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edisend.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
mostCurrent._edisend.setHint("نوشتن پیام...");
mostCurrent._edisend.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// The text box is 22%x narrower than the bar, which leaves room for the send and gallery buttons.
mostCurrent._psend.AddView((android.view.View)(mostCurrent._edisend.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._psend.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)),mostCurrent._psend.getHeight());
mostCurrent._psend.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._appcomp.SetElevation((android.view.View)(mostCurrent._psend.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The event prefix send routes taps to send_click.
mostCurrent._imsend.Initialize(mostCurrent.activityBA,"send");
mostCurrent._imsend.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_email_send_96px.png").getObject()));
mostCurrent._imsend.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The send button sits 1%x right of the text box. It is vertically centered: top = bar height / 2
// - 3%x for a 6%x icon.
mostCurrent._psend.AddView((android.view.View)(mostCurrent._imsend.getObject()),(int) (mostCurrent._edisend.getLeft()+mostCurrent._edisend.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (mostCurrent._psend.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
mostCurrent._imagesend.Initialize(mostCurrent.activityBA,"imagesend");
mostCurrent._imagesend.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_gallery_96px.png").getObject()));
mostCurrent._imagesend.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The gallery button sits 3%x right of the send button, with the same size and top.
mostCurrent._psend.AddView((android.view.View)(mostCurrent._imagesend.getObject()),(int) (mostCurrent._imsend.getLeft()+mostCurrent._imsend.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),mostCurrent._imsend.getTop(),mostCurrent._imsend.getWidth(),mostCurrent._imsend.getHeight());
mostCurrent._ime.Initialize("IME");
// Keyboard height changes raise ime_HeightChanged, which moves the send bar.
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._lvlist.Initialize();
mostCurrent._alimoimagecompress.Initialize(mostCurrent.activityBA,"AlimoImageCompress");
mostCurrent._alimoimagecompress.CompressSize = (int) (100);
mostCurrent._pnupload.Initialize(processBA,"PNUpload");
// The preview overlay covers the whole screen and starts hidden. Its elevation draws it above the
// other views, and _subcheck fills it.
mostCurrent._panelim.Initialize(mostCurrent.activityBA,"panelim");
mostCurrent._panelim.setColor((int) (0x42000000));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelim.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._panelim.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._panelim.setVisible(anywheresoftware.b4a.keywords.Common.False);
// request the existing messages of this user
_p = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize();
_p.Clear();
// ac=1 with the phone asks the server for this user's existing messages.
_p.Put((Object)("ac"),(Object)(1));
_p.Put((Object)("phone"),(Object)(mostCurrent._phone));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://chat-server.example/app/tiket.php",(java.util.Map)(_p.getObject()));
// Tag is set right after Post; hd_OnNext reads it only when the asynchronous reply arrives.
mostCurrent._hd.Tag = "get";
// The full-screen image overlay starts hidden. The event prefix panelfull routes taps to
// panelfull_click.
mostCurrent._panelfulll.Initialize(mostCurrent.activityBA,"panelfull");
mostCurrent._panelfulll.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelfulll.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._panelfulll.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._loading.Initialize(mostCurrent.activityBA,"");
mostCurrent._loading.SetAnimation((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"2668-ball.json").getObject()),"2668-ball");
// The loading animation is a 10%x square centered on the screen. hd_OnCompleted hides it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._loading.getObject()),(int) (mostCurrent._activity.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (mostCurrent._activity.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// loop the loading animation forever
_loadingj = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), mostCurrent._loading.getObject());
_loadingj.RunMethod("setRepeatCount",new Object[]{(Object)(-1)});
mostCurrent._loading.PlayAnimation();
mostCurrent._loading.BringToFront();
return "";
}
/**
 * The back key closes the image preview first, then the full-screen image, and only then returns
 * to the menu activity. Each closing step returns true, so the key is consumed. Every other key
 * returns false and gets the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
if (mostCurrent._panelim.getVisible()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._panelim.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else
{
if (mostCurrent._panelfulll.getVisible()==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._panelfulll.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// Returns false after finishing, so runDirectly also calls finish() for the back key.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_menu.getObject()));
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.False;
 }
 }
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds a ColorDrawable from four numeric strings: color, corner radius, border width and border
 * color. Each is parsed as a double and truncated to int. The bind code passes NumberToString
 * values, so a 10 dip radius on a density 2.0 screen arrives as "20".
 */
public static Object  _color(String _a,String _b,String _c,String _d) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2((int) (Double.parseDouble(_a)),(int) (Double.parseDouble(_b)),(int) (Double.parseDouble(_c)),(int) (Double.parseDouble(_d)));
return (Object)(_cd.getObject());
}
/**
 * Switches the send bar between two layouts with 300 ms animations, then resizes the text box and
 * the bar to fit the text.
 */
public static String  _edisend_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.objects.StringUtils _s = null;
// hide the gallery button while there is text to send
if ((mostCurrent._edisend.getText().trim()).equals("") == false) {
// A gallery button whose left edge equals the bar width marks the text-present layout, so the
// animation runs only when the state actually changes.
if (mostCurrent._imagesend.getLeft()!=mostCurrent._psend.getWidth()) {
// With a 1080 px bar, the gallery button moves to x = 1080, beyond the bar. The send button moves
// to 1080 - 64 - 32 = 984, and the text box widens to 1080 - 118 = 962.
mostCurrent._imagesend.SetLayoutAnimated((int) (300),mostCurrent._psend.getWidth(),mostCurrent._imagesend.getTop(),mostCurrent._imagesend.getWidth(),mostCurrent._imagesend.getHeight());
mostCurrent._imsend.SetLayoutAnimated((int) (300),(int) (mostCurrent._psend.getWidth()-mostCurrent._imsend.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),mostCurrent._imsend.getTop(),mostCurrent._imsend.getWidth(),mostCurrent._imsend.getHeight());
mostCurrent._edisend.SetLayoutAnimated((int) (300),mostCurrent._edisend.getLeft(),mostCurrent._edisend.getTop(),(int) (mostCurrent._psend.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA)),mostCurrent._edisend.getHeight());
 }
 }else {
if (mostCurrent._imagesend.getLeft()==mostCurrent._psend.getWidth()) {
// Empty text restores the width of bar width - 22%x, then puts the send and gallery buttons back
// right of the box in that order. The order matters because each position is read from the view
// before it.
mostCurrent._edisend.SetLayoutAnimated((int) (300),mostCurrent._edisend.getLeft(),mostCurrent._edisend.getTop(),(int) (mostCurrent._psend.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)),mostCurrent._edisend.getHeight());
mostCurrent._imsend.SetLayoutAnimated((int) (300),(int) (mostCurrent._edisend.getLeft()+mostCurrent._edisend.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),mostCurrent._imsend.getTop(),mostCurrent._imsend.getWidth(),mostCurrent._imsend.getHeight());
mostCurrent._imagesend.SetLayoutAnimated((int) (300),(int) (mostCurrent._imsend.getLeft()+mostCurrent._imsend.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),mostCurrent._imagesend.getTop(),mostCurrent._imagesend.getWidth(),mostCurrent._imagesend.getHeight());
 }
 }
_s = new anywheresoftware.b4a.objects.StringUtils();
// The text box height is the wrapped text height plus 8%x. The bar follows that height, and its
// top is set to _atopkey minus the height, so its bottom stays at the keyboard edge.
mostCurrent._edisend.setHeight((int) (_s.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._edisend.getObject()),BA.ObjectToCharSequence((Object)(_new)))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)));
if (mostCurrent._psend.getHeight()!=mostCurrent._edisend.getHeight()) {
mostCurrent._psend.setHeight(mostCurrent._edisend.getHeight());
mostCurrent._psend.setTop((int) (_atopkey-mostCurrent._edisend.getHeight()));
 }
return "";
}
/**
 * Reads this class's static processBA field by reflection. The class name comes from getObject
 * with the leading "class " removed.
 */
public static Object  _getba() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
return _jo.GetField("processBA");
}
// Resolves a content uri to a file path through the media store.
public static String  _getpathfromcontentresult(String _fr) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
String[] _projection = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _reader = null;
String _id = "";
// Paths that already start with / are returned unchanged.
if (_fr.startsWith("/")==anywheresoftware.b4a.keywords.Common.False) {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_projection = new String[(int) (1)];
java.util.Arrays.fill(_projection,"");
_projection[(int) (0)] = "_data";
_reader = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_reader.Initialize("");
// Media document URIs carry the row id after %3A, the encoded colon, so an id ending in image%3A42
// gives "42". The images table is queried first, then video, then audio, until one returns a row.
if (_fr.startsWith("content://com.android.providers.media.document")) {
_id = _fr.substring((int) (_fr.indexOf("%3A")+3));
_uri.Parse("content://media/external/images/media");
_cur = _reader.Query(_uri,_projection,"_id = ?",new String[]{_id},"");
if (_cur.getRowCount()==0) {
_cur.Close();
_id = _fr.substring((int) (_fr.indexOf("%3A")+3));
_uri.Parse("content://media/external/video/media");
_cur = _reader.Query(_uri,_projection,"_id = ?",new String[]{_id},"");
 }
if (_cur.getRowCount()==0) {
_cur.Close();
_id = _fr.substring((int) (_fr.indexOf("%3A")+3));
_uri.Parse("content://media/external/audio/media");
_cur = _reader.Query(_uri,_projection,"_id = ?",new String[]{_id},"");
 }
 }else {
// Any other content URI is queried directly for its _data column.
_uri.Parse(_fr);
_cur = _reader.Query(_uri,_projection,"",(String[])(anywheresoftware.b4a.keywords.Common.Null),"");
 }
// If no query found a row, the input URI string is returned unchanged.
if (_cur.getRowCount()>0) {
_cur.setPosition((int) (0));
_fr = _cur.GetString("_data");
 }
_cur.Close();
 }
return _fr;
}
// Shows the smallest of the selected files for confirmation.
public static String  _getpic() throws Exception{
int[] _ai = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
int[] _ai2 = null;
// Sizes are read for every path in lvlist, the originals and their compressed copies alike.
_ai = new int[mostCurrent._lvlist.getSize()];
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Clear();
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._lvlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_ai[_i] = (int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(mostCurrent._lvlist.Get(_i)),""));
// _l keeps the sizes in path order, so IndexOf maps the smallest size back to its path. When
// several paths share that size, the first one is chosen.
_l.Add((Object)(_ai[_i]));
 }
}
_ai2 = _orgonizeints(_ai);
_subcheck(BA.ObjectToString(mostCurrent._lvlist.Get(_l.IndexOf((Object)(_ai2[(int) (0)])))));
return "";
}
/**
 * A 1x1 bitmap is enough to get a Canvas for MeasureStringWidth. The measured width is truncated
 * to whole pixels before it is returned as a float.
 */
public static float  _gettextwidth(anywheresoftware.b4a.objects.LabelWrapper _text) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cb = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm = null;
float _textwidth = 0f;
_cb = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bm = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bm.InitializeMutable((int) (1),(int) (1));
_cb.Initialize2((android.graphics.Bitmap)(_bm.getObject()));
_textwidth = (int) (_cb.MeasureStringWidth((java.lang.String)(_text.getText()),(android.graphics.Typeface)(_text.getTypeface()),(float) (_text.getTextSize())));
return _textwidth;
}
/**
 * Runs from afterFirstLayout before activity_create for each new instance. It replaces every view
 * wrapper with a fresh, uninitialized one, which activity_create then initializes.
 */
public static String  _globals() throws Exception{
_api_key = "YOUR_FCM_SERVER_KEY";
mostCurrent._lvchat = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._edisend = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._imsend = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lnn = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._psend = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imagesend = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._appcomp = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
_atopkey = 0L;
mostCurrent._listchat = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pnupload = new com.pejmannikravan.uploadfile.PNUploadFile();
mostCurrent._runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._alimoimagecompress = new com.example.alimo_imagecompress.Alimo_ImageCompress();
mostCurrent._imagename = "";
mostCurrent._lvlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._panelim = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._hd = new aghajari.retrofit.Retrofit();
mostCurrent._fr = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
mostCurrent._lf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._loading = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
mostCurrent._panelfulll = new anywheresoftware.b4a.objects.PanelWrapper();
_ahight = 0L;
mostCurrent._panelchat = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Runs after every request, get or send. It stops and hides the loading animation.
 */
public static String  _hd_oncompleted() throws Exception{
mostCurrent._loading.PauseAnimation();
mostCurrent._loading.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Any request error only shows a short toast. The list and the loading state are left to the other
 * handlers.
 */
public static String  _hd_onerror(String _error,int _statuscode) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _hd_onnext(aghajari.retrofit.Amir_ResponseBody _resbody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.BA.IterableList _list1 = null;
anywheresoftware.b4a.objects.collections.Map _mapq = null;
int _i = 0;
ir.hitexroid.lottie.Hitex_LottieAnimationView _erro = null;
anywheresoftware.b4j.object.JavaObject _lottj = null;
try {
// Only replies to the initial get are processed; replies to sends are ignored here.
if (mostCurrent._hd.Tag.equals((Object)("get"))) {
// the server answers "0" when there are no messages
if ((_resbody.getString().trim()).equals(BA.NumberToString(0)) == false) {
mostCurrent._listchat.Initialize();
mostCurrent._listchat.Clear();
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(_resbody.getString());
// The reply is a JSON array of message objects. Each is added to listchat in server order, then
// Show attaches the list.
_list1 = _p.NextArray();
_mapq = new anywheresoftware.b4a.objects.collections.Map();
{
final int step8 = 1;
final int limit8 = (int) (_list1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// One wrapper is pointed at each item in turn, so listchat receives each item's own underlying
// map.
_mapq.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i)));
mostCurrent._listchat.Add((Object)(_mapq.getObject()));
 }
}
mostCurrent._lvchat.Show();
 }else {
// A full-screen label tells the user there are no messages yet. The send paths hide it once the
// first message is added.
mostCurrent._lf.Initialize(mostCurrent.activityBA,"");
mostCurrent._lf.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lf.setTextSize((float) (15));
mostCurrent._lf.setText(BA.ObjectToCharSequence("پیامی وجود ندارد"));
mostCurrent._lf.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
mostCurrent._lf.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lf.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
 }
 }
 }
       catch (Exception e44) {
			// A parse or display failure records the exception, then shows a looping error
			// animation across the screen with a label below it.
			processBA.setLastException(e44);
_erro = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_erro.Initialize(mostCurrent.activityBA,"");
_erro.SetAnimation((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"43051-emoji-error-404.json").getObject()),"43051-emoji-error-404");
mostCurrent._activity.AddView((android.view.View)(_erro.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
_lottj = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _erro.getObject());
_lottj.RunMethod("setRepeatCount",new Object[]{(Object)(-1)});
_erro.PlayAnimation();
mostCurrent._lf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lf.Initialize(mostCurrent.activityBA,"");
mostCurrent._lf.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lf.setTextSize((float) (15));
mostCurrent._lf.setText(BA.ObjectToCharSequence("خطا در بارگذاری"));
mostCurrent._lf.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
mostCurrent._lf.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The label overlaps the bottom 5%x of the animation and is 10%x tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lf.getObject()),_erro.getLeft(),(int) (_erro.getTop()+_erro.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),_erro.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 }
return "";
}
public static void  _imagesend_click() throws Exception{
ResumableSub_imagesend_click rsub = new ResumableSub_imagesend_click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for imagesend_Click. Each return leaves resume, and WaitFor calls resume again
 * with the event's arguments in result. parent is null, but parent.mostCurrent and parent._phone
 * are static field reads in Java, so they throw no NullPointerException.
 */
public static class ResumableSub_imagesend_click extends BA.ResumableSub {
public ResumableSub_imagesend_click(com.nortator.com.activity_tiket parent) {
this.parent = parent;
}
com.nortator.com.activity_tiket parent;
String _permission = "";
boolean _result = false;
anywheresoftware.b4a.objects.IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Both permissions are requested. Each answer raises activity_permissionresult with the permission
// name and a granted flag.
parent.mostCurrent._runtimepermissions.CheckAndRequest(processBA,anywheresoftware.b4a.objects.RuntimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE);
parent.mostCurrent._runtimepermissions.CheckAndRequest(processBA,anywheresoftware.b4a.objects.RuntimePermissions.PERMISSION_READ_EXTERNAL_STORAGE);
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
// the read permission decides: after the write answer, wait for the read one
if (_permission.equals(anywheresoftware.b4a.objects.RuntimePermissions.PERMISSION_WRITE_EXTERNAL_STORAGE)) {
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 7;
return;
}
break;

case 1:
this.state = 6;
// A granted permission opens the picker; a denial shows the toast.
if (_result) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// open the gallery, allowing several images
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.GET_CONTENT","");
_i.PutExtra("android.intent.extra.ALLOW_MULTIPLE",(Object)(anywheresoftware.b4a.keywords.Common.True));
_i.SetType("image/*");
// The picker result does not come back here; it arrives in ion_Event.
_startactivityforresult(_i);
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("For use photo chooser plese enable permissions"),anywheresoftware.b4a.keywords.Common.True);
break;

case 6:
this.state = -1;
break;
}
}
}
}
/**
 * The body is empty; imagesend_click reads the same events through WaitFor.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
// _newheight becomes the new bottom for the send bar, and the bar's top is moved so its full
// height sits above that line.
_atopkey = _newheight;
mostCurrent._psend.setTop((int) (_atopkey-mostCurrent._psend.getHeight()));
// When the list is at least its full height (chat area minus 14%x), it shrinks by _newheight and
// scrolls to the newest message; otherwise it is set back to full height. The 10 ms animation
// makes the change almost immediate.
if (mostCurrent._lvchat.getHeight()>=mostCurrent._panelchat.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)) {
mostCurrent._lvchat.SetLayoutAnimated((int) (10),mostCurrent._lvchat.getLeft(),mostCurrent._lvchat.getTop(),mostCurrent._lvchat.getWidth(),(int) (mostCurrent._panelchat.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)-_newheight));
mostCurrent._lvchat.ScrollToPosition((int) (mostCurrent._listchat.getSize()-1));
 }else {
mostCurrent._lvchat.SetLayoutAnimated((int) (10),mostCurrent._lvchat.getLeft(),mostCurrent._lvchat.getTop(),mostCurrent._lvchat.getWidth(),(int) (mostCurrent._panelchat.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)));
 }
return "";
}
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _data = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.objects.collections.List _uris = null;
anywheresoftware.b4j.object.JavaObject _joclip = null;
int _l = 0;
int _i = 0;
// -1 is the RESULT_OK code of the picker
if ((_args[(int) (0)]).equals((Object)(-1))) {
_data = new anywheresoftware.b4a.objects.IntentWrapper();
_data.setObject((android.content.Intent)(_args[(int) (1)]));
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _data.getObject());
_uris = new anywheresoftware.b4a.objects.collections.List();
_uris.Initialize();
_joclip = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("getClipData",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// ClipData is present when several images were picked. When getClipData returns null, the wrapper
// is uninitialized and the single URI is read from GetData instead.
if (_joclip.IsInitialized()) {
{
final int step5 = 1;
final int limit5 = (int) (BA.ObjectToNumber(_joclip.RunMethod("getItemCount",(Object[])(anywheresoftware.b4a.keywords.Common.Null)))-1);
_l = (int) (0) ;
for (;_l <= limit5 ;_l = _l + step5 ) {
_uris.Add(((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _joclip.RunMethod("getItemAt",new Object[]{(Object)(_l)}))).RunMethod("getUri",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 }
}
 }else {
_uris.Add((Object)(_data.GetData()));
 }
// lvlist is reset, so it holds only this pick, in the order the picker returned.
mostCurrent._lvlist.Initialize();
mostCurrent._lvlist.Clear();
{
final int step11 = 1;
final int limit11 = (int) (_uris.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
mostCurrent._lvlist.Add((Object)(_getpathfromcontentresult(BA.ObjectToString(_uris.Get(_i)))));
 }
}
// Compression, preview and sending continue in the compressor sub.
_startcompressor();
 }
return (Object)(anywheresoftware.b4a.keywords.Common.Null);
}
public static int  _lvchat_getitemcount() throws Exception{
// Scrolls to the newest message each time the adapter asks for the count, then reports the size of
// listchat.
mostCurrent._lvchat.ScrollToPosition((int) (mostCurrent._listchat.getSize()-1));
return mostCurrent._listchat.getSize();
}
public static String  _lvchat_itemclick(anywheresoftware.b4a.objects.PanelWrapper _h,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
// The tapped row's map is read by adapter position.
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listchat.Get(_position)));
// show an image message full screen
if ((_m.Get((Object)("image"))).equals((Object)(""))==false) {
mostCurrent._panelfulll.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelfulll.RemoveAllViews();
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im.Initialize(mostCurrent.activityBA,"");
try {
// A failed image load is only logged, and the overlay still opens.
_loadimage(_im,BA.ObjectToString(_m.Get((Object)("image"))));
 }
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.LogImpl("729753359",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 }
mostCurrent._panelfulll.AddView((android.view.View)(_im.getObject()),(int) (0),(int) (0),mostCurrent._panelfulll.getWidth(),mostCurrent._panelfulll.getHeight());
 }
return "";
}
public static String  _lvchat_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _h,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _c = null;
anywheresoftware.b4a.objects.LabelWrapper _t = null;
anywheresoftware.b4a.objects.LabelWrapper _d = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
// views created in lvchat_OnCreateViewHolder: bubble, text, date, image
_c = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_h.GetView((int) (0)).getObject()));
_t = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_h.GetView((int) (1)).getObject()));
_d = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_h.GetView((int) (2)).getObject()));
_im = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_h.GetView((int) (3)).getObject()));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Clear();
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listchat.Get(_position)));
_t.setTextSize((float) (14));
_t.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_t.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("yekan bakh.ttf"));
_t.setText(BA.ObjectToCharSequence(_m.Get((Object)("matn"))));
_d.setText(BA.ObjectToCharSequence(_m.Get((Object)("tarikh"))));
_d.setTextSize((float) (14));
_d.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_d.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("yekan bakh.ttf"));
// A loader icon is set as the background first; loadimage then draws into the same view for image
// messages.
_im.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icons8_loader_512px.png").getObject()));
// check = 0: sent by the user, aligned right; otherwise aligned left
if ((int) (BA.ObjectToNumber(_m.Get((Object)("check"))))==0) {
if ((_m.Get((Object)("image"))).equals((Object)(""))) {
// Text wider than two thirds of the row is capped at that width and wraps; for example, a 900 px
// row caps text at 600 px. The bubble is 2%x wider than the text and starts 1%x to its left.
if (_gettextwidth(_t)>=_h.getWidth()/(double)1.5) {
_t.setWidth((int) (_h.getWidth()/(double)1.5));
_t.setLeft((int) (_h.getWidth()-_t.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_c.setWidth((int) (_t.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_c.setLeft((int) (_t.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
 }else if(_gettextwidth(_t)<_h.getWidth()/(double)1.5) {
// Short text gets a bubble sized to the wider of the text and the date, plus 4%x, placed 1%x from
// the right edge.
if (_gettextwidth(_t)<=_gettextwidth(_d)) {
_t.setWidth((int) (_gettextwidth(_t)));
_t.setLeft((int) (_h.getWidth()-_t.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_c.setWidth((int) (_gettextwidth(_d)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_c.setLeft((int) (_h.getWidth()-_c.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
 }else {
_t.setWidth((int) (_gettextwidth(_t)));
_t.setLeft((int) (_h.getWidth()-_t.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_c.setWidth((int) (_gettextwidth(_t)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_c.setLeft((int) (_h.getWidth()-_c.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
 }
 }
_c.setBackground((android.graphics.drawable.Drawable)(_color(BA.NumberToString(-8232962),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),BA.NumberToString(0),BA.NumberToString(0))));
_d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The height is measured after the width is set, since wrapping depends on the width. The date is
// then placed directly under the text.
_t.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_t.getObject()),BA.ObjectToCharSequence(_t.getText())));
_d.setTop((int) (_t.getTop()+_t.getHeight()));
_im.setVisible(anywheresoftware.b4a.keywords.Common.False);
_t.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_im.setVisible(anywheresoftware.b4a.keywords.Common.True);
_t.setVisible(anywheresoftware.b4a.keywords.Common.False);
// For an image message on the right, the bubble runs from mid-row minus 5%x to 2%x before the
// right edge and is half the list's height. The image fills all but the bottom 10%x, where the
// date sits.
_c.setLeft((int) (_h.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
_c.setWidth((int) (_h.getWidth()-_c.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_c.setHeight((int) (mostCurrent._lvchat.getHeight()/(double)2));
_im.setLeft(_c.getLeft());
_im.setWidth(_c.getWidth());
_im.setHeight((int) (_c.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
_d.setTop((int) (_c.getTop()+_c.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
_loadimage(_im,BA.ObjectToString(_m.Get((Object)("image"))));
_d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_c.setBackground((android.graphics.drawable.Drawable)(_color(BA.NumberToString(-8232962),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),BA.NumberToString(0),BA.NumberToString(0))));
 }
 }else {
if ((_m.Get((Object)("image"))).equals((Object)(""))) {
// The same width rules apply, mirrored to the left edge at 1%x and 2%x offsets, with the second
// bubble color and a left-aligned date.
if (_gettextwidth(_t)>=_h.getWidth()/(double)1.5) {
_t.setWidth((int) (_h.getWidth()/(double)1.5));
_t.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_c.setWidth((int) (_t.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_c.setLeft((int) (_t.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
 }else if(_gettextwidth(_t)<_h.getWidth()/(double)1.5) {
if (_gettextwidth(_t)<=_gettextwidth(_d)) {
_t.setWidth((int) (_gettextwidth(_t)));
_t.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_c.setWidth((int) (_gettextwidth(_d)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_c.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
 }else {
_t.setWidth((int) (_gettextwidth(_t)));
_t.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_c.setWidth((int) (_gettextwidth(_t)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_c.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
 }
 }
_t.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_t.getObject()),BA.ObjectToCharSequence(_t.getText())));
_d.setTop((int) (_t.getTop()+_t.getHeight()));
_c.setBackground((android.graphics.drawable.Drawable)(_color(BA.NumberToString(-1800795),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))),BA.NumberToString(0))));
_d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_im.setVisible(anywheresoftware.b4a.keywords.Common.False);
_t.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_im.setVisible(anywheresoftware.b4a.keywords.Common.True);
_t.setVisible(anywheresoftware.b4a.keywords.Common.False);
// An image message on the left gets a bubble from 2%x to half the row plus 5%x, with the same
// height rules as the right side.
_c.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_c.setWidth((int) (_h.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
_c.setHeight((int) (mostCurrent._lvchat.getHeight()/(double)2));
_im.setLeft(_c.getLeft());
_im.setWidth(_c.getWidth());
_im.setHeight((int) (_c.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
_d.setTop((int) (_c.getTop()+_c.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
_loadimage(_im,BA.ObjectToString(_m.Get((Object)("image"))));
_d.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_c.setBackground((android.graphics.drawable.Drawable)(_color(BA.NumberToString(-8232962),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),BA.NumberToString(0),BA.NumberToString(0))));
 }
 }
// The final bubble ends 2%x above the date's bottom, and the row is 2%x taller than the bubble, so
// consecutive rows keep a small gap.
_c.setHeight((int) (_d.getTop()+_d.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_h.setHeight((int) (_c.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)));
_ahight = (long) (_ahight+_c.getHeight());
return "";
}
/**
 * Adds four views in a fixed order: bubble, text, date, image. Bind reads them back by index 0 to
 * 3, so the order must not change. Bind also resets the widths and positions set here.
 */
public static String  _lvchat_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _h,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _c = null;
anywheresoftware.b4a.objects.LabelWrapper _t = null;
anywheresoftware.b4a.objects.LabelWrapper _d = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
_c = new anywheresoftware.b4a.objects.LabelWrapper();
_c.Initialize(mostCurrent.activityBA,"");
_t = new anywheresoftware.b4a.objects.LabelWrapper();
_t.Initialize(mostCurrent.activityBA,"");
_d = new anywheresoftware.b4a.objects.LabelWrapper();
_d.Initialize(mostCurrent.activityBA,"");
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im.Initialize(mostCurrent.activityBA,"");
_h.AddView((android.view.View)(_c.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_h.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// The text starts 1 px below the bubble top, and the date starts under the text.
_h.AddView((android.view.View)(_t.getObject()),_c.getLeft(),(int) (_c.getTop()+1),(int) (_c.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),_c.getHeight());
_h.AddView((android.view.View)(_d.getObject()),_c.getLeft(),(int) (_t.getTop()+_t.getHeight()),(int) (_c.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
_h.AddView((android.view.View)(_im.getObject()),_c.getLeft(),_c.getTop(),_c.getWidth(),_c.getHeight());
return "";
}
// Places each value at the number of values smaller than it, so index 0 holds the smallest.
public static int[]  _orgonizeints(int[] _arr) throws Exception{
int[] _s = null;
int _i = 0;
int _j = 0;
int _k = 0;
// Each value is placed at the index equal to the count of values smaller than it. For example,
// [30, 10, 20] gives counts 2, 0 and 1, so the result is [10, 20, 30].
_s = new int[_arr.length];
{
final int step2 = 1;
final int limit2 = (int) (_arr.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_j = 0;
_k = 0;
{
final int step4 = 1;
final int limit4 = (int) (_arr.length-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
if (_arr[_i]>_arr[_j]) {
_k = (int) (_k+1);
 }
 }
}
// Equal values get the same slot. The minimum always counts zero smaller values, though, so index
// 0 holds it, and index 0 is the only slot _getpic reads.
_s[_k] = _arr[_i];
 }
}
return _s;
}
public static String  _panelfull_click() throws Exception{
// Tapping the full-screen image hides it; its child views stay until the next item click removes
// them.
mostCurrent._panelfulll.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _pnupload_onerror(String _errormessage,Object _ex) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Resets the process-wide values: identity, admin name and token, the event holder and the message
// map used by _tr.
_ion = new Object();
_phone = "";
_name = "";
_imageuser = "";
_maptr = new anywheresoftware.b4a.objects.collections.Map();
_nameadmin = "";
_tokenadmin = "";
return "";
}
public static String  _roundcorner(anywheresoftware.b4a.objects.ImageViewWrapper _set,int _d) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _gg = null;
com.rootsoft.imageprocessing.RSImageEffects _jk = null;
// Reads the view's current bitmap, rounds its corners with radius _d and sets the result back on
// the same view.
_gg = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _set.getBitmap());
_jk = new com.rootsoft.imageprocessing.RSImageEffects();
_gg.setObject((android.graphics.Bitmap)(_jk.RoundCorner((android.graphics.Bitmap)(_gg.getObject()),_d)));
_set.setBitmap((android.graphics.Bitmap)(_gg.getObject()));
return "";
}
public static String  _loadimage(anywheresoftware.b4a.objects.ImageViewWrapper _im,String _image) throws Exception{
ariagp.amin.shahedi.AriaGlideWrapper _r = null;
_r = new ariagp.amin.shahedi.AriaGlideWrapper();
// The message's image name is appended to the server's image folder URL and loaded fit-center into
// the view.
_r.Load(("https://chat-server.example/app/voice/"+_image)).AsBitmap().FitCenter().IntoImageView(_im);
_im.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static String  _send_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mv = null;
ManamPersianDate _p = null;
// Empty or whitespace-only text is ignored.
if ((mostCurrent._edisend.getText().trim()).equals("") == false) {
_mv = new anywheresoftware.b4a.objects.collections.Map();
_p = new ManamPersianDate();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_mv.Initialize();
_mv.Clear();
// ac 2 marks a send. check 0 marks the message as the user's own, which bind aligns to the right.
_mv.Put((Object)("ac"),(Object)(2));
_mv.Put((Object)("key"),(Object)(2));
_mv.Put((Object)("phone"),(Object)(mostCurrent._phone));
_mv.Put((Object)("name"),(Object)(mostCurrent._name));
_mv.Put((Object)("pic"),(Object)(mostCurrent._imageuser));
_mv.Put((Object)("matn"),(Object)(mostCurrent._edisend.getText().trim()));
_mv.Put((Object)("image"),(Object)(""));
_mv.Put((Object)("check"),(Object)(0));
_mv.Put((Object)("token"),(Object)(mostCurrent._fr.getToken()));
// tarikh is the Persian month and day, then the time, for example "7/15-09:30".
_mv.Put((Object)("tarikh"),(Object)(BA.NumberToString(_p.getPersianMonth())+"/"+BA.NumberToString(_p.getPersianDay())+"-"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://chat-server.example/app/tiket.php",(java.util.Map)(_mv.getObject()));
mostCurrent._hd.Tag = "send";
// The same map is shown right away, without waiting for the server reply.
mostCurrent._listchat.Add((Object)(_mv.getObject()));
// the first message has to show the list
if (mostCurrent._listchat.getSize()<=1) {
// The list is shown only when the first message arrives; after that, the adapter is only notified.
// The empty-state label is hidden if it exists.
mostCurrent._lvchat.Show();
if (mostCurrent._lf.IsInitialized()) {
mostCurrent._lf.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
 }else {
mostCurrent._lvchat.notifyDataSetChanged();
 }
// Clearing the box raises edisend_TextChanged, which brings the gallery button back.
mostCurrent._edisend.setText(BA.ObjectToCharSequence(""));
_sendfcmmessage(_tokenadmin,_mv);
}
return "";
}
/**
 * Posts JSON {"to": token, "data": message} to /fcm/send, with an Authorization header of "key="
 * followed by _api_key. The response events use the prefix amirfcm, and the value of Json is
 * returned unchanged.
 */
public static Object  _sendfcmmessage(String _token,anywheresoftware.b4a.objects.collections.Map _message) throws Exception{
aghajari.retrofit.Retrofit _r = null;
aghajari.retrofit.Builder _b = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
_r = new aghajari.retrofit.Retrofit();
_b = new aghajari.retrofit.Builder();
_b.Initialize(processBA).baseUrl("https://fcm.googleapis.com");
_b.addHeader((java.util.Map)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("Authorization"),(Object)("key="+_api_key)}).getObject()));
_r.Initialize(processBA,_b);
// SmartStringFormatter with an empty format turns the token into its plain string form.
_data = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("to"),(Object)(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_token)))});
_data.Put((Object)("data"),(Object)(_message.getObject()));
return _r.Json("amirfcm","/fcm/send",_r.toJson((Object)(_data.getObject())));
}
public static String  _sendimage_click() throws Exception{
ManamPersianDate _p = null;
anywheresoftware.b4a.objects.collections.Map _mv = null;
// Uploads the compressed file named _imagename from the fime folder under the external root, using
// the form field filename. The upload is started but not awaited before the message post below.
mostCurrent._pnupload.StartUpload("POST","",anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/fime",mostCurrent._imagename),"https://chat-server.example/app/voice/upload.php","filename",(int) (1));
_p = new ManamPersianDate();
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm");
_mv = new anywheresoftware.b4a.objects.collections.Map();
_mv.Initialize();
_mv.Clear();
_mv.Put((Object)("ac"),(Object)(2));
_mv.Put((Object)("key"),(Object)(2));
_mv.Put((Object)("phone"),(Object)(mostCurrent._phone));
_mv.Put((Object)("name"),(Object)(mostCurrent._name));
_mv.Put((Object)("pic"),(Object)(mostCurrent._imageuser));
_mv.Put((Object)("matn"),(Object)(""));
// The message has empty text and the file name in image, so a bind shows it through loadimage.
_mv.Put((Object)("image"),(Object)(mostCurrent._imagename));
_mv.Put((Object)("check"),(Object)(0));
_mv.Put((Object)("token"),(Object)(mostCurrent._fr.getToken()));
_mv.Put((Object)("tarikh"),(Object)(BA.NumberToString(_p.getPersianMonth())+"/"+BA.NumberToString(_p.getPersianDay())+"-"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://chat-server.example/app/tiket.php",(java.util.Map)(_mv.getObject()));
mostCurrent._hd.Tag = "send";
mostCurrent._listchat.Add((Object)(_mv.getObject()));
// the first message has to show the list
if (mostCurrent._listchat.getSize()<=1) {
mostCurrent._lvchat.Show();
if (mostCurrent._lf.IsInitialized()) {
mostCurrent._lf.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
 }else {
mostCurrent._lvchat.notifyDataSetChanged();
 }
// Closes the preview once the message is queued.
mostCurrent._panelim.setVisible(anywheresoftware.b4a.keywords.Common.False);
_sendfcmmessage(_tokenadmin,_mv);
return "";
}
public static String  _setnavigationbarcolor(int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _activityjo = null;
anywheresoftware.b4j.object.JavaObject _win = null;
// Applies only from SDK 21. System bar backgrounds are drawn by the app, and translucent
// navigation is cleared so the color takes effect.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) {
_activityjo = new anywheresoftware.b4j.object.JavaObject();
_activityjo.InitializeContext(processBA);
_win = _activityjo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_win.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_win.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)});
_win.RunMethod("setNavigationBarColor",new Object[]{(Object)(_color)});
 }
return "";
}
public static String  _setstatusbarcolor(int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _activityjo = null;
anywheresoftware.b4j.object.JavaObject _win = null;
// Same SDK 21 rule as the navigation bar, applied to the status bar.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=21) {
_activityjo = new anywheresoftware.b4j.object.JavaObject();
_activityjo.InitializeContext(processBA);
_win = _activityjo.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_win.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_win.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_win.RunMethod("setStatusBarColor",new Object[]{(Object)(_color)});
 }
return "";
}
public static String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _i) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _getba());
// the result is delivered to ion_Event
_ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,(Object)(_i.getObject())});
return "";
}
/**
 * Starts the compressor state machine synchronously; its first wait returns control here.
 */
public static void  _startcompressor() throws Exception{
ResumableSub_StartCompressor rsub = new ResumableSub_StartCompressor(null);
rsub.resume(processBA, null);
}
/**
 * Compresses each picked image in turn. It first makes sure the fime folder exists under the
 * external root, then waits for alimoimagecompress_ResultFileSucceed after each image before
 * starting the next. _getpic runs after the loop ends.
 */
public static class ResumableSub_StartCompressor extends BA.ResumableSub {
public ResumableSub_StartCompressor(com.nortator.com.activity_tiket parent) {
this.parent = parent;
}
com.nortator.com.activity_tiket parent;
int _i = 0;
String _inputpath = "";
String _outputpath = "";
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
break;

case 1:
this.state = 6;
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"fime")==anywheresoftware.b4a.keywords.Common.False) {
this.state = 3;
}
break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"fime");
break;

case 6:
this.state = 7;
break;

case 7:
// compress every selected image; the outputs are appended to lvlist
this.state = 10;
step2 = 1;
// limit2 is taken from the size before the loop starts, so the outputs appended during the loop
// are not compressed again.
limit2 = (int) (parent.mostCurrent._lvlist.getSize()-1);
_i = (int) (0) ;
this.state = 11;
break;

case 9:
this.state = 12;
// The output name is the phone, the current milliseconds and .jpg; for example, phone "abc" at
// time 1234 gives "abc1234.jpg". Each image overwrites _imagename, so the last one wins.
parent.mostCurrent._imagename = parent._phone+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".jpg";
parent.mostCurrent._alimoimagecompress.StartCompressImage(BA.ObjectToString(parent.mostCurrent._lvlist.Get(_i)),"",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/fime",parent.mostCurrent._imagename);
anywheresoftware.b4a.keywords.Common.WaitFor("alimoimagecompress_resultfilesucceed", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 12;
// result holds the event's input and output paths; the output path is appended to lvlist.
_inputpath = (String) result[0];
_outputpath = (String) result[1];
parent.mostCurrent._lvlist.Add((Object)(_outputpath));
break;

case 10:
this.state = -1;
_getpic();
break;

case 11:
this.state = 10;
// The loop continues while _i <= limit2; with one picked image, limit2 is 0 and the loop body runs
// once.
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 9;
break;

case 12:
this.state = 11;
// Moves to the next picked image and goes back to the loop test.
_i = ((int)(0 + _i + step2)) ;
break;
}
}
}
}
/**
 * The body is empty; the compressor sub reads this event through WaitFor.
 */
public static void  _alimoimagecompress_resultfilesucceed(String _inputpath,String _outputpath) throws Exception{
}
public static String  _subcheck(String _path) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
ariagp.amin.shahedi.AriaGlideWrapper _r = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
// preview of the chosen image with a send button
mostCurrent._panelim.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelim.RemoveAllViews();
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
_im.Initialize(mostCurrent.activityBA,"");
_r = new ariagp.amin.shahedi.AriaGlideWrapper();
_r.Load(_path).AsBitmap().FitCenter().IntoImageView(_im);
_im.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The image is 60%x wide and 80%x tall, centered horizontally and 20%x from the top. A 12%x button
// with the event prefix sendimage sits directly below it.
mostCurrent._panelim.AddView((android.view.View)(_im.getObject()),(int) (mostCurrent._panelim.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"sendimage");
_btn.setText(BA.ObjectToCharSequence("ارسال تصویر"));
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btn.setTextSize((float) (14));
_btn.setColor((int) (0xffff00f6));
_btn.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("yekan bakh.ttf"));
mostCurrent._panelim.AddView((android.view.View)(_btn.getObject()),_im.getLeft(),(int) (_im.getTop()+_im.getHeight()),_im.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA));
return "";
}
public static String  _tr() throws Exception{
// The map is appended as the newest row; the first row shows the list and hides the empty-state
// label, and later rows only notify the adapter.
mostCurrent._listchat.Add((Object)(_maptr.getObject()));
// the first message has to show the list
if (mostCurrent._listchat.getSize()<=1) {
mostCurrent._lvchat.Show();
if (mostCurrent._lf.IsInitialized()) {
mostCurrent._lf.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
 }else {
mostCurrent._lvchat.notifyDataSetChanged();
 }
return "";
}
}
