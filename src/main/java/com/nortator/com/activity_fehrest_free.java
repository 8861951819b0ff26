package com.nortator.com;

/** The activity_fehrest_free screen; its content comes in its own issue. */
public class activity_fehrest_free {
}
