// Stand-in for the B4A runtime's B4XView: any view, and its cross-platform bitmap.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    /** Shows the picture as the view's background, in place of the one it had. */
    public void SetBitmap(Bitmap bitmap) {
        View view = (View) getObject();
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public float getWidth() {
            return getObject().getWidth();
        }

        public float getHeight() {
            return getObject().getHeight();
        }
    }
}
