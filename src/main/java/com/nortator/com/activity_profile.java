/*
 * Shows and edits the signed-in user's profile. On creation it posts the stored login values to
 * the backend, and when the JSON reply arrives it builds a main panel with the picture, the name
 * and gmail values, a purchases tile and a log-out tile. A second panel waits off screen to the
 * right and slides in to edit the name; OK posts the new name, and the profile is then requested
 * again. Choosing a picture runs a permission check, a system picker, compression into the
 * external "film" folder, an upload and a last request that stores the new file name. One shared
 * HTTP object carries every request, and its Tag tells hd_onnext which one answered, while the
 * lifecycle members create a process-wide BA, wait for the first layout and then raise globals,
 * activity_create and activity_resume by name.
 */
package com.nortator.com;

import aghajari.retrofit.Amir_ResponseBody;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.bitmapcreator;

import java.lang.ref.WeakReference;

/**
 * the Android side of the screen: lifecycle callbacks forward into processBA, which raises the
 * named events handled by the static underscore-prefixed methods further down.
 */
public class activity_profile extends Activity implements B4AActivity{
	/**
	 * the instance now in front; onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set, so code that runs later must check it for null.
	 */
	public static activity_profile mostCurrent;
	/**
	 * static so WaitForLayout can see it; it is reset in each onCreate and set once the layout has
	 * a real size, which stops a second run of afterFirstLayout.
	 */
	static boolean afterFirstLayout;
	/**
	 * true until the first activity_create of this process has been raised, then false for every
	 * later instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * created once per process in onCreate and shared by every instance; events, permission
	 * results and activity results all go through it.
	 */
	public static BA processBA;
    /**
     * per-instance BA built in afterFirstLayout; it stays null until then, which onResume uses to
     * tell a first start from a real resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * the paused instance that was not finishing; the next onCreate finishes it so only one copy
     * stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * when set, onPause still raises activity_pause but keeps the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * null means not yet looked up; the first key event asks processBA once and caches the answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	/**
	 * holds the activity-result listener made in _startactivityforresult so the picker's answer
	 * can come back to _ion_event.
	 */
	public static Object _ion = null;
	/**
	 * file name of the last compressed image, built from the user id and the current time; the
	 * upload and the "update" request both use it.
	 */
	public static String _imagename = "";
	/**
	 * live text of the edit box, kept current by _editext_textchanged and read by _ok_click.
	 */
	public static String _seditext = "";
	/**
	 * caption shown above the edit box in _edit.
	 */
	public static String _slib = "";
	/**
	 * tag of the tile that opened the edit panel; "0" selects the name rules in _edit and
	 * _ok_click, "1" the phone rules.
	 */
	public static String _stag = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneledit = null;
/**
 * the user record: the first object of the JSON array from the "get" reply; _pac and _ok_click
 * read its "name", "gmail", "pic" and "user" keys.
 */
public anywheresoftware.b4a.objects.collections.Map _spr = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imuser = null;
public anywheresoftware.b4a.objects.PanelWrapper _padd = null;
public de.amberhome.objects.appcompat.AppCompatBase _appcomat = null;
/**
 * one HTTP client for every request; its Tag is overwritten after each Post, so only the request
 * sent last is recognised in hd_onnext.
 */
public aghajari.retrofit.Retrofit _ht = null;
public com.pejmannikravan.uploadfile.PNUploadFile _pnupload = null;
public anywheresoftware.b4a.objects.RuntimePermissions _runtimepermissions = null;
public com.example.alimo_imagecompress.Alimo_ImageCompress _alimoimagecompress = null;
/**
 * paths of the picked images; the compressor then appends each output path, so after compression
 * it holds inputs and outputs together.
 */
public anywheresoftware.b4a.objects.collections.List _lvlist = null;
public ariagp.amin.shahedi.AriaGlideWrapper _glide = null;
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
public com.nortator.com.activity_free _activity_free = null;
public com.nortator.com.activity_fehrest_free _activity_fehrest_free = null;
public com.nortator.com.activity_peyment _activity_peyment = null;
public com.nortator.com.activity_play _activity_play = null;
public com.nortator.com.activity_signup _activity_signup = null;
public com.nortator.com.activity_soal _activity_soal = null;
public com.nortator.com.activity_tiket _activity_tiket = null;
public com.nortator.com.firebasemessaging _firebasemessaging = null;
/**
 * runs the compressor over each picked image in turn, waiting for each result before starting the
 * next, then hands over to _getpic. state holds where to resume, because every WaitFor returns
 * from resume and the event re-enters it later.
 */
public static class ResumableSub_StartCompressor extends BA.ResumableSub {
public ResumableSub_StartCompressor(com.nortator.com.activity_profile parent) {
this.parent = parent;
}
com.nortator.com.activity_profile parent;
int _i = 0;
String _inputpath = "";
String _outputpath = "";
/**
 * loop step and last index, kept as fields so they survive the pauses at each WaitFor.
 */
int step3;
int limit3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // each case sets the next state and breaks back to the switch; case -1 ends the routine, and a
    // return inside a case pauses it until the awaited event arrives.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// the dialog is not cancelable (third argument false), so the user can't touch the screen while
// the images are processed.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,(CharSequence)(BA.ObjectToCharSequence("\u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f ...")),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 1:
this.state = 6;
// the compressor writes into the "film" folder under the external root, so it is created first
// when missing.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"film")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
} if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"film");
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
step3 = 1;
// the limit is taken once, before any output is appended; with two picked paths it is 1, so only
// indexes 0 and 1 are compressed even though the list grows to four entries.
limit3 = (int) (parent.mostCurrent._lvlist.getSize()-1);
_i = (int) (0) ;
this.state = 11;
if (true) break;

case 11:
this.state = 10;
// with step 1 this is a plain "i <= limit" test; an empty list gives limit -1, the loop is skipped
// and state 10 goes straight to _getpic.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 9;
if (true) break;

case 12:
this.state = 11;
_i = ((int)(0 + _i + step3));
if (true) break;

case 9:
this.state = 12;
// the compressed file is named after the user id plus the current time
parent._imagename = BA.ObjectToString(_getlimit("user",parent.mostCurrent._spr))+BA.NumberToString(DateTime.getNow())+".jpg";
// the input is the path at index i, the output goes to the "film" folder under the freshly built
// _imagename.
parent.mostCurrent._alimoimagecompress.StartCompressImage(BA.ObjectToString(parent.mostCurrent._lvlist.Get(_i)),"",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/film",parent._imagename);
// pauses until the compressor reports a finished file; result carries the same two values as the
// parameters of _alimoimagecompress_resultfilesucceed.
anywheresoftware.b4a.keywords.Common.WaitFor("alimoimagecompress_resultfilesucceed", processBA, this, null);
this.state = 13;
return;
case 13:
this.state = 12;
// the input path is read for completeness; only the output path is used.
_inputpath = (String) result[0];
_outputpath = (String) result[1];
// the compressed file joins the list so _getpic can compare its size with the originals.
parent.mostCurrent._lvlist.Add((Object)(_outputpath));
 if (true) break;

case 10:
this.state = -1;
// runs once after the last image; _imagename now holds the name of the last compressed file, which
// is what gets uploaded.
parent._getpic();
 if (true) break;

            }
        }
    }
}
/**
 * asks for the storage permissions and, when granted, opens a picker that accepts several images;
 * the result arrives later in _ion_event.
 */
public static class ResumableSub_chooze_Click extends BA.ResumableSub {
public ResumableSub_chooze_Click(com.nortator.com.activity_profile parent) {
this.parent = parent;
}
com.nortator.com.activity_profile parent;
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
this.state = 1;
// both requests go out before the wait; onRequestPermissionsResult raises one
// activity_permissionresult for each permission in the reply.
parent.mostCurrent._runtimepermissions.CheckAndRequest(parent.processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
parent.mostCurrent._runtimepermissions.CheckAndRequest(parent.processBA,"android.permission.READ_EXTERNAL_STORAGE");
// the answer is read in state 7, which loops back to waiting while the result in hand is the write
// permission's.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
// the read permission decides: after the write answer, wait for the read one
if (_permission.equals("android.permission.WRITE_EXTERNAL_STORAGE")) { 
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 7;
return;
 };
if (true) break;

case 1:
this.state = 6;
// _result is the answer for the last permission received that was not the write one.
if (_result==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// let the user pick one or more images
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.GET_CONTENT","");
_i.PutExtra("android.intent.extra.ALLOW_MULTIPLE",(Object)(anywheresoftware.b4a.keywords.Common.True));
_i.SetType("image/*");
// goes through a listener object instead of the plain intent so the chosen images come back to
// _ion_event.
_startactivityforresult(_i);
 if (true) break;

case 5:
this.state = 6;
// denial only shows a toast; the picker is not opened, and the next click asks again.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("For use photo chooser plese enable permissions"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * asks for confirmation, then on yes deletes the stored credentials and returns to the main
 * activity.
 */
public static class ResumableSub_loginuot_click extends BA.ResumableSub {
public ResumableSub_loginuot_click(com.nortator.com.activity_profile parent) {
this.parent = parent;
}
com.nortator.com.activity_profile parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// asynchronous box with positive and negative buttons, no cancel button and no icon; the last
// argument makes it not cancelable.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0645\u0637\u0645\u0639\u0646\u06cc\u061f\u061f\u061f"),BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628"),"\u0622\u0631\u0647","\u062e\u06cc\u0631","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),parent.processBA,anywheresoftware.b4a.keywords.Common.False);
// resumes in state 5 with the pressed button code in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
// only the positive button logs out; any other answer ends the routine without changes.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
} if (true) break;

case 3:
this.state = 4;
// remove the stored credentials and go back to the start screen
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gmail");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"password");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login");
// main is started before this activity finishes, so the app goes on to the start screen instead of
// closing.
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(main.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
    /**
     * returns the class object used by StartActivity and by _getba's reflection.
     */
    public static Class<?> getObject() {
		return activity_profile.class;
	}
	/**
	 * sets mostCurrent, builds processBA on the process's first start, installs an empty layout
	 * and then waits for that layout to get a size before any user code runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is static, so this branch runs once per process; the device density is set
		// here for later dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.nortator.com", "com.nortator.com.activity_profile");
            processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// a paused earlier instance is finished so two copies never share the static state.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_profile).");
				p.finish();
			}
		}
        // the activity counts as paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // cleared so nothing reaches the previous instance's BA before the new one exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// reset so WaitForLayout works again for this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // the layout wait is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * polls every 5 ms until the layout has a width, then pins the measured size into the layout
	 * params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// width 0 means the view hasn't been measured yet; user code placing views by
			// percentage needs real sizes.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// fixing the params to the measured size keeps later layout passes from changing the
			// size that views were placed against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * second half of creation: builds the per-instance BA, resets globals and raises
	 * activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        // a newer instance may have replaced this one while the layout wait ran.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.nortator.com", "com.nortator.com.activity_profile");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // view ids restart at 0 for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // this branch runs only in shell mode, where the create call is handed over with its
        // context and the activity wrapper is set up again for shell use.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.activity_profile", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // process globals must exist before _globals, and _globals must create the view wrappers
        // before activity_create calls Initialize on them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_profile) Create, isFirst = " + isFirst + " **");
        // isFirst tells activity_create whether this is the first instance of the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity, which would make another instance
		// current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_profile) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, and only on API 11 and later.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	/**
	 * the list is created on first use, so an activity with no items keeps it null and
	 * onCreateOptionsMenu returns false.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * turns the stored menu items into Android menu items, after letting a hook take over the
	 * whole menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // the home button is enabled only when an activity_actionbarhomeclick handler exists;
            // the action bar is reached through reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // a hook that returns true has built the menu itself.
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
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// the event name is lowercased to match the handler names, and the click raises name +
			// "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 /**
  * the home id is the one the framework gives the action bar home button; it becomes
  * activity_actionbarhomeclick.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * always returns true so the menu is shown; hooks can still adjust it.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
    /**
     * the event is raised only when a handler exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * forwards each item click as "<event>_click" with the item title as sender.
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
    /**
     * hooks first, then activity_keypress if it exists; Back on API 18 and later is deferred
     * through the handler and reported as consumed at once.
     */
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// cached after the first lookup, so adding a handler later would not be seen.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// with Back deferred, the framework never sees the press, and runDirectly decides
			// later whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// other keys run at once, and the framework handles the key only when the handler
				// returns false.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runs activity_keypress, either at once or posted, and finishes on Back when the handler
	 * returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// null or true counts as consumed; false on Back finishes the activity, so
			// _activity_keypress returning false after its own Finish finishes once more.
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
    /**
     * like onKeyDown but without deferral; activity_keyup returning null or true consumes the key.
     */
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	 * stores the new intent so later getIntent calls see it, then passes it to hooks.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * raises activity_pause and, unless dontPause is set, marks the activity paused and clears
     * mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when pause comes before the first layout; no pause event is raised
        // then.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (activity_profile) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (activity_profile) Pause event (activity is not paused). **");
        // the argument tells the handler whether the activity is finishing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // only a real pause clears mostCurrent; dontPause keeps the instance current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // a non-finishing instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * clears the remembered instance so a destroyed activity isn't finished again.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * sets mostCurrent and, when creation has already finished, posts activity_resume.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * raises activity_resume later, but only if the same instance is still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// a weak reference lets a closed activity be collected; a mismatch means another
			// instance took over.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_profile) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 /**
	  * the result goes to processBA first, which passes it to the listener registered by
	  * _startactivityforresult, then to hooks.
	  */
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		      android.content.Intent data) {
		 processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
     
    /**
     * raises "globals", which runs _globals and creates fresh wrappers for this instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * one event per permission, with true when its grant code is 0 (granted); the wait in
 * ResumableSub_chooze_Click receives them one at a time.
 */
public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
	
}
/**
 * reflection reaches the main module; any failure is rethrown unchecked, which stops creation.
 */
public static void initializeProcessGlobals() {
	// the process globals of all modules are set up by the main module
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}

/**
 * places the two panels, then posts the stored gmail, password and device id to the login script;
 * the reply builds the rest of the screen in _hd_onnext.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _s = null;
mostCurrent._panelmain.Initialize(mostCurrent.activityBA,"");
mostCurrent._paneledit.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelmain.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// the edit panel starts off screen to the right
mostCurrent._activity.AddView((android.view.View)(mostCurrent._paneledit.getObject()),mostCurrent._activity.getWidth(),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._ht.Initialize3(processBA);
// ac and ad are both 0 for the plain profile load; the edits send other ad values.
_s = new anywheresoftware.b4a.objects.collections.Map();
_s.Initialize();
_s.Clear();
_s.Put((Object)("ac"),(Object)(0));
_s.Put((Object)("ad"),(Object)(0));
// the login map is read from the internal "login" file once per key.
_s.Put((Object)("gmail"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("gmail"))));
_s.Put((Object)("password"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("password"))));
_s.Put((Object)("serial"),(Object)(Phone.GetSettings("android_id")));
mostCurrent._ht.Post("hd","https://app-backend.example/app/login.php",(java.util.Map) _s.getObject());
// "get" makes _hd_onnext parse the reply into _spr and call _pac.
mostCurrent._ht.Tag = "get";
mostCurrent._panelmain.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// the list, compressor and uploader are set up here because the picture flow needs them before any
// choice is made.
mostCurrent._lvlist.Initialize();
mostCurrent._alimoimagecompress.Initialize(mostCurrent.activityBA,"AlimoImageCompress");
mostCurrent._alimoimagecompress.CompressSize = 100;
mostCurrent._pnupload.Initialize(processBA,"PNUpload");
return "";
}
/**
 * Back slides the edit panel out when it is shown; otherwise it opens the menu activity and
 * finishes this one.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _b = false;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// left 0 means the edit panel is on screen; returning true keeps the activity open.
if (mostCurrent._paneledit.getLeft()==0) { 
// the edit panel is shown: slide back to the main panel
mostCurrent._panelmain.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panelmain.getTop(),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight());
mostCurrent._paneledit.SetLayoutAnimated((int) (300),mostCurrent._paneledit.getWidth(),mostCurrent._paneledit.getTop(),mostCurrent._paneledit.getWidth(),mostCurrent._paneledit.getHeight());
_b = anywheresoftware.b4a.keywords.Common.True;
 }else {
// _b stays false here, so the handler in HandleKeyDelayed also finishes the activity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(activity_menu.getObject()));
mostCurrent._activity.Finish();
 };
 }else {
// other keys return false and go to the framework.
_b = anywheresoftware.b4a.keywords.Common.False;
 };
return _b;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * the same 300 ms slide as Back: main panel to x 0, edit panel to x = its width.
 */
public static String  _back_click() throws Exception{
mostCurrent._panelmain.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panelmain.getTop(),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight());
mostCurrent._paneledit.SetLayoutAnimated((int) (300),mostCurrent._paneledit.getWidth(),mostCurrent._paneledit.getTop(),mostCurrent._paneledit.getWidth(),mostCurrent._paneledit.getHeight());
return "";
}
/**
 * returns a copy of the bitmap in which each pixel with alpha above 0 takes the given color's red,
 * green and blue; fully transparent pixels stay as they are.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,int _color) throws Exception{
bitmapcreator _bc = null;
bitmapcreator._argbcolor _newcolor = null;
bitmapcreator._argbcolor _px = null;
int _x = 0;
int _y = 0;
_bc = new bitmapcreator();
// the working copy matches the source size, so x and y cover every pixel once.
_bc._initialize(processBA,(int) (_bmp.getWidth()),(int) (_bmp.getHeight()));
_bc._copypixelsfrombitmap(_bmp);
_newcolor = new bitmapcreator._argbcolor();
_px = new bitmapcreator._argbcolor();
_bc._colortoargb(_color,_newcolor);
// recolor every non-transparent pixel, keeping its alpha
{
final int step4 = 1;
final int limit4 = (int) (_bc._mheight-1);
_y = (int) (0) ;
for (;_y <= limit4 ;_y = _y + step4 ) {
{
final int step5 = 1;
final int limit5 = (int) (_bc._mwidth-1);
_x = (int) (0) ;
for (;_x <= limit5 ;_x = _x + step5 ) {
_bc._getargb(_x,_y,_px);
// alpha is kept, so edges blend: a pixel (a 128, r 0, g 0, b 0) tinted white becomes (128, 255,
// 255, 255).
if (_px.a>0) { 
_px.r = _newcolor.r;
_px.g = _newcolor.g;
_px.b = _newcolor.b;
_bc._setargb(_x,_y,_px);
 };
 }
};
 }
};
return _bc._getbitmap();
}
/**
 * starts the resumable permission-and-picker routine; it returns at its first wait.
 */
public static void  _chooze_click() throws Exception{
ResumableSub_chooze_Click rsub = new ResumableSub_chooze_Click(null);
rsub.resume(processBA, null);
}
/**
 * empty target for the event that ResumableSub_chooze_Click waits for.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * builds a rounded, bordered drawable from four numbers passed as strings, as _pac passes them
 * through NumberToString.
 */
public static Object  _color(String _c1,String _c2,String _c3,String _c4) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _sr = null;
// color, corner radius, border width, border color
_sr = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// each string is parsed as a double and cut to int, so "50.0" and "50" give the same radius; text
// that isn't numeric throws.
_sr.Initialize2((int) (Double.parseDouble(_c1)),(int) (Double.parseDouble(_c2)),(int) (Double.parseDouble(_c3)),(int) (Double.parseDouble(_c4)));
return _sr.getObject();
}
/**
 * fills the edit panel with a title bar, the caption from _slib, an edit box holding _seditext and
 * a note below it.
 */
public static String  _edit() throws Exception{
ImageViewWrapper _back = null;
ImageViewWrapper _ok = null;
PanelWrapper _bar = null;
EditTextWrapper _ed = null;
LabelWrapper _lbl = null;
LabelWrapper _note = null;
IME _ime = null;
// cleared first, so each opening rebuilds the panel instead of stacking views.
mostCurrent._paneledit.RemoveAllViews();
_back = new ImageViewWrapper();
_ok = new ImageViewWrapper();
_bar = new PanelWrapper();
_ed = new EditTextWrapper();
_lbl = new LabelWrapper();
_note = new LabelWrapper();
_bar.Initialize(mostCurrent.activityBA,"");
_bar.setColor((int) (0xff0080ff));
_bar.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// bar height is 14%x plus the status bar; on a 1080-wide screen with a 63 px status bar that is
// 151.2 + 63, stored as 214.
mostCurrent._paneledit.AddView((android.view.View)(_bar.getObject()),(int) (0),(int) (0),mostCurrent._paneledit.getWidth(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)+mostCurrent._appcomat.GetStatusBarHeight(mostCurrent.activityBA)));
_xml(_back,"back","icons8_back_48px.png",anywheresoftware.b4a.keywords.Common.Colors.White);
// back icon is 6%x square, left 2%x, top status bar + 3.5%x; with the numbers above it sits at
// 100, 64 px wide.
_bar.AddView((android.view.View)(_back.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_bar.getTop()+mostCurrent._appcomat.GetStatusBarHeight(mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA)/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_xml(_ok,"ok","icons8_checkmark_48px.png",anywheresoftware.b4a.keywords.Common.Colors.White);
// the OK icon sits 8%x from the right edge, at the back icon's top; 1080 − 86.4 gives x 993.
_bar.AddView((android.view.View)(_ok.getObject()),(int) (_bar.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA)),_back.getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_slib));
_lbl.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setTextColor((int) (0xff0080ff));
_lbl.setTextSize((float) (13));
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
mostCurrent._paneledit.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (_bar.getTop()+_bar.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._paneledit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
// the "editext" event name routes typing to _editext_textchanged.
_ed.Initialize(mostCurrent.activityBA,"editext");
_ed.setHint("\u0628\u0646\u0648\u06cc\u0633\u06cc\u062f...");
// pre-filled with the current value so an untouched OK sends the same text back.
_ed.setText(BA.ObjectToCharSequence(_seditext));
_ed.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// tag "0" edits the name (text, max 20), anything else a phone number (max 11)
if ((_stag).equals("0")) { 
// input type 1 is plain text, type 3 below is a phone number; the length filter caps what can be
// typed, not what was pre-filled.
_ed.setInputType((int) (1));
_ime = new IME();
_ime.Initialize("");
_ime.SetLengthFilter((android.widget.EditText)(_ed.getObject()),(int) (20));
 }else {
_ed.setInputType((int) (3));
_ime = new IME();
_ime.Initialize("");
_ime.SetLengthFilter((android.widget.EditText)(_ed.getObject()),(int) (11));
 };
_ed.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._paneledit.AddView((android.view.View)(_ed.getObject()),(int) (0),(int) (_lbl.getTop()+_lbl.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),mostCurrent._paneledit.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_note.Initialize(mostCurrent.activityBA,"");
_note.setText(BA.ObjectToCharSequence("1:\u062a\u0648\u062c\u0647 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f \u0627\u0632 \u0646\u0633\u062e\u0647 1.8 \u0628\u0647 \u0628\u0627\u0644\u0627 \u0648\u0631\u0648\u062f \u0641\u0642\u0637 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633 \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f.\n2:\u067e\u0633 \u0627\u0632 \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0634\u0645\u0627 \u0642\u0627\u062f\u0631 \u0628\u0647 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u062e\u0648\u0627\u0647\u062f\u06cc \u0628\u0648\u062f.\n3:\u0646\u0627\u0645 \u0634\u0645\u0627 \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u0646\u062f\u06af\u0627\u0646 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u0634\u0648\u062f."));
_note.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_note.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_note.setTextSize((float) (13));
_note.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
mostCurrent._paneledit.AddView((android.view.View)(_note.getObject()),(int) (0),(int) (_ed.getTop()+_ed.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._paneledit.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA));
return "";
}
/**
 * keeps _seditext in step with each keystroke.
 */
public static String  _editext_textchanged(String _old,String _new) throws Exception{
_seditext = _new;
return "";
}
/**
 * reaches the static processBA field by reflection so startActivityForResult can be called on it.
 */
public static Object  _getba() throws Exception{
JavaObject _jo = null;
// reads the static processBA field of this activity class
_jo = new JavaObject();
// the class prints as "class com.nortator.com.activity_profile", so cutting the "class " prefix
// leaves the name that InitializeStatic needs.
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
return _jo.GetField("processBA");
}
/**
 * returns null for a missing key, which callers treat as an empty value or, in _pac, as an error.
 */
public static Object  _getlimit(String _k,anywheresoftware.b4a.objects.collections.Map _ma) throws Exception{
return _ma.Get((Object)(_k));
}
/**
 * turns a picker URI into a file path through the _data column of the media store, returning the
 * input unchanged when no row is found.
 */
public static String  _getpathfromcontentresult(String _uri) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
ContentResolverWrapper.UriWrapper _uriwrapper = null;
String[] _columns = null;
ContentResolverWrapper _m = null;
String _mediaid = "";
// plain file paths are returned unchanged
if (_uri.startsWith("/")==anywheresoftware.b4a.keywords.Common.False) { 
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uriwrapper = new ContentResolverWrapper.UriWrapper();
_columns = new String[] {"_data"};
_m = new ContentResolverWrapper();
_m.Initialize("");
// document URIs carry the media id after an encoded colon, so the lookup has to go through the
// media tables.
if (_uri.startsWith("content://com.android.providers.media.document")) { 
// look the media id up as image, then video, then audio
_mediaid = _uri.substring((int) (_uri.indexOf("%3A")+3));
_uriwrapper.Parse("content://media/external/images/media");
_cursor = _m.Query(_uriwrapper,_columns,"_id = ?",new String[]{_mediaid},"");
// no image row means the id may be a video; an empty video lookup then tries audio.
if (_cursor.getRowCount()==0) { 
_cursor.Close();
_mediaid = _uri.substring((int) (_uri.indexOf("%3A")+3));
_uriwrapper.Parse("content://media/external/video/media");
_cursor = _m.Query(_uriwrapper,_columns,"_id = ?",new String[]{_mediaid},"");
 };
if (_cursor.getRowCount()==0) { 
_cursor.Close();
_mediaid = _uri.substring((int) (_uri.indexOf("%3A")+3));
_uriwrapper.Parse("content://media/external/audio/media");
_cursor = _m.Query(_uriwrapper,_columns,"_id = ?",new String[]{_mediaid},"");
 };
 }else {
// any other content URI is queried directly, with no selection.
_uriwrapper.Parse(_uri);
_cursor = _m.Query(_uriwrapper,_columns,"",(String[])(anywheresoftware.b4a.keywords.Common.Null),"");
 };
// only the first row is read; with no rows the original URI string is returned.
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_uri = _cursor.GetString("_data");
 };
_cursor.Close();
 };
return _uri;
}
/**
 * picks the smallest file in _lvlist for the preview, then uploads the compressed file named by
 * _imagename.
 */
public static String  _getpic() throws Exception{
int[] _sizesp = null;
anywheresoftware.b4a.objects.collections.List _indx = null;
int _i = 0;
int[] _sporgy = null;
// sizes are cut to int, and _indx holds the same values as objects so IndexOf can find them.
_sizesp = new int[mostCurrent._lvlist.getSize()];
_indx = new anywheresoftware.b4a.objects.collections.List();
_indx.Initialize();
_indx.Clear();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._lvlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// File.Size with an empty second part reads the path as given.
_sizesp[_i] = (int) (anywheresoftware.b4a.keywords.Common.File.Size(BA.ObjectToString(mostCurrent._lvlist.Get(_i)),""));
_indx.Add((Object)(_sizesp[_i]));
 }
};
// show the smallest of the files
_sporgy = _orgonizeints(_sizesp);
// sizes [500, 200, 800] sort to [200, 500, 800]; IndexOf(200) gives 1, so item 1 is shown.
mostCurrent._glide.Load((Object)(mostCurrent._lvlist.Get(_indx.IndexOf((Object)(_sporgy[(int) (0)]))))).AsBitmap().FitCenter().IntoImageView(mostCurrent._imuser);
// the file from the "film" folder goes up in the "filename" field; _pnupload_onfileuploaded or
// _pnupload_onerror follows.
mostCurrent._pnupload.StartUpload("POST","",anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/film",_imagename),"https://app-backend.example/app/image/upload.php","filename",(int) (1));
// this dialog is hidden by _pnupload_onerror or by _hd_oncompleted.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062b\u0628\u062a"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * creates a fresh wrapper for every per-activity field and clears the shared strings; it runs
 * before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneledit = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._spr = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._imuser = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._padd = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._appcomat = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._ht = new aghajari.retrofit.Retrofit();
mostCurrent._pnupload = new com.pejmannikravan.uploadfile.PNUploadFile();
_imagename = "";
mostCurrent._runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._alimoimagecompress = new com.example.alimo_imagecompress.Alimo_ImageCompress();
mostCurrent._lvlist = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._glide = new ariagp.amin.shahedi.AriaGlideWrapper();
_seditext = "";
_slib = "";
_stag = "";
return "";
}
/**
 * hides whichever progress dialog an earlier request opened.
 */
public static String  _hd_oncompleted() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * adds a message label near the bottom of the activity; nothing retries the request.
 */
public static String  _hd_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lb.setTextSize((float) (15));
_lb.setText(BA.ObjectToCharSequence("\u0639\u062f\u0645 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a"));
_lb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// the label is the full activity width and 10%x tall, and its top is 5%x above the bottom edge.
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * dispatches each reply by _ht.Tag: "get" loads the profile, "update" stores the uploaded picture
 * name, "name" closes the editor and reloads.
 */
public static String  _hd_onnext(Amir_ResponseBody _data) throws Exception{
JSONParser _js = null;
List _members = null;
Map _s = null;
LabelWrapper _lb = null;
try {
// only the tags "get", "update" and "name" are handled; any other tag leaves the reply unused.
if (mostCurrent._ht.Tag.equals("get")) { 
// a bare "0" reply is the failure signal for the load and only shows a toast.
if (_data.getString().equals("0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
 }else {
_js = new JSONParser();
_js.Initialize(_data.getString());
_members = _js.NextArray();
// the first array element becomes _spr; an empty array or other JSON throws, and the catch below
// shows the error label.
mostCurrent._spr = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _members.Get((int) (0)));
_pac();
 };
 }else if (mostCurrent._ht.Tag.equals("update")) { 
// here the reply is trimmed first, so "0" with trailing whitespace also counts as failure.
if (_data.getString().trim().equals(BA.NumberToString(0))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// remember the uploaded picture name in the stored login data
_s = new Map();
_s.Initialize();
_s.Clear();
// read, change and write back keep the other stored keys.
_s.setObject((java.util.Map)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").getObject()));
_s.Remove((Object)("pic"));
_s.Put((Object)("pic"),(Object)(_imagename));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login",_s);
 };
 }else if (mostCurrent._ht.Tag.equals("name")) { 
// an empty reply means the name was not saved; the edit panel stays open.
if (_data.getString().trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._panelmain.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panelmain.getTop(),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight());
mostCurrent._paneledit.SetLayoutAnimated((int) (300),mostCurrent._paneledit.getWidth(),mostCurrent._paneledit.getTop(),mostCurrent._paneledit.getWidth(),mostCurrent._paneledit.getHeight());
// reload the profile after the name change
_s = new Map();
_s.Initialize();
_s.Clear();
_s.Put((Object)("ac"),(Object)(0));
_s.Put((Object)("ad"),(Object)(0));
_s.Put((Object)("gmail"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("gmail"))));
_s.Put((Object)("password"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("password"))));
_s.Put((Object)("serial"),(Object)(Phone.GetSettings("android_id")));
// a fresh "get" request refreshes _spr and the views through _pac.
mostCurrent._ht.Post("hd","https://app-backend.example/app/login.php",(java.util.Map) _s.getObject());
mostCurrent._ht.Tag = "get";
 };
 };
 } 
       catch (Exception e27) {
			// the error is recorded, then shown as a label at the bottom of the screen.
			processBA.setLastException(e27);
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lb.setTextSize((float) (15));
_lb.setText(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc"));
_lb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazir.ttf"));
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 };
return "";
}
/**
 * closes the activity without opening another.
 */
public static String  _home_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * receives the picker result; with RESULT_OK it collects the chosen URIs, turns them into paths
 * and starts compression, and any other code does nothing.
 */
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
IntentWrapper _data = null;
JavaObject _jo = null;
JavaObject _clipdata = null;
List _uris = null;
int _gmax = 0;
int _g = 0;
// -1 is RESULT_OK
if ((_args[(int) (0)]).equals((Object)(-1))) { 
_data = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent) _args[(int) (1)]);
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _data.getObject());
_uris = new List();
_uris.Initialize();
// several picked images come as clip data, a single one as the intent data
_clipdata = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethod("getClipData",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// wrapping a null clip data gives an uninitialized object, which sends a single pick to the else
// branch.
if (_clipdata.IsInitialized()) { 
// one URI per item; two images give items 0 and 1.
_gmax = (int) (BA.ObjectToNumber(_clipdata.RunMethod("getItemCount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
{
final int step6 = 1;
final int limit6 = (int) (_gmax-1);
_g = (int) (0) ;
for (;_g <= limit6 ;_g = _g + step6 ) {
_uris.Add(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _clipdata.RunMethod("getItemAt",new Object[]{(Object)(_g)}))).RunMethod("getUri",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 }
};
 }else {
// a single pick comes back as the intent's data URI.
_uris.Add((Object)(_data.GetData()));
 };
// cleared so earlier picks and their outputs are not compressed again.
mostCurrent._lvlist.Clear();
{
final int step19 = 1;
final int limit19 = (int) (_uris.getSize()-1);
_g = (int) (0) ;
for (;_g <= limit19 ;_g = _g + step19 ) {
mostCurrent._lvlist.Add((Object)(_getpathfromcontentresult(BA.ObjectToString(_uris.Get(_g)))));
 }
};
// returns at the compressor's first wait; the rest runs as each result arrives.
_startcompressor();
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * slides the edit panel in and, for the tile tagged "0", fills it to edit the name.
 */
public static String  _ln_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sender = null;
_sender = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the main panel moves one width to the left while the edit panel moves to x 0, both over 300 ms.
mostCurrent._panelmain.SetLayoutAnimated((int) (300),(int) (-mostCurrent._panelmain.getWidth()),mostCurrent._panelmain.getTop(),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight());
mostCurrent._paneledit.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._paneledit.getTop(),mostCurrent._paneledit.getWidth(),mostCurrent._paneledit.getHeight());
// the tag comes from the clicked tile, set in _pac.
_stag = BA.ObjectToString(_sender.getTag());
// other tags slide the panel in without calling _edit, which leaves it with its last content.
if ((_stag).equals("0")) { 
_slib = "\u0646\u0627\u0645 \u062e\u0648\u062f\u062a\u0627\u0646 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";
_seditext = BA.ObjectToString(_getlimit("name",mostCurrent._spr));
_edit();
 };
return "";
}
/**
 * starts the resumable log-out routine; it returns at its first wait.
 */
public static void  _loginuot_click() throws Exception{
ResumableSub_loginuot_click rsub = new ResumableSub_loginuot_click(null);
rsub.resume(processBA, null);
}
/**
 * empty target for the event that ResumableSub_loginuot_click waits for.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * checks the edited value and sends it; tag "0" posts the new name, and tag "1" applies the phone
 * checks.
 */
public static String  _ok_click() throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4a.objects.collections.Map _s = null;
IME _ime = null;
if ((_stag).equals("0")) { 
// blank names are refused before any request.
if (_seditext.trim().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0642\u0633\u0645\u062a \u0646\u0627\u0645 \u062e\u0627\u0644\u06cc \u0645\u06cc\u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// the client is set up again before this request.
mostCurrent._ht.Initialize3(processBA);
_ph = new anywheresoftware.b4a.phone.Phone();
_s = new anywheresoftware.b4a.objects.collections.Map();
_s.Initialize();
_s.Clear();
_s.Put((Object)("name"),(Object)(_seditext));
_s.Put((Object)("ac"),(Object)(0));
// ad 1 marks a name change; the load uses 0 and the picture update 2.
_s.Put((Object)("ad"),(Object)(1));
_s.Put((Object)("gmail"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("gmail"))));
_s.Put((Object)("password"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("password"))));
_s.Put((Object)("serial"),(Object)(_ph.GetSettings("android_id")));
mostCurrent._ht.Post("hd","https://app-backend.example/app/login.php",(java.util.Map) _s.getObject());
// the "name" tag makes _hd_onnext slide back and reload.
mostCurrent._ht.Tag = "name";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0648\u06cc\u0631\u0627\u06cc\u0634"),anywheresoftware.b4a.keywords.Common.False);
 }else if((_stag).equals("1")) { 
// a value equal to the stored gmail just closes the editor.
if (_seditext.trim().equals(BA.ObjectToString(_getlimit("gmail",mostCurrent._spr)))) { 
// unchanged: just go back
mostCurrent._panelmain.SetLayoutAnimated((int) (300),(int) (0),mostCurrent._panelmain.getTop(),mostCurrent._panelmain.getWidth(),mostCurrent._panelmain.getHeight());
mostCurrent._paneledit.SetLayoutAnimated((int) (300),mostCurrent._paneledit.getWidth(),mostCurrent._paneledit.getTop(),mostCurrent._paneledit.getWidth(),mostCurrent._paneledit.getHeight());
return "";
 };
// fewer than 11 characters is refused, and the filter in _edit allows at most 11.
if (_seditext.trim().length()<11) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0631\u0645\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc\u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
mostCurrent._ht.Initialize3(processBA);
_s = new anywheresoftware.b4a.objects.collections.Map();
_s.Initialize();
_s.Clear();
_s.Put((Object)("ac"),(Object)(3));
_s.Put((Object)("ad"),(Object)(2));
_s.Put((Object)("gmail"),(Object)(_seditext.trim()));
mostCurrent._ht.Tag = "phone";
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0648\u06cc\u0631\u0627\u06cc\u0634"),anywheresoftware.b4a.keywords.Common.False);
 };
// the keyboard is hidden on every path that gets this far.
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * returns the values in ascending order by placing each at the index equal to the count of values
 * smaller than it.
 */
public static int[] _orgonizeints(int[] _intary) throws Exception{
int[] _result = null;
int _i = 0;
int _greater = 0;
int _j = 0;
// each value goes to the slot given by how many values are smaller
_result = new int[_intary.length];
{
final int step2 = 1;
final int limit2 = (int) (_intary.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_greater = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (_intary.length-1);
_j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
// only strictly smaller values count, so the slot is the value's rank.
if (_intary[_i]>_intary[_j]) { 
_greater = (int) (_greater+1);};
 }
};
// {30, 10, 20} gives ranks 2, 0, 1 and so {10, 20, 30}.
_result[_greater] = _intary[_i];
 }
};
return _result;
}
/**
 * builds the main panel from _spr: picture with a choose bar, a hidden round panel, and a 2×2 grid
 * of tiles.
 */
public static String  _pac() throws Exception{
LabelWrapper _bar = null;
CSBuilder[] _sb1 = null;
LabelWrapper[] _ln = null;
ImageViewWrapper _imagev = null;
// _pac runs on each successful "get" reply and adds these views each time.
mostCurrent._imuser.Initialize(mostCurrent.activityBA,"");
_bar = new LabelWrapper();
// "chooze" makes a tap on the bar run _chooze_click.
_bar.Initialize(mostCurrent.activityBA,"chooze");
_bar.setColor((int) (0x44000000));
_bar.setText(BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0635\u0648\u06cc\u0631 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644"));
_bar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bar.setTextSize((float) (14));
_bar.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// on a 1080 × 2000 panel the picture is 1036.8 wide at x 21.6 and 1000 + 108 tall.
mostCurrent._panelmain.AddView((android.view.View)(mostCurrent._imuser.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._panelmain.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._panelmain.getHeight()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)));
// the bar overlaps the picture's bottom: its top is 12%x above that edge and it is 15%x tall.
mostCurrent._panelmain.AddView((android.view.View)(_bar.getObject()),mostCurrent._imuser.getLeft(),(int) (mostCurrent._imuser.getTop()+mostCurrent._imuser.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)),mostCurrent._imuser.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._padd.Initialize(mostCurrent.activityBA,"padd");
// the corner radius of 50 dip and border width 0 make a round, borderless shape.
mostCurrent._padd.setBackground((Drawable)(_color(BA.NumberToString(-1355709),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),BA.NumberToString(0),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White))));
mostCurrent._panelmain.AddView((android.view.View)(mostCurrent._padd.getObject()),(int) (mostCurrent._panelmain.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) (mostCurrent._imuser.getTop()+mostCurrent._imuser.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_imagev = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imagev.Initialize(mostCurrent.activityBA,"");
mostCurrent._padd.AddView((android.view.View)(_imagev.getObject()),(int) (mostCurrent._padd.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._padd.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// hidden, so its image view and elevation have no visible effect yet.
mostCurrent._padd.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
// a missing "pic" entry falls through to the catch and the default picture
if (_getlimit("pic",mostCurrent._spr).equals("")) { 
mostCurrent._imuser.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconu.png").getObject()));
mostCurrent._imuser.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 }else {
mostCurrent._glide.Load((Object)("https://app-backend.example/app/image/"+BA.ObjectToString(_getlimit("pic",mostCurrent._spr)))).AsBitmap().FitCenter().IntoImageView(mostCurrent._imuser);
 };
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
mostCurrent._imuser.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"user.jpg").getObject()));
mostCurrent._imuser.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 };
// three styled texts: label and name, label and gmail value, label alone.
_sb1 = new CSBuilder[(int) (3)];
{
int d0 = _sb1.length;
for (int i0 = 0;i0 < d0;i0++) {
_sb1[i0] = new CSBuilder();
}
}
;
// each builder is initialized once; the following Append calls add to the same text.
_sb1[(int) (0)].Initialize().Size((int) (14)).Color((int) (-16627630)).Append(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u0648 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc")).Pop().Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF));
_sb1[(int) (0)].Append(BA.ObjectToCharSequence("")).Pop().Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF));
_sb1[(int) (0)].Size((int) (14)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(_getlimit("name",mostCurrent._spr))).Pop();
_sb1[(int) (0)].PopAll();
_sb1[(int) (1)].Initialize().Size((int) (14)).Color((int) (-16627630)).Append(BA.ObjectToCharSequence("\u0634\u0646\u0627\u0633\u0647 \u06a9\u0627\u0631\u0628\u0631\u06cc")).Pop().Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF));
_sb1[(int) (1)].Append(BA.ObjectToCharSequence("")).Pop().Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.CRLF));
_sb1[(int) (1)].Size((int) (14)).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence(_getlimit("gmail",mostCurrent._spr))).Pop();
_sb1[(int) (1)].PopAll();
_sb1[(int) (2)].Initialize().Size((int) (14)).Color((int) (-16627630)).Append(BA.ObjectToCharSequence("\u062e\u0631\u06cc\u062f \u0647\u0627\u06cc \u0634\u0645\u0627")).Pop();
_sb1[(int) (2)].PopAll();
_ln = new anywheresoftware.b4a.objects.LabelWrapper[(int) (4)];
{
int d0 = _ln.length;
for (int i0 = 0;i0 < d0;i0++) {
_ln[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
// 2x2 grid below the picture: name, user id, purchases, log out
_ln[(int) (0)].Initialize(mostCurrent.activityBA,"ln");
_ln[(int) (0)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_ln[(int) (0)].setBackground((Drawable)(_color(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray))));
_ln[(int) (0)].setText(BA.ObjectToCharSequence(_sb1[(int) (0)].getObject()));
_ln[(int) (0)].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("YEKAN BAKH.TTF"));
// the tag is what _ln_click reads to choose the edit mode.
_ln[(int) (0)].setTag((Object)("0"));
mostCurrent._panelmain.AddView((android.view.View)(_ln[(int) (0)].getObject()),mostCurrent._imuser.getLeft(),(int) (mostCurrent._padd.getTop()+mostCurrent._padd.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._imuser.getWidth()/(double)2),(int) ((mostCurrent._panelmain.getHeight()-mostCurrent._padd.getTop()-mostCurrent._padd.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA))/(double)2));
_ln[(int) (1)].Initialize(mostCurrent.activityBA,"ln");
_ln[(int) (1)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_ln[(int) (1)].setBackground((Drawable)(_color(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray))));
_ln[(int) (1)].setText(BA.ObjectToCharSequence(_sb1[(int) (1)].getObject()));
_ln[(int) (1)].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("YEKAN BAKH.TTF"));
_ln[(int) (1)].setTag((Object)("1"));
// disabled, so the gmail tile doesn't respond to taps.
_ln[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelmain.AddView((android.view.View)(_ln[(int) (1)].getObject()),(int) (_ln[(int) (0)].getLeft()+_ln[(int) (0)].getWidth()),_ln[(int) (0)].getTop(),_ln[(int) (0)].getWidth(),_ln[(int) (0)].getHeight());
// the "puy" event opens the purchases screen through _puy_click.
_ln[(int) (2)].Initialize(mostCurrent.activityBA,"puy");
_ln[(int) (2)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_ln[(int) (2)].setBackground((Drawable)(_color(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray))));
_ln[(int) (2)].setText(BA.ObjectToCharSequence(_sb1[(int) (2)].getObject()));
_ln[(int) (2)].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("YEKAN BAKH.TTF"));
_ln[(int) (2)].setTag((Object)("2"));
mostCurrent._panelmain.AddView((android.view.View)(_ln[(int) (2)].getObject()),_ln[(int) (0)].getLeft(),(int) (_ln[(int) (0)].getTop()+_ln[(int) (0)].getHeight()),_ln[(int) (0)].getWidth(),_ln[(int) (0)].getHeight());
// "loginuot" routes taps to _loginuot_click.
_ln[(int) (3)].Initialize(mostCurrent.activityBA,"loginuot");
_ln[(int) (3)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_ln[(int) (3)].setBackground((Drawable)(_color(BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.LightGray))));
_ln[(int) (3)].setText(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628"));
_ln[(int) (3)].setTextColor((int) (-16627630));
_ln[(int) (3)].setTextSize((float) (17));
_ln[(int) (3)].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("YEKAN BAKH.TTF"));
mostCurrent._panelmain.AddView((android.view.View)(_ln[(int) (3)].getObject()),(int) (_ln[(int) (0)].getLeft()+_ln[(int) (0)].getWidth()),(int) (_ln[(int) (0)].getTop()+_ln[(int) (0)].getHeight()),_ln[(int) (0)].getWidth(),_ln[(int) (0)].getHeight());
// equal elevation gives all four tiles and the round panel the same shadow.
mostCurrent._appcomat.SetElevation((android.view.View)(_ln[(int) (0)].getObject()),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._appcomat.SetElevation((android.view.View)(_ln[(int) (1)].getObject()),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._appcomat.SetElevation((android.view.View)(_ln[(int) (2)].getObject()),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._appcomat.SetElevation((android.view.View)(_ln[(int) (3)].getObject()),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._appcomat.SetElevation((android.view.View)(mostCurrent._padd.getObject()),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
return "";
}
/**
 * closes the dialog from _getpic; the user has to pick again to retry.
 */
public static String  _pnupload_onerror(String _filename,Object _data) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارسال ناموفق بود،دوباره تلاش کنید"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * after the upload, tells the backend the new picture name with ad 2; the "update" reply stores it
 * in the login file.
 */
public static String  _pnupload_onfileuploaded(String _filename,Object _data) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4a.objects.collections.Map _s = null;
_ph = new anywheresoftware.b4a.phone.Phone();
_s = new anywheresoftware.b4a.objects.collections.Map();
_s.Initialize();
_s.Clear();
// _imagename still holds the name used for the upload.
_s.Put((Object)("pic"),(Object)(_imagename));
_s.Put((Object)("ac"),(Object)(0));
_s.Put((Object)("ad"),(Object)(2));
_s.Put((Object)("gmail"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("gmail"))));
_s.Put((Object)("password"),(Object)(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"login").Get((Object)("password"))));
_s.Put((Object)("serial"),(Object)(_ph.GetSettings("android_id")));
mostCurrent._ht.Post("hd","https://app-backend.example/app/login.php",(java.util.Map) _s.getObject());
// the "update" branch of _hd_onnext handles the reply, and _hd_oncompleted hides the dialog.
mostCurrent._ht.Tag = "update";
return "";
}
/**
 * placeholder until _startactivityforresult sets the listener.
 */
public static String  _process_globals() throws Exception{
_ion = new Object();
return "";
}
/**
 * opens the purchases activity and finishes this one, so Back there doesn't return here.
 */
public static String  _puy_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(activity_puy.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * sets the bitmap and then fill gravity on the same image view through a second wrapper.
 */
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.objects.B4XViewWrapper _iv,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _t1 = null;
_iv.SetBitmap((android.graphics.Bitmap)(_bmp.getObject()));
_t1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_t1.setObject((android.widget.ImageView)(_iv.getObject()));
_t1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
/**
 * registers a listener for the "ion" prefix and starts the intent through processBA, so the result
 * goes to _ion_event.
 */
public static String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
JavaObject _jo = null;
// results arrive in ion_event
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
// the interface is created by name, and the null argument leaves its default return value null.
_ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
// the listener object and the intent go to processBA's startActivityForResult.
_jo.RunMethod("startActivityForResult",new Object[]{_ion,_intent.getObject()});
return "";
}
/**
 * starts the resumable compression routine; it returns at the first wait.
 */
public static void  _startcompressor() throws Exception{
ResumableSub_StartCompressor rsub = new ResumableSub_StartCompressor(null);
rsub.resume(processBA, null);
}
/**
 * empty target for the compressor event that ResumableSub_StartCompressor waits for.
 */
public static void  _alimoimagecompress_resultfilesucceed(String _inputpath,String _outputpath) throws Exception{
}
/**
 * makes a tapable icon: the event name routes taps to "<name>_click", and the image is loaded from
 * assets and then tinted.
 */
public static String  _xml(anywheresoftware.b4a.objects.ImageViewWrapper _img,String _name,String _path,int _color) throws Exception{
_img.Initialize(mostCurrent.activityBA,_name);
// the tint reads back the bitmap set here, so loading must come first.
_img.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_path).getObject()));
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// tint the icon with the given color
_setbitmapwithfitorfill((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.widget.ImageView)(_img.getObject()))),(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(_changecolorbasedonalphalevel((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_img.getBitmap()))),_color)));
return "";
}
}
