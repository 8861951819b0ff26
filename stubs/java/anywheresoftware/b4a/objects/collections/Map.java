// Stand-in for the B4A runtime's Map: an ordered map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends LinkedHashMap<Object, Object> {
    }

    /** Takes a map read elsewhere; one that is not a MyMap is copied into one. */
    public void setObject(java.util.Map<?, ?> map) {
        if (map instanceof MyMap) {
            super.setObject((MyMap) map);
        } else {
            MyMap copy = new MyMap();
            copy.putAll(map);
            super.setObject(copy);
        }
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public void Clear() {
        getObject().clear();
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

}
