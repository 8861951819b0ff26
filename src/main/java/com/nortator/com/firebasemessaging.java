package com.nortator.com;

/** The push message service; its content comes in its own issue. */
public class firebasemessaging {
}
