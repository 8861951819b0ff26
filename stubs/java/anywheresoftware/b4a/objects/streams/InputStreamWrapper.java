// Stand-in for the B4A runtime's InputStream object.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.InputStream;

public class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
}
