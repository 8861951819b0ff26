// Stand-in for the B4A runtime's JSONParser: objects become Map.MyMap, arrays java.util.List.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject(toList((JSONArray) tokener.nextValue()));
        return list;
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static Map.MyMap toMap(JSONObject object) throws JSONException {
        Map.MyMap map = new Map.MyMap();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, convert(object.get(key)));
        }
        return map;
    }

    private static java.util.List<Object> toList(JSONArray array) throws JSONException {
        java.util.List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(convert(array.get(i)));
        }
        return list;
    }
}
