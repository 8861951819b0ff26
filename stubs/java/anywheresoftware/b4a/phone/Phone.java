// Stand-in for the B4A Phone library: device settings and state.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
    /** A secure, global or system setting, "" when it has no value. */
    public static String GetSettings(String name) {
        String value = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
        if (value == null) {
            value = Settings.Global.getString(BA.applicationContext.getContentResolver(), name);
        }
        if (value == null) {
            value = Settings.System.getString(BA.applicationContext.getContentResolver(), name);
        }
        return value == null ? "" : value;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String GetDataState() {
        TelephonyManager tm = (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        switch (tm.getDataState()) {
            case TelephonyManager.DATA_CONNECTED:
                return "CONNECTED";
            case TelephonyManager.DATA_CONNECTING:
                return "CONNECTING";
            case TelephonyManager.DATA_SUSPENDED:
                return "SUSPENDED";
            default:
                return "DISCONNECTED";
        }
    }
}
