/*
 * Base for binding-driven fragments. `onCreateView` inflates the binding and returns its root.
 * `onViewCreated` then hands off to `initViews`, and `loadData` runs on the first resume, guarded
 * by the initialized flag. The fragment also acts as a fragment-manager provider through its host
 * activity, and exposes a lifecycle subject for binding work to its lifecycle.
 */
package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;
import lifecycle2.FragmentLifecycleProvider;
import lifecycle2.FragmentManagerProvider;

public abstract class BaseMvpFragment<T extends ViewBinding> extends Fragment implements FragmentLifecycleProvider, FragmentManagerProvider {

    public T binding;
    /**
     * Set on the first `onResume` and never reset here. Returning to the fragment later does not
     * load the data again.
     */
    public boolean initialized = false;
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater);
        return binding.getRoot();
    }

    public abstract T createBinding(LayoutInflater inflater);

    // Loads the data only on the first resume.
    @Override
    public void onResume() {
        super.onResume();
        if (!initialized) {
            initialized = true;
            loadData();
        }
    }

    public abstract void loadData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after `onCreateView`, so `binding` is ready when subclasses set up their views.
        initViews(savedInstanceState);
    }

    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public FragmentActivity getHostActivity() {
        // `requireActivity` throws `IllegalStateException` when the fragment is not attached to an
        // activity.
        return requireActivity();
    }

    @Override
    public BehaviorSubject<FragmentEvent> getLifecycleSubject() {
        return lifecycleSubject;
    }
}
