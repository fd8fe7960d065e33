/*
 * Holds the views of one gif cell: the image, the flGifPlay FrameLayout, a shadow, a selection
 * mark, download and share icons and a date text. All are set once by the constructor, and b()
 * returns the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/** item_whats_delete_media_gif: a gif in the recovered-media list. */
public final class GifItemHolder implements a_2 {
    public final ConstraintLayout rootView;
    /**
     * flGifPlay is the only field ImageItemHolder lacks; apart from it, the two holders carry the
     * same views under the same names.
     */
    public final FrameLayout flGifPlay;
    public final AppCompatImageView ivDownload;
    public final AppCompatImageView ivImg;
    public final AppCompatImageView ivSelect;
    public final AppCompatImageView ivShadow;
    public final AppCompatImageView ivShare;
    public final AppCompatTextView tvDate;

    public GifItemHolder(ConstraintLayout rootView, FrameLayout flGifPlay, AppCompatImageView ivDownload, AppCompatImageView ivImg, AppCompatImageView ivSelect, AppCompatImageView ivShadow, AppCompatImageView ivShare, AppCompatTextView tvDate) {
        this.rootView = rootView;
        this.flGifPlay = flGifPlay;
        this.ivDownload = ivDownload;
        this.ivImg = ivImg;
        this.ivSelect = ivSelect;
        this.ivShadow = ivShadow;
        this.ivShare = ivShare;
        this.tvDate = tvDate;
    }

    /**
     * Returns the ConstraintLayout passed first to the constructor.
     */
    @Override
    public View b() {
        return rootView;
    }
}
