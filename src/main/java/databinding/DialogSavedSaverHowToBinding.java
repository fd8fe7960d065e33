/*
 * Holds the views of the how-to dialog for saving a status: two content rows, each with its text,
 * an inner root row and the OK text.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import h2.a_2;

/** dialog_saved_saver_how_to: the two steps of saving a status, and the OK button. */
public final class DialogSavedSaverHowToBinding implements a_2 {
    /**
     * The outer FrameLayout; b returns this, not llRoot, the inner LinearLayoutCompat.
     */
    public final FrameLayout rootView;
    public final LinearLayoutCompat llContent1;
    public final LinearLayoutCompat llContent2;
    public final LinearLayoutCompat llRoot;
    public final TextView tvContent1;
    public final TextView tvContent2;
    public final TextView tvOk;

    /**
     * Arguments are stored in the order given; llContent1, llContent2 and llRoot share one type,
     * as do the three TextViews, so a swapped argument compiles and quietly wires the wrong view.
     */
    public DialogSavedSaverHowToBinding(FrameLayout rootView, LinearLayoutCompat llContent1,
                                        LinearLayoutCompat llContent2, LinearLayoutCompat llRoot,
                                        TextView tvContent1, TextView tvContent2, TextView tvOk) {
        this.rootView = rootView;
        this.llContent1 = llContent1;
        this.llContent2 = llContent2;
        this.llRoot = llRoot;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvOk = tvOk;
    }

    @Override
    public View b() {
        return rootView;
    }
}
