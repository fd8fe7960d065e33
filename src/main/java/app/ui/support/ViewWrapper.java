/*
 * Holds one View reference, fixed at construction and readable through its public final field.
 */
package app.ui.support;

import android.view.View;

public final class ViewWrapper {

    public final View view;

    // The extra arguments are ignored.
    @Deprecated
    public ViewWrapper(View view, int value) {
        this.view = view;
    }

    @Deprecated
    public ViewWrapper(View view, int value, String text) {
        this.view = view;
    }
}
