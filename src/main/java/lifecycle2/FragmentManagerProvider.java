package lifecycle2;

import androidx.fragment.app.FragmentActivity;

/**
 * Provides the hosting FragmentActivity.
 */
public interface FragmentManagerProvider {

    /**
     * Despite the name, this returns the hosting FragmentActivity, not a FragmentManager.
     */
    FragmentActivity getFragmentManager();

}
