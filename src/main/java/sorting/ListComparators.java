package sorting;

import app.counter.StatusItem;

import java.util.Comparator;

/** Orders of the app's lists. */
public final class ListComparators {

    /** Statuses newest first, by modification time. */
    public static final Comparator<Object> STATUS_ORDER =
            (a, b) -> Long.compare(((StatusItem) b).lastModified, ((StatusItem) a).lastModified);

    private ListComparators() {
    }
}
