package com.nortator.com;

/** The activity_play screen; its content comes in its own issue. */
public class activity_play {
public static String _filname = "";
public static String _dir = "";
    public static Class<?> getObject() {
        return activity_play.class;
    }
}
