/*
 * Holds the views of a saved file's action dialog: an icon for the file type, the file name, and
 * four action texts, all given to the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import h2.a_2;

/** dialog_saved_files: a saved file's name and type, and its open/rename/share/delete actions. */
public final class DialogSavedFilesBinding implements a_2 {
    /**
     * The root is a NestedScrollView, so b hands out a scrolling container.
     */
    public final NestedScrollView root;
    public final ImageView ivType;
    public final TextView tvDelete;
    public final TextView tvFileName;
    public final TextView tvOpen;
    public final TextView tvRename;
    public final TextView tvShare;

    /**
     * Arguments are assigned to the matching fields one by one; five of them are TextViews, so
     * swapping two compiles without error but wires the wrong action text.
     */
    public DialogSavedFilesBinding(NestedScrollView root, ImageView ivType, TextView tvDelete, TextView tvFileName,
                                   TextView tvOpen, TextView tvRename, TextView tvShare) {
        this.root = root;
        this.ivType = ivType;
        this.tvDelete = tvDelete;
        this.tvFileName = tvFileName;
        this.tvOpen = tvOpen;
        this.tvRename = tvRename;
        this.tvShare = tvShare;
    }

    @Override
    public View b() {
        return root;
    }
}
