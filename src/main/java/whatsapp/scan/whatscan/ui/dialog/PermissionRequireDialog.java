package whatsapp.scan.whatscan.ui.dialog;

/**
 * The permission-request dialog's shared state: when the app last asked the system for a runtime
 * permission. PermissionHelper reads it to tell a blocked answer (one that comes back at once)
 * from a denial.
 */
public class PermissionRequireDialog {

    /** System time of the last runtime permission request, in milliseconds. */
    public static long lastRequestTime;
}
