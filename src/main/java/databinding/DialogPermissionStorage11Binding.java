/*
 * Holds the views of the storage permission dialog layout, passed in already found, and hands out
 * the root through b.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import h2.a_2;

/** dialog_permission_storage_11: the storage permission steps and the allow button. */
public final class DialogPermissionStorage11Binding implements a_2 {
    public final LinearLayout root;
    public final TextView tvAllow;
    public final TextView tvStep1;
    public final TextView tvStep2;
    public final TextView tvTitle;

    /**
     * Each argument is stored as given; no view is checked for null, so the caller must pass the
     * layout's real views.
     */
    public DialogPermissionStorage11Binding(LinearLayout root, TextView tvAllow, TextView tvStep1, TextView tvStep2,
                                            TextView tvTitle) {
        this.root = root;
        this.tvAllow = tvAllow;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvTitle = tvTitle;
    }

    @Override
    public View b() {
        // Returns the outermost LinearLayout given to the constructor.
        return root;
    }
}
