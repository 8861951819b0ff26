/*
 * Runs as an Android service that receives push messages through a Firebase messaging wrapper
 * driven by the B4A runtime. The first creation in a process builds the shared processBA, runs
 * main.initializeProcessGlobals (which creates _fm) and indexes this class's subs. It then raises
 * service_create, which initializes _fm with the "fm" event prefix. Each start passes its intent
 * through handleStart to _service_start, and from there to _fm.HandleIntent. _fm_messagearrived
 * reaches the support chat through the static mostCurrent, so processBA, _fm and mostCurrent
 * together form the state shared by the static subs.
 */
package com.nortator.com;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

/**
 * The app's end of the push: the service that a push to this device starts. A support reply that
 * arrives while the support chat is open is handed to it (activity_tiket._maptr, then its sub tr).
 */
public class firebasemessaging extends  android.app.Service{
    /**
     * Replaced on every onCreate; the static message handler reaches the instance fields, such as
     * _activity_tiket, only through this reference.
     */
    static firebasemessaging mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first creation in the process builds the BA and runs globals; a re-created
        // service reuses both and only gets a new ServiceHelper.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.nortator.com", "com.nortator.com.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Called by reflection on main; its processGlobalsRun guard makes this a no-op if
                // main already ran it, and it must run before service_create because
                // _fm.Initialize needs the object _process_globals creates.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Indexes this class's subs by name; raiseEvent and handleStart's htSubs lookup both
            // depend on it.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (firebasemessaging) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
		public void onStart(android.content.Intent intent, int startId) {
			onStartCommand(intent, 0, 0);
		}
		@Override
   public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When StarterHelper does not accept the start right away, it is queued; the queued run
		// raises service_create again before handling the intent, then removes itself from the
		// wait list.
		if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
			public void run() {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (firebasemessaging) Create **");
				processBA.raiseEvent(null, "service_create");
				handleStart(intent);
				anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android does not restart the service on its own after the process is killed.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		processBA.raiseEvent(null, "service_taskremoved");
		


	}
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// _service_start takes one parameter, so the intent is wrapped in an IntentWrapper
    		// before the event is raised.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Nothing is raised on destroy, so the static _fm and processBA outlive the service
        // instance.
        BA.LogInfo("** Service (firebasemessaging) Destroy (ignored)**");
    }
    
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _process_globals and initialized in _service_create; all starts share this one
 * instance.
 */
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
private anywheresoftware.b4a.objects.ServiceHelper _service;
public com.nortator.com.main _main = null;
public com.nortator.com.starter _starter = null;
public com.nortator.com.activity_tiket _activity_tiket = null;
/**
 * Copies the four data keys matn, tarikh, image and check into a map, stores it in
 * activity_tiket._maptr, then calls that module's tr sub. tr takes no arguments, so the map must
 * be stored before the call.
 */
public static String _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _message) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
// a new map for each message: the chat keeps the one it is handed
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("matn"),_message.GetData().Get((Object)("matn")));
_m.Put((Object)("tarikh"),_message.GetData().Get((Object)("tarikh")));
_m.Put((Object)("image"),_message.GetData().Get((Object)("image")));
_m.Put((Object)("check"),_message.GetData().Get((Object)("check")));
mostCurrent._activity_tiket._maptr = _m;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._activity_tiket.getObject()),"tr");
return "";
}
public static String _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String _service_create() throws Exception{
// The "fm" prefix links the wrapper's events to subs named _fm_..., such as _fm_messagearrived.
_fm.Initialize(processBA,"fm");
return "";
}
public static String _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Hands each starting intent to the wrapper, which processes the message carried in it.
_fm.HandleIntent(_startingintent);
return "";
}
}
