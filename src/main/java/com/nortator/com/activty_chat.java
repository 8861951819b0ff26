/*
 * Runs a support chat screen on the BA runtime. The Activity lifecycle methods create a
 * per-process BA, wait for the first layout pass, and then raise 'globals' and 'activity_create'.
 * Those build the header, message list, input bar and hidden overlays, and post ac=1 to the chat
 * server. _hd_onnext fills _listchat from the JSON reply, and the lvchat_* callbacks read
 * _listchat to create and bind bubble rows. Sending text or a picked image posts a row map to the
 * server, appends it locally and pushes it to the admin token over FCM; image picking chains
 * permissions, a picker intent, path lookup, compression and a preview panel, with state shared
 * through mostCurrent and static fields.
 */
package com.nortator.com;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Builder;
import aghajari.retrofit.Retrofit;
import ariagp.amin.shahedi.AriaGlideWrapper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;
import com.example.alimo_imagecompress.Alimo_ImageCompress;
import com.pejmannikravan.uploadfile.PNUploadFile;
import com.rootsoft.imageprocessing.RSImageEffects;

import de.amberhome.objects.appcompat.AppCompatBase;

import ir.hitexroid.lottie.Hitex_LottieAnimationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Each lifecycle callback forwards to processBA hooks and events. The static subs further down
 * reach their views through mostCurrent, which onPause sets to null unless dontPause is set.
 */
public class activty_chat extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it so that instances no longer in front are ignored.
	 */
	public static activty_chat mostCurrent;
	/**
	 * False until WaitForLayout sees a non-zero layout width. It is reset in every onCreate so
	 * each new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process; afterFirstLayout passes it to the
	 * event and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * When true, onPause still raises activity_pause but leaves the BA marked active and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate finishes it if it
     * is still alive and is not the new instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	BALayout layout;
	/**
	 * Shared by every instance of this activity. It is created once per process in onCreate and
	 * reused afterwards.
	 */
	public static BA processBA;
    /**
     * Per-instance BA bound to the layout. It stays null until afterFirstLayout, which lets
     * onResume tell a create still in progress from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem; onCreateOptionsMenu turns each entry into a real MenuItem.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

    /**
     * Proxy created in _startactivityforresult that routes the picker result to _ion_event.
     */
    public static Object _ion = null;
    public static String _phone = "";
    public static String _name = "";
    public static String _imageuser = "";
    public static Map _maptr = null;
    public static String _nameadmin = "";
    public static String _tokenadmin = "";
    public static String _api_key = "";
    /**
     * Last height reported by _ime_heightchanged; the input bar is positioned so its bottom edge
     * sits at this y value. _globals resets it to 0.
     */
    public static long _atopkey = 0L;
    /**
     * File name of the most recently compressed image, built from _phone plus the current time in
     * ms. _sendimage_click uploads and posts this name.
     */
    public static String _imagename = "";
    /**
     * Running sum of bound bubble heights, added to in _lvchat_onbindviewholder and reset to 0 in
     * _globals.
     */
    public static long _ahight = 0L;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in a process builds processBA and loads the event subs. Later
		// creations reuse it and instead finish any previous instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.nortator.com",
					"com.nortator.com.activty_chat");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activty_chat).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout or ResumeMessage marks it active again.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the link to the old instance's BA; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout runs the create path again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to the starter helper; the 5 ms post here happens only when the helper
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then runs afterFirstLayout once.
	 * Sizes computed in activity_create from getWidth and getHeight depend on these being real
	 * measured values.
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
			// Fixes the root to its first measured size in pixels, replacing its original layout
			// params.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the per-instance BA and activity wrapper, runs process globals and 'globals', raises
	 * activity_create and then activity_resume. The second mostCurrent check covers an instance
	 * that was replaced while activity_create was running.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activty_chat");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activty_chat", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals and then 'globals', which constructs every view wrapper,
        // must run before activity_create uses them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (activty_chat) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activty_chat) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. It is called by reflection so the menu is
        // rebuilt with any items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Creates the list lazily on the first item; items only become menu entries in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button by reflection, and only when a script handler for
            // the home click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;

		// Returning false shows no menu when nothing was added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set only for items flagged
				        // addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul, so a click raises '<name>_click' in the
			// form the sub lookup uses.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home button arrives as android.R.id.home and is raised as
    // activity_actionbarhomeclick.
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
       // The event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises '<eventName>_click' with the item title as the sender.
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
    /**
     * _getba reads this class's string form, 'class com.nortator.com.activty_chat', to get the
     * class name.
     */
    public static Class<?> getObject() {
		return activty_chat.class;
	}
    /**
     * Cached result of subExists, looked up on the first key event; null means it has not been
     * checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is posted to the handler, so activity_keypress runs after
			// onKeyDown returns. The key is reported as consumed either way.
			if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run synchronously, so the handler's answer decides whether the
				// default handling runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * kc holds the key for the posted Back case; runDirectly is also called straight from
	 * onKeyDown for other keys.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true answer consumes the key. A false answer on Back finishes the activity
			// here, and a false answer on any other key lets the system handle it.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
			// Same rule as key down: a null or true answer from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Keeps getIntent() in step with the newest intent for code that reads it later.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override
	public void onPause() {
		super.onPause();
        // Nothing is raised when pause happens before afterFirstLayout ran or on an instance that
        // is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activty_chat) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activty_chat) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as its UserClosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Unless dontPause is set, the BA is marked paused and mostCurrent cleared, so static subs
        // cannot reach this instance until onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that paused while still alive is remembered, so that a new onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Resume is raised from a posted message, and only if this instance is still mostCurrent
        // when the message runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and drops the message if another instance has become current or
     * the activity was collected.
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
            BA.LogInfo("** Activity (activty_chat) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA receives the result first. _startactivityforresult started the picker through
		// processBA with its proxy, which is how the result reaches _ion_event.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the 'globals' sub, which replaces every view field with a new wrapper.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises activity_permissionresult once per permission, where grantResults value 0 is
        // PackageManager.PERMISSION_GRANTED. ResumableSub_imagesend_click waits on these events.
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
     * Runs main.initializeProcessGlobals by reflection. Any failure is rethrown unchecked, which
     * aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public Common __c = null;
/**
 * Recycler-style list whose lvchat_* subs (getitemcount, oncreateviewholder, onbindviewholder,
 * itemclick) supply and lay out the chat rows.
 */
public Hitex_LayoutView _lvchat = null;
public EditTextWrapper _edisend = null;
public ImageViewWrapper _imsend = null;
public LabelWrapper _lnn = null;
public PanelWrapper _psend = null;
public ImageViewWrapper _imagesend = null;
public AppCompatBase _appcomp = null;
public IME _ime = null;
/**
 * Chat rows as maps keyed matn, tarikh, image and check. The row callbacks index it by adapter
 * position.
 */
public List _listchat = null;
public PNUploadFile _pnupload = null;
public RuntimePermissions _runtimepermissions = null;
public Alimo_ImageCompress _alimoimagecompress = null;
/**
 * Picked file paths followed by their compressed outputs; _getpic previews the smallest file.
 */
public List _lvlist = null;
/**
 * Full-screen preview overlay filled by _subcheck and hidden by a click, by Back or after sending.
 */
public PanelWrapper _panelim = null;
public Retrofit _hd = null;
public FirebaseNotificationsService.FirebaseMessageWrapper _fr = null;
public LabelWrapper _lf = null;
/**
 * Shown while the history request runs; _hd_oncompleted stops and hides it.
 */
public Hitex_LottieAnimationView _loading = null;
/**
 * Overlay for viewing one chat image at full size; a click or Back hides it.
 */
public PanelWrapper _panelfulll = null;
public PanelWrapper _panelchat = null;
public main _main = null;
public activity_puy _activity_puy = null;
public activity_sabad _activity_sabad = null;
public starter _starter = null;
public activity_menu _activity_menu = null;
public activity_login _activity_login = null;
public activity_fehrest _activity_fehrest = null;
public activity_music _activity_music = null;
public activity_onvan _activity_onvan = null;
public activity_star _activity_star = null;
public activity_bazkhord _activity_bazkhord = null;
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
 * Lays out the screen from %x sizes. A chat panel covers the full height minus 15%x, with a 14%x
 * header inside it and the list below the header; a 15%x input bar sits at the bottom. Two hidden
 * full-screen overlays and the loading animation are added last so they sit above the chat, and
 * then the history request is posted. Example on a 1080 x 1920 px activity: 15%x is 162 px, so the
 * chat panel is 1758 px tall and the input bar starts at y 1758.
 */
public static String _activity_create(boolean firstTime) throws Exception {
    mostCurrent._listchat.Initialize();
    mostCurrent._listchat.Clear();
    // Initialized here so that _send_click and _sendimage_click can read its token.
    mostCurrent._fr.Initialize(processBA, "");
    mostCurrent._panelchat.Initialize(mostCurrent.activityBA, "");
    mostCurrent._panelchat.setColor(Common.Colors.Transparent);
    mostCurrent._activity.AddView(mostCurrent._panelchat.getObject(), 0, 0, mostCurrent._activity.getWidth(),
            mostCurrent._activity.getHeight() - Common.PerXToCurrent(15.0F, mostCurrent.activityBA));
    // header bar with the admin name and icon
    PanelWrapper header = new PanelWrapper();
    header.Initialize(mostCurrent.activityBA, "");
    header.setColor(-15718573);
    mostCurrent._panelchat.AddView(header.getObject(), 0, 0, mostCurrent._panelchat.getWidth(),
            Common.PerXToCurrent(14.0F, mostCurrent.activityBA));
    _setstatusbarcolor(-15718573);
    _setnavigationbarcolor(-16580057);
    mostCurrent._activity.setColor(-15718573);
    ImageViewWrapper supportIcon = new ImageViewWrapper();
    supportIcon.Initialize(mostCurrent.activityBA, "");
    supportIcon.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "poshtibani.png").getObject());
    supportIcon.setGravity(Common.Gravity.FILL);
    _roundcorner(supportIcon, Common.DipToCurrent(180));
    // The icon is a 10%x square placed 15%x from the right edge and 2%x from the top.
    header.AddView(supportIcon.getObject(),
            header.getWidth() - Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(2.0F, mostCurrent.activityBA), Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
    supportIcon.BringToFront();
    LabelWrapper adminName = new LabelWrapper();
    adminName.Initialize(mostCurrent.activityBA, "");
    adminName.setText(BA.ObjectToCharSequence(_nameadmin));
    adminName.setTextSize(14.0F);
    adminName.setTextColor(Common.Colors.White);
    adminName.setTypeface(TypefaceWrapper.LoadFromAssets("yekan bakh.ttf"));
    adminName.setGravity(Common.Gravity.RIGHT + Common.Gravity.CENTER_VERTICAL);
    // Takes the icon's top and height so the two line up. Its width ends 2%x left of the icon:
    // header width minus 10%x minus 7%x, against an icon left of width minus 15%x.
    header.AddView(adminName.getObject(), 0, supportIcon.getTop(),
            header.getWidth() - supportIcon.getWidth() - Common.PerXToCurrent(7.0F, mostCurrent.activityBA),
            supportIcon.getHeight());
    LabelWrapper divider = new LabelWrapper();
    divider.Initialize(mostCurrent.activityBA, "");
    divider.setColor(Common.Colors.LightGray);
    // Sits at 2%x + 10%x + 2%x = 14%x, which is the header's bottom edge.
    header.AddView(divider.getObject(), 0,
            Common.PerXToCurrent(2.0F, mostCurrent.activityBA) + supportIcon.getTop() + supportIcon.getHeight(),
            header.getWidth(), Common.DipToCurrent(1));
    adminName.BringToFront();
    divider.BringToFront();
    // The event prefix 'lvchat' ties this list to the _lvchat_* subs below.
    mostCurrent._lvchat.Initializer(mostCurrent.activityBA, "lvchat").ListView().Build();
    mostCurrent._panelchat.AddView(mostCurrent._lvchat.getObject(), 0, header.getTop() + header.getHeight(),
            mostCurrent._panelchat.getWidth(),
            mostCurrent._panelchat.getHeight() - header.getTop() - header.getHeight());
    mostCurrent._lvchat.SendToBack();
    // message input bar
    mostCurrent._psend.Initialize(mostCurrent.activityBA, "");
    mostCurrent._psend.setColor(Common.Colors.White);
    // The bar's top is the activity height minus 15%x, so it fills the strip left below the chat
    // panel.
    mostCurrent._activity.AddView(mostCurrent._psend.getObject(), 0,
            mostCurrent._activity.getHeight() - Common.PerXToCurrent(15.0F, mostCurrent.activityBA),
            mostCurrent._activity.getWidth(), Common.PerXToCurrent(15.0F, mostCurrent.activityBA));
    mostCurrent._lnn.Initialize(mostCurrent.activityBA, "");
    mostCurrent._lnn.setColor(Common.Colors.Gray);
    mostCurrent._psend.AddView(mostCurrent._lnn.getObject(), 0, 0, mostCurrent._psend.getWidth(),
            Common.DipToCurrent(1));
    // The event prefix 'edisend' routes typing to _edisend_textchanged.
    mostCurrent._edisend.Initialize(mostCurrent.activityBA, "edisend");
    mostCurrent._edisend.setColor(Common.Colors.Transparent);
    mostCurrent._edisend.setTextSize(14.0F);
    mostCurrent._edisend.setTextColor(Common.Colors.White);
    mostCurrent._edisend.setTypeface(TypefaceWrapper.LoadFromAssets("vazir.ttf"));
    mostCurrent._edisend.setHint("\u0646\u0648\u0634\u062a\u0646 \u067e\u06cc\u0627\u0645...");
    mostCurrent._edisend.setHintColor(Common.Colors.DarkGray);
    // Leaves 22%x on the right for the send and gallery icons; _edisend_textchanged narrows this
    // gap to 11%x while the gallery icon is hidden.
    mostCurrent._psend.AddView(mostCurrent._edisend.getObject(), Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
            0, mostCurrent._psend.getWidth() - Common.PerXToCurrent(22.0F, mostCurrent.activityBA),
            mostCurrent._psend.getHeight());
    mostCurrent._psend.setColor(-16580057);
    mostCurrent._appcomp.SetElevation(mostCurrent._psend.getObject(), Common.DipToCurrent(10));
    mostCurrent._imsend.Initialize(mostCurrent.activityBA, "send");
    mostCurrent._imsend.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "icons8_email_send_96px.png").getObject());
    mostCurrent._imsend.setGravity(Common.Gravity.FILL);
    // The send icon is a 6%x square placed 1%x right of the edit box and centred vertically at
    // half the bar height minus 3%x. With a 162 px bar on a 1080 px screen, its top is 81 − 32 =
    // 49 px.
    mostCurrent._psend.AddView(mostCurrent._imsend.getObject(),
            mostCurrent._edisend.getLeft() + mostCurrent._edisend.getWidth()
            + Common.PerXToCurrent(1.0F, mostCurrent.activityBA),
            (int) (mostCurrent._psend.getHeight() / 2.0 - Common.PerXToCurrent(3.0F, mostCurrent.activityBA)),
            Common.PerXToCurrent(6.0F, mostCurrent.activityBA), Common.PerXToCurrent(6.0F, mostCurrent.activityBA));
    mostCurrent._imagesend.Initialize(mostCurrent.activityBA, "imagesend");
    mostCurrent._imagesend.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "icons8_gallery_96px.png").getObject());
    mostCurrent._imagesend.setGravity(Common.Gravity.FILL);
    // The gallery icon follows 3%x right of the send icon with the same size and top. Across the
    // width this gives the edit box 1%x–79%x, send 80%x–86%x and gallery 89%x–95%x.
    mostCurrent._psend.AddView(mostCurrent._imagesend.getObject(),
            mostCurrent._imsend.getLeft() + mostCurrent._imsend.getWidth()
            + Common.PerXToCurrent(3.0F, mostCurrent.activityBA), mostCurrent._imsend.getTop(),
            mostCurrent._imsend.getWidth(), mostCurrent._imsend.getHeight());
    mostCurrent._ime.Initialize("IME");
    // Keyboard height changes are delivered to _ime_heightchanged.
    mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
    mostCurrent._lvlist.Initialize();
    mostCurrent._alimoimagecompress.Initialize(mostCurrent.activityBA, "AlimoImageCompress");
    mostCurrent._alimoimagecompress.CompressSize = 100;
    // Upload errors go to _pnupload_onerror under the 'PNUpload' prefix.
    mostCurrent._pnupload.Initialize(processBA, "PNUpload");
    mostCurrent._panelim.Initialize(mostCurrent.activityBA, "panelim");
    mostCurrent._panelim.setColor(1107296256);
    mostCurrent._activity.AddView(mostCurrent._panelim.getObject(), 0, 0, mostCurrent._activity.getWidth(),
            mostCurrent._activity.getHeight());
    mostCurrent._panelim.setElevation(Common.DipToCurrent(10));
    mostCurrent._panelim.setVisible(false);
    Map request = new Map();
    request.Initialize();
    request.Clear();
    // ac=1 with the phone asks the server for this user's history; the reply reaches _hd_onnext.
    request.Put("ac", 1);
    request.Put("phone", _phone);
    mostCurrent._hd.Initialize3(processBA);
    mostCurrent._hd.Post("hd", "https://chat-server.example/app/tiket.php", (java.util.Map) request.getObject());
    // The tag is set after Post, and _hd_onnext reads it to tell a history reply from a send
    // reply.
    mostCurrent._hd.Tag = "get";
    mostCurrent._panelfulll.Initialize(mostCurrent.activityBA, "panelfull");
    mostCurrent._panelfulll.setElevation(Common.DipToCurrent(10));
    mostCurrent._activity.AddView(mostCurrent._panelfulll.getObject(), 0, 0, mostCurrent._activity.getWidth(),
            mostCurrent._activity.getHeight());
    mostCurrent._panelfulll.setVisible(false);
    mostCurrent._loading.Initialize(mostCurrent.activityBA, "");
    mostCurrent._loading.SetAnimation(File.OpenInput(File.getDirAssets(), "2668-ball.json").getObject(), "2668-ball");
    // Centred: half of each dimension minus 5%x, for a 10%x square.
    mostCurrent._activity.AddView(mostCurrent._loading.getObject(),
            (int) (mostCurrent._activity.getWidth() / 2.0 - Common.PerXToCurrent(5.0F, mostCurrent.activityBA)),
            (int) (mostCurrent._activity.getHeight() / 2.0 - Common.PerXToCurrent(5.0F, mostCurrent.activityBA)),
            Common.PerXToCurrent(10.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
    // loop the loading animation forever
    ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._loading.getObject()))
            .RunMethod("setRepeatCount", new Object[]{-1});
    mostCurrent._loading.PlayAnimation();
    mostCurrent._loading.BringToFront();
    return "";
}
/**
 * Back first closes the preview overlay, then the full-image overlay, and consumes the key. With
 * no overlay open it starts activity_menu, finishes and returns false. Any other key returns false
 * so the system handles it.
 */
public static boolean _activity_keypress(int keyCode) throws Exception {
    boolean handled = true;
    if (keyCode == KeyCodes.KEYCODE_BACK) {
        if (mostCurrent._panelim.getVisible()) {
            mostCurrent._panelim.setVisible(false);
        } else if (mostCurrent._panelfulll.getVisible()) {
            mostCurrent._panelfulll.setVisible(false);
        } else {
            Common.StartActivity(processBA, activity_menu.getObject());
            mostCurrent._activity.Finish();
            handled = false;
        }
    } else {
        handled = false;
    }
    return handled;
}
public static String _activity_pause(boolean userClosed) throws Exception {
    return "";
}
public static String _activity_resume() throws Exception {
    return "";
}
/**
 * Every value arrives as a string and is parsed through double to int, so callers pass
 * BA.NumberToString output; for example "30" becomes 30. The four values are the color, corner
 * radius, border width and border color for ColorDrawable.Initialize2.
 */
public static Object _color(String color, String radius, String borderWidth, String borderColor) throws Exception {
    ColorDrawable drawable = new ColorDrawable();
    drawable.Initialize2((int) Double.parseDouble(color), (int) Double.parseDouble(radius),
            (int) Double.parseDouble(borderWidth), (int) Double.parseDouble(borderColor));
    return drawable.getObject();
}
/**
 * Switches between two input-bar layouts and then grows the bar to fit the text. The gallery icon
 * sitting at left == bar width marks the hidden state, so each branch runs only when the state
 * changes.
 */
public static String _edisend_textchanged(String oldText, String newText) throws Exception {
    if (!mostCurrent._edisend.getText().trim().equals("")) {
        // hide the gallery button and widen the input while text is entered
        if (mostCurrent._imagesend.getLeft() != mostCurrent._psend.getWidth()) {
            // Slides the gallery icon to the bar's right edge, out of view, moves the send icon to
            // 3%x from the right, and widens the edit box so that it leaves 11%x.
            mostCurrent._imagesend.SetLayoutAnimated(300, mostCurrent._psend.getWidth(),
                    mostCurrent._imagesend.getTop(), mostCurrent._imagesend.getWidth(),
                    mostCurrent._imagesend.getHeight());
            mostCurrent._imsend.SetLayoutAnimated(300,
                    mostCurrent._psend.getWidth() - mostCurrent._imsend.getWidth()
                    - Common.PerXToCurrent(3.0F, mostCurrent.activityBA), mostCurrent._imsend.getTop(),
                    mostCurrent._imsend.getWidth(), mostCurrent._imsend.getHeight());
            mostCurrent._edisend.SetLayoutAnimated(300, mostCurrent._edisend.getLeft(),
                    mostCurrent._edisend.getTop(),
                    mostCurrent._psend.getWidth() - Common.PerXToCurrent(11.0F, mostCurrent.activityBA),
                    mostCurrent._edisend.getHeight());
        }
    } else if (mostCurrent._imagesend.getLeft() == mostCurrent._psend.getWidth()) {
        // Runs for empty text after the gallery icon was hidden, and restores the layout built in
        // activity_create.
        mostCurrent._edisend.SetLayoutAnimated(300, mostCurrent._edisend.getLeft(), mostCurrent._edisend.getTop(),
                mostCurrent._psend.getWidth() - Common.PerXToCurrent(22.0F, mostCurrent.activityBA),
                mostCurrent._edisend.getHeight());
        mostCurrent._imsend.SetLayoutAnimated(300,
                mostCurrent._edisend.getLeft() + mostCurrent._edisend.getWidth()
                + Common.PerXToCurrent(1.0F, mostCurrent.activityBA), mostCurrent._imsend.getTop(),
                mostCurrent._imsend.getWidth(), mostCurrent._imsend.getHeight());
        mostCurrent._imagesend.SetLayoutAnimated(300,
                mostCurrent._imsend.getLeft() + mostCurrent._imsend.getWidth()
                + Common.PerXToCurrent(3.0F, mostCurrent.activityBA), mostCurrent._imagesend.getTop(),
                mostCurrent._imagesend.getWidth(), mostCurrent._imagesend.getHeight());
    }
    StringUtils stringUtils = new StringUtils();
    // The height is the measured text height plus 8%x padding, and the bar follows it while its
    // bottom stays at _atopkey. Example: 60 px of text on a 1080 px screen gives 60 + 86 = 146 px,
    // and with _atopkey 1000 the bar top becomes 854.
    mostCurrent._edisend.setHeight(stringUtils.MeasureMultilineTextHeight(mostCurrent._edisend.getObject(),
            BA.ObjectToCharSequence(newText)) + Common.PerXToCurrent(8.0F, mostCurrent.activityBA));
    if (mostCurrent._psend.getHeight() != mostCurrent._edisend.getHeight()) {
        mostCurrent._psend.setHeight(mostCurrent._edisend.getHeight());
        mostCurrent._psend.setTop((int) (_atopkey - mostCurrent._edisend.getHeight()));
    }
    return "";
}
/**
 * Strips the 'class ' prefix from this class's string form to get its name, then reads its static
 * processBA field by reflection.
 */
public static Object  _getba() throws Exception{
    JavaObject jo = new JavaObject();
    jo.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
    return jo.GetField("processBA");
}
/**
 * Turns a content URI into a file system path by reading the '_data' column. Strings that already
 * start with '/' are returned unchanged, and the input is also returned as given when no row is
 * found.
 */
public static String  _getpathfromcontentresult(String path) throws Exception{
    if (!path.startsWith("/")) {
        ContentResolverWrapper.UriWrapper uri = new ContentResolverWrapper.UriWrapper();
        String[] columns = {"_data"};
        ContentResolverWrapper resolver = new ContentResolverWrapper();
        resolver.Initialize("");
        SQL.CursorWrapper cursor;
        if (path.startsWith("content://com.android.providers.media.document")) {
            // The media id follows the URL-encoded colon '%3A'; for example
            // '...documents/document/image%3A42' gives '42'.
            String id = path.substring(path.indexOf("%3A") + 3);
            uri.Parse("content://media/external/images/media");
            // Looks the id up in the image table, then the video table, then the audio table,
            // moving on only when a query returns no rows.
            cursor = resolver.Query(uri, columns, "_id = ?", new String[]{id}, "");
            if (cursor.getRowCount() == 0) {
                cursor.Close();
                uri.Parse("content://media/external/video/media");
                cursor = resolver.Query(uri, columns, "_id = ?", new String[]{id}, "");
            }
            if (cursor.getRowCount() == 0) {
                cursor.Close();
                uri.Parse("content://media/external/audio/media");
                cursor = resolver.Query(uri, columns, "_id = ?", new String[]{id}, "");
            }
        } else {
            uri.Parse(path);
            // Any other content URI is queried directly with no selection.
            cursor = resolver.Query(uri, columns, "", (String[]) Common.Null, "");
        }
        if (cursor.getRowCount() > 0) {
            cursor.setPosition(0);
            path = cursor.GetString("_data");
        }
        cursor.Close();
    }
    return path;
}
/**
 * Sizes are read with an empty directory, so every _lvlist entry must be a full path. sizeList
 * keeps the sizes in _lvlist order, so IndexOf the smallest size maps back to the first path with
 * that size. Example: sizes [500000, 120000] give sorted[0] = 120000 at index 1, and that path is
 * previewed.
 */
public static String _getpic() throws Exception {
    // show the smallest of the selected/compressed files
    int[] sizes = new int[mostCurrent._lvlist.getSize()];
    List sizeList = new List();
    sizeList.Initialize();
    sizeList.Clear();
    int last = mostCurrent._lvlist.getSize() - 1;
    for (int i = 0; i <= last; i++) {
        sizeList.Add(sizes[i] = (int) File.Size(BA.ObjectToString(mostCurrent._lvlist.Get(i)), ""));
    }
    int[] sorted = _orgonizeints(sizes);
    _subcheck(BA.ObjectToString(mostCurrent._lvlist.Get(sizeList.IndexOf(sorted[0]))));
    return "";
}
/**
 * Replaces every view and helper field with a new, unconfigured wrapper; activity_create
 * initializes them. _api_key is assigned here and later used in the FCM Authorization header.
 */
public static String _globals() throws Exception {
    _api_key = "YOUR_FCM_SERVER_KEY";
    mostCurrent._lvchat = new Hitex_LayoutView();
    mostCurrent._edisend = new EditTextWrapper();
    mostCurrent._imsend = new ImageViewWrapper();
    mostCurrent._lnn = new LabelWrapper();
    mostCurrent._psend = new PanelWrapper();
    mostCurrent._imagesend = new ImageViewWrapper();
    mostCurrent._appcomp = new AppCompatBase();
    mostCurrent._ime = new IME();
    _atopkey = 0L;
    mostCurrent._listchat = new List();
    mostCurrent._pnupload = new PNUploadFile();
    mostCurrent._runtimepermissions = new RuntimePermissions();
    mostCurrent._alimoimagecompress = new Alimo_ImageCompress();
    _imagename = "";
    mostCurrent._lvlist = new List();
    mostCurrent._panelim = new PanelWrapper();
    mostCurrent._hd = new Retrofit();
    mostCurrent._fr = new FirebaseNotificationsService.FirebaseMessageWrapper();
    mostCurrent._lf = new LabelWrapper();
    mostCurrent._loading = new Hitex_LottieAnimationView();
    mostCurrent._panelfulll = new PanelWrapper();
    _ahight = 0L;
    mostCurrent._panelchat = new PanelWrapper();
    return "";
}
/**
 * Stops and hides the loading animation and closes any progress dialog.
 */
public static String  _hd_oncompleted() throws Exception{
    mostCurrent._loading.PauseAnimation();
    mostCurrent._loading.setVisible(false);
    Common.ProgressDialogHide();
    return "";
}
/**
 * Shows a short fixed toast.
 */
public static String  _hd_onerror(String message,int errorCode) throws Exception{
    Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),
            false);
    return "";
}
/**
 * Only replies that arrive while the tag is 'get' are handled. A body of '0' means no history, and
 * a full-screen placeholder label is added. Any other body must be a JSON array of objects; each
 * becomes a row map in _listchat before the list is shown.
 */
public static String  _hd_onnext(Amir_ResponseBody body) throws Exception{
    try {
        if (mostCurrent._hd.Tag.equals("get")) {
            if (!body.getString().trim().equals(BA.NumberToString(0))) {
                // Rebuilds _listchat so that a repeated reply replaces the rows instead of
                // appending to them.
                mostCurrent._listchat.Initialize();
                mostCurrent._listchat.Clear();
                JSONParser parser = new JSONParser();
                parser.Initialize(body.getString());
                BA.IterableList messages = parser.NextArray();
                int count = messages.getSize();
                for (int i = 0; i < count; i++) {
                    Map message = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) messages.Get(i));
                    mostCurrent._listchat.Add(message.getObject());
                }
                mostCurrent._lvchat.Show();
            } else {
                // no messages yet
                mostCurrent._lf.Initialize(mostCurrent.activityBA, "");
                mostCurrent._lf.setTextColor(Common.Colors.LightGray);
                mostCurrent._lf.setTextSize(15.0F);
                mostCurrent._lf.setText(BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"));
                mostCurrent._lf.setTypeface(TypefaceWrapper.LoadFromAssets("vazir.ttf"));
                mostCurrent._lf.setGravity(Common.Gravity.CENTER);
                mostCurrent._activity.AddView(mostCurrent._lf.getObject(), 0, 0, mostCurrent._activity.getWidth(),
                        mostCurrent._activity.getHeight());
            }
        }
    } catch (Exception e) {
        // A parse or layout failure shows a looping error animation over the screen, with a label
        // placed so it overlaps the animation's bottom 5%x.
        processBA.setLastException(e);
        Hitex_LottieAnimationView errorAnimation = new Hitex_LottieAnimationView();
        errorAnimation.Initialize(mostCurrent.activityBA, "");
        errorAnimation.SetAnimation(File.OpenInput(File.getDirAssets(), "43051-emoji-error-404.json").getObject(),
                "43051-emoji-error-404");
        mostCurrent._activity.AddView(errorAnimation.getObject(), 0, 0, mostCurrent._activity.getWidth(),
                mostCurrent._activity.getHeight());
        ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), errorAnimation.getObject()))
                .RunMethod("setRepeatCount", new Object[]{-1});
        errorAnimation.PlayAnimation();
        // A fresh label is made, so _lf now refers to the error text; _send_click hides it when
        // the first row is added.
        mostCurrent._lf = new LabelWrapper();
        mostCurrent._lf.Initialize(mostCurrent.activityBA, "");
        mostCurrent._lf.setTextColor(Common.Colors.LightGray);
        mostCurrent._lf.setTextSize(15.0F);
        mostCurrent._lf.setText(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc"));
        mostCurrent._lf.setTypeface(TypefaceWrapper.LoadFromAssets("vazir.ttf"));
        mostCurrent._lf.setGravity(Common.Gravity.CENTER);
        mostCurrent._activity.AddView(mostCurrent._lf.getObject(), errorAnimation.getLeft(),
                errorAnimation.getTop() + errorAnimation.getHeight() - Common.PerXToCurrent(5.0F, mostCurrent.activityBA),
                errorAnimation.getWidth(), Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
    }
    return "";
}
/**
 * Starts the permission-then-picker flow; the resumable sub returns at its first WaitFor.
 */
public static void  _imagesend_click() throws Exception{
ResumableSub_imagesend_click rsub = new ResumableSub_imagesend_click(null);
rsub.resume(processBA, null);
}
/**
 * State machine that requests write and read storage permissions, waits for the answers, and then
 * opens a multi-select image picker or shows a toast. State 0 asks and waits, 7 handles each
 * answer, 1 branches on the last answer, 3 launches the picker, 5 shows the toast and 6 ends.
 */
public static class ResumableSub_imagesend_click extends BA.ResumableSub {
    String _permission = "";
    boolean _result = false;
    IntentWrapper _i = null;
    activty_chat parent;

    public ResumableSub_imagesend_click(activty_chat parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            switch (state) {
                case -1:
                    break;
                case 0:
                    state = 1;
                    // Each request leads to an activity_permissionresult event, raised from
                    // onRequestPermissionsResult.
                    activty_chat.mostCurrent._runtimepermissions.CheckAndRequest(activty_chat.processBA,
                            "android.permission.WRITE_EXTERNAL_STORAGE");
                    activty_chat.mostCurrent._runtimepermissions.CheckAndRequest(activty_chat.processBA,
                            "android.permission.READ_EXTERNAL_STORAGE");
                    // Suspends here; the next resume enters state 7 with result holding
                    // [permission, granted].
                    Common.WaitFor("activity_permissionresult", activty_chat.processBA, this, null);
                    state = 7;
                    break;
                case 1:
                    state = 6;
                    if (_result) {
                        state = 3;
                        continue;
                    }
                    state = 5;
                    continue;
                case 3:
                    state = 6;
                    _i = new IntentWrapper();
                    _i.Initialize("android.intent.action.GET_CONTENT", "");
                    // Allows several images; _ion_event reads them from ClipData.
                    _i.PutExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                    _i.SetType("image/*");
                    // The result comes back through _ion_event.
                    activty_chat._startactivityforresult(_i);
                    continue;
                case 5:
                    state = 6;
                    Common.ToastMessageShow(BA.ObjectToCharSequence("For use photo chooser plese enable permissions"),
                            true);
                    continue;
                case 6:
                    state = -1;
                    continue;
                case 7:
                    state = 1;
                    _permission = (String) result[0];
                    _result = (Boolean) result[1];
                    // the read permission decides: after the write answer, wait for the read one
                    if (_permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        // Trace: the write answer arrives first, so the sub waits again in state
                        // 7; the read answer then moves it to state 1 with _result taken from the
                        // read answer. If the read answer arrives first, the flow goes on with it
                        // directly.
                        Common.WaitFor("activity_permissionresult", activty_chat.processBA, this, null);
                        state = 7;
                        break;
                    }
                    continue;
                default:
                    continue;
            }
            return;
        }
    }
}
/**
 * The body is empty; the event's values are taken through the WaitFor in
 * ResumableSub_imagesend_click.
 */
public static void  _activity_permissionresult(String permission,boolean result) throws Exception{
}
/**
 * Stores newHeight in _atopkey and moves the input bar's bottom to it. If the list is at its full
 * height (panel minus 14%x), it is shrunk by newHeight and scrolled to the last row; otherwise it
 * is restored to full height. Successive calls therefore alternate between the two heights.
 */
public static String  _ime_heightchanged(int newHeight,int oldHeight) throws Exception{
    _atopkey = newHeight;
    mostCurrent._psend.setTop((int) (_atopkey - mostCurrent._psend.getHeight()));
    if (mostCurrent._lvchat.getHeight()
            >= mostCurrent._panelchat.getHeight() - Common.PerXToCurrent(14.0F, mostCurrent.activityBA)) {
        mostCurrent._lvchat.SetLayoutAnimated(10, mostCurrent._lvchat.getLeft(), mostCurrent._lvchat.getTop(),
                mostCurrent._lvchat.getWidth(),
                mostCurrent._panelchat.getHeight() - Common.PerXToCurrent(14.0F, mostCurrent.activityBA) - newHeight);
        mostCurrent._lvchat.ScrollToPosition(mostCurrent._listchat.getSize() - 1);
    } else {
        mostCurrent._lvchat.SetLayoutAnimated(10, mostCurrent._lvchat.getLeft(), mostCurrent._lvchat.getTop(),
                mostCurrent._lvchat.getWidth(),
                mostCurrent._panelchat.getHeight() - Common.PerXToCurrent(14.0F, mostCurrent.activityBA));
    }
    return "";
}
/**
 * Receives [resultCode, Intent] from the proxy made in _startactivityforresult and ignores
 * anything but RESULT_OK. Picks come from ClipData for a multi-select or from getData for a single
 * pick; each is turned into a path in a rebuilt _lvlist before compression starts.
 */
public static Object  _ion_event(String methodName,Object[] args) throws Exception{
    // args[0] is boxed, so equals compares it with the boxed RESULT_OK value.
    if (args[0].equals(Activity.RESULT_OK)) {
        IntentWrapper intent = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(),
                (Intent) args[1]);
        JavaObject intentObject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), intent.getObject());
        List uris = new List();
        uris.Initialize();
        JavaObject clipData = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                intentObject.RunMethod("getClipData", (Object[]) Common.Null));
        if (clipData.IsInitialized()) {
            // multiple selection
            int last = (int) BA.ObjectToNumber(clipData.RunMethod("getItemCount", (Object[]) Common.Null)) - 1;
            for (int i = 0; i <= last; i++) {
                uris.Add(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                        clipData.RunMethod("getItemAt", new Object[]{i})))
                        .RunMethod("getUri", (Object[]) Common.Null));
            }
        } else {
            uris.Add(intent.GetData());
        }
        mostCurrent._lvlist.Initialize();
        mostCurrent._lvlist.Clear();
        int last = uris.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            mostCurrent._lvlist.Add(_getpathfromcontentresult(BA.ObjectToString(uris.Get(i))));
        }
        _startcompressor();
    }
    return Common.Null;
}
/**
 * Starts the compression loop, which returns at its first wait.
 */
public static void  _startcompressor() throws Exception{
ResumableSub_StartCompressor rsub = new ResumableSub_StartCompressor(null);
rsub.resume(processBA, null);
}
/**
 * States 1 and 3 create 'film' under the external root if it is missing, and state 7 fixes the
 * loop bound at the starting _lvlist size. State 11 tests i, 9 compresses item i and waits, 13
 * appends the output path and 12 steps i. State 10 calls _getpic after the last item.
 */
public static class ResumableSub_StartCompressor extends BA.ResumableSub {
    int limit2;
    int step2;
    int _i = 0;
    String _inputpath = "";
    String _outputpath = "";
    activty_chat parent;

    public ResumableSub_StartCompressor(activty_chat parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            switch (state) {
                case -1:
                    break;
                case 0:
                    state = 1;
                    continue;
                case 1:
                    state = 6;
                    if (!File.IsDirectory(File.getDirRootExternal(), "film")) {
                        state = 3;
                    }
                    continue;
                case 3:
                    state = 6;
                    File.MakeDir(File.getDirRootExternal(), "film");
                    continue;
                case 6:
                    state = 7;
                    continue;
                case 7:
                    state = 10;
                    step2 = 1;
                    // limit2 is read once, so outputs appended in state 13 are not compressed
                    // again. Example: 2 picks give limit2 = 1, i runs 0 and 1, and _lvlist ends
                    // with 4 paths.
                    limit2 = activty_chat.mostCurrent._lvlist.getSize() - 1;
                    _i = 0;
                    state = 11;
                    continue;
                case 9:
                    state = 12;
                    // Each image gets a new name from _phone and the current ms, and _imagename
                    // keeps the last one.
                    activty_chat._imagename = activty_chat._phone + BA.NumberToString(DateTime.getNow()) + ".jpg";
                    activty_chat.mostCurrent._alimoimagecompress.StartCompressImage(
                            BA.ObjectToString(activty_chat.mostCurrent._lvlist.Get(_i)), "",
                            File.getDirRootExternal() + "/film", activty_chat._imagename);
                    // Waits for alimoimagecompress_resultfilesucceed; result then holds
                    // [inputPath, outputPath].
                    Common.WaitFor("alimoimagecompress_resultfilesucceed", activty_chat.processBA, this, null);
                    state = 13;
                    break;
                case 10:
                    state = -1;
                    activty_chat._getpic();
                    continue;
                case 11:
                    state = 10;
                    if (step2 > 0 && _i <= limit2 || step2 < 0 && _i >= limit2) {
                        state = 9;
                    }
                    continue;
                case 12:
                    state = 11;
                    _i = _i + 0 + step2;
                    continue;
                case 13:
                    state = 12;
                    _inputpath = (String) result[0];
                    _outputpath = (String) result[1];
                    activty_chat.mostCurrent._lvlist.Add(_outputpath);
                    continue;
                default:
                    continue;
            }
            return;
        }
    }
}
/**
 * The body is empty; the event's values are taken through the WaitFor in
 * ResumableSub_StartCompressor.
 */
public static void  _alimoimagecompress_resultfilesucceed(String inputPath,String outputPath) throws Exception{
}
/**
 * Measures the label's current text with its typeface and size on a throwaway 1x1 canvas; the
 * result is truncated to whole pixels.
 */
public static float  _gettextwidth(LabelWrapper label) throws Exception{
    CanvasWrapper canvas = new CanvasWrapper();
    CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
    bitmap.InitializeMutable(1, 1);
    canvas.Initialize2(bitmap.getObject());
    int width = (int) canvas.MeasureStringWidth(label.getText(), label.getTypeface(), label.getTextSize());
    return width;
}
/**
 * Scrolls to the last row and then reports the number of rows in _listchat.
 */
public static int  _lvchat_getitemcount() throws Exception{
    mostCurrent._lvchat.ScrollToPosition(mostCurrent._listchat.getSize() - 1);
    return mostCurrent._listchat.getSize();
}
/**
 * Rows with a non-empty image name open _panelfulll with that image from the server. A load
 * failure is logged, and the image view is still added.
 */
public static String  _lvchat_itemclick(PanelWrapper panel,int position) throws Exception{
    Map message = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._listchat.Get(position));
    // show the picture full screen
    if (!message.Get("image").equals("")) {
        mostCurrent._panelfulll.setVisible(true);
        mostCurrent._panelfulll.RemoveAllViews();
        ImageViewWrapper image = new ImageViewWrapper();
        image.Initialize(mostCurrent.activityBA, "");
        try {
            _loadimage(image, BA.ObjectToString(message.Get("image")));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("718939919", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        mostCurrent._panelfulll.AddView(image.getObject(), 0, 0, mostCurrent._panelfulll.getWidth(),
                mostCurrent._panelfulll.getHeight());
    }
    return "";
}
/**
 * Views are fetched by index in the order _lvchat_oncreateviewholder adds them: 0 bubble, 1 text,
 * 2 time, 3 image. Rows with check 0, as built by _send_click, are right-aligned and the others
 * left-aligned; image rows show a half-height picture instead of text.
 */
public static String  _lvchat_onbindviewholder(PanelWrapper holder,int position) throws Exception{
    LabelWrapper bubble = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
            (TextView) holder.GetView(0).getObject());
    LabelWrapper text = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
            (TextView) holder.GetView(1).getObject());
    LabelWrapper time = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
            (TextView) holder.GetView(2).getObject());
    ImageViewWrapper image = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(),
            (ImageView) holder.GetView(3).getObject());
    Map message = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) mostCurrent._listchat.Get(position));
    text.setTextSize(14.0F);
    text.setTextColor(Common.Colors.White);
    text.setTypeface(TypefaceWrapper.LoadFromAssets("yekan bakh.ttf"));
    text.setText(BA.ObjectToCharSequence(message.Get("matn")));
    time.setText(BA.ObjectToCharSequence(message.Get("tarikh")));
    time.setTextSize(14.0F);
    time.setTextColor(Common.Colors.White);
    time.setTypeface(TypefaceWrapper.LoadFromAssets("yekan bakh.ttf"));
    // Placeholder bitmap that stays until _loadimage fills an image row.
    image.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "icons8_loader_512px.png").getObject());
    if ((int) BA.ObjectToNumber(message.Get("check")) == 0) {
        // aligned to the right side
        if (message.Get("image").equals("")) {
            // Long text is capped at two thirds of the row. For example, a 900 px row caps the
            // text at 600 px and the bubble at 600 px plus 2%x.
            if (_gettextwidth(text) >= holder.getWidth() / 1.5) {
                text.setWidth((int) (holder.getWidth() / 1.5));
                text.setLeft(holder.getWidth() - text.getWidth()
                        - Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
                bubble.setWidth(text.getWidth() + Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
                bubble.setLeft(text.getLeft() - Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
            } else if (_gettextwidth(text) < holder.getWidth() / 1.5) {
                // For short text the bubble is 4%x wider than whichever is wider, the text or the
                // time, so the time always fits.
                if (_gettextwidth(text) <= _gettextwidth(time)) {
                    text.setWidth((int) _gettextwidth(text));
                    text.setLeft(holder.getWidth() - text.getWidth()
                            - Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
                    bubble.setWidth((int) (_gettextwidth(time)
                            + Common.PerXToCurrent(4.0F, mostCurrent.activityBA)));
                    bubble.setLeft(holder.getWidth() - bubble.getWidth()
                            - Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
                } else {
                    text.setWidth((int) _gettextwidth(text));
                    text.setLeft(holder.getWidth() - text.getWidth()
                            - Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
                    bubble.setWidth((int) (_gettextwidth(text)
                            + Common.PerXToCurrent(4.0F, mostCurrent.activityBA)));
                    bubble.setLeft(holder.getWidth() - bubble.getWidth()
                            - Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
                }
            }
            bubble.setBackground((Drawable) _color(BA.NumberToString(-8232962),
                    BA.NumberToString(Common.DipToCurrent(10)), BA.NumberToString(0), BA.NumberToString(0)));
            time.setGravity(Common.Gravity.RIGHT + Common.Gravity.CENTER_VERTICAL);
            // The text height is remeasured for its new width, and the time label is placed
            // directly under it.
            text.setHeight(new StringUtils()
                    .MeasureMultilineTextHeight(text.getObject(), BA.ObjectToCharSequence(text.getText())));
            time.setTop(text.getTop() + text.getHeight());
            image.setVisible(false);
            text.setVisible(true);
        } else {
            image.setVisible(true);
            text.setVisible(false);
            // The bubble for a right-hand image row starts 5%x left of centre and runs to 2%x from
            // the right. It is half the list's height, and the time label takes its bottom 10%x.
            bubble.setLeft((int) (holder.getWidth() / 2.0 - Common.PerXToCurrent(5.0F, mostCurrent.activityBA)));
            bubble.setWidth(holder.getWidth() - bubble.getLeft()
                    - Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
            bubble.setHeight((int) (mostCurrent._lvchat.getHeight() / 2.0));
            image.setLeft(bubble.getLeft());
            image.setWidth(bubble.getWidth());
            image.setHeight(bubble.getHeight() - Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
            time.setTop(bubble.getTop() + bubble.getHeight()
                    - Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
            _loadimage(image, BA.ObjectToString(message.Get("image")));
            time.setGravity(Common.Gravity.RIGHT + Common.Gravity.CENTER_VERTICAL);
            bubble.setBackground((Drawable) _color(BA.NumberToString(-8232962),
                    BA.NumberToString(Common.DipToCurrent(10)), BA.NumberToString(0), BA.NumberToString(0)));
        }
    } else if (message.Get("image").equals("")) {
        // aligned to the left side
        if (_gettextwidth(text) >= holder.getWidth() / 1.5) {
            // Left-aligned text rows apply the same width rules as right-aligned ones, measured
            // from a 2%x left margin.
            text.setWidth((int) (holder.getWidth() / 1.5));
            text.setLeft(Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
            bubble.setWidth(text.getWidth() + Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
            bubble.setLeft(text.getLeft() - Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
        } else if (_gettextwidth(text) < holder.getWidth() / 1.5) {
            if (_gettextwidth(text) <= _gettextwidth(time)) {
                text.setWidth((int) _gettextwidth(text));
                text.setLeft(Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
                bubble.setWidth((int) (_gettextwidth(time)
                        + Common.PerXToCurrent(4.0F, mostCurrent.activityBA)));
                bubble.setLeft(Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
            } else {
                text.setWidth((int) _gettextwidth(text));
                text.setLeft(Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
                bubble.setWidth((int) (_gettextwidth(text)
                        + Common.PerXToCurrent(4.0F, mostCurrent.activityBA)));
                bubble.setLeft(Common.PerXToCurrent(1.0F, mostCurrent.activityBA));
            }
        }
        text.setHeight(new StringUtils()
                .MeasureMultilineTextHeight(text.getObject(), BA.ObjectToCharSequence(text.getText())));
        time.setTop(text.getTop() + text.getHeight());
        bubble.setBackground((Drawable) _color(BA.NumberToString(-1800795),
                BA.NumberToString(Common.DipToCurrent(10)), BA.NumberToString(Common.DipToCurrent(0)),
                BA.NumberToString(0)));
        time.setGravity(Common.Gravity.LEFT + Common.Gravity.CENTER_VERTICAL);
        image.setVisible(false);
        text.setVisible(true);
    } else {
        // The bubble for a left-hand image row runs from 2%x to 5%x past the centre and is half
        // the list's height.
        image.setVisible(true);
        text.setVisible(false);
        bubble.setLeft(Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        bubble.setWidth((int) (holder.getWidth() / 2.0 + Common.PerXToCurrent(5.0F, mostCurrent.activityBA)));
        bubble.setHeight((int) (mostCurrent._lvchat.getHeight() / 2.0));
        image.setLeft(bubble.getLeft());
        image.setWidth(bubble.getWidth());
        image.setHeight(bubble.getHeight() - Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        time.setTop(bubble.getTop() + bubble.getHeight()
                - Common.PerXToCurrent(10.0F, mostCurrent.activityBA));
        _loadimage(image, BA.ObjectToString(message.Get("image")));
        time.setGravity(Common.Gravity.LEFT + Common.Gravity.CENTER_VERTICAL);
        bubble.setBackground((Drawable) _color(BA.NumberToString(-8232962),
                BA.NumberToString(Common.DipToCurrent(10)), BA.NumberToString(0), BA.NumberToString(0)));
    }
    // The bubble ends 2%x above the time label's bottom, and the row adds 2%x below it. Each bind
    // also adds the bubble height to _ahight.
    bubble.setHeight(time.getTop() + time.getHeight() - Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
    holder.setHeight(bubble.getHeight() + Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
    _ahight = bubble.getHeight() + _ahight;
    return "";
}
/**
 * Adds four views whose indices 0–3 _lvchat_onbindviewholder depends on; binding overrides the
 * default sizes set here. The text starts one pixel below the bubble top and the time directly
 * under the text.
 */
public static String  _lvchat_oncreateviewholder(PanelWrapper holder,int viewType) throws Exception{
    LabelWrapper bubble = new LabelWrapper();
    bubble.Initialize(mostCurrent.activityBA, "");
    LabelWrapper text = new LabelWrapper();
    text.Initialize(mostCurrent.activityBA, "");
    LabelWrapper time = new LabelWrapper();
    time.Initialize(mostCurrent.activityBA, "");
    ImageViewWrapper image = new ImageViewWrapper();
    image.Initialize(mostCurrent.activityBA, "");
    holder.AddView(bubble.getObject(), Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
            holder.getWidth() - Common.PerXToCurrent(4.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(15.0F, mostCurrent.activityBA));
    holder.AddView(text.getObject(), bubble.getLeft(), bubble.getTop() + 1,
            bubble.getWidth() - Common.PerXToCurrent(2.0F, mostCurrent.activityBA), bubble.getHeight());
    holder.AddView(time.getObject(), bubble.getLeft(), text.getTop() + text.getHeight(),
            bubble.getWidth() - Common.PerXToCurrent(2.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(8.0F, mostCurrent.activityBA));
    holder.AddView(image.getObject(), bubble.getLeft(), bubble.getTop(), bubble.getWidth(),
            bubble.getHeight());
    return "";
}
/**
 * Example: [30, 10, 20] gives ranks 2, 0 and 1 and returns [10, 20, 30]. The minimum always has
 * rank 0, so result[0] is the smallest value, which is the only element _getpic reads.
 */
public static int[]  _orgonizeints(int[] values) throws Exception{
    // places each value at its rank (number of smaller values)
    int[] sorted = new int[values.length];
    int last = values.length - 1;
    for (int i = 0; i <= last; i++) {
        int rank = 0;
        for (int j = 0; j <= last; j++) {
            if (values[i] > values[j]) {
                rank++;
            }
        }
        sorted[rank] = values[i];
    }
    return sorted;
}
/**
 * Registered under the 'panelfull' prefix in activity_create.
 */
public static String  _panelfull_click() throws Exception{
    mostCurrent._panelfulll.setVisible(false);
    return "";
}
public static String  _panelim_click() throws Exception{
    mostCurrent._panelim.setVisible(false);
    return "";
}
public static String  _pnupload_onerror(String message,Object job) throws Exception{
    return "";
}
/**
 * Resets the process-wide user and admin strings to empty and creates a new _maptr map.
 */
public static String  _process_globals() throws Exception{
    _ion = new Object();
    _phone = "";
    _name = "";
    _imageuser = "";
    _maptr = new Map();
    _nameadmin = "";
    _tokenadmin = "";
    return "";
}
/**
 * Wraps the view's current bitmap, rounds it with RSImageEffects and sets the result back on the
 * view.
 */
public static String  _roundcorner(ImageViewWrapper image,int radius) throws Exception{
    CanvasWrapper.BitmapWrapper bitmap = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
            new CanvasWrapper.BitmapWrapper(), image.getBitmap());
    image.setBitmap(new RSImageEffects().RoundCorner(bitmap.getObject(), radius));
    return "";
}
/**
 * Appends the stored file name to the server's image base URL, and Glide loads it as a fit-centred
 * bitmap into the view.
 */
public static String  _loadimage(ImageViewWrapper image,String url) throws Exception{
    new AriaGlideWrapper().Load("https://chat-server.example/app/voice/" + url).AsBitmap().FitCenter().IntoImageView(image);
    image.setGravity(Common.Gravity.FILL);
    return "";
}
/**
 * Does nothing for blank input. Otherwise it builds a row map with check 0 and a tarikh of Persian
 * month/day plus HH:mm, for example '5/12-14:30'. The map is posted with ac 2, appended to
 * _listchat and sent to _tokenadmin over FCM.
 */
public static String  _send_click() throws Exception{
    if (!mostCurrent._edisend.getText().trim().equals("")) {
        ManamPersianDate date = new ManamPersianDate();
        // Sets the process-wide time format that DateTime.Time uses below.
        DateTime.setTimeFormat("HH:mm");
        Map message = new Map();
        message.Initialize();
        message.Clear();
        message.Put("ac", 2);
        message.Put("key", 2);
        message.Put("phone", _phone);
        message.Put("name", _name);
        message.Put("pic", _imageuser);
        message.Put("matn", mostCurrent._edisend.getText().trim());
        message.Put("image", "");
        message.Put("check", 0);
        message.Put("token", mostCurrent._fr.getToken());
        String month = BA.NumberToString(date.getPersianMonth());
        String day = BA.NumberToString(date.getPersianDay());
        message.Put("tarikh", month + "/" + day + "-" + DateTime.Time(DateTime.getNow()));
        mostCurrent._hd.Initialize3(processBA);
        mostCurrent._hd.Post("hd", "https://chat-server.example/app/tiket.php", (java.util.Map) message.getObject());
        mostCurrent._hd.Tag = "send";
        mostCurrent._listchat.Add(message.getObject());
        // The first row needs Show to attach the list and hides the empty-history label; later
        // rows only notify the adapter.
        if (mostCurrent._listchat.getSize() <= 1) {
            mostCurrent._lvchat.Show();
            if (mostCurrent._lf.IsInitialized()) {
                mostCurrent._lf.setVisible(false);
            }
        } else {
            mostCurrent._lvchat.notifyDataSetChanged();
        }
        // Clearing the text fires _edisend_textchanged, which restores the icon layout and the bar
        // height.
        mostCurrent._edisend.setText(BA.ObjectToCharSequence(""));
        _sendfcmmessage(_tokenadmin, message);
    }
    return "";
}
/**
 * Builds a one-off client for fcm.googleapis.com with an Authorization header of 'key=' plus
 * _api_key. It posts {"to": token, "data": row map} as JSON to /fcm/send, and replies use the
 * 'amirfcm' event prefix.
 */
public static Object  _sendfcmmessage(String token,Map data) throws Exception{
    Retrofit retrofit = new Retrofit();
    Builder builder = new Builder();
    builder.Initialize(processBA).baseUrl("https://fcm.googleapis.com");
    Object[] header = new Object[2];
    header[0] = "Authorization";
    header[1] = "key=" + _api_key;
    builder.addHeader((java.util.Map) Common.createMap(header).getObject());
    retrofit.Initialize(processBA, builder);
    Map body = Common.createMap(new Object[]{"to", "" + Common.SmartStringFormatter("", token)});
    body.Put("data", data.getObject());
    return retrofit.Json("amirfcm", "/fcm/send", retrofit.toJson(body.getObject()));
}
/**
 * Runs from the preview's 'sendimage' button. It uploads the compressed file named _imagename from
 * the film folder, then posts and appends a row with empty matn and that image name. Finally it
 * hides the preview and notifies the admin over FCM.
 */
public static String  _sendimage_click() throws Exception{
    ManamPersianDate date = new ManamPersianDate();
    DateTime.setTimeFormat("HH:mm");
    Map message = new Map();
    message.Initialize();
    message.Clear();
    message.Put("ac", 2);
    message.Put("key", 2);
    message.Put("phone", _phone);
    message.Put("name", _name);
    message.Put("pic", _imageuser);
    message.Put("matn", "");
    message.Put("image", _imagename);
    message.Put("check", 0);
    message.Put("token", mostCurrent._fr.getToken());
    String month = BA.NumberToString(date.getPersianMonth());
    String day = BA.NumberToString(date.getPersianDay());
    message.Put("tarikh", month + "/" + day + "-" + DateTime.Time(DateTime.getNow()));
    mostCurrent._pnupload.StartUpload("POST", "", File.Combine(File.getDirRootExternal() + "/film", _imagename),
            "https://chat-server.example/app/voice/upload.php", "filename", 1);
    mostCurrent._hd.Initialize3(processBA);
    mostCurrent._hd.Post("hd", "https://chat-server.example/app/tiket.php", (java.util.Map) message.getObject());
    mostCurrent._hd.Tag = "send";
    mostCurrent._listchat.Add(message.getObject());
    if (mostCurrent._listchat.getSize() <= 1) {
        mostCurrent._lvchat.Show();
        if (mostCurrent._lf.IsInitialized()) {
            mostCurrent._lf.setVisible(false);
        }
    } else {
        mostCurrent._lvchat.notifyDataSetChanged();
    }
    mostCurrent._panelim.setVisible(false);
    _sendfcmmessage(_tokenadmin, message);
    return "";
}
/**
 * Runs only on API 21 and later, where Window.setNavigationBarColor exists. The
 * system-bar-backgrounds flag must be set and translucent navigation cleared for the color to
 * show.
 */
public static String  _setnavigationbarcolor(int color) throws Exception{
    if (Phone.getSdkVersion() >= 21) {
        JavaObject context = new JavaObject();
        context.InitializeContext(processBA);
        JavaObject window = context.RunMethodJO("getWindow", (Object[]) Common.Null);
        window.RunMethod("addFlags", new Object[]{android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
        window.RunMethod("clearFlags", new Object[]{android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION});
        window.RunMethod("setNavigationBarColor", new Object[]{color});
    }
    return "";
}
/**
 * Same pattern as the navigation bar: on API 21 and later it sets the system-bar-backgrounds flag,
 * clears translucent status, and then sets the color.
 */
public static String  _setstatusbarcolor(int color) throws Exception{
    if (Phone.getSdkVersion() >= 21) {
        JavaObject context = new JavaObject();
        context.InitializeContext(processBA);
        JavaObject window = context.RunMethodJO("getWindow", (Object[]) Common.Null);
        window.RunMethod("addFlags", new Object[]{android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
        window.RunMethod("clearFlags", new Object[]{android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
        window.RunMethod("setStatusBarColor", new Object[]{color});
    }
    return "";
}
/**
 * Creates a dynamic IOnActivityResult proxy that raises 'ion_event' and keeps it in _ion. It then
 * starts the intent through the processBA found by _getba.
 */
public static String  _startactivityforresult(IntentWrapper intent) throws Exception{
    JavaObject ba = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
    _ion = ba.CreateEvent(processBA, "anywheresoftware.b4a.IOnActivityResult", "ion", Common.Null);
    ba.RunMethod("startActivityForResult", new Object[]{_ion, intent.getObject()});
    return "";
}
/**
 * Shows the preview overlay with the chosen file loaded from its local path. The image is 60%x
 * wide and 80%x tall, centred horizontally and 20%x from the top, with a send button under it
 * whose 'sendimage' prefix calls _sendimage_click.
 */
public static String  _subcheck(String path) throws Exception{
    mostCurrent._panelim.setVisible(true);
    // Removes the views of any earlier preview first.
    mostCurrent._panelim.RemoveAllViews();
    ImageViewWrapper image = new ImageViewWrapper();
    image.Initialize(mostCurrent.activityBA, "");
    new AriaGlideWrapper().Load(path).AsBitmap().FitCenter().IntoImageView(image);
    image.setGravity(Common.Gravity.FILL);
    mostCurrent._panelim.AddView(image.getObject(),
            (int) (mostCurrent._panelim.getWidth() / 2.0 - Common.PerXToCurrent(30.0F, mostCurrent.activityBA)),
            Common.PerXToCurrent(20.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(60.0F, mostCurrent.activityBA),
            Common.PerXToCurrent(80.0F, mostCurrent.activityBA));
    ButtonWrapper sendButton = new ButtonWrapper();
    sendButton.Initialize(mostCurrent.activityBA, "sendimage");
    sendButton.setText(BA.ObjectToCharSequence("\u0627\u0631\u0633\u0627\u0644 \u062a\u0635\u0648\u06cc\u0631"));
    sendButton.setGravity(Common.Gravity.CENTER);
    sendButton.setTextColor(Common.Colors.White);
    sendButton.setTextSize(14.0F);
    sendButton.setColor(-65290);
    sendButton.setTypeface(TypefaceWrapper.LoadFromAssets("yekan bakh.ttf"));
    mostCurrent._panelim.AddView(sendButton.getObject(), image.getLeft(), image.getTop() + image.getHeight(),
            image.getWidth(), Common.PerXToCurrent(12.0F, mostCurrent.activityBA));
    return "";
}
/**
 * Appends the _maptr row map to the list, using the same first-row and later-row rule as
 * _send_click.
 */
public static String  _tr() throws Exception{
    mostCurrent._listchat.Add(_maptr.getObject());
    if (mostCurrent._listchat.getSize() <= 1) {
        mostCurrent._lvchat.Show();
        if (mostCurrent._lf.IsInitialized()) {
            mostCurrent._lf.setVisible(false);
        }
    } else {
        mostCurrent._lvchat.notifyDataSetChanged();
    }
    return "";
}
}
