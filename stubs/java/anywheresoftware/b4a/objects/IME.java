// Stand-in for the B4A runtime's IME: hides the keyboard and raises "name_heightchanged(new, old)"
// when the activity's height changes as the keyboard opens or closes.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
    private String event;

    public void Initialize(String eventName) {
        event = eventName.toLowerCase(BA.cul);
    }

    public void SetLengthFilter(EditText field, int length) {
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void HideKeyboard(BA ba) {
        Activity activity = ba.activity;
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    /** The height is the window's visible height, which shrinks while the keyboard shows. */
    public void AddHeightChangedEvent(final BA ba) {
        final String ev = event + "_heightchanged";
        final View root = ba.activity.getWindow().getDecorView();
        final int[] last = {0};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            int height = frame.height();
            int old = last[0];
            last[0] = height;
            if (old != 0 && height != old) {
                ba.raiseEvent(null, ev, height, old);
            }
        });
    }
}
