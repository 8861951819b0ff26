// Stand-in for the B4A runtime's StringUtils.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
    /** The height of the text laid out at the label's width. */
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        ViewGroup.LayoutParams lp = label.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : label.getWidth();
        width = Math.max(1, width - label.getPaddingLeft() - label.getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width).build().getHeight();
    }
}
