// Stand-in for the B4A runtime's Common keywords: the built-in functions that B4A code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final File File = new File();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final DateTime DateTime = new DateTime();
    public static final String CRLF = "\n";
    private static final java.util.Random random = new java.util.Random();
    private static ProgressDialog progressDialog;

    public static class Application {
        public static String getPackageName() {
            return BA.applicationContext.getPackageName();
        }

        public static String getLabelName() {
            ApplicationInfo info = BA.applicationContext.getApplicationInfo();
            return String.valueOf(BA.applicationContext.getPackageManager().getApplicationLabel(info));
        }
    }

    public static int DipToCurrent(int length) {
        return (int) (length * BALayout.getDeviceScale());
    }

    /** A percentage of the activity's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    /** A random whole number from min up to, not including, max. */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    /** A map of the keys and values that alternate in the array. */
    public static Map createMap(Object[] keysAndValues) {
        Map map = new Map();
        map.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.Put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A value inside a smart string: numbers as B4A prints them, anything else as its text. */
    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored here, so a number, date or time format written in a B4A
        // smart string is not applied; numbers always print as BA.NumberToString prints them.
        return value instanceof Number ? BA.NumberToString(((Number) value).doubleValue()) : String.valueOf(value);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static void LogImpl(String id, String message, int color) {
        // The id and colour are ignored here; the message only goes to Android's log under the B4A
        // tag, whereas B4A also colours it in its own log.
        Log.i("B4A", message);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(Arrays.asList(array));
        return list;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }

    /** The number with at least minimumIntegers digits, at most maximumFractions decimals, and thousands grouped. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        NumberFormat format = NumberFormat.getInstance(BA.cul);
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        return format.format(number);
    }

    /** Shows a dialog with up to three buttons; the one pressed is raised as "msgbox_result(DialogResponse)". */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.currentActivity()).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        // Only button presses raise msgbox_result here, with the dialog as Sender; a cancelable
        // dialog dismissed with the back key or by a tap outside raises nothing, whereas B4A
        // raises it with DialogResponse.CANCEL.
        DialogInterface.OnClickListener result = (dialog, which) -> ba.raiseEvent(dialog, "msgbox_result", which);
        if (!positive.isEmpty()) {
            builder.setPositiveButton(positive, result);
        }
        if (!cancel.isEmpty()) {
            builder.setNeutralButton(cancel, result);
        }
        if (!negative.isEmpty()) {
            builder.setNegativeButton(negative, result);
        }
        if (icon.IsInitialized()) {
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
        }
        return builder.show();
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
        // The sender filter is ignored here, so the next raise of the event from any sender
        // resumes the sub, whereas B4A resumes it only for that sender.
        ba.waitFor(event, sub);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity activity = ba.currentActivity();
        if (activity != null) {
            progressDialog = ProgressDialog.show(activity, "", text, true, cancelable);
        }
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private static Intent intentFor(BA ba, Object target) throws ClassNotFoundException {
        if (target instanceof IntentWrapper) {
            return ((IntentWrapper) target).getObject();
        }
        Class<?> cls = target instanceof Class ? (Class<?>) target
                : Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(target).toLowerCase(BA.cul));
        return new Intent(BA.applicationContext, cls);
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent intent = intentFor(ba, activity);
        Context context = ba.currentActivity();
        if (context == null) {
            context = BA.applicationContext;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void StartService(BA ba, Object service) throws ClassNotFoundException {
        BA.applicationContext.startService(intentFor(ba, service));
    }

    public static void StopService(BA ba, Object service) throws ClassNotFoundException {
        BA.applicationContext.stopService(intentFor(ba, service));
    }

    /**
     * Calls a sub of another module (an activity or service class). Nothing runs when the module is
     * not running, is a paused activity, or has no such sub.
     */
    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return callSub(component, sub);
    }

    /** Calls the sub once the current event has finished. */
    public static void CallSubDelayed(BA ba, final Object component, final String sub) {
        // The target module is not started here, so nothing runs if it is not running or is
        // paused, whereas B4A starts a stopped service or activity and runs the sub once it is
        // ready.
        BA.handler.post(() -> {
            try {
                callSub(component, sub);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    private static Object callSub(Object component, String sub, Object... args) throws Exception {
        if (!(component instanceof Class)) {
            return "";
        }
        Field field;
        try {
            field = ((Class<?>) component).getField("processBA");
        } catch (NoSuchFieldException e) {
            return "";
        }
        BA target = (BA) field.get(null);
        if (target == null || !target.subExists(sub)) {
            return "";
        }
        Object result = target.raiseEvent2(null, false, sub, false, args);
        return result == null ? "" : result;
    }
}
