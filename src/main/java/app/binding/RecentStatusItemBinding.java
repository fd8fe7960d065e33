/*
 * Holds the nine views of one recent-status list item: a ConstraintLayout root, download and share
 * frames, download, edit and play icons, and three RoundRectImageView layers. They are stored
 * exactly as passed, and b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;
import whatsapp.scan.whatscan.view.RoundRectImageView;

/** item_recent_status; RecentStatusAdapter.createBinding looks the views up. */
public final class RecentStatusItemBinding implements a_2 {
    public final ConstraintLayout rootView;
    public final FrameLayout flDownload;
    public final FrameLayout flShare;
    public final ImageView ivDownload;
    public final ImageView ivEdit;
    /**
     * ivImg, ivImgBorder and ivShadow share one type, so the constructor's argument order alone
     * tells them apart.
     */
    public final RoundRectImageView ivImg;
    public final RoundRectImageView ivImgBorder;
    public final ImageView ivPlay;
    public final RoundRectImageView ivShadow;

    /**
     * No checks run here; a null argument is stored as given and only fails when a caller uses
     * that field.
     */
    public RecentStatusItemBinding(ConstraintLayout rootView, FrameLayout flDownload, FrameLayout flShare,
            ImageView ivDownload, ImageView ivEdit, RoundRectImageView ivImg, RoundRectImageView ivImgBorder,
            ImageView ivPlay, RoundRectImageView ivShadow) {
        this.rootView = rootView;
        this.flDownload = flDownload;
        this.flShare = flShare;
        this.ivDownload = ivDownload;
        this.ivEdit = ivEdit;
        this.ivImg = ivImg;
        this.ivImgBorder = ivImgBorder;
        this.ivPlay = ivPlay;
        this.ivShadow = ivShadow;
    }

    @Override
    public View b() {
        return rootView;
    }
}
