/*
 * Base for binding-driven activities. In `onCreate` it inflates the binding, sets layout and text
 * direction from the RTL check, installs the binding as content, then calls `initViews`.
 * Activities that also implement `CloseListener` register for one named event. When `onEvent2`
 * receives that event type, the activity gets a stored boolean through `onStateChanged`. A resumed
 * flag and a lifecycle subject are kept for callers that bind work to the activity.
 */
package ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.window.layout.d_2;

import com.trello.rxlifecycle2.android.ActivityEvent;

import androidx.viewbinding.ViewBinding;
import lifecycle2.ActivityLifecycleProvider;
import listener.CloseListener;
import io.reactivex.subjects.BehaviorSubject;
import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.base.event.EventListener;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.MmkvStore;

public abstract class BaseMvpActivity<T extends ViewBinding> extends BaseActivity implements
        ActivityLifecycleProvider, EventListener {

    /**
     * A `BehaviorSubject` replays its latest value to new subscribers. This class pushes no events
     * into it itself.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    public T binding;
    /**
     * True from `onResume` until the next `onPause`.
     */
    public boolean resumed;

    @Override
    public void onEvent2(String type, Intent event) {
        // Only this one event type is handled. Any other type is ignored.
        if (d_2.q("ElYITm1fHUUJUhNTAV8ZRCJfYFQIVEU=", "rnWM9ODk").equals(type)) {
            // PolicyNavigator.isTermsAccepted's read, while PolicyNavigator waits for the ad classes.
            boolean state = MmkvStore.Holder.INSTANCE.getBoolean2(d_2.q("PFBtSSVfa0U_TwBFC0FE", "m3C3Umfi"), false);
            // The cast is guarded because `onEvent2` can run on any subclass. Activities that are
            // not a `CloseListener` read the flag and drop it.
            if (this instanceof CloseListener) {
                ((CloseListener) this).onStateChanged(state);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = createBinding(getLayoutInflater());
        // Direction is decided once, at creation. An RTL layout also gets RTL text; otherwise both
        // layout and text are LTR.
        int layoutDirection = AppUtils.isRtlLayout(this)? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
        binding.getRoot().setLayoutDirection(layoutDirection);
        binding.getRoot().setTextDirection(layoutDirection == View.LAYOUT_DIRECTION_RTL ?
                View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        setContentView(binding.getRoot());

        // Only `CloseListener` activities register, which matches the guarded cast in `onEvent2`.
        if (this instanceof CloseListener) {
            Event.getInstance().registerForFragment(this,
                    this, d_2.q("K1Y2TgVfJUUOUg5TG18nRDRfIFQxVEU=", "s26TDk0R"));
        }
        // Called last, so subclasses can rely on the binding being inflated and already set as
        // content.
        initViews(savedInstanceState);
    }

    public abstract T createBinding(LayoutInflater inflater);
    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public BehaviorSubject<ActivityEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }

    public int getThemeResId() {
        return 0;
    }
}
