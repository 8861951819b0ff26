// Stand-in for the B4A runtime's DateTime keyword.
package anywheresoftware.b4a.keywords;

public class DateTime {
    /** Now, in milliseconds since 1970. */
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
