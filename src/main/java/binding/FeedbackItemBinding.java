/*
 * Holds the views of one feedback-type row. Its root is handed out through b().
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/** View binding of item_whatsweb_feedback_item (one row of the web feedback types). */
public final class FeedbackItemBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final AppCompatImageView ivCheck;
    public final AppCompatTextView tvContent;

    // the same views under the names the row's click listener reads
    public final ConstraintLayout itemBackground;
    public final AppCompatImageView checkIcon;
    public final AppCompatTextView typeText;

    public FeedbackItemBinding(ConstraintLayout rootView, ConstraintLayout clRoot, AppCompatImageView ivCheck,
            AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivCheck = ivCheck;
        this.tvContent = tvContent;
        // Each alias points at the same object as clRoot, ivCheck or tvContent. The fields are
        // final, so both names always refer to one view.
        this.itemBackground = clRoot;
        this.checkIcon = ivCheck;
        this.typeText = tvContent;
    }

    /**
     * Returns the rootView argument, not clRoot. The two are passed in separately, and rootView is
     * the one the list attaches as the row.
     */
    @Override
    public View b() {
        return rootView;
    }
}
