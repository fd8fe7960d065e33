/*
 * Holds the loading screen's RelativeLayout root, two LottieNoSaveView animations and a greeting
 * text, stored as given.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import h2.a_2;
import whatsapp.scan.whatscan.view.LottieNoSaveView;

/** The app-open ad's loading screen: the logo animation, the progress animation and the greeting. */
public final class OpenAdLoadingBinding implements a_2 {
    public final RelativeLayout root;
    public final LottieNoSaveView ivLoading;
    public final LottieNoSaveView progress;
    public final TextView tvWelcomeBack;

    public OpenAdLoadingBinding(RelativeLayout root, LottieNoSaveView ivLoading, LottieNoSaveView progress,
            TextView tvWelcomeBack) {
        this.root = root;
        this.ivLoading = ivLoading;
        this.progress = progress;
        this.tvWelcomeBack = tvWelcomeBack;
    }

    /**
     * Returns the same object as b(), but typed as RelativeLayout for callers that need that type.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    @Override
    public View b() {
        return root;
    }
}
