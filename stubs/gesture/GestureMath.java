/*
 * Stand-in for Material's sheet swipe helper (not in the pinned Material 1.6.0), under the name
 * the app's side sheet edge helpers use: whether a swipe is mostly along the first axis.
 */
package gesture;

public final class GestureMath {
    private GestureMath() {
    }

    public static boolean absGreaterThan(float a, float b) {
        return Math.abs(a) > Math.abs(b);
    }
}
