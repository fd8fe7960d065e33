package app.rx;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.QueryTask;
import app.status.callbacks.LoadCallback;

import ads.AdHelper;
import ads2.DeletedMediaCollector;
import ads2.RewardAdListener;

import gh.d_2;
import gh.h_2;

import lifecycle2.FragmentManagerProvider;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RxSchedulers {
    public static h_2 scheduler;

    public static h_2 getIoScheduler() {
        if (scheduler == null) {
            ExecutorService executorService = Executors.newFixedThreadPool(20);
            h_2 defaultScheduler = uh.a_2.a;

            scheduler = new ExecutorScheduler(executorService);
        }
        return scheduler;
    }

    public static <T> d_2<T> applySchedulers(d_2<T> observable) {
        return observable.l(RxSchedulers.getIoScheduler()).i(hh.a_2.a());
    }

    public static <T> d_2<T> applySchedulersWithProgress(d_2<T> observable, LoadCallback view) {
        return applySchedulersWithLayout(observable, view, null);
    }

    public static <T> d_2<T> applySchedulersWithLayout(d_2<T> observable, LoadCallback progressCallback, SwipeRefreshLayout refreshLayout) {
        return observable.l(RxSchedulers.getIoScheduler())
                .d(new DeletedMediaCollector(refreshLayout, progressCallback))
                .l(hh.a_2.a())
                .i(hh.a_2.a())
                .c(lh.a_2.c, new QueryTask(refreshLayout, progressCallback, 4), lh.a_2.b, lh.a_2.b)
                .c(new RewardAdListener(refreshLayout, progressCallback), lh.a_2.c, lh.a_2.b, lh.a_2.b)
                .b(AdHelper.untilDestroyFromActivity(progressCallback));
    }

    public static <T> d_2<T> applySchedulersWithCallback(d_2<T> observable, FragmentManagerProvider progressCallback) {
        return observable.l(RxSchedulers.getIoScheduler()).i(hh.a_2.a()).b(AdHelper.untilDestroyFromFragment(progressCallback));
    }
}
