package com.nortator.com;

/** The music player screen; its content comes in its own issue. */
public class activity_music {
public static String _poss = "";
public static String _filename = "";
public static String _dir = "";
public static String _lableaname = "";
    public static Class<?> getObject() {
        return activity_music.class;
    }
}
