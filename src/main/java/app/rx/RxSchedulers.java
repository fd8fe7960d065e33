/*
 * Supplies RxJava transformers that run an Observable's work on a shared 20-thread pool and
 * deliver its events on the Android main thread. Every variant except applySchedulers also ties
 * the stream to a lifecycle through AdHelper.bindToLifecycle.
 */
package app.rx;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.QueryTask;
import app.status.callbacks.LoadCallback;

import ads.AdHelper;
import ads2.DeletedMediaCollector;
import ads2.RewardAdListener;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import lifecycle2.FragmentManagerProvider;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RxSchedulers {
    public static Scheduler scheduler;

    /**
     * Creates the pool on the first call and reuses it afterwards. The ExecutorScheduler is built
     * with interruptible set to false.
     */
    public static Scheduler getIoScheduler() {
        if (scheduler == null) {
            ExecutorService executorService = Executors.newFixedThreadPool(20);
            Scheduler defaultScheduler = Schedulers.io();

            scheduler = new ExecutorScheduler(executorService, false);
        }
        return scheduler;
    }

    public static <T> Observable<T> applySchedulers(Observable<T> observable) {
        return observable.subscribeOn(RxSchedulers.getIoScheduler()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> applySchedulersWithProgress(Observable<T> observable, LoadCallback view) {
        // Passes a null SwipeRefreshLayout, so the attached callbacks receive only the load
        // callback.
        return applySchedulersWithLayout(observable, view, null);
    }

    public static <T> Observable<T> applySchedulersWithLayout(Observable<T> observable, LoadCallback progressCallback, SwipeRefreshLayout refreshLayout) {
        // The first subscribeOn subscribes to the source on the pool. The later
        // subscribeOn(mainThread) makes the doOnSubscribe callback placed between them run on the
        // main thread. The error and next callbacks come after observeOn, so they also run on the
        // main thread.
        return observable.subscribeOn(RxSchedulers.getIoScheduler())
                .doOnSubscribe(new DeletedMediaCollector(refreshLayout, progressCallback))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new QueryTask(refreshLayout, progressCallback, 4))
                .doOnNext(new RewardAdListener(refreshLayout, progressCallback))
                .compose(AdHelper.bindToLifecycle(progressCallback));
    }

    public static <T> Observable<T> applySchedulersWithCallback(Observable<T> observable, FragmentManagerProvider progressCallback) {
        return observable.subscribeOn(RxSchedulers.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).compose(AdHelper.bindToLifecycle(progressCallback));
    }
}
