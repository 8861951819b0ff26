// Stand-in for the B4A runtime's ImageView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView newView(Context context) {
        return new ImageView(context);
    }

    /** Where the background picture goes: FILL stretches it over the whole view. */
    public void setGravity(int gravity) {
        if (getObject().getBackground() instanceof BitmapDrawable) {
            ((BitmapDrawable) getObject().getBackground()).setGravity(gravity);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        SetBackgroundImageNew(bitmap);
    }

    /** The picture set as background. */
    public Bitmap getBitmap() {
        return getObject().getBackground() instanceof BitmapDrawable
                ? ((BitmapDrawable) getObject().getBackground()).getBitmap() : null;
    }

}
