/*
 * Stand-in for Google Play core's Continuation (minified name the app's code uses): runs when a
 * task finishes.
 */
package ca;

public interface a_2 {
    Object then(g task);
}
