// Stand-in for the B4A RuntimePermissions library: asks for a permission; the answer is raised as
// "activity_permissionresult(permission, granted)", also when it was granted before.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class RuntimePermissions {
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    /** The app's own folder on the external storage (no permission needed), with the sub folder made. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        dir.mkdirs();
        return dir.getPath();
    }

    /** Asked for and not yet sent to Android. */
    private final ArrayList<String> asked = new ArrayList<>();

    public void CheckAndRequest(final BA ba, final String permission) {
        if (ba.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
        } else {
            // Android refuses a second request while the first one is open, so the permissions asked for in one go
            // are sent together as one request; the answer holds each of them.
            if (asked.isEmpty()) {
                BA.handler.post(() -> {
                    Activity activity = ba.currentActivity();
                    activity.requestPermissions(asked.toArray(new String[0]), 1);
                    asked.clear();
                });
            }
            asked.add(permission);
        }
    }
}
