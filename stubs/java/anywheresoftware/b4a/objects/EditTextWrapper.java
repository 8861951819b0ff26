// Stand-in for the B4A runtime's EditText: raises "name_textchanged(old, new)" and
// "name_enterpressed" when those subs exist.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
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
        if (ba.subExists(ev + "_enterpressed")) {
            view.setOnEditorActionListener((v, actionId, event) -> {
                ba.raiseEvent(view, ev + "_enterpressed");
                return actionId != EditorInfo.IME_NULL;
            });
        }
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public String getHint() {
        return String.valueOf(getObject().getHint());
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }

    public void setInputType(int type) {
        getObject().setInputType(type);
    }

    public int getInputType() {
        return getObject().getInputType();
    }
}
