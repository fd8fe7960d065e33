/*
 * Forwards FragmentManager lifecycle callbacks into the BehaviorSubject of each fragment that
 * implements FragmentLifecycleProvider, mapping each callback to the FragmentEvent of the same
 * stage; other fragments are ignored. AppLifecycleCallbacks registers one instance per provider
 * FragmentActivity with recursive registration, so nested fragments report through the same
 * methods. Because the subject is a BehaviorSubject, a subscriber that joins late still receives
 * the latest stage.
 */
package lifecycle2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

/**
 * 在Fragment生命周期发生变化时发出通知
 *
 */
public class FragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        // Every handler checks the provider interface before the cast in getFragmentSubject, so
        // provider and plain fragments can share one manager.
        if (f instanceof FragmentLifecycleProvider) {
            ((BehaviorSubject<FragmentEvent>) getFragmentSubject(f)).onNext(FragmentEvent.ATTACH);
        }
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof FragmentLifecycleProvider) {
            ((BehaviorSubject<FragmentEvent>) getFragmentSubject(f)).onNext(FragmentEvent.CREATE);
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            ((BehaviorSubject<FragmentEvent>) getFragmentSubject(f)).onNext(FragmentEvent.DESTROY);
        }
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            ((BehaviorSubject<FragmentEvent>) getFragmentSubject(f)).onNext(FragmentEvent.DETACH);
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            ((BehaviorSubject<FragmentEvent>) getFragmentSubject(f)).onNext(FragmentEvent.PAUSE);
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            ((BehaviorSubject<FragmentEvent>) getFragmentSubject(f)).onNext(FragmentEvent.RESUME);
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            ((BehaviorSubject<FragmentEvent>) getFragmentSubject(f)).onNext(FragmentEvent.START);
        }
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            ((BehaviorSubject<FragmentEvent>) getFragmentSubject(f)).onNext(FragmentEvent.STOP);
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        // CREATE_VIEW is sent once the fragment's view exists; DESTROY_VIEW below is its
        // counterpart when the view is torn down.
        if (f instanceof FragmentLifecycleProvider) {
            ((BehaviorSubject<FragmentEvent>) getFragmentSubject(f)).onNext(FragmentEvent.CREATE_VIEW);
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        if (f instanceof FragmentLifecycleProvider) {
            ((BehaviorSubject<FragmentEvent>) getFragmentSubject(f)).onNext(FragmentEvent.DESTROY_VIEW);
        }
    }

    /**
     * Casts without checking; callers must first confirm the fragment implements
     * FragmentLifecycleProvider or a ClassCastException follows.
     */
    public final BehaviorSubject<FragmentEvent> getFragmentSubject(Fragment fragment) {
        return ((FragmentLifecycleProvider) fragment).getLifecycleSubject();
    }
}
