// Compile-time name only: src/main/java/com/nortator/com/activity_tiket.java joins the build in its own issue;
// until then the files in the build declare fields of its type. Delete this file when it joins.
package com.nortator.com;

public class activity_tiket {
    public static String _name = "";
    public static String _imageuser = "";

    public static Class<?> getObject() {
        return activity_tiket.class;
    }
}
