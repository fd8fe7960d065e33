/*
 * Wraps a layout with a RelativeLayout root, exposing a FrameLayout, five ImageView fields, a text
 * view and a nested LoginBinding named emptyState. coverImage comes before firstImage in the
 * constructor, so the third argument lands in firstImage. Shifting the images by one would wire
 * every image field to the wrong view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

public final class ImageGridBinding implements a_2 {
    public final RelativeLayout root;
    public final FrameLayout frame;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final ImageView fifthImage;
    /**
     * emptyState is a nested binding, so its own views are reached through it, not through this
     * class's fields.
     */
    public final LoginBinding emptyState;
    public final TextView text;

    public ImageGridBinding(RelativeLayout root, FrameLayout frame, ImageView coverImage, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage,
            ConstraintLayout contentLayout, LoginBinding emptyState, LinearLayoutCompat linearLayout, TextView text,
            RelativeLayout innerLayout) {
        this.root = root;
        this.frame = frame;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.emptyState = emptyState;
        this.text = text;
    }

    /**
     * Returns the RelativeLayout root, not the nested binding's view.
     */
    @Override
    public View b() {
        return root;
    }
}
