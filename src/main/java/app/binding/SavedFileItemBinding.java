/*
 * Binds one saved-file item and exposes several of its views under two names. The constructor
 * assigns one argument to both fields of a pair, such as rootView and root or ivImg and imageView,
 * so each pair refers to the same view object. b() returns rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import whatsapp.scan.whatscan.view.RoundRectImageView;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class SavedFileItemBinding implements h2.a_2 {
    public final ConstraintLayout rootView;
    // names the image list uses
    public final ConstraintLayout root;
    public final ImageView deleteIcon;
    /**
     * The same object as ivImg, so a change made through either name shows in both.
     */
    public final RoundRectImageView imageView;
    public final RoundRectImageView shadowView;
    public final FrameLayout flDelete;
    public final FrameLayout flShare;
    public final ImageView ivDelete;
    public final ImageView ivEdit;
    public final RoundRectImageView ivImg;
    public final ImageView ivPlay;
    public final RoundRectImageView ivShadow;

    /**
     * Takes eight views but fills twelve fields. The four extra fields copy references to
     * arguments and create no new views.
     */
    public SavedFileItemBinding(ConstraintLayout rootView, FrameLayout flDelete, FrameLayout flShare, ImageView ivDelete, ImageView ivEdit, RoundRectImageView ivImg, ImageView ivPlay, RoundRectImageView ivShadow) {
        this.rootView = rootView;
        this.root = rootView;
        this.deleteIcon = ivEdit;
        this.imageView = ivImg;
        this.shadowView = ivShadow;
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
