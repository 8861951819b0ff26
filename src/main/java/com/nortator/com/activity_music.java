package com.nortator.com;

/** The music player screen; its content comes in its own issue. */
public class activity_music {
public static String _poss = "";
    public static Class<?> getObject() {
        return activity_music.class;
    }
}
