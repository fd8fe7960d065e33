/*
 * Stand-in for Material's text field end icon delegate (package-private in the served Material),
 * under the name the app's merged code uses.
 */
package textfield;

public interface IconDelegate {
    void refresh(boolean animate);
}
