/*
 * Stand-in for Google Play's InstallStateUpdatedListener (minified name the app's code uses).
 */
package pb;

public interface a_2 {
    void a(Object state);
}
