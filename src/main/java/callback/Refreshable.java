package callback;

/**
 * Controls that a tap shows when hidden and hides when shown.
 */
public interface Refreshable {
    void toggleVisibility();
}
