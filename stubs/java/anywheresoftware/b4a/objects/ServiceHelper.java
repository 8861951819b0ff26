// Stand-in for the B4A runtime's ServiceHelper and StarterHelper: the starter service is created
// before the first activity's create goes on, and starts queued until then run after it.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    /** Services here never run in the foreground, so there is nothing to drop. */
    public void StopAutomaticForeground() {
    }

    public static class StarterHelper {
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        private static boolean starterCreated(Context context) {
            try {
                return Class.forName(context.getPackageName() + ".starter").getField("processBA").get(null) != null;
            } catch (ReflectiveOperationException e) {
                return true;
            }
        }

        /** True when the starter already runs; otherwise starts it and runs afterStarter once it is created. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStarter,
                                                boolean dontWait) {
            if (starterCreated(activity)) {
                return true;
            }
            waiting.add(afterStarter);
            try {
                activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            return false;
        }

        public static void runWaitForLayouts() {
            ArrayList<Runnable> runs = new ArrayList<>(waiting);
            waiting.clear();
            for (Runnable run : runs) {
                BA.handler.post(run);
            }
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable run) {
            waiting.add(run);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper wrapper = new IntentWrapper();
            Intent inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
            wrapper.setObject(inner != null ? inner : intent);
            return wrapper;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean dontWait, Class<?> ba) {
            context.startService(intent);
        }
    }
}
