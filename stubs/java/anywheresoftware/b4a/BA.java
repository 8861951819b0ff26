// Stand-in for the B4A runtime's BA (outside code that can't be had): a module's context, its subs
// found by name, and the events raised on them by reflection.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static final Locale cul = Locale.US;

    public final Context context;
    public final BALayout vg;
    public final String className;
    public final BA processBA;
    public Activity activity;
    public Service service;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    private final HashMap<String, ArrayList<ResumableSub>> waiting = new HashMap<>();
    private static final HashMap<Integer, IOnActivityResult> results = new HashMap<>();

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused = true;
        Object sender;
        Exception lastException;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        if (context != null) {
            applicationContext = context.getApplicationContext();
        }
        this.context = context;
        this.vg = vg;
        this.className = className;
        this.processBA = processBA;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (context instanceof Service) {
            service = (Service) context;
        }
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
    }

    private BA module() {
        return processBA == null ? this : processBA;
    }

    /** Maps every static sub "_name" of the module to "name" (lower case). */
    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers())) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        BA m = module();
        return m.htSubs != null && m.htSubs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
    }

    public boolean runHook(String name, Object target, Object[] args) {
        return false;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub named by the event with Sender set; a missing sub, or a paused module, raises nothing. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
                              Object... params) {
        BA m = module();
        if (m.sharedProcessBA.paused && !allowDuringPause) {
            return null;
        }
        ArrayList<ResumableSub> waiters = m.waiting.get(event.toLowerCase(cul));
        if (waiters != null && !waiters.isEmpty()) {
            ResumableSub waiter = waiters.remove(0);
            try {
                waiter.resume(m, params);
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
            return null;
        }
        Method sub = m.htSubs == null ? null : m.htSubs.get(event.toLowerCase(cul));
        if (sub == null) {
            if (throwErrorIfMissing) {
                throw new RuntimeException("Sub " + event + " was not found.");
            }
            return null;
        }
        Object previous = sharedProcessBA.sender;
        sharedProcessBA.sender = sender;
        try {
            return sub.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            sharedProcessBA.sender = previous;
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
    }

    /** A sub that stopped at a Wait For; resume runs it on from its state with the event's parameters. */
    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** The next time the event is raised on this module, it resumes the sub instead of calling a sub of that name. */
    public void waitFor(String event, ResumableSub sub) {
        module().waiting.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<>()).add(sub);
    }

    /** Starts an activity of another app; its result goes to the callback. */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        int code = results.size() + 1;
        results.put(code, callback);
        currentActivity().startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IOnActivityResult callback = results.remove(requestCode);
        if (callback != null) {
            callback.ResultArrived(resultCode, intent);
        }
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    /** The activity that the module shows, or null for a service or an activity that shows nothing now. */
    public Activity currentActivity() {
        if (activity != null) {
            return activity;
        }
        BA activityBA = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return activityBA == null ? null : activityBA.activity;
    }

    public Object getSender() {
        return sharedProcessBA.sender;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(int n) {
        return Integer.toString(n);
    }

    /** Whole numbers print without a decimal point, as B4A prints them. */
    public static String NumberToString(double n) {
        if (n == Math.rint(n) && Math.abs(n) < 1e15) {
            return Long.toString((long) n);
        }
        return BigDecimal.valueOf(n).stripTrailingZeros().toPlainString();
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    /** The index of the first option equal to the value, or -1. */
    public static int switchObjectToInt(Object value, Object... options) {
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o).trim());
    }

    /** A collection that a For Each loop walks. */
    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

}
