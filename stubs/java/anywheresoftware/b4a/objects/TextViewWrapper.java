// Stand-in for the B4A runtime's text views (Label, EditText, Button).
package anywheresoftware.b4a.objects;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    /** The size in dip, as it was set. */
    public float getTextSize() {
        return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
    }

    /** Moves the text colour to the new one over the given milliseconds. */
    public void SetTextColorAnimated(int duration, int color) {
        ObjectAnimator.ofArgb(getObject(), "textColor", getObject().getCurrentTextColor(), color).setDuration(duration).start();
    }

    public void setSingleLine(boolean single) {
        getObject().setSingleLine(single);
    }

    public void setEllipsize(String where) {
        // Only START, MIDDLE, END or MARQUEE work here; "NONE", which B4A accepts, throws.
        getObject().setEllipsize(TextUtils.TruncateAt.valueOf(where));
    }

}
