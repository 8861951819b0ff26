// Stand-in for the FirebaseNotifications B4A library. Google's push service is not rebuilt (see
// README): this device's token is made here once, and a push arrives as the intent that starts the
// app's push service, its data in the intent's extras beside PUSH; HandleIntent raises it as
// "<ev>_messagearrived(RemoteMessageWrapper)".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.UUID;

public class FirebaseNotificationsService {
    /** The extra that marks an intent as a push. */
    public static final String PUSH = "b4a_push";

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String ev;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.ev = eventName.toLowerCase(BA.cul);
        }

        /** This installation's token, made once and kept. */
        public String getToken() {
            SharedPreferences store = BA.applicationContext.getSharedPreferences("firebase", Context.MODE_PRIVATE);
            if (!store.contains("token")) {
                // The token is a random UUID kept in preferences, not one issued by Firebase Cloud
                // Messaging as in the library.
                store.edit().putString("token", UUID.randomUUID().toString()).apply();
            }
            return store.getString("token", "");
        }

        /** True when the intent holds a push; its message is then raised. */
        public boolean HandleIntent(IntentWrapper intent) {
            Intent push = intent.IsInitialized() ? intent.getObject() : null;
            if (push == null || !push.getBooleanExtra(PUSH, false)) {
                return false;
            }
            RemoteMessageWrapper message = new RemoteMessageWrapper();
            message.setObject(push.getExtras());
            ba.raiseEvent(message, ev + "_messagearrived", message);
            return true;
        }
    }

    public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
        /** The data entries of the message. */
        public Map GetData() {
            Map data = new Map();
            data.Initialize();
            for (String key : getObject().keySet()) {
                if (!key.equals(PUSH)) {
                    data.Put(key, String.valueOf(getObject().get(key)));
                }
            }
            return data;
        }
    }
}
