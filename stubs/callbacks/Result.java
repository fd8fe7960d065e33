/*
 * Stand-in for Play services' Result (not served), under the name the app's merged
 * EventTaskHandler uses: what a call hands its result listeners.
 */
package callbacks;

public interface Result {
}
