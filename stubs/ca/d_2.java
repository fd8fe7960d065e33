/*
 * Stand-in for Google Play core's OnFailureListener (minified name the app's code uses).
 */
package ca;

public interface d_2 {
    void onFailure(Exception e);
}
