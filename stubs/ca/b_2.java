/*
 * Stand-in for Google Play core's OnCanceledListener (minified name the app's code uses).
 */
package ca;

public interface b_2 {
    void b();
}
