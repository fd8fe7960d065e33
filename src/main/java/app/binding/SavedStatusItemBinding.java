/*
 * Keeps the eight views of one saved-status list item, stored as passed. They are a
 * ConstraintLayout root, delete and share frames, delete, edit and play icons, and a rounded image
 * with its shadow. b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;
import whatsapp.scan.whatscan.view.RoundRectImageView;

/** item_saved_status; SavedStatusAdapter.createBinding looks the views up. */
public final class SavedStatusItemBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final FrameLayout flDelete;
    public final FrameLayout flShare;
    public final ImageView ivDelete;
    public final ImageView ivEdit;
    public final RoundRectImageView ivImg;
    public final ImageView ivPlay;
    public final RoundRectImageView ivShadow;

    /**
     * No search or check happens here; the caller passes views it has already found, in field
     * order.
     */
    public SavedStatusItemBinding(ConstraintLayout rootView, FrameLayout flDelete, FrameLayout flShare,
            ImageView ivDelete, ImageView ivEdit, RoundRectImageView ivImg, ImageView ivPlay,
            RoundRectImageView ivShadow) {
        this.rootView = rootView;
        this.flDelete = flDelete;
        this.flShare = flShare;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.ivImg = ivImg;
        this.ivPlay = ivPlay;
        this.ivShadow = ivShadow;
    }

    @Override
    public View b() {
        return rootView;
    }
}
