// Stand-in for the B4A runtime's Activity object: the activity's root BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewGroupWrapper<BALayout> {
    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    @Override
    public int getWidth() {
        return getObject().getWidth();
    }

    @Override
    public int getHeight() {
        return getObject().getHeight();
    }

    /** Moves the whole screen up or down (as it makes room for the keyboard). */
    @Override
    public void setTop(int top) {
        getObject().setTranslationY(top);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
