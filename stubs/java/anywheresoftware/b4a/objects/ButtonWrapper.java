// Stand-in for the B4A runtime's Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button newView(Context context) {
        return new Button(context);
    }
}
