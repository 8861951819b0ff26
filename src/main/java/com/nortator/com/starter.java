/*
 * Runs as the app's long-lived background service, holding the shared media players, timers,
 * databases and notification builder that several screens drive. Android lifecycle callbacks build
 * one process-wide BA context, then hand control to the underscore-prefixed subs through
 * raiseEvent and cached method lookups. Downloads flow from downloadfile through a Retrofit
 * download whose progress and completion arrive at the download_* handlers, which update a
 * progress notification and record finished files in tbl_download. Streaming playback uses
 * MusicStramer with a stall-watching timer, while local files play through MediaPlayerWrapper and
 * report their position each second to activity_music.
 */
package com.nortator.com;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class starter extends  android.app.Service{
	/**
	 * Broadcast receiver that starts this service, forwarding the broadcast's intent as the
	 * "b4a_internal_intent" extra so the service's start handling can read it; a null intent just
	 * starts the service with no extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, true, BA.class);
		}

	}
    /**
     * Set on every onCreate, so static subs such as _service_start reach the running instance's
     * _service helper and module references through it.
     */
    static starter mostCurrent;
	/**
	 * Process-wide context shared by every static sub; created only once per process, on the first
	 * onCreate that finds it null.
	 */
	public static BA processBA;
	/**
	 * Returns the class object that CallSubNew-style calls take as a target, as this file does
	 * with activity_music.getObject().
	 */
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Process globals are set up only once; a later onCreate in the same process skips
        // straight to binding the new service instance.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.nortator.com", "com.nortator.com.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Calls initializeProcessGlobals on the package's main class by reflection; any
                // failure is rethrown unchecked, so the service cannot start half-initialized.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Caches this class's sub methods in processBA.htSubs, which handleStart looks up by
            // name.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        // A new helper is made per service instance, even when processBA already existed, so
        // foreground handling follows the current instance.
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.nortator.com.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        // Raises service_create, which initializes both players; every player method below depends
        // on it having run.
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
		public void onStart(android.content.Intent intent, int startId) {
			// Legacy start path forwards to onStartCommand with zero flags and start id.
			onStartCommand(intent, 0, 0);
		}
		@Override
   public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		// When the helper returns false, the start is queued with addWaitForLayout; that runnable
		// repeats the service_create event before handling the start, then clears the wait with
		// removeWaitForLayout.
		if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
			public void run() {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Service (starter) Create **");
				processBA.raiseEvent(null, "service_create");
				handleStart(intent);
				anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service on its own if the process is
		// killed.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		processBA.raiseEvent(null, "service_taskremoved");
		


	}
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// Looks up service_start in the subs cached by loadHtSubs; if it takes a parameter, the
    	// intent is first wrapped by the helper, otherwise the sub is raised bare, and nothing
    	// happens if the sub is absent.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        // Only logs: service_destroy is not raised here, so _service_destroy is not reached
        // through this callback.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Both connections are opened on the same databasen2.db file: _sql1 serves the lookup and delete
 * in downloadfile, _sql2 the insert after a finished download.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.sql.SQL _sql2 = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
public static anywheresoftware.b4a.objects.Timer _time = null;
/**
 * Seconds left in the current minute of the login countdown driven by _time_tick.
 */
public static int _atime = 0;
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
/**
 * Stream position seen at the previous timer2 tick; an unchanged value means the stream has
 * stalled.
 */
public static long _ah = 0L;
/**
 * Voice file name appended to the base URL when _tr2 loads a stream.
 */
public static String _link = "";
public static b4a.padina.stream.MusicStramer _loadmusic = null;
/**
 * Name of the file to fetch or play; downloadfile strips its extension to build the saved file
 * name.
 */
public static String _filename = "";
public static int _posi = 0;
public static Object _val = null;
public static barxdroid.NotificationBuilder.NotificationBuilder _nb = null;
public static anywheresoftware.b4a.objects.Timer _tdownload = null;
/**
 * Index of the animated download icon, cycled by _td_tick.
 */
public static int _idicon = 0;
public static String _onvanname = "";
/**
 * Full path of the local file that _playmusi loads; downloadfile sets it when a recorded download
 * is found on disk.
 */
public static String _dir = "";
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _playmusic = null;
/**
 * Duration and last polled position of the local player, read by other modules after the player or
 * time3 updates them.
 */
public static long _dur = 0L;
public static long _pos = 0L;
public static anywheresoftware.b4a.objects.Timer _time3 = null;
public com.nortator.com.main _main = null;
public com.nortator.com.activity_puy _activity_puy = null;
public com.nortator.com.activity_sabad _activity_sabad = null;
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
private anywheresoftware.b4a.objects.ServiceHelper _service;
/**
 * Returns true for every exception and dialog response.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _e,String _dialogresponse) throws Exception{
return anywheresoftware.b4a.keywords.Common.True;
}
public static boolean  _check_internet() throws Exception{
// True when mobile data reports "CONNECTED" or wifi is connected to a network.
return anywheresoftware.b4a.phone.Phone.GetDataState().equals("CONNECTED") || new anywheresoftware.b4j.object.JavaObject().InitializeContext(processBA).RunMethodJO("getSystemService",new Object[]{(Object)(android.content.Context.CONNECTIVITY_SERVICE)}).RunMethodJO("getNetworkInfo",new Object[]{(Object)(android.net.ConnectivityManager.TYPE_WIFI)}).RunMethod("isConnected",null).equals((Object)(anywheresoftware.b4a.keywords.Common.True));
}
public static String  _download_oncancel() throws Exception{
return "";
}
public static String  _download_oncompleted() throws Exception{
return "";
}
public static String  _download_onerror(String _spath,int _error) throws Exception{
return "";
}
/**
 * Stores the percent and shows it both in activity_music._poss and in notification id 1; for
 * example 42 gives the text "42%" and a bar at 42 of 100, with the indeterminate mode that _noti
 * set turned off.
 */
public static String  _download_onprogress(String _spath,int _percent,long _currentprogress,long _totalprogress) throws Exception{
_posi = _percent;
if (_val.equals("")) { 
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_val,"getposition");
 };
mostCurrent._activity_music._poss /*String*/ = BA.NumberToString(_percent)+"%";
_nb.setProgress((int) (100),_percent,anywheresoftware.b4a.keywords.Common.False);
_nb.setContentText(BA.NumberToString(_percent)+"%");
_nb.Notify(processBA,(int) (1));
return "";
}
public static String  _download_onstart(String _spath) throws Exception{
return "";
}
/**
 * Stops the icon animation, swaps notification id 1 for a completion notification under id 2, and
 * records the file with check set to '1' so the next downloadfile call treats it as finished.
 */
public static String  _download_onsucess(String _spath,String _name,String _extension,long _sizebytes) throws Exception{
if (_val.equals("")) { 
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,_val,"getvideo");
 };
_tdownload.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_nb.Cancel(processBA,(int) (1));
barxdroid.NotificationBuilder.NotificationBuilder _done = new barxdroid.NotificationBuilder.NotificationBuilder();
_done.Initialize(processBA);
_done.setContentTitle("\u0641\u0627\u06cc\u0644 \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f");
_done.setContentText(_onvanname);
_done.setSmallIcon("ic_stat_root_complete");
_done.Notify(processBA,(int) (2));
_sql2.ExecNonQuery2("INSERT INTO tbl_download (`file`,`check`) VALUES (?,'1')",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_filename}));
return "";
}
public static String  _downloadfile() throws Exception{
try { anywheresoftware.b4a.objects.collections.List _m = new anywheresoftware.b4a.objects.collections.List();
_m.Initialize();
_m.Clear();
// Mixed-case duplicates are listed because String.contains and replace match case exactly.
_m.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"png","jpg","jpeg","mp3","OGG","ogg","MP3","aac","WAV","WMA","MIDI","midi","AVI","avi","MPEG","mpeg","MKV","mkv","3gp","3GP","mp4","MP4"}));
String _s = _filename;
// strip every known media extension from the file name
{
final int step6 = 1;
final int limit6 = (int) (_m.getSize()-1);
int _i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
// Every occurrence of each matching extension is removed, for example "clip.mp4" becomes "clip",
// and "a.mp3.bak" becomes "a.bak".
if (_s.contains(("."+BA.ObjectToString(_m.Get(_i))))) { 
_s = _s.replace(("."+BA.ObjectToString(_m.Get(_i))),"");
 };
 }
};
// On first use, copies the bundled database from assets into internal storage, because SQL opens
// only writable files.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"databasen2.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"databasen2.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"databasen2.db");
 };
// Only _sql1 is checked, so both connections are opened together and stay paired.
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"databasen2.db",anywheresoftware.b4a.keywords.Common.True);
_sql2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"databasen2.db",anywheresoftware.b4a.keywords.Common.True);
 };
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery2("select * from  tbl_download  WHERE file=?",new String[]{_filename})));
_cur.setPosition((int) (0));
// A row with check "1" whose file exists is played directly; a row whose file is gone is deleted
// and downloaded again, and a row with another check value, or no row at all, is downloaded
// without deleting anything.
if (_cur.getRowCount()>0) { 
if (_cur.GetString("check").equals("1")) { 
String _path = "/Android/data/"+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/files/DownLoads/"+_s+".req";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+_path,"")) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+_path;
_playmusi();
 }else {
_sql1.ExecNonQuery2("DELETE FROM tbl_download WHERE file=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_filename}));
aghajari.retrofit.Retrofit _retrofit = new aghajari.retrofit.Retrofit();
_retrofit.Initialize3(processBA);
aghajari.retrofit.DownloadOptions _options = _retrofit.SetDownloadOptions().Streaming(true);
_options.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"").WithName(_s+".req").WithKey("Key").Build();
// Events from this download are raised under the "download" prefix, which the download_* subs here
// handle.
_retrofit.Download("download","https://media-host.example/app/file"+_dir+_filename);
// Shows the progress notification and starts its icon timer once the download has been requested.
_noti();
 };
 }else {
aghajari.retrofit.Retrofit _retrofit = new aghajari.retrofit.Retrofit();
_retrofit.Initialize3(processBA);
aghajari.retrofit.DownloadOptions _options = _retrofit.SetDownloadOptions().Streaming(true);
_options.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"").WithName(_s+".req").WithKey("Key").Build();
_retrofit.Download("download","https://media-host.example/app/file"+_dir+_filename);
_noti();
 };
 }else {
aghajari.retrofit.Retrofit _retrofit = new aghajari.retrofit.Retrofit();
_retrofit.Initialize3(processBA);
aghajari.retrofit.DownloadOptions _options = _retrofit.SetDownloadOptions().Streaming(true);
_options.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"").WithName(_s+".req").WithKey("Key").Build();
_retrofit.Download("download","https://media-host.example/app/file"+_dir+_filename);
_noti();
 };
// The cursor is closed only on the success path; if an exception is thrown first, it is logged and
// the cursor stays open.
_cur.Close();
 } 
       catch (Exception e59) {
			processBA.setLastException(e59);anywheresoftware.b4a.keywords.Common.LogImpl("75374053",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _downloadpic() throws Exception{
anywheresoftware.b4a.objects.collections.List _m = new anywheresoftware.b4a.objects.collections.List();
_m.Initialize();
_m.Clear();
_m.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"png","jpg","jpeg","mp3","OGG","ogg","MP3","aac","WAV","WMA","MIDI","midi","AVI","avi","MPEG","mpeg","MKV","mkv","3gp","3GP","mp4","MP4"}));
String _s = _filename;
// strip every known media extension from the file name
{
final int step6 = 1;
final int limit6 = (int) (_m.getSize()-1);
int _i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
if (_s.contains(("."+BA.ObjectToString(_m.Get(_i))))) { 
_s = _s.replace(("."+BA.ObjectToString(_m.Get(_i))),"");
 };
 }
};
try { aghajari.retrofit.Retrofit _retrofit = new aghajari.retrofit.Retrofit();
_retrofit.Initialize3(processBA);
aghajari.retrofit.DownloadOptions _options = _retrofit.SetDownloadOptions().Streaming(true);
// Saved under the stripped name with a ".tre" suffix; events use the "downloadpic" prefix, not
// "download".
_options.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"").WithName(_s+".tre").WithKey("Key").Build();
_retrofit.Download("downloadpic","https://media-host.example/app/imagemahsol/"+_filename);
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);anywheresoftware.b4a.keywords.Common.LogImpl("75963800",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _music_complete() throws Exception{
// Stops the position timer before stopping the player, so time3_tick no longer polls it, then asks
// activity_music to run its check sub.
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_playmusic.Stop();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,com.nortator.com.activity_music.getObject(),"check");
return "";
}
public static String  _music_streamerror(String _message,int _player) throws Exception{
// A stream failure stops playback and tells activity_star through its tr2 sub.
_loadmusic.stop();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,com.nortator.com.activity_star.getObject(),"tr2");
return "";
}
public static String  _music_streamready() throws Exception{
// Starts playback, tells activity_star through tr, and starts the one-second stall check in
// timer2_tick.
_loadmusic.Play();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,com.nortator.com.activity_star.getObject(),"tr");
_timer2.Initialize(processBA,"timer2",(long) (1000));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _noti() throws Exception{
_nb.Initialize(processBA);
_nb.setContentTitle("\u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644");
_nb.setContentText(_onvanname);
_nb.setSmallIcon("ic_stat_download_1");
_nb.setLargeIcon(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_stat_download_4.png").getObject());
// Indeterminate bar with max 100 until the first progress event switches it to a percentage.
_nb.setProgress((int) (100),(int) (0),anywheresoftware.b4a.keywords.Common.True);
_nb.Notify(processBA,(int) (1));
// Android 8+ needs a notification channel for the download notification
if ((anywheresoftware.b4a.phone.Phone.getSdkVersion()>=26)) { 
anywheresoftware.b4j.object.JavaObject _jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
anywheresoftware.b4j.object.JavaObject _j = new anywheresoftware.b4j.object.JavaObject();
_j.InitializeStatic("android.app.NotificationManager");
anywheresoftware.b4j.object.JavaObject _channel = new anywheresoftware.b4j.object.JavaObject();
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{(Object)("MyChannelId1"),(Object)(anywheresoftware.b4a.keywords.Common.Application.getLabelName()),(Object)(2)});
_channel.RunMethod("enableLights",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_channel.RunMethod("enableVibration",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
anywheresoftware.b4j.object.JavaObject _jo2 = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("getSystemService",new Object[]{(Object)("notification")})));
_jo2.RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
_jo2 = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _nb.getObject()));
_jo2.RunMethod("setChannelId",new Object[]{(Object)("MyChannelId1")});
 };
// Ticks every second under the "td" prefix to animate the icon through _td_tick.
_tdownload.Initialize(processBA,"td",(long) (1000));
_tdownload.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _play() throws Exception{
// Toggles between pause and play, then asks activity_music to refresh through its check sub.
if (_playmusic.IsPlaying()) { 
_playmusic.Pause();
 }else {
_playmusic.Play();
 };
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,com.nortator.com.activity_music.getObject(),"check");
return "";
}
public static String  _playmusi() throws Exception{
try { if (_playmusic.IsPlaying()) { 
_playmusic.Stop();
 };
// _dir holds the full path, so the file-name argument is empty.
_playmusic.Load(_dir,"");
_playmusic.Play();
// Duration is read right after Play, so it reflects the newly loaded file.
_dur = _playmusic.getDuration();
// Every second time3_tick copies the player position into _pos for activity_music.
_time3.Initialize(processBA,"time3",(long) (1000));
_time3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e12) {
			// Load or play failures are logged and swallowed, so the caller goes on without a
			// running timer.
			processBA.setLastException(e12);anywheresoftware.b4a.keywords.Common.LogImpl("76029323",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Allocates every static object that the other subs dereference, so it must run before any of
// them; _idicon starts at 1.
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql2 = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_time = new anywheresoftware.b4a.objects.Timer();
_atime = 0;
_timer2 = new anywheresoftware.b4a.objects.Timer();
_ah = 0L;
_link = "";
_loadmusic = new b4a.padina.stream.MusicStramer();
_filename = "";
_posi = 0;
_val = new Object();
_nb = new barxdroid.NotificationBuilder.NotificationBuilder();
_tdownload = new anywheresoftware.b4a.objects.Timer();
_idicon = (int) (1);
_onvanname = "";
_dir = "";
_playmusic = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_dur = 0L;
_pos = 0L;
_time3 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _pus() throws Exception{
// Stops only an active stream, and only then notifies activity_star through tr2.
if (_loadmusic.IsPlaying()) { 
_loadmusic.stop();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,com.nortator.com.activity_star.getObject(),"tr2");
 };
return "";
}
public static String  _service_create() throws Exception{
// The "music" prefix routes the stream's events to _music_streamready, _music_streamerror and
// _music_complete.
_loadmusic.Initialize(processBA,"music");
_playmusic.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Leaves the automatic foreground mode started by the service helper.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _start() throws Exception{
// Pauses the local player and stops the countdown and stall timers; the IsInitialized checks are
// needed because those timers are initialized only in _tr and _music_streamready.
if (_playmusic.IsPlaying()) { 
if (_time.IsInitialized()) { 
_time.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (_timer2.IsInitialized()) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_playmusic.Pause();
 };
return "";
}
public static String  _td_tick() throws Exception{
// Cycles the icon suffix: starting from 1, ticks show 2 through 7, the value then resets to 0, and
// the next tick shows 1 again.
_idicon = (int) (_idicon+1);
// Sound and vibration are turned off so each second's re-notify under the same id stays silent.
_nb.setDefaultSound(anywheresoftware.b4a.keywords.Common.False);
_nb.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.False);
_nb.setSmallIcon("ic_stat_download_"+BA.NumberToString(_idicon));
if (_idicon==7) { 
_idicon = (int) (0);
 };
_nb.Notify(processBA,(int) (1));
return "";
}
public static String  _time_tick() throws Exception{
// Counts the login timer down: after _tr sets 1 minute and 60 seconds, 60 ticks bring minutes to 0
// and seconds to 59, and 59 more bring minutes to -1.
_atime = (int) (_atime-1);
// Once minutes go below zero, activity_login's tr sub runs a last time and the timer stops.
if (com.nortator.com.activity_login._minits /*int*/ <0) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,com.nortator.com.activity_login.getObject(),"tr");
_time.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_atime==0) { 
_atime = (int) (59);
com.nortator.com.activity_login._minits /*int*/ = (int) (com.nortator.com.activity_login._minits /*int*/ -1);
 };
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,com.nortator.com.activity_login.getObject(),"tr");
 };
return "";
}
public static String  _time3_tick() throws Exception{
// Polled every second while a local file plays; activity_music reads _pos in its position sub.
_pos = _playmusic.getPosition();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,com.nortator.com.activity_music.getObject(),"position");
return "";
}
public static String  _timer2_tick() throws Exception{
// If the position has not moved since the last one-second tick, the stream is treated as stalled,
// stopped, and reported through activity_star's tr2; otherwise the new position is remembered.
if (_ah==_loadmusic.GetPossition()) { 
_loadmusic.stop();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,com.nortator.com.activity_star.getObject(),"tr2");
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_ah = (long) (_loadmusic.GetPossition());
 };
return "";
}
public static String  _tr() throws Exception{
// Starts a one-minute login countdown with 60 seconds in the current minute, ticking each second
// through _time_tick.
com.nortator.com.activity_login._minits /*int*/ = (int) (1);
_atime = (int) (60);
_time.Initialize(processBA,"time",(long) (1000));
_time.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _tr2() throws Exception{
_loadmusic.Load("https://media-host.example/app/voice/"+_link);
// Resets the stall marker, so the first timer2 tick compares against 0 and not a stale position.
_ah = (long) (0);
return "";
}
}
