// Compile-time name only: src/main/java/com/nortator/com/activity_puy.java joins the build in its own issue;
// until then the files in the build declare fields of its type. Delete this file when it joins.
package com.nortator.com;

public class activity_puy {
    public static Class<?> getObject() {
        return activity_puy.class;
    }
}
