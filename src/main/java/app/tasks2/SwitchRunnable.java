package app.tasks2;

import android.view.View;
import android.view.ViewGroup;

import androidx.work.ListenableWorker;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.WorkConstraintsTrackerKt;
import androidx.work.impl.utils.futures.AbstractFuture;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.search.SearchView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;

import media.BillingResults;
import media.ProgressiveLoader;

import app.web.HomeLauncher;

import app.util3.CoroutineJob;

import work.WorkManagerCore;

import model.WorkSpecRecord;
import model.WorkSpecStore;

import constraints.TrackerSet;

import concurrent.ListenableTask;

import executors.DirectExecutor;

import logging.WorkLogger;

import workers.WorkerFutures;
import workers.WorkerRunnable;

import base.ObjectInspector;

import tv.danmaku.ijk.media.exo2.R;

import analytics.AnalyticsHelper;

import app.ui.support.ControlsLayoutManager;

import jobs.CompletionTask;

import whatsapp.scan.whatscan.ui.activity.SplashActivity;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;

/**
 * Runnable that runs one of several deferred actions. Each kind requires a matching runtime type
 * for target; a mismatch throws ClassCastException in run.
 */
public final class SwitchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which deferred action runs on target
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ObjectInspector.inspect(target);
                AnalyticsHelper.checkNotNullParameter(null, "this$0");
                throw null;
            case 1:
                {
                    ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                    AnalyticsHelper.checkNotNullParameter(worker, "this$0");
                    // Everything below runs only when the future's current state is not an
                    // AbstractFuture.c_2.
                    if (!(worker.future.a_5 instanceof AbstractFuture.c_2)) {
                        String className = worker.getInputData()
                                .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                        WorkLogger logger = WorkLogger.get();
                        AnalyticsHelper.checkNotNullExpressionValue(logger, "get()");
                        // With no delegate class name in the input data, the future fails before
                        // any worker is created.
                        if (className == null || className.length() == 0) {
                            logger.error(WorkerFutures.TAG, "No worker to delegate to.");
                            SettableFuture<ListenableWorker.Result> future = worker.future;
                            AnalyticsHelper.checkNotNullExpressionValue(future, "future");
                            WorkerFutures.setFailed(future);
                        } else if ((worker.delegate = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.e)) == null) {
                            String tag = WorkerFutures.TAG;
                            SettableFuture<ListenableWorker.Result> future = worker.future;
                            AnalyticsHelper.checkNotNullExpressionValue(future, "future");
                            WorkerFutures.setFailed(future);
                        } else {
                            WorkManagerCore workManager = WorkManagerCore.getInstance(worker.getApplicationContext());
                            AnalyticsHelper.checkNotNullExpressionValue(workManager, "getInstance(applicationContext)");
                            WorkSpecStore workSpecStore = workManager.database.workSpecDao();
                            String id = worker.getId().toString();
                            AnalyticsHelper.checkNotNullExpressionValue(id, "id.toString()");
                            WorkSpecRecord workSpec = workSpecStore.getWorkSpec(id);
                            // The work spec for this id is no longer stored, so there is nothing
                            // to constrain and the future fails.
                            if (workSpec == null) {
                                SettableFuture<ListenableWorker.Result> future = worker.future;
                                AnalyticsHelper.checkNotNullExpressionValue(future, "future");
                                WorkerFutures.setFailed(future);
                            } else {
                                TrackerSet trackers = workManager.trackers;
                                AnalyticsHelper.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                                WorkConstraintsTracker tracker = new WorkConstraintsTracker(trackers);
                                CoroutineDispatcher dispatcher = workManager.workTaskExecutor.getTaskCoroutineDispatcher();
                                AnalyticsHelper.checkNotNullExpressionValue(dispatcher, "workManagerImpl.workTask\u2026r.taskCoroutineDispatcher");
                                // The job is cancelled through TaskRunnable kind 1 as soon as the
                                // worker's future completes in any way. The direct executor runs
                                // that cancellation on the completing thread.
                                CoroutineJob job = WorkConstraintsTrackerKt.a(tracker, workSpec, dispatcher, worker);
                                worker.future.addListener(new TaskRunnable(job, 1), new DirectExecutor());
                                // The delegate is started only when tracker.a(workSpec) is true.
                                // Otherwise the result is Retry, so WorkManager schedules the work
                                // again.
                                if (tracker.a(workSpec)) {
                                    String tag = WorkerFutures.TAG;
                                    try {
                                        ListenableWorker delegate = worker.delegate;
                                        AnalyticsHelper.checkNotNull(delegate);
                                        ListenableTask<ListenableWorker.Result> result = delegate.startWork();
                                        AnalyticsHelper.checkNotNullExpressionValue(result, "delegate!!.startWork()");
                                        // The delegate's result is passed on by WorkerRunnable,
                                        // run on the worker's background executor.
                                        result.addListener(new WorkerRunnable(worker, result, 0), worker.getBackgroundExecutor());
                                    } catch (Throwable e) {
                                        String failureTag = WorkerFutures.TAG;
                                        // If startWork throws, the outcome is decided under the
                                        // lock on worker.f. When worker.g is set the result is
                                        // Retry; otherwise the future fails.
                                        synchronized (worker.f) {
                                            if (worker.g) {
                                                SettableFuture<ListenableWorker.Result> future = worker.future;
                                                AnalyticsHelper.checkNotNullExpressionValue(future, "future");
                                                future.set(new ListenableWorker.Result.Retry());
                                            } else {
                                                SettableFuture<ListenableWorker.Result> future = worker.future;
                                                AnalyticsHelper.checkNotNullExpressionValue(future, "future");
                                                WorkerFutures.setFailed(future);
                                            }
                                        }
                                    }
                                } else {
                                    String tag = WorkerFutures.TAG;
                                    SettableFuture<ListenableWorker.Result> future = worker.future;
                                    AnalyticsHelper.checkNotNullExpressionValue(future, "future");
                                    future.set(new ListenableWorker.Result.Retry());
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    ProgressiveLoader loader = (ProgressiveLoader) target;
                    // A released loader never asks for more loading. While not released, the
                    // callback must be set, or requireNonNull throws.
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
                        // Minimal controls are visible only in minimal mode. INVISIBLE keeps their
                        // layout space.
                        minimalControls.setVisibility(manager.isMinimalMode ? View.VISIBLE : View.INVISIBLE);
                    }
                    if (manager.timeBar != null) {
                        int dimensionPixelSize = manager.controlView.getResources()
                                .getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) manager.timeBar.getLayoutParams();
                        if (layoutParams != null) {
                            // The time bar has no bottom margin in minimal mode. Otherwise it uses
                            // exo_styled_progress_margin_bottom.
                            layoutParams.bottomMargin = manager.isMinimalMode ? 0 : dimensionPixelSize;
                            manager.timeBar.setLayoutParams(layoutParams);
                        }
                        View timeBar = manager.timeBar;
                        if (timeBar instanceof DefaultTimeBar) {
                            DefaultTimeBar bar = (DefaultTimeBar) timeBar;
                            if (manager.isMinimalMode) {
                                bar.d(true);
                            } else {
                                int uxState = manager.uxState;
                                // uxState 3 leaves the bar as it is and uxState 1 calls d(false).
                                // Any other state cancels bar.E if it is running and redraws with
                                // F at 1.0.
                                if (uxState == 1) {
                                    bar.d(false);
                                } else if (uxState != 3) {
                                    if (bar.E.isStarted()) {
                                        bar.E.cancel();
                                    }
                                    bar.G = false;
                                    bar.F = 1.0F;
                                    bar.invalidate(bar.a);
                                }
                            }
                        }
                    }
                    for (View view : manager.controlViews) {
                        // In minimal mode, views for which shouldHideInMinimalMode is true become
                        // INVISIBLE. Every other view is made VISIBLE.
                        view.setVisibility(manager.isMinimalMode && manager.shouldHideInMinimalMode(view) ? View.INVISIBLE : View.VISIBLE);
                    }
                    return;
                }
            case 5:
                ((SearchView) target).l();
                return;
            case 6:
                {
                    CompletionTask task = (CompletionTask) target;
                    HashMap<Integer, HashSet<Integer>> idGroups = CompletionTask.idGroups;
                    try {
                        task.runTask();
                    } finally {
                        // finish runs even when runTask throws, and the exception still
                        // propagates.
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
            // Any kind not listed above, including negative ones, treats target as a HomeLauncher.
            default:
                {
                    HomeLauncher launcher = (HomeLauncher) target;
                    launcher.dialog.showDialog(launcher.getSupportFragmentManager(), launcher.dialogTag);
                    return;
                }
        }
    }
}
