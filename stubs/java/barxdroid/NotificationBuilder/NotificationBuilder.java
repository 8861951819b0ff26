// Stand-in for the NotificationBuilder B4A library (outside code that can't be had): a
// Notification.Builder whose icons are named by their drawable resource.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;

public class NotificationBuilder {
    private Notification.Builder builder;
    private int defaults;

    public void Initialize(BA ba) {
        builder = new Notification.Builder(ba.context);
        defaults = 0;
    }

    public void setContentTitle(String title) {
        builder.setContentTitle(title);
    }

    public void setContentText(String text) {
        builder.setContentText(text);
    }

    public void setSmallIcon(String drawableName) {
        builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(drawableName, "drawable",
                BA.applicationContext.getPackageName()));
    }

    public void setLargeIcon(Bitmap icon) {
        builder.setLargeIcon(icon);
    }

    public void setProgress(int max, int progress, boolean indeterminate) {
        builder.setProgress(max, progress, indeterminate);
    }

    public void setDefaultSound(boolean on) {
        defaults = on ? defaults | Notification.DEFAULT_SOUND : defaults & ~Notification.DEFAULT_SOUND;
        builder.setDefaults(defaults);
    }

    public void setDefaultVibrate(boolean on) {
        defaults = on ? defaults | Notification.DEFAULT_VIBRATE : defaults & ~Notification.DEFAULT_VIBRATE;
        builder.setDefaults(defaults);
    }

    public void Notify(BA ba, int id) {
        manager(ba).notify(id, builder.build());
    }

    public void Cancel(BA ba, int id) {
        manager(ba).cancel(id);
    }

    public Notification.Builder getObject() {
        return builder;
    }

    private static NotificationManager manager(BA ba) {
        return (NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
