/*
 * Holds the views of one image cell: the image, a shadow, a selection mark, download and share
 * icons and a date text, each set once by the constructor. b() returns the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/** item_whats_delete_media_img: an image in the recovered-media list. */
public final class ImageItemHolder implements a_2 {
    /**
     * It has the same fields as GifItemHolder minus flGifPlay, but the two share no type beyond
     * the interface, so shared handling must read each class's fields separately.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivDownload;
    public final AppCompatImageView ivImg;
    public final AppCompatImageView ivSelect;
    public final AppCompatImageView ivShadow;
    public final AppCompatImageView ivShare;
    public final AppCompatTextView tvDate;

    public ImageItemHolder(ConstraintLayout rootView, AppCompatImageView ivDownload, AppCompatImageView ivImg, AppCompatImageView ivSelect, AppCompatImageView ivShadow, AppCompatImageView ivShare, AppCompatTextView tvDate) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.ivImg = ivImg;
        this.ivSelect = ivSelect;
        this.ivShadow = ivShadow;
        this.ivShare = ivShare;
        this.tvDate = tvDate;
    }

    @Override
    public View b() {
        return rootView;
    }
}
