package callback;

/** The screen that shows an adapter's list; the adapter reaches its screen through it. */
public interface ListHost {
}
