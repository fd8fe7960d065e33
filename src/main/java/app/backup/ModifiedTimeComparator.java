/*
 * Orders StatusItem objects newest first by lastModified; passing any other type throws
 * ClassCastException.
 */
package app.backup;

import app.counter.StatusItem;

import java.util.Comparator;

public class ModifiedTimeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return Long.compare(((StatusItem) o2).lastModified, ((StatusItem) o1).lastModified);
    }
}
