package com.nortator.com;

/** The activity_play screen; its content comes in its own issue. */
public class activity_play {
}
