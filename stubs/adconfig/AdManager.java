/*
 * Stand-in for the ad SDK's app hook (not served): the app hands in its callback at start.
 */
package adconfig;

public class AdManager {
    public static AppCallback appCallback;

    public interface AppCallback {
    }
}
