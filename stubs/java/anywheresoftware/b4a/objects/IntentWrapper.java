// Stand-in for the B4A runtime's Intent object.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public void Initialize(String action, String uri) {
        setObject(uri.isEmpty() ? new Intent(action) : new Intent(action, Uri.parse(uri)));
    }

    public void PutExtra(String name, Object value) {
        if (value instanceof Boolean) {
            getObject().putExtra(name, (Boolean) value);
        } else {
            // Every value that is not a Boolean becomes text in this stub, while B4A stores an Int
            // as an int extra.
            getObject().putExtra(name, String.valueOf(value));
        }
    }

    public void SetType(String type) {
        getObject().setDataAndType(getObject().getData(), type);
    }

    /** The intent's data URI as text, "" when it has none. */
    public String GetData() {
        return getObject().getData() == null ? "" : getObject().getData().toString();
    }

}
