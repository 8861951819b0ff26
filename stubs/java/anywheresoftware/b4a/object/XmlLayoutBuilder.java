// Stand-in for the XmlLayoutBuilder library: drawables looked up by their resource name.
package anywheresoftware.b4a.object;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    public Drawable GetDrawable(String name) {
        int id = BA.applicationContext.getResources().getIdentifier(name, "drawable",
                BA.applicationContext.getPackageName());
        if (id == 0) {
            throw new RuntimeException("Drawable not found: " + name);
        }
        return BA.applicationContext.getDrawable(id);
    }
}
