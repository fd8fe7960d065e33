/*
 * Debug screen that shows the web loading view on its own: it inflates and binds the layout, shows
 * the login loading panel with an animation, and hides the new-user panel and five image views.
 * The native ad container is shown or hidden from p_2.K0's result, now and again whenever the
 * shared overlay listener reports a loaded ad. A main-thread handler moves a progress bar up by
 * one every 40 ms, wrapping from 100 back to 0. The loop keeps running until onDestroy removes its
 * pending messages; onDestroy also clears the overlay listener.
 */
package whatsapp.scan.whatscan.debug;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.window.layout.d_2;

import ui.base.BaseMvpActivity;

import app.binding.LoginBinding;
import app.binding.ImageGridBinding;

import listener.OverlayListener;

import app.overlay.OverlayManager;

import app.settings.ThemeSettings;

import support.OnBackClickListener;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class DebugWhatsWebLoadingActivity extends BaseMvpActivity {
    /**
     * Value the progress counter restarts from after reaching 100.
     */
    public static final int INITIAL_PROGRESS = 0;
    /**
     * Progress value shared by initViews and the handler; both run on the main thread, so no
     * locking is needed.
     */
    public int progress = INITIAL_PROGRESS;

    /**
     * Bound to the main looper so each tick updates the progress bar on the UI thread.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handles only message 103, and each tick posts the next one, so a single
            // sendEmptyMessage starts a loop that lasts until removeMessages(103).
            if (msg.what == 103) {
                // Progress steps through 1, 2, ... 100; at 100 the bar shows full, then resets to
                // 0, so the next tick shows 1. One sweep takes about 100 × 40 ms = 4 s.
                progress = progress + 1;
                ((ImageGridBinding) binding).emptyState.login.loadingProgress.setProgress(progress);
                if (progress >= 100) {
                    progress = INITIAL_PROGRESS;
                }
                sendEmptyMessageDelayed(103, 40L);
            }
        }
    };



    // Binds the views of the layout; fails on the first required view that is missing
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent; the binding's root view becomes the activity's content.
        View view = inflater.inflate(R.layout.activity_debug_whats_web_loading, null, false);
        // id always holds the view currently being looked up, so if that lookup returns null the
        // exception can name the missing resource.
        int id = R.id.fl_back;
        FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_back);
        if (flBack != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.iv_help;
                ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_help);
                if (ivHelp != null) {
                    id = R.id.iv_keyboard;
                    ImageView ivKeyboard = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_keyboard);
                    if (ivKeyboard != null) {
                        id = R.id.iv_refresh;
                        ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_refresh);
                        if (ivRefresh != null) {
                            id = R.id.iv_saved_files;
                            ImageView ivSavedFiles = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_saved_files);
                            if (ivSavedFiles != null) {
                                id = R.id.iv_setting_more;
                                ImageView ivSettingMore = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_setting_more);
                                if (ivSettingMore != null) {
                                    id = R.id.ll_tool_bar;
                                    ConstraintLayout llToolBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_tool_bar);
                                    if (llToolBar != null) {
                                        id = R.id.progress;
                                        View progressView = ViewBindings.findChildViewById(view, R.id.progress);
                                        if (progressView != null) {
                                            // The progress view is an included layout, so it gets
                                            // its own LoginBinding, reached later as emptyState.
                                            LoginBinding emptyState = LoginBinding.bind(progressView);
                                            id = R.id.re_web;
                                            LinearLayoutCompat reWeb = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.re_web);
                                            if (reWeb != null) {
                                                id = R.id.tv_title;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                if (tvTitle != null) {
                                                    // The layout root must be a RelativeLayout, or this
                                                    // cast throws ClassCastException.
                                                    RelativeLayout rootView = (RelativeLayout) view;
                                                    return new ImageGridBinding(rootView, flBack, ivBack, ivHelp, ivKeyboard, ivRefresh,
                                                            ivSavedFiles, ivSettingMore, llToolBar, emptyState, reWeb, tvTitle, rootView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; its resource name is appended to the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(d_2.q("",
                "").concat(resourceName));
    }



    @Override
    public void initViews(Bundle savedInstanceState) {
        ((ImageGridBinding) binding).frame.setOnClickListener(new OnBackClickListener(this, 1));

        // Clears the translucent status flag so the status bar colour takes effect; the system UI
        // flags are then reset to their defaults.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.toolbar_color));
        getWindow().getDecorView().setSystemUiVisibility(0);

        ((ImageGridBinding) binding).emptyState.login.rootView.setVisibility(View.VISIBLE);
        ((ImageGridBinding) binding).emptyState.progressNewUser.rootView.setVisibility(View.GONE);

        {
            ((ImageGridBinding) binding).emptyState.rootView.setVisibility(View.VISIBLE);
            ((ImageGridBinding) binding).emptyState.login.laWa.playAnimation();
            // 隐藏图片
            ((ImageGridBinding) binding).thirdImage.setVisibility(View.GONE);
            ((ImageGridBinding) binding).firstImage.setVisibility(View.GONE);
            ((ImageGridBinding) binding).secondImage.setVisibility(View.GONE);
            ((ImageGridBinding) binding).fourthImage.setVisibility(View.GONE);
            ((ImageGridBinding) binding).fifthImage.setVisibility(View.GONE);
            ((ImageGridBinding) binding).frame.setVisibility(View.VISIBLE);
            // 重置padding
            ((ImageGridBinding) binding).text.setPadding(0, 0, 0, 0);
        }

        // The ad container is shown only when p_2.K0 returns true for it.
        boolean adVisible = p_2.K0(this, ((ImageGridBinding) binding).emptyState.login.llNativeAd);
        ((ImageGridBinding) binding).emptyState.login.llNativeAd.setVisibility(adVisible ? View.VISIBLE : View.GONE);
        // Replaces the singleton's listener so that a later ad load repeats the same visibility
        // check.
        OverlayManager.getInstance().listener = new OverlayListener() {
            @Override
            public void onAdLoaded() {
                boolean visible = p_2.K0(DebugWhatsWebLoadingActivity.this, ((ImageGridBinding) binding).emptyState.login.llNativeAd);
                ((ImageGridBinding) binding).emptyState.login.llNativeAd.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            // On failure the container keeps whatever visibility it already has.
            @Override
            public void onAdFailed() {
            }
        };
        p_2.u0(this);

        // The animation chosen here is replaced in the theme branch below.
        boolean isDark = ThemeSettings.getInstance(this).isDarkMode();
        ((ImageGridBinding) binding).emptyState.login.laWa.setAnimation(isDark ? d_2.q("", "") : d_2.q("", ""));
        ((ImageGridBinding) binding).emptyState.login.laWa.playAnimation();
    
        ((ImageGridBinding) binding).emptyState.login.loadingProgress.setProgress(0);
        // Resetting the counter and dropping any pending tick before posting a new one means
        // repeated calls never run two loops at once.
        progress = INITIAL_PROGRESS;
        progressHandler.removeMessages(103);
        progressHandler.sendEmptyMessage(103);

        // The light and dark themes each set their own backgrounds, animation, progress drawable
        // and loading-text colour.
        if (!isDark) {
            ((ImageGridBinding) binding).emptyState.login.rootView.setBackgroundResource(R.color.color_F1F2F6);
            ((ImageGridBinding) binding).emptyState.login.laWa.setAnimation(d_2.q("", ""));

            ((ImageGridBinding) binding).emptyState.login.loadingProgress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.shape_progress_what_web_loading_style));

            ((ImageGridBinding) binding).emptyState.progressNewUser.rootView.setBackgroundResource(R.color.white);
            ((ImageGridBinding) binding).emptyState.progressNewUser.tvLoadingText.setTextColor(ContextCompat.getColor(this,R.color.black_60));
        } else {
            ((ImageGridBinding) binding).emptyState.login.rootView.setBackgroundResource(R.color.color_121B22);
            ((ImageGridBinding) binding).emptyState.login.laWa.setAnimation(d_2.q("", ""));

            ((ImageGridBinding) binding).emptyState.login.loadingProgress.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.shape_progress_what_web_loading_style_night));

            ((ImageGridBinding) binding).emptyState.progressNewUser.rootView.setBackgroundResource(R.color.black);
            ((ImageGridBinding) binding).emptyState.progressNewUser.tvLoadingText.setTextColor(ContextCompat.getColor(this,R.color.white_60));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener so the singleton stops holding a reference to this destroyed
        // activity.
        OverlayManager.getInstance().listener = null;
        // Removing pending ticks stops the self-posting loop from touching views after
        // destruction.
        progressHandler.removeMessages(103);
    }
}
