package ij;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;

/** View and collection helpers the app's code calls under this name. */
public final class r {

    private r() {
    }

    /** Finds the view with {@code id} among the children of {@code root} (depth first), or null. */
    public static View d(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** True when the collection is null or holds nothing. */
    public static boolean i(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
