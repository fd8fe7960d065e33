/*
 * Stand-in for Google Play core's OnSuccessListener (minified name the app's code uses).
 */
package ca;

public interface e_2 {
    void onSuccess(Object result);
}
