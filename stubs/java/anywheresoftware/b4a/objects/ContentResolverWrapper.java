// Stand-in for the B4A ContentResolver library: queries a content provider.
package anywheresoftware.b4a.objects;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
    /**
     * This stub ignores the event name, while the library uses it to raise the events of its
     * asynchronous queries.
     */
    public void Initialize(String eventName) {
    }

    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) {
            setObject(Uri.parse(uri));
        }
    }

    /** An empty selection or sort order is none. */
    public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs,
                                   String sortOrder) {
        SQL.CursorWrapper cursor = new SQL.CursorWrapper();
        cursor.setObject(BA.applicationContext.getContentResolver().query(uri.getObject(), projection,
                selection.isEmpty() ? null : selection, selectionArgs, sortOrder.isEmpty() ? null : sortOrder));
        return cursor;
    }
}
