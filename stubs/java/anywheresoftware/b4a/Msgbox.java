// Stand-in for the B4A runtime's Msgbox: the modal dialog state that an activity clears on pause.
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    public static void dismiss(boolean closeDialog) {
        isDismissing = closeDialog;
    }
}
