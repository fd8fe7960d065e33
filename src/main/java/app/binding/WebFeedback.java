/*
 * Binds the web screen layout to typed fields. inflate() builds the view tree and passes it to
 * bind(). bind() looks up nineteen ids in a fixed order and stops at the first one that is
 * missing. The private constructor then casts each found view by its position in that same array.
 * Loading, error and empty states are grouped into nested holder classes. b() and getRoot() both
 * return the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of activity_whats_web (the web screen). */
public final class WebFeedback implements h2.a_2 {

    /**
     * Groups the progress part of the loading state: its container, a Lottie animation and a
     * ProgressBar.
     */
    public static final class ProgressViews {
        public final LinearLayout rootView;
        public final LottieAnimationView animationView;
        public final ProgressBar progressBar;

        ProgressViews(LinearLayout rootView, LottieAnimationView animationView, ProgressBar progressBar) {
            this.rootView = rootView;
            this.animationView = animationView;
            this.progressBar = progressBar;
        }
    }

    public static final class HintViews {
        public final LinearLayout rootView;
        public final TextView hintText;

        HintViews(LinearLayout rootView, TextView hintText) {
            this.rootView = rootView;
            this.hintText = hintText;
        }
    }

    /**
     * The loading state: a container holding the progress group and the hint group. These are
     * built from array slots 8 to 13.
     */
    public static final class LoadingViews {
        public final LinearLayout root;
        public final ProgressViews progressView;
        public final HintViews hintView;

        LoadingViews(LinearLayout root, ProgressViews progressView, HintViews hintView) {
            this.root = root;
            this.progressView = progressView;
            this.hintView = hintView;
        }
    }

    /**
     * root and rootView both receive the same LinearLayout, so either name can be used to reach
     * the container.
     */
    public static final class ErrorViews {
        public final LinearLayout root;
        public final LinearLayout rootView;
        public final ImageView errorIcon;
        public final TextView errorText;
        public final Button retryButton;

        ErrorViews(LinearLayout root, ImageView errorIcon, TextView errorText, Button retryButton) {
            this.root = root;
            this.rootView = root;
            this.errorIcon = errorIcon;
            this.errorText = errorText;
            this.retryButton = retryButton;
        }
    }

    public static final class EmptyViews {
        public final LinearLayout root;

        EmptyViews(LinearLayout root) {
            this.root = root;
        }
    }

    public final FrameLayout rootView;
    public final LinearLayout contentView;
    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView accountButton;
    public final ImageView moreButton;
    public final TextView statusText;
    public final WebView webView;
    public final FrameLayout fullscreenContainer;
    public final LoadingViews loadingView;
    public final ErrorViews errorView;
    /** The error view under the name the keyboard check reads. */
    public final ErrorViews errorLayout;
    public final EmptyViews emptyLayout;

    /**
     * Slot i of v must be the view for entry i of the ids array in bind(). For example, v[6] is
     * cast to WebView because ids[6] is R.id.web_view. Reordering one list without the other
     * causes a ClassCastException or binds the wrong view.
     */
    private WebFeedback(FrameLayout rootView, View[] v) {
        this.rootView = rootView;
        this.contentView = (LinearLayout) v[0];
        this.backButton = (ImageView) v[1];
        this.titleText = (TextView) v[2];
        this.accountButton = (ImageView) v[3];
        this.moreButton = (ImageView) v[4];
        this.statusText = (TextView) v[5];
        this.webView = (WebView) v[6];
        this.fullscreenContainer = (FrameLayout) v[7];
        this.loadingView = new LoadingViews((LinearLayout) v[8],
                new ProgressViews((LinearLayout) v[9], (LottieAnimationView) v[10], (ProgressBar) v[11]),
                new HintViews((LinearLayout) v[12], (TextView) v[13]));
        this.errorView = new ErrorViews((LinearLayout) v[14], (ImageView) v[15], (TextView) v[16], (Button) v[17]);
        // Both names point to the same ErrorViews object, so a change made through one is seen
        // through the other.
        this.errorLayout = errorView;
        this.emptyLayout = new EmptyViews((LinearLayout) v[18]);
    }

    @Override
    public View b() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Always inflates without attaching, then adds the view to parent only when attach is true.
     * With attach true, parent must not be null, or addView throws.
     */
    public static WebFeedback inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.activity_whats_web, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns a complete binding or throws. A binding is never handed out with some views missing.
     */
    public static WebFeedback bind(View root) {
        int[] ids = {R.id.content_view, R.id.iv_web_back, R.id.tv_web_title, R.id.iv_web_account,
                R.id.iv_web_more, R.id.tv_web_status, R.id.web_view, R.id.fullscreen_container,
                R.id.loading_view, R.id.progress_view, R.id.animation_view, R.id.progress_bar,
                R.id.hint_view, R.id.tv_hint, R.id.error_view, R.id.iv_error, R.id.tv_error,
                R.id.btn_retry, R.id.empty_view};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Each id is passed with root to ij.r.d. A null result counts as a missing view.
            views[i] = ij.r.d(root, ids[i]);
            if (views[i] == null) {
                // The message names the resource of the first id that was not found, so later ids
                // are not looked up.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // root must itself be a FrameLayout, or this cast throws a ClassCastException.
        return new WebFeedback((FrameLayout) root, views);
    }
}
