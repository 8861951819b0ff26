/*
 * Shows the comment thread for the id in _idcomment: a one-column recycler list of text and voice
 * comments fetched with a POST, plus an input bar that sends typed text or records, uploads and
 * registers a voice clip. onCreate installs a BALayout and polls with WaitForLayout until it has a
 * size. afterFirstLayout then builds the per-instance BA, runs the globals subs and raises
 * activity_create and activity_resume, which reach the static underscore subs further down. Those
 * subs share state through static fields and the mostCurrent instance. The string flags _asend,
 * _avoice and _aloding decide which send path runs and which row shows as playing or loading.
 * Every server reply comes back through _hd_onnext, which branches on the Tag of the shared _hd
 * client.
 */
package com.nortator.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the BA runtime can register menu items and route events here. Most
 * lifecycle callbacks only forward to processBA hooks and raise named events; the screen logic
 * lives in the static subs.
 */
public class activity_star extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it, and onPause clears it unless dontPause is
	 * set. Every static sub reaches its views through it, so those subs assume some instance is
	 * current when they run.
	 */
	public static activity_star mostCurrent;
	/**
	 * Lets WaitForLayout run afterFirstLayout only once per creation. onCreate sets it back to
	 * false, and WaitForLayout sets it to true just before the call.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create. It stays true until the first create in
	 * this process has been raised and is never set back.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA. The first onCreate creates it, and later instances reuse it along with the
	 * subs loaded from this class.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to the layout. It stays null until afterFirstLayout runs, and onResume
	 * relies on that to tell a finished create from one still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. It stays null when no item is added, and onCreateOptionsMenu
     * then returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so two copies of this screen do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is null only on the first creation in the process. Later creations take the
		// else branch and only clean up an older instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.nortator.com", "com.nortator.com.activity_star");
			processBA.loadHtSubs(this.getClass());
	        // Screen density is handed to BALayout so dip-based sizes scale; for example, a
	        // density of 3.0 makes 50 dip become 150 px.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this check stops a recreated instance from finishing itself when the
			// reference still points at it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_star).");
				p.finish();
			}
		}
        // The activity counts as paused from here on. The flag is cleared only after
        // activity_create in afterFirstLayout, or later by ResumeMessage.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView, so this has to stay ahead of the
		// layout being installed below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        
		// Clears the weak reference to the previous activity BA. The new one is published in
		// afterFirstLayout once the layout exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resets the flag so the WaitForLayout poll for this instance does its work instead of
		// returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl goes to the starter helper as well. The 5 ms poll is posted here only when the helper
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the current layout reports a non-zero width. It then pins the layout
	 * params to the measured size and calls afterFirstLayout once. It stops quietly if setup
	 * already ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Replaces the params with the measured pixel size. For example, a layout measured at
			// 1080 by 1920 gets width 1080 and height 1920.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once sizes are known, in this order: create activityBA and publish it,
	 * reset view ids, wrap the activity, run process globals and then globals, raise
	 * activity_create, and finally resume. _chat reads activity width and height, so it must not
	 * run before this point.
	 */
	private void afterFirstLayout() {
        // An instance that a newer one replaced while it waited for layout skips all setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activity_star");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the id counter, so views made for this instance are numbered from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only. SHELL is raised on the first create, and CREATE hands both BAs and the
        // activity wrapper to the shell before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activity_star", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // initializeProcessGlobals runs before initializeGlobals. _globals allocates the wrappers
        // that _chat calls Initialize on, so reversing the order or dropping it leaves those
        // fields null in activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_star) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as it stands and cleared only after the event, so only the first
        // create in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity, and a newer instance can replace mostCurrent
		// meanwhile. This check keeps the resume step for the instance that is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_star) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11. Calling it through reflection lets the menu be
        // rebuilt after create, and a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are kept in insertion order, and onCreateOptionsMenu adds them to the menu in that
	 * same order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);

		 try {
		        if (processBA.subExists("activity_actionbarhomeclick")) {
		            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
		                getClass().getMethod("getActionBar").invoke(this), true);
		        }
		    } catch (Exception e) {
                e.printStackTrace();
            }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
				        // Passes 1, which is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked
				        // addToBar show in the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul. A menu item named "Save" therefore raises
			// save_click when tapped.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // The home button is consumed here and raises activity_actionbarhomeclick. Any other item
     // falls through to the platform.
     if (item.getItemId() == android.R.id.home) {
         processBA.raiseEvent(null, "activity_actionbarhomeclick");
         return true;
     }
     else
         return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Whatever the hook returns is ignored, and the method always returns true so the menu is
    // shown.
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
       // The focus event is raised only when a matching sub exists, so screens without one pay
       // nothing on each focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click from the UI, with the item title as the sender, and always reports
	 * the click as handled.
	 */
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
		return activity_star.class;
	}
    /**
     * Cached results of subExists. They stay null until the first key event and are looked up once
     * per instance.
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
			if (keyCode == KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
                BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
            
        }
        return super.onKeyUp(keyCode, event);
    }
	/**
	 * runDirectly raises activity_keypress. A null or true result consumes the key. A false result
	 * on back finishes the activity, and a false result on any other key returns false so the
	 * platform handles it. _activity_keypress below always returns false, so back also reaches the
	 * finish() branch here.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_star) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_star) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate does not try to finish an instance that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before the resume post, so ResumeMessage can compare the instance it captured with
        // the current one.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a queued message does not keep a closed screen alive. It drops
     * itself if another instance has become current before it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            activity_star mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_star) Resume **");
            // Rechecked after logging, so no resume event goes to an instance that is no longer
            // current.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to processBA first, so its handlers receive it. The hook gets only the
        // codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which is handled by _globals below; that allocates a fresh set of
     * view and helper wrappers for this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult per permission, where a grant code of 0
		// (PERMISSION_GRANTED) becomes true. The WaitFor in ResumableSub_voicechat_longclick
		// receives these as result[0] and result[1].
		for (int i = 0;i < permissions.length;i++) {
			Object[] param = new Object[]{permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, param);
		}
			
	}
    
/**
 * Looks up the package's main class by name and calls its initializeProcessGlobals through
 * reflection. Any failure is rethrown as a RuntimeException, which aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One-column recycler list. Its LV events are handled by _lv_getitemcount, _lv_oncreateviewholder
 * and _lv_onbindviewholder.
 */
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
/**
 * One map per comment, filled from the server's JSON array. Binding reads the keys voice, pic,
 * name, matn and time.
 */
public anywheresoftware.b4a.objects.collections.List _listchat = null;
/**
 * A single client shared by the get and send requests. Its Tag, set after each Post, tells
 * _hd_onnext which kind of reply it is reading.
 */
public aghajari.retrofit.Retrofit _hd = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelchat = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edichat = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _sendchat = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _voicechat = null;
public anywheresoftware.b4a.objects.LabelWrapper _libvoicechat = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsendchat = null;
public anywheresoftware.b4a.object.XmlLayoutBuilder _xml = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public com.pejmannikravan.uploadfile.PNUploadFile _pnupload = null;
/**
 * Ticks every 1000 ms while recording and raises tv_tick, which advances the elapsed-time label.
 */
public static anywheresoftware.b4a.objects.Timer _timev = null;
/**
 * Recording time counters: index 1 holds seconds, index 2 minutes and index 3 hours.
 */
public static int[] _atime = null;
public com.rootsoft.audiorecorder.AudioRecorder _audiorec1 = null;
/**
 * Id sent with the list request and with every new comment, so both refer to the same thread.
 */
public static long _idcomment = 0L;
/**
 * Passed to StartActivity when back is pressed. _process_globals sets it to a plain new Object.
 */
public static Object _val = null;
/**
 * File name of the current recording. Recording, upload and registration all read it.
 */
public static String _recnumber = "";
public anywheresoftware.b4a.objects.collections.List _listv = null;
/**
 * Send mode: "no" means nothing to send, "1" means typed text is ready and "2" means a voice
 * recording is in progress.
 */
public static String _asend = "";
/**
 * List position, as a string, of the voice row currently playing, or "no".
 */
public static String _avoice = "";
/**
 * List position, as a string, of the voice row currently loading, or "no".
 */
public static String _aloding = "";
public ir.hitexroid.lottie.Hitex_LottieAnimationView _startloding = null;
public com.nortator.com.main _main = null;
public com.nortator.com.activity_puy _activity_puy = null;
public com.nortator.com.activity_sabad _activity_sabad = null;
/**
 * Reached for the music player, timer2, the _link field and the pus and tr2 subs used for voice
 * playback.
 */
public com.nortator.com.starter _starter = null;
public com.nortator.com.activity_menu _activity_menu = null;
public com.nortator.com.activity_login _activity_login = null;
public com.nortator.com.activity_fehrest _activity_fehrest = null;
public com.nortator.com.activity_music _activity_music = null;
public com.nortator.com.activity_onvan _activity_onvan = null;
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
 * _chat lays out the screen and sends the list request first. The loading animation is added
 * afterwards, over the whole activity, so it covers the list until _hd_onnext hides it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_chat();
mostCurrent._startloding.Initialize(mostCurrent.activityBA,"");
// The animation is read from loadchat.json in the assets folder.
mostCurrent._startloding.SetAnimation(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loadchat.json").getObject(),"loadchat");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._startloding.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// loop the loading animation until the comments arrive
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), mostCurrent._startloding.getObject());
_jo.RunMethod("setRepeatCount",new Object[]{(Object)(-1)});
mostCurrent._startloding.PlayAnimation();
return "";
}
/**
 * Back opens the activity held in _val and finishes this one. The sub always returns false, so
 * HandleKeyDelayed.runDirectly also calls finish(), and other keys go to the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_val);
mostCurrent._activity.Finish();
 };
return false;
}
/**
 * Stops the starter's music player and its timer2 whenever this screen pauses, whether or not the
 * user closed it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._starter._loadmusic.stop();
mostCurrent._starter._timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles the end event of the "an" slide animation started in the resumable sub, and switches the
 * input bar into recording mode. The mic button moves to 3%x and shows a delete icon, the 1 s
 * timer starts, and the text box gives way to the time label. The recorder is set up and started,
 * and _asend becomes "2" so the send button uploads.
 */
public static String  _an_animationend() throws Exception{
mostCurrent._voicechat.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._voicechat.setBackground(mostCurrent._xml.GetDrawable("ic_delete_grey600_24dp"));
mostCurrent._sendchat.setTag((Object)(2));
_timev.Initialize(processBA,"tv",(long) (1000));
_timev.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._libvoicechat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._libvoicechat.setTextSize((float) (14));
mostCurrent._libvoicechat.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edichat.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._libvoicechat.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Tag 1 makes the next _voicechat_longclick take its stop branch (case 1 of the switch).
mostCurrent._voicechat.setTag((Object)(1));
// Records from the microphone as raw AMR with the AMR-NB encoder.
mostCurrent._audiorec1.setAudioSource(mostCurrent._audiorec1.AS_MIC);
mostCurrent._audiorec1.setOutputFormat(mostCurrent._audiorec1.OF_RAW_AMR);
mostCurrent._audiorec1.setAudioEncoder(mostCurrent._audiorec1.AE_AMR_NB);
try {
// The folder is created under external storage before the output path is set inside it.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/android/data/file/filme");
// recording file name: account + comment id + timestamp
_recnumber = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("gmail")))+BA.NumberToString(_idcomment)+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".ogg";
mostCurrent._audiorec1.setOutputFile(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/android/data/file/filme/"+_recnumber);
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("716777242",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._audiorec1.prepare();
mostCurrent._audiorec1.start();
mostCurrent._asend = "2";
return "";
}
public static String  _back_click() throws Exception{
return "";
}
/**
 * Builds the screen and requests the comment list. The list fills the height minus 14%x, and the
 * input panel, 15%x tall, starts at the list's bottom edge. On a 1080 x 1920 activity, 14%x is
 * 151, so the list is 1769 high and the panel starts at y 1769 with a height of 162. The send and
 * mic buttons sit at the panel's right end.
 */
public static String  _chat() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.LabelWrapper _b = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
mostCurrent._panelchat.Initialize(mostCurrent.activityBA,"");
mostCurrent._edichat.Initialize(mostCurrent.activityBA,"edichat");
mostCurrent._sendchat.Initialize(mostCurrent.activityBA,"sendchat");
mostCurrent._libvoicechat.Initialize(mostCurrent.activityBA,"");
mostCurrent._voicechat.Initialize(mostCurrent.activityBA,"voicechat");
mostCurrent._audiorec1.Initialize(processBA);
mostCurrent._pnupload.Initialize(processBA,"PNUpload");
mostCurrent._panelsendchat.Initialize(mostCurrent.activityBA,"");
// GridView(1) makes a single column, so each comment takes the full width.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").GridView((int) (1)).Build();
// Passes 1, which is View.OVER_SCROLL_IF_CONTENT_SCROLLS, so the overscroll effect shows only when
// the list is longer than the screen.
mostCurrent._lv.getRecyclerView().RunMethod("setOverScrollMode",new Object[]{(Object)(1)});
mostCurrent._lv.setColor(((int)0xffe2e2e2));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)));
// Tag 0 makes the first long click on the mic take the start branch.
mostCurrent._voicechat.setTag((Object)(0));
// thin separator line above the input bar
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.Initialize(mostCurrent.activityBA,"");
_b.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The panel's top is computed from the list's top plus its height, so the list must be added
// before this line.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelchat.getObject()),(int) (0),(int) (mostCurrent._lv.getTop()+mostCurrent._lv.getHeight()),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._panelchat.AddView((android.view.View)(_b.getObject()),(int) (0),(int) (0),mostCurrent._panelchat.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._panelchat.AddView((android.view.View)(mostCurrent._edichat.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._panelchat.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA)),mostCurrent._panelchat.getHeight());
mostCurrent._panelchat.AddView((android.view.View)(mostCurrent._libvoicechat.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._panelchat.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),mostCurrent._panelchat.getHeight());
// Send button: a 7%x square placed 10%x from the panel's right edge. At width 1080 it is 75 px
// wide at x 972. The mic button in the next line goes to 972 - 75 - 21 = 876.
mostCurrent._panelchat.AddView((android.view.View)(mostCurrent._sendchat.getObject()),(int) (mostCurrent._panelchat.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._panelchat.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._panelchat.AddView((android.view.View)(mostCurrent._voicechat.getObject()),(int) (mostCurrent._sendchat.getLeft()-mostCurrent._sendchat.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._sendchat.getTop(),mostCurrent._sendchat.getWidth(),mostCurrent._sendchat.getHeight());
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0));
mostCurrent._panelchat.setBackground(_d.getObject());
mostCurrent._edichat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._sendchat.setBackground(mostCurrent._xml.GetDrawable("ic_send_grey600_24dp"));
mostCurrent._voicechat.setBackground(mostCurrent._xml.GetDrawable("ic_microphone_settings_grey600_24dp"));
mostCurrent._sendchat.setTag((Object)(2));
mostCurrent._edichat.setHint("پیام خود را بنویسید");
mostCurrent._edichat.setTextSize((float) (14));
mostCurrent._edichat.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("rmono.ttf"));
mostCurrent._listv.Initialize();
mostCurrent._listv.Clear();
// The color goes through a string and comes back as an int in _rediu. For example, 0xff007d96
// becomes "-16745066" and parses back to the same int; the corner radius is 50 dip.
mostCurrent._panelsendchat.setBackground((android.graphics.drawable.Drawable)(_rediu(BA.NumberToString(0xff007d96),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))))));
mostCurrent._panelsendchat.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._ime.Initialize("IME");
// Registers for keyboard height changes, which _ime_heightchanged turns into a shift of the
// activity.
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
// request the comment list for this item
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Clear();
_map1.Put((Object)("gmail"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("gmail"))));
_map1.Put((Object)("password"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("password"))));
_map1.Put((Object)("idcomment"),(Object)(_idcomment));
// The request carries ac 4 and ad 0. Both send paths use ac 4 with ad 1.
_map1.Put((Object)("ac"),(Object)(4));
_map1.Put((Object)("ad"),(Object)(0));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://app-backend.example/app/login.php",(java.util.Map)(_map1.getObject()));
// _hd_onnext reads this Tag to pick the "get" branch for the reply.
mostCurrent._hd.Tag = "get";
return "";
}
/**
 * Returns "2" when the map at position _ad has a non-empty voice field, and "0" otherwise. For
 * example, {voice:"", matn:"hi"} gives "0".
 */
public static Object  _check(int _ad) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Clear();
_map1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listchat.Get(_ad)));
// "2" for a voice comment, "0" for a text comment
if ((_map1.Get((Object)("voice"))).equals((Object)("")) == false) { 
if (true) return (Object)("2");
 }else {
if (true) return (Object)("0");
 };
return null;
}
/**
 * Builds the label text from the seconds value _b and the minute and hour counters, padding
 * seconds below 10 with a zero. Hours 0, minutes 2 and _b 5 give "0:2:05". Seconds roll into
 * minutes once above 60, and minutes into hours once above 59.
 */
public static Object  _checktime(int _b) throws Exception{
String _r = "";
// builds the "h:m:s" recording time text from the seconds counter
if (_b<10) { 
_r = BA.NumberToString(_atime[(int) (3)])+":"+BA.NumberToString(_atime[(int) (2)])+":0"+BA.NumberToString(_b);
 }else {
_r = BA.NumberToString(_atime[(int) (3)])+":"+BA.NumberToString(_atime[(int) (2)])+":"+BA.NumberToString(_b);
 };
if (_atime[(int) (1)]>60) { 
_atime[(int) (2)] = (int) (_atime[(int) (2)]+1);
if (_atime[(int) (2)]<10) { 
_r = BA.NumberToString(_atime[(int) (3)])+":0"+BA.NumberToString(_atime[(int) (2)])+":"+BA.NumberToString(_b);
 };
_atime[(int) (1)] = (int) (0);
 };
if (_atime[(int) (2)]>59) { 
_atime[(int) (3)] = (int) (_atime[(int) (3)]+1);
_r = BA.NumberToString(_atime[(int) (3)])+":"+BA.NumberToString(_atime[(int) (2)])+":"+BA.NumberToString(_b);
_atime[(int) (2)] = (int) (0);
 };
if (true) return (Object)(_r);
return null;
}
/**
 * Gives a view a rounded ColorDrawable with color _clr, radius _r and the given border, then sets
 * its elevation to _z through the AppCompat helper.
 */
public static String  _clr_view(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _clr,int _r,int _borderwidth,int _bordercolor,int _z) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _bg = null;
de.amberhome.objects.appcompat.AppCompatBase _h = null;
_bg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_h = new de.amberhome.objects.appcompat.AppCompatBase();
_bg.Initialize2(_clr,_r,_borderwidth,_bordercolor);
_v.setBackground((android.graphics.drawable.Drawable)(_bg.getObject()));
_h.SetElevation((android.view.View)(_v.getObject()),(float) (_z));
return "";
}
/**
 * Non-empty text widens the box to panel width - 26%x + 14%x, hides the mic and sets _asend to
 * "1". Empty text shrinks it to panel width - 20%x, shows the mic again and sets _asend to "no".
 * At width 1080 that is 1080 - 281 + 151 = 950, or 1080 - 216 = 864, animated over 255 ms.
 */
public static String  _edichat_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
mostCurrent._edichat.SetLayoutAnimated((int) (255),mostCurrent._edichat.getLeft(),mostCurrent._edichat.getTop(),mostCurrent._panelchat.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),mostCurrent._edichat.getHeight());
mostCurrent._voicechat.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._asend = "1";
 }else {
mostCurrent._edichat.SetLayoutAnimated((int) (255),mostCurrent._edichat.getLeft(),mostCurrent._edichat.getTop(),mostCurrent._panelchat.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),mostCurrent._edichat.getHeight());
mostCurrent._voicechat.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sendchat.setTag((Object)(2));
mostCurrent._libvoicechat.setText(BA.ObjectToCharSequence(""));
mostCurrent._asend = "no";
 };
// The color is set back to transparent after each change, so the box keeps its clear background.
mostCurrent._edichat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
return "";
}
/**
 * Always applies the border color, border width and corner radius. With any mode other than 0 or 1
 * no image is loaded.
 */
public static String  _getimage(com.roundedimageview.mc7.MC7RoundedImageView _img,int _borderwidth,int _radius,int _bordercolor,String _url,int _mode) throws Exception{
ariagp.amin.shahedi.AriaGlideWrapper _al = null;
_al = new ariagp.amin.shahedi.AriaGlideWrapper();
_img.setBorderColors(_bordercolor);
_img.setBorderWidth(_borderwidth);
_img.setCornerRadius(_radius);
_img.setMutateBackground(anywheresoftware.b4a.keywords.Common.True);
// mode 0 loads from a URL, mode 1 from the assets folder
if (_mode==0) { 
// The remote image is loaded as a bitmap, center-cropped into the rounded view.
_al.Load(_url).AsBitmap().CenterCrop().IntoImageView((anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_img.getObject()))));
 }else if(_mode==1) { 
_img.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_url).getObject()));
 };
return "";
}
/**
 * Measures how wide a label's text is in its own typeface and size, using a canvas on a 1x1
 * bitmap. The result is cut to a whole pixel count before it is returned as a float.
 */
public static float  _gettextwidth(anywheresoftware.b4a.objects.LabelWrapper _l2) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _width = 0;
_cvs1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable((int) (1),(int) (1));
_cvs1.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_width = (int) (_cvs1.MeasureStringWidth(_l2.getText(),_l2.getTypeface(),_l2.getTextSize()));
if (true) return (float) (_width);
return 0f;
}
/**
 * Runs on every activity creation through the globals event, allocating new wrappers that _chat
 * then initializes. _atime becomes a new four-slot array of zeros.
 */
public static String  _globals() throws Exception{
mostCurrent._lv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._listchat = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._hd = new aghajari.retrofit.Retrofit();
mostCurrent._panelchat = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelsendchat = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edichat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._sendchat = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._voicechat = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._libvoicechat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._xml = new anywheresoftware.b4a.object.XmlLayoutBuilder();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._pnupload = new com.pejmannikravan.uploadfile.PNUploadFile();
_atime = new int[(int) (4)];
mostCurrent._audiorec1 = new com.rootsoft.audiorecorder.AudioRecorder();
mostCurrent._recnumber = "";
mostCurrent._listv = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._asend = "no";
mostCurrent._avoice = "no";
mostCurrent._aloding = "no";
mostCurrent._startloding = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
return "";
}
public static String  _hd_oncompleted() throws Exception{
// Runs when an _hd request completes, whether it was get or send, and hides the progress dialog.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _hd_onerror(String _error,int _statuscode) throws Exception{
// Shows the same toast for get and send failures; the error text and status code are not used.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارتباط با سرور"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Branches on the Tag of _hd. For "get", a trimmed "0" means there are no comments and a centered
 * label is shown; anything else is parsed as a JSON array of objects into _listchat before the
 * list is shown. For "send", a trimmed "1" confirms the comment was received, and any other reply
 * asks the user to try again.
 */
public static String  _hd_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lllab = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.BA.IterableList _lisdata = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
int _i = 0;
if (mostCurrent._hd.Tag.equals("get")) { 
if (_response.getString().trim().equals("0")) { 
// no comments yet
mostCurrent._startloding.PauseAnimation();
mostCurrent._startloding.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lllab = new anywheresoftware.b4a.objects.LabelWrapper();
_lllab.Initialize(mostCurrent.activityBA,"");
_lllab.setText(BA.ObjectToCharSequence("نظری وجود ندارد"));
_lllab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lllab.setTextSize((float) (13));
_lllab.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lllab.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSans.ttf"));
// The label is 20%x tall and centered on the activity's vertical middle.
mostCurrent._activity.AddView((android.view.View)(_lllab.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
 }else {
// The list is reinitialized and cleared before filling, so a second get replaces the rows instead
// of adding to them.
mostCurrent._listchat.Initialize();
mostCurrent._listchat.Clear();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
_lisdata = _parser.NextArray();
{
// An empty array gives limit -1, so the loop is skipped and the list shows no rows.
final int limit4 = (int) (_lisdata.getSize()-1);
for (_i = 0 ; _i <= limit4 ; _i++) {
_map1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_lisdata.Get(_i)));
mostCurrent._listchat.Add((Object)(_map1.getObject()));
 }
};
// Show runs after _listchat is filled, so _lv_getitemcount returns the new size.
mostCurrent._lv.Show();
mostCurrent._startloding.PauseAnimation();
mostCurrent._startloding.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else if(mostCurrent._hd.Tag.equals("send")) { 
if (_response.getString().trim().equals("1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نظر شما ارسال شد و پس از تایید نمایش داده میشود"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Moves the activity so its bottom sits at the new visible height. For example, a new height of
 * 1100 with an activity 1920 tall sets top to -820, lifting the input bar above the keyboard.
 */
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
mostCurrent._activity.setTop((int) (_newheight-mostCurrent._activity.getHeight()));
return "";
}
/**
 * Handles a tap on a voice row's play button. The tag is that row's position. Tapping the row that
 * is playing calls the starter's pus sub. Tapping any other row stores its voice field in
 * starter._link, calls tr2, marks the row as loading and redraws the list.
 */
public static String  _imvoice_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_im = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the tag holds the list position of the voice comment
if (_avoice.equals(BA.ObjectToString(_im.getTag()))) {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"pus");
 }else {
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Clear();
_map1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listchat.Get((int) (BA.ObjectToNumber(_im.getTag())))));
mostCurrent._avoice = "no";
mostCurrent._starter._link = BA.ObjectToString(_map1.Get((Object)("voice")));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._starter.getObject()),"tr2");
// Set after the tr2 call, so this row is the loading row when the list is redrawn.
_aloding = BA.ObjectToString(_im.getTag());
mostCurrent._lv.notifyDataSetChanged();
 };
return "";
}
/**
 * The list's row count is the size of _listchat.
 */
public static int  _lv_getitemcount() throws Exception{
if (true) return mostCurrent._listchat.getSize();
return 0;
}
/**
 * Fills a recycled row. Child views are read by index 0 to 10 in the order _lv_oncreateviewholder
 * added them: card, image, name, text, time, voice image, voice name, play button, loader,
 * spectrum and voice time. _check then shows either the text set or the voice set, and hides the
 * other.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
com.roundedimageview.mc7.MC7RoundedImageView _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lab2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lab3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lab4 = null;
com.roundedimageview.mc7.MC7RoundedImageView _img2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lab5 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _loding = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _loding2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lab6 = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _al = "";
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
de.amberhome.objects.appcompat.AppCompatBase _hb = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_b = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (0)).getObject()));
_img = (com.roundedimageview.mc7.MC7RoundedImageView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.roundedimageview.mc7.MC7RoundedImageView(), (com.makeramen.roundedimageview.RoundedImageView)(_item.GetView((int) (1)).getObject()));
_lab2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (2)).getObject()));
_lab3 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (3)).getObject()));
_lab4 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (4)).getObject()));
_img2 = (com.roundedimageview.mc7.MC7RoundedImageView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.roundedimageview.mc7.MC7RoundedImageView(), (com.makeramen.roundedimageview.RoundedImageView)(_item.GetView((int) (5)).getObject()));
_lab5 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (6)).getObject()));
_im = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_item.GetView((int) (7)).getObject()));
_loding = (ir.hitexroid.lottie.Hitex_LottieAnimationView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ir.hitexroid.lottie.Hitex_LottieAnimationView(), (com.airbnb.lottie.LottieAnimationView)(_item.GetView((int) (8)).getObject()));
_loding2 = (ir.hitexroid.lottie.Hitex_LottieAnimationView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new ir.hitexroid.lottie.Hitex_LottieAnimationView(), (com.airbnb.lottie.LottieAnimationView)(_item.GetView((int) (9)).getObject()));
_lab6 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_item.GetView((int) (10)).getObject()));
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Clear();
_map1 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._listchat.Get(_position)));
if ((_check(_position)).equals((Object)("0"))) { 
// text comment: show the text views, hide the voice views
_img2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lab5.setVisible(anywheresoftware.b4a.keywords.Common.False);
_im.setVisible(anywheresoftware.b4a.keywords.Common.False);
_loding.setVisible(anywheresoftware.b4a.keywords.Common.False);
_loding2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lab6.setVisible(anywheresoftware.b4a.keywords.Common.False);
_img.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lab2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lab3.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lab4.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The avatar URL is built from the row's pic field, with a 180 dip radius so the 10%x image looks
// round.
_al = "https://app-backend.example/app/image/"+BA.ObjectToString(_map1.Get((Object)("pic")));
_getimage(_img,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.Colors.LightGray,_al,(int) (0));
_lab2.setText(BA.ObjectToCharSequence(_map1.Get((Object)("name"))));
_lab2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab2.setTextSize((float) (13));
_lab2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lab2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
_lab3.setText(BA.ObjectToCharSequence(_map1.Get((Object)("matn"))));
_lab3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab3.setTextSize((float) (13));
_lab3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lab3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
// Sizes the text label to its wrapped content, then puts the time label under it and stretches the
// card to its bottom. For example, with text at top 200 and a measured height of 120, the time
// label goes to 320. With an 86 px time label, the card height becomes 406 and the row height 406
// plus 3%x.
_lab3.setHeight(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lab3.getObject()),BA.ObjectToCharSequence(_lab3.getText())));
_lab4.setTop((int) (_lab3.getTop()+_lab3.getHeight()));
_lab4.setText(BA.ObjectToCharSequence(_map1.Get((Object)("time"))));
_lab4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lab4.setTextSize((float) (10));
_lab4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lab4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_b.getObject()));
_clr_view(_v,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// keep the content above the card background
_hb = new de.amberhome.objects.appcompat.AppCompatBase();
// Each view is raised one unit above the card's elevation, so it is not drawn beneath the card.
_hb.SetElevation((android.view.View)(_img.getObject()),(float) (_hb.GetElevation((android.view.View)(_b.getObject()))+1));
_hb.SetElevation((android.view.View)(_lab2.getObject()),(float) (_hb.GetElevation((android.view.View)(_b.getObject()))+1));
_hb.SetElevation((android.view.View)(_lab3.getObject()),(float) (_hb.GetElevation((android.view.View)(_b.getObject()))+1));
_hb.SetElevation((android.view.View)(_lab4.getObject()),(float) (_hb.GetElevation((android.view.View)(_b.getObject()))+1));
_b.setHeight((int) (_lab4.getTop()+_lab4.getHeight()));
_item.setHeight((int) (_b.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
 }else {
// voice comment: show the player views, hide the text views
_img2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lab5.setVisible(anywheresoftware.b4a.keywords.Common.True);
_im.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loding.setVisible(anywheresoftware.b4a.keywords.Common.True);
_loding2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_lab6.setVisible(anywheresoftware.b4a.keywords.Common.True);
_img.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lab2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lab3.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lab4.setVisible(anywheresoftware.b4a.keywords.Common.False);
_al = "https://app-backend.example/app/image/"+BA.ObjectToString(_map1.Get((Object)("pic")));
_getimage(_img2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)),anywheresoftware.b4a.keywords.Common.Colors.LightGray,_al,(int) (0));
_lab5.setText(BA.ObjectToCharSequence(_map1.Get((Object)("name"))));
_lab5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lab5.setTextSize((float) (13));
_lab5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lab5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
_im.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_loding2.SetAnimation(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"39994-audio-spectrum.json").getObject(),"39994-audio-spectrum");
_loding.SetAnimation(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"73374-loader.json").getObject(),"73374-loader");
// this item is playing
if (_avoice.equals(BA.NumberToString(_position))) {
_im.setBackground(mostCurrent._xml.GetDrawable("ic_stop_circle_grey600_24dp"));
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _loding2.getObject());
_jo.RunMethod("setRepeatCount",new Object[]{(Object)(-1)});
_loding2.PlayAnimation();
 }else {
_im.setBackground(mostCurrent._xml.GetDrawable("ic_play_circle_grey600_24dp"));
_loding2.PauseAnimation();
 };
// this item is loading
if (_aloding.equals(BA.NumberToString(_position))) {
_loding.setVisible(anywheresoftware.b4a.keywords.Common.True);
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _loding.getObject());
_jo.RunMethod("setRepeatCount",new Object[]{(Object)(-1)});
_loding.PlayAnimation();
_im.setBackground(mostCurrent._xml.GetDrawable("ic_stop_circle_grey600_24dp"));
 }else {
_loding.setVisible(anywheresoftware.b4a.keywords.Common.False);
_loding.PauseAnimation();
 };
// The position is stored on the button so _imvoice_click can find the map in _listchat.
_im.setTag((Object)(_position));
_lab6.setText(BA.ObjectToCharSequence(_map1.Get((Object)("time"))));
_lab6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lab6.setTextSize((float) (10));
_lab6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_lab6.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_b.getObject()));
_clr_view(_v,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_hb = new de.amberhome.objects.appcompat.AppCompatBase();
_hb.SetElevation((android.view.View)(_img2.getObject()),(float) (_hb.GetElevation((android.view.View)(_b.getObject()))+1));
_hb.SetElevation((android.view.View)(_lab5.getObject()),(float) (_hb.GetElevation((android.view.View)(_b.getObject()))+1));
_hb.SetElevation((android.view.View)(_im.getObject()),(float) (_hb.GetElevation((android.view.View)(_b.getObject()))+1));
_hb.SetElevation((android.view.View)(_loding.getObject()),(float) (_hb.GetElevation((android.view.View)(_b.getObject()))+1));
_hb.SetElevation((android.view.View)(_loding2.getObject()),(float) (_hb.GetElevation((android.view.View)(_b.getObject()))+1));
_hb.SetElevation((android.view.View)(_lab6.getObject()),(float) (_hb.GetElevation((android.view.View)(_b.getObject()))+1));
// Voice cards keep the fixed layout from view creation: the card ends at the bottom of the voice
// time label, and the row adds 3%x below it.
_b.setHeight((int) (_lab6.getTop()+_lab6.getHeight()));
_item.setHeight((int) (_b.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
 };
return "";
}
/**
 * Creates a row with both the text layout and the voice layout, placed relative to the parent's
 * width at creation time. The order of the AddView calls fixes the GetView indices that
 * _lv_onbindviewholder relies on. At a parent width of 1080, the card is at (22, 22), 1037 wide
 * and 162 tall, and the avatar is at x 907, 108 square.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
com.roundedimageview.mc7.MC7RoundedImageView _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lab2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lab3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lab4 = null;
com.roundedimageview.mc7.MC7RoundedImageView _img2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lab5 = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _loding = null;
ir.hitexroid.lottie.Hitex_LottieAnimationView _loding2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lab6 = null;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_lab2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lab3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lab4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lab5 = new anywheresoftware.b4a.objects.LabelWrapper();
_lab6 = new anywheresoftware.b4a.objects.LabelWrapper();
_b.Initialize(mostCurrent.activityBA,"");
_img = new com.roundedimageview.mc7.MC7RoundedImageView();
_img2 = new com.roundedimageview.mc7.MC7RoundedImageView();
_img.Initialize(mostCurrent.activityBA,"");
_lab2.Initialize(mostCurrent.activityBA,"");
_lab3.Initialize(mostCurrent.activityBA,"");
_lab4.Initialize(mostCurrent.activityBA,"");
_img2.Initialize(mostCurrent.activityBA,"");
_lab5.Initialize(mostCurrent.activityBA,"");
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Only the play button gets an event name, so its taps raise imvoice_click.
_im.Initialize(mostCurrent.activityBA,"imvoice");
_loding = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_loding2 = new ir.hitexroid.lottie.Hitex_LottieAnimationView();
_loding.Initialize(mostCurrent.activityBA,"");
_loding2.Initialize(mostCurrent.activityBA,"");
_lab6.Initialize(mostCurrent.activityBA,"");
// card background
_parent.AddView((android.view.View)(_b.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_parent.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// text comment views
_parent.AddView((android.view.View)(_img.getObject()),(int) (_b.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)),(int) (_b.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_parent.AddView((android.view.View)(_lab2.getObject()),(int) (_b.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_img.getTop(),(int) (_b.getWidth()-_img.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_parent.AddView((android.view.View)(_lab3.getObject()),_lab2.getLeft(),(int) (_lab2.getTop()+_lab2.getHeight()),_lab2.getWidth(),_lab2.getHeight());
_parent.AddView((android.view.View)(_lab4.getObject()),(int) (_b.getLeft()+_b.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)-_img.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),(int) (_lab3.getTop()+_lab3.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// voice comment views
_parent.AddView((android.view.View)(_img2.getObject()),(int) (_b.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)),(int) (_b.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_parent.AddView((android.view.View)(_lab5.getObject()),(int) (_b.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),_b.getTop(),(int) (_b.getWidth()-_img2.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),(int) (_img2.getHeight()/(double)2));
_parent.AddView((android.view.View)(_im.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_img2.getTop(),_img2.getWidth(),_img2.getHeight());
// The loader is 1%x bigger on every side than the play button, so it draws a ring around it.
_parent.AddView((android.view.View)(_loding.getObject()),(int) (_im.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),(int) (_im.getTop()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),_im.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_im.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
// The spectrum starts at the play button's right edge and takes half the card's width.
_parent.AddView((android.view.View)(_loding2.getObject()),(int) (_im.getLeft()+_im.getWidth()),_im.getTop(),(int) (_b.getWidth()/(double)2),_im.getHeight());
_parent.AddView((android.view.View)(_lab6.getObject()),_lab5.getLeft(),(int) (_b.getTop()+_b.getHeight()-_lab5.getHeight()),_lab5.getWidth(),_lab5.getHeight());
return "";
}
/**
 * Hides the progress dialog shown for the upload and asks the user to retry; the recording stays
 * on disk.
 */
public static String  _pnupload_onerror(String _filename,Object _exception) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارسال ناموفق بود،دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Once the voice file is uploaded, registers it as a comment whose voice field is the _recnumber
 * file name and whose text is empty. The Tag "send" makes the reply show the sent or try-again
 * toast.
 */
public static String  _pnupload_onfileuploaded(String _filename,Object _response) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map2 = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// register the uploaded voice file as a comment
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_map2.Initialize();
_map2.Clear();
_map2.Put((Object)("gmail"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("gmail"))));
_map2.Put((Object)("password"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("password"))));
_map2.Put((Object)("name"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("name"))));
_map2.Put((Object)("pic"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("pic"))));
_map2.Put((Object)("matn"),(Object)(""));
_map2.Put((Object)("voice"),(Object)(_recnumber));
_map2.Put((Object)("idcomment"),(Object)(_idcomment));
_map2.Put((Object)("ac"),(Object)(4));
_map2.Put((Object)("ad"),(Object)(1));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://app-backend.example/app/login.php",(java.util.Map)(_map2.getObject()));
mostCurrent._hd.Tag = "send";
return "";
}
/**
 * Runs once per process, through initializeProcessGlobals, and sets the shared timer, the comment
 * id and _val.
 */
public static String  _process_globals() throws Exception{
_timev = new anywheresoftware.b4a.objects.Timer();
_timev = new anywheresoftware.b4a.objects.Timer();
_idcomment = 0L;
_val = new Object();
return "";
}
/**
 * Parses both strings as doubles and casts them to int, so values written by NumberToString come
 * back unchanged. It returns a ColorDrawable with that color and corner radius.
 */
public static Object  _rediu(String _col,String _radi) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize((int) Double.parseDouble(_col),(int) Double.parseDouble(_radi));
if (true) return (Object)(_cd.getObject());
return null;
}
/**
 * With _asend "1", posts the trimmed text with the user's login fields and clears the box. With
 * "2", calls _voicechat_longclick, whose stop branch runs once the permission result arrives,
 * starts the file upload and shows a progress dialog. Either way _asend ends as "no".
 */
public static String  _sendchat_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
// "1" sends the typed text, "2" uploads the recorded voice
if (_asend.equals("no") == false && _asend.equals(BA.NumberToString(1))) { 
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1.Clear();
_map1.Put((Object)("gmail"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("gmail"))));
_map1.Put((Object)("password"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("password"))));
_map1.Put((Object)("name"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("name"))));
_map1.Put((Object)("pic"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("pic"))));
_map1.Put((Object)("matn"),(Object)(mostCurrent._edichat.getText().trim()));
_map1.Put((Object)("voice"),(Object)(""));
_map1.Put((Object)("idcomment"),(Object)(_idcomment));
_map1.Put((Object)("ac"),(Object)(4));
_map1.Put((Object)("ad"),(Object)(1));
mostCurrent._hd.Initialize3(processBA);
mostCurrent._hd.Post("hd","https://app-backend.example/app/login.php",(java.util.Map)(_map1.getObject()));
mostCurrent._hd.Tag = "send";
mostCurrent._edichat.setText(BA.ObjectToCharSequence(""));
 }else if(_asend.equals("no") == false && _asend.equals(BA.NumberToString(2))) { 
_voicechat_longclick();
// Uploads the file written by _an_animationend, sent in the form field "filename".
mostCurrent._pnupload.StartUpload("POST","",anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/android/data/file/filme/"+_recnumber),"https://app-backend.example/app/voice/upload.php","filename",(int) (1));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال ارسال"),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._asend = "no";
return "";
}
/**
 * Turns the loading row into the playing row, clears loading and redraws the list.
 */
public static String  _tr() throws Exception{
mostCurrent._avoice = mostCurrent._aloding;
mostCurrent._aloding = "no";
mostCurrent._lv.notifyDataSetChanged();
return "";
}
/**
 * Clears both the playing and the loading row, so every voice row shows its play icon after the
 * redraw.
 */
public static String  _tr2() throws Exception{
mostCurrent._avoice = "no";
mostCurrent._aloding = "no";
mostCurrent._lv.notifyDataSetChanged();
return "";
}
/**
 * Adds one second to the counter on each 1000 ms tick and shows the text built by _checktime.
 */
public static String  _tv_tick() throws Exception{
_atime[(int) (1)] = (int) (_atime[(int) (1)]+1);
mostCurrent._libvoicechat.setText(BA.ObjectToCharSequence(_checktime(_atime[(int) (1)])));
return "";
}
/**
 * Starts the resumable sub with a null parent. The sub reaches only static fields through
 * parent.mostCurrent, and Java resolves static access through a null reference without
 * dereferencing it.
 */
public static void  _voicechat_longclick() throws Exception{
ResumableSub_voicechat_longclick rsub = new ResumableSub_voicechat_longclick(null);
rsub.resume(processBA, null);
}
/**
 * Left empty; ResumableSub_voicechat_longclick receives this event through WaitFor.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * State machine for the mic long click. State 0 reads the tag and requests the record permission,
 * then suspends. State 11 takes the result. A denial goes through state 10 and ends. A grant
 * branches on the tag: state 6 slides the button to start recording, and state 8 stops the
 * recording and restores the bar. Both end at state -1.
 */
public static class ResumableSub_voicechat_longclick extends BA.ResumableSub {
public ResumableSub_voicechat_longclick(com.nortator.com.activity_star parent) {
this.parent = parent;
}
com.nortator.com.activity_star parent;
int _ata = 0;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
String _permission = "";
boolean _result = false;
anywheresoftware.b4a.objects.AnimationWrapper _an = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
// the voice button tag: 0 = start recording, 1 = stop recording
_ata = (int)(BA.ObjectToNumber(parent.mostCurrent._voicechat.getTag()));
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
// Asks for RECORD_AUDIO if needed. The outcome arrives as activity_permissionresult.
_rp.CheckAndRequest(processBA,"android.permission.RECORD_AUDIO");
// Suspends here. resume is called again with the event's arguments once the permission result is
// raised.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;

case 11:
this.state = 1;
// result holds the permission name and a grant flag, in the order onRequestPermissionsResult built
// them.
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 1:
this.state = 10;
// When permission is denied the state stays 10, so the sub ends without changing the bar.
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
// Maps tag 0 to case 0 and tag 1 to case 1. Any other tag matches neither case, so the state stays
// 9 and nothing happens.
switch (BA.switchObjectToInt(_ata,(int) (0),(int) (1))) {
case 0: {
this.state = 6;
break;
}
case 1: {
this.state = 8;
break;
}
}
if (true) break;

case 6:
this.state = 9;
// slide the microphone button; recording starts when the animation ends
_an = new anywheresoftware.b4a.objects.AnimationWrapper();
// Slides the button along x from 3%x to minus its own left edge, with no vertical move. For a mic
// at 876 on a 1080-wide screen that is 32 to -876 over 50 ms. When it ends, the "an" event runs
// _an_animationend.
_an.InitializeTranslate(parent.mostCurrent.activityBA,"an",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),parent.mostCurrent.activityBA),(float) (0),-parent.mostCurrent._voicechat.getLeft(),(float) (0));
_an.setDuration((long) (50));
// Passes 1, which is Animation.RESTART.
_an.setRepeatMode((int) (1));
_an.Start((android.view.View)(parent.mostCurrent._voicechat.getObject()));
if (true) break;

case 8:
this.state = 9;
// stop recording and restore the input bar
parent.mostCurrent._voicechat.SetLayoutAnimated((int) (255),(int) (parent.mostCurrent._sendchat.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),parent.mostCurrent.activityBA)),parent.mostCurrent._sendchat.getTop(),parent.mostCurrent._sendchat.getWidth(),parent.mostCurrent._sendchat.getHeight());
parent.mostCurrent._voicechat.setTag((Object)(0));
parent.mostCurrent._libvoicechat.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Resets seconds, minutes and hours, so the next recording counts up from 0:0:00.
parent.mostCurrent._atime[(int) (1)] = (int) (0);
parent.mostCurrent._atime[(int) (2)] = (int) (0);
parent.mostCurrent._atime[(int) (3)] = (int) (0);
parent.mostCurrent._timev.setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._voicechat.setBackground(parent.mostCurrent._xml.GetDrawable("ic_microphone_settings_grey600_24dp"));
parent.mostCurrent._edichat.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Stops the recorder. The file stays at its path under external storage for the upload.
parent.mostCurrent._audiorec1.stop();
parent.mostCurrent._libvoicechat.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._asend = "no";
 if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = -1;
if (true) break;

default:
if (true) break;
}
}
}
}
/**
 * Makes email addresses, map addresses, phone numbers and web URLs in the TextView's text into
 * tappable links.
 */
public void link(android.widget.TextView tv)
 {
Linkify.addLinks(tv,Linkify.EMAIL_ADDRESSES|Linkify.MAP_ADDRESSES|Linkify.PHONE_NUMBERS|Linkify.WEB_URLS);
}
}
