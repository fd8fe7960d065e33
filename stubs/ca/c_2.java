/*
 * Stand-in for Google Play core's OnCompleteListener (minified name the app's code uses).
 */
package ca;

public interface c_2 {
    void onComplete(g task);
}
