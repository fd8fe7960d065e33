package callback;

/** The screen that shows an adapter's list; the adapter reaches its screen through it. */
public interface ListHost {
    /** Enters (true) or leaves (false) select mode. */
    void selectAll(boolean enabled);
}
