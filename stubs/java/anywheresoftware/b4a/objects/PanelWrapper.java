// Stand-in for the B4A runtime's Panel: a BALayout.
package anywheresoftware.b4a.objects;

import android.content.Context;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewGroupWrapper<BALayout> {
    @Override
    protected BALayout newView(Context context) {
        return new BALayout(context);
    }
}
