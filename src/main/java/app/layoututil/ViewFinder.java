package app.layoututil;

import android.view.View;

/**
 * Finds a view by id among a root's children, as a view binding does.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View root, int id) {
        return ij.r.d(root, id);
    }
}
