/*
 * Stand-in for androidx.viewbinding (not served by the registry): finds a view among a root's children.
 */
package androidx.viewbinding;

import android.view.View;

public final class ViewBindings {

    private ViewBindings() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return (T) ij.r.d(rootView, id);
    }
}
