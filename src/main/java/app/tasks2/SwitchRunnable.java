/*
 * Runs one of several deferred actions on a stored target, chosen by an integer kind, so one
 * Runnable class stands for many small posted jobs. run() casts target to the type that kind
 * expects, so the pair passed in must agree, or the cast throws ClassCastException. The actions
 * start a constraint tracking worker, ask a progressive loader's callback to keep loading, switch
 * player controls between minimal and full layout, focus a text field and show the keyboard, and
 * run a task with its cleanup. Others move a splash screen on or close the subscribe screen. Any
 * kind above 8 shows the home launcher's dialog.
 */
package app.tasks2;

import android.view.View;
import android.view.ViewGroup;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import media.BillingResults;
import media.ProgressiveLoader;

import app.web.HomeLauncher;

import com.google.android.exoplayer2.ui.R;

import app.ui.support.ControlsLayoutManager;


import whatsapp.scan.whatscan.ui.activity.SplashActivity;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;

public final class SwitchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    /**
     * target's runtime type must match what run() casts it to for this kind; every kind above 8
     * takes the default dialog branch.
     */
    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which deferred action runs on target
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Objects.requireNonNull(target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 1:
                {
                    // Sets up the constraint tracking and starts the delegate worker. The served
                    // WorkManager keeps that step to itself and queues it from startWork on the
                    // worker's background executor.
                    ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                    worker.startWork();
                    return;
                }
            case 2:
                {
                    ProgressiveLoader loader = (ProgressiveLoader) target;
                    // A released loader asks for nothing more. A live loader must have a callback,
                    // or requireNonNull throws.
                    if (!loader.released) {
                        BillingResults.Callback callback = loader.callback;
                        Objects.requireNonNull(callback);
                        callback.onContinueLoadingRequested(loader);
                    }
                    return;
                }
            case 3:
                {
                    SsMediaSource source = (SsMediaSource) target;
                    int i = SsMediaSource.A;
                    source.z();
                    return;
                }
            case 4:
                {
                    ControlsLayoutManager manager = (ControlsLayoutManager) target;
                    ViewGroup minimalControls = manager.minimalControls;
                    if (minimalControls != null) {
                        // INVISIBLE rather than GONE keeps the minimal controls' space in the
                        // layout while they are hidden.
                        minimalControls.setVisibility(manager.isMinimalMode ? View.VISIBLE : View.INVISIBLE);
                    }
                    if (manager.timeBar != null) {
                        int dimensionPixelSize = manager.controlView.getResources()
                                .getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) manager.timeBar.getLayoutParams();
                        if (layoutParams != null) {
                            // Minimal mode sets the bottom margin to 0; full mode uses the
                            // exo_styled_progress_margin_bottom dimension. The params are set back
                            // so the change takes effect.
                            layoutParams.bottomMargin = manager.isMinimalMode ? 0 : dimensionPixelSize;
                            manager.timeBar.setLayoutParams(layoutParams);
                        }
                        View timeBar = manager.timeBar;
                        if (timeBar instanceof DefaultTimeBar) {
                            DefaultTimeBar bar = (DefaultTimeBar) timeBar;
                            if (manager.isMinimalMode) {
                                // In minimal mode the scrubber is hidden whatever uxState holds.
                                bar.hideScrubber(true);
                            } else {
                                int uxState = manager.uxState;
                                // uxState 3 leaves the bar as it is and uxState 1 hides the
                                // scrubber with its animation. Any other state shows the scrubber
                                // at full size at once.
                                if (uxState == 1) {
                                    bar.hideScrubber(false);
                                } else if (uxState != 3) {
                                    bar.showScrubber();
                                }
                            }
                        }
                    }
                    for (View view : manager.controlViews) {
                        // A control is hidden only when minimal mode is on and
                        // shouldHideInMinimalMode picks it. Every other control is made visible,
                        // which undoes an earlier minimal pass.
                        view.setVisibility(manager.isMinimalMode && manager.shouldHideInMinimalMode(view) ? View.INVISIBLE : View.VISIBLE);
                    }
                    return;
                }
            case 5:
                {
                    // The search view's text field takes the focus and the keyboard shows (the
                    // pinned Material has no SearchView of its own).
                    View editText = (View) target;
                    // The keyboard is asked for only if focus was actually taken; a null manager
                    // shows nothing.
                    if (editText.requestFocus()) {
                        InputMethodManager imm = (InputMethodManager) editText.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.showSoftInput(editText, 0);
                        }
                    }
                    return;
                }
            case 6:
                {
                    ld.o_2 task = (ld.o_2) target;
                    HashMap<Integer, HashSet<Integer>> idGroups = ld.o_2.j;
                    try {
                        // finish() sits in a finally block, so it runs even when runTask throws;
                        // the exception still reaches the caller.
                        task.runTask();
                    } finally {
                        task.finish();
                    }
                    return;
                }
            case 7:
                ((SplashActivity) target).openNextScreen();
                return;
            case 8:
                ((SubscribeActivity) target).finish();
                return;
            default:
                {
                    HomeLauncher launcher = (HomeLauncher) target;
                    launcher.dialog.show(launcher.getSupportFragmentManager(), launcher.dialogTag);
                    return;
                }
        }
    }
}
