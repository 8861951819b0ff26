// Stand-in for the B4A runtime's ViewWrapper: a view placed in a BALayout, its position read back
// from its layout parameters, and its click events raised on the module's subs.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;

    /** Creates the view; the event name's subs ("name_click", ...) are raised when they exist. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        setObject(newView(ba.context));
        hookEvents(ba, eventName.toLowerCase(BA.cul));
    }

    protected T newView(Context context) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " can't be created with Initialize");
    }

    protected void hookEvents(final BA ba, final String ev) {
        final View view = getObject();
        if (ba.subExists(ev + "_click")) {
            view.setOnClickListener(v -> ba.raiseEvent(view, ev + "_click"));
        }
        if (ba.subExists(ev + "_longclick")) {
            view.setOnLongClickListener(v -> {
                ba.raiseEvent(view, ev + "_longclick");
                return true;
            });
        }
    }

    private BALayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp : null;
    }

    public int getLeft() {
        BALayout.LayoutParams lp = params();
        return lp == null ? getObject().getLeft() : lp.left;
    }

    public int getTop() {
        BALayout.LayoutParams lp = params();
        return lp == null ? getObject().getTop() : lp.top;
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null || lp.width < 0 ? getObject().getWidth() : lp.width;
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp == null || lp.height < 0 ? getObject().getHeight() : lp.height;
    }

    public void SetLayout(int left, int top, int width, int height) {
        BALayout.LayoutParams lp = params();
        if (lp == null) {
            getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
        } else {
            lp.left = left;
            lp.top = top;
            lp.width = width;
            lp.height = height;
            getObject().requestLayout();
        }
    }

    /** Moves the view to its new place; the place is reported back at once, as B4A does. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    public void setHeight(int height) {
        SetLayout(getLeft(), getTop(), getWidth(), height);
    }

    public void setTop(int top) {
        SetLayout(getLeft(), top, getWidth(), getHeight());
    }

    public void setLeft(int left) {
        SetLayout(left, getTop(), getWidth(), getHeight());
    }

    public void setWidth(int width) {
        SetLayout(getLeft(), getTop(), width, getHeight());
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    /** Puts the view under its siblings. */
    public void SendToBack() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        parent.removeView(getObject());
        parent.addView(getObject(), 0);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    /** Keeps the corners of a rounded background. */
    public void setColor(int color) {
        Drawable background = getObject().getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            getObject().setBackgroundColor(color);
        }
    }

    public BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(getObject().getResources(), bitmap);
        getObject().setBackground(drawable);
        return drawable;
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        Object tag = getObject().getTag();
        return tag == null ? "" : tag;
    }

}
