/*
 * Stand-in for Google Play's in-app update info (AppUpdateInfo, under the minified name the app's
 * code uses). Play in-app update is not served in this build: the info always says no update.
 */
package lb;

public class a_2 {
    /** Update availability: 1 = no update available. */
    public int a = 1;
    /** Install status: 0 = unknown. */
    public int b = 0;

    /** Whether an update of the given type (0 flexible, 1 immediate) is allowed: never here. */
    public boolean a(int updateType) {
        return false;
    }
}
