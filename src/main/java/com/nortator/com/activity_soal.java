/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.nortator.com;

public class activity_soal {
}
