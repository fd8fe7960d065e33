/*
 * Holds a ConstraintLayout root around a LinearLayoutCompat, a progress bar, title and content
 * texts, a failure image, a retry text, and a close image. The constructor stores each view once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import h2.a_2;

/**
 * Views of the ad loading dialog (dialog_ad_loading); AdLoadingDialog looks them up.
 */
public final class AdLoadingBinding implements a_2 {
    public final ConstraintLayout root;
    public final ImageView closeView;
    public final ImageView failedView;
    public final LinearLayoutCompat rootLayout;
    public final ProgressBar progressBar;
    public final TextView contentView;
    public final TextView retryView;
    public final TextView titleView;

    /**
     * Stores eight views in order. The three TextViews come last as content, retry and title, so
     * swapping them compiles but puts each text in the wrong view.
     */
    public AdLoadingBinding(ConstraintLayout root, ImageView closeView, ImageView failedView,
                            LinearLayoutCompat rootLayout, ProgressBar progressBar, TextView contentView,
                            TextView retryView, TextView titleView) {
        this.root = root;
        this.closeView = closeView;
        this.failedView = failedView;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.contentView = contentView;
        this.retryView = retryView;
        this.titleView = titleView;
    }

    /**
     * Returns the outer ConstraintLayout, not rootLayout.
     */
    @Override
    public View b() {
        return root;
    }
}
