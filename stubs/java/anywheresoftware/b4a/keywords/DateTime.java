// Stand-in for the B4A runtime's DateTime keyword.
package anywheresoftware.b4a.keywords;

public class DateTime {
    private static String timeFormat = "HH:mm:ss";

    public static void setTimeFormat(String pattern) {
        timeFormat = pattern;
    }

    /** The time of day of the moment, in the time format. */
    public static String Time(long ticks) {
        return new java.text.SimpleDateFormat(timeFormat, java.util.Locale.US).format(new java.util.Date(ticks));
    }

    /** Now, in milliseconds since 1970. */
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
