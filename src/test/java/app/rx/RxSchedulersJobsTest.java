/*
 * Checks RxSchedulers.applySchedulersWithProgress against a fake screen that records each
 * load-state callback as a string and exposes its lifecycle as a BehaviorSubject. Before each test
 * the Android main-thread scheduler hooks and the RxSchedulers.scheduler field are pointed at
 * trampoline, so the whole chain runs synchronously on the test thread. After each test the
 * plugins and the field are reset, so later test classes see the defaults. The tests cover the
 * order of states on success and on error, and the end of the stream when DESTROY is pushed.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.status.callbacks.LoadCallback;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import lifecycle2.ActivityLifecycleProvider;

/** A screen's load through RxSchedulers: loading, result or error, and the end at DESTROY. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxSchedulersJobsTest {

    /** A screen as RxSchedulers sees it: it shows its load states and pushes its lifecycle. */
    static class Screen implements LoadCallback, ActivityLifecycleProvider {
        /**
         * Seeded with CREATE so that any subscriber at once receives a current lifecycle state.
         */
        final BehaviorSubject<ActivityEvent> events = BehaviorSubject.createDefault(ActivityEvent.CREATE);
        final List<String> states = new ArrayList<>();

        @Override public void showLoading() { states.add("loading"); }
        @Override public void onComplete() { states.add("content"); }
        @Override public void onError(Throwable e) { states.add("error:" + e.getMessage()); }
        @Override public BehaviorSubject<ActivityEvent> getLifecycleSubject() { return events; }
    }

    @Before
    public void runAtOnce() {
        // Both hooks are set: the init handler covers the lazily created main scheduler, and the
        // other handler covers every later lookup.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxSchedulers.scheduler = Schedulers.trampoline();
    }

    @After
    public void reset() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
        RxSchedulers.scheduler = null;
    }

    @Test
    public void loadShowsLoadingThenContent() {
        Screen screen = new Screen();
        TestObserver<String> result = RxSchedulers.applySchedulersWithProgress(Observable.just("files"), screen).test();
        result.assertValue("files");
        // Loading must be shown before the value flows, and content only after the source
        // completes.
        assertEquals(List.of("loading", "content"), screen.states);
    }

    @Test
    public void failedLoadShowsTheError() {
        Screen screen = new Screen();
        RxSchedulers.applySchedulersWithProgress(Observable.<String>error(new IllegalStateException("no disk")), screen)
                .test().assertError(IllegalStateException.class);
        assertEquals(List.of("loading", "error:no disk"), screen.states);
    }

    @Test
    public void loadEndsWhenTheScreenIsDestroyed() {
        Screen screen = new Screen();
        PublishSubject<String> source = PublishSubject.create();
        TestObserver<String> result = RxSchedulers.applySchedulersWithProgress(source, screen).test();
        screen.events.onNext(ActivityEvent.DESTROY);
        source.onNext("late");
        // After DESTROY the result completes without values, so the later "late" item is dropped.
        result.assertNoValues().assertComplete();
        // No observers left on the source means the upstream subscription was disposed, not merely
        // filtered.
        assertTrue(!source.hasObservers());
    }
}
