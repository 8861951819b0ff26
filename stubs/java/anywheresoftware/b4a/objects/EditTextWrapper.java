// Stand-in for the B4A runtime's EditText: raises "name_textchanged(old, new)" when that sub exists.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText newView(Context context) {
        return new EditText(context);
    }

    @Override
    protected void hookEvents(final BA ba, final String ev) {
        super.hookEvents(ba, ev);
        final EditText view = getObject();
        if (ba.subExists(ev + "_textchanged")) {
            view.addTextChangedListener(new TextWatcher() {
                private String old = "";

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ba.raiseEvent(view, ev + "_textchanged", old, s.toString());
                }
            });
        }
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

}
