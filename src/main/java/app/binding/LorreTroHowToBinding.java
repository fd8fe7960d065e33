/*
 * Keeps the five views of an onboarding page, a ConstraintLayout root, a next frame with an arrow
 * image, and title and content texts, stored unchanged; b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/** fragment_whats_delete_how_to: the first onboarding page. */
public final class LorreTroHowToBinding implements a_2 {
    public final ConstraintLayout root;
    public final FrameLayout flNext;
    public final AppCompatImageView icArrow;
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvTitle;

    public LorreTroHowToBinding(ConstraintLayout root, FrameLayout flNext, AppCompatImageView icArrow,
                                AppCompatTextView tvContent, AppCompatTextView tvTitle) {
        this.root = root;
        this.flNext = flNext;
        this.icArrow = icArrow;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor.
     */
    @Override
    public View b() {
        return root;
    }
}
