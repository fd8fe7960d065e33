package lifecycle2;

import androidx.fragment.app.FragmentActivity;

/**
 * Provides the hosting FragmentActivity.
 */
public interface FragmentManagerProvider {

    /**
     * The hosting FragmentActivity.
     */
    FragmentActivity getHostActivity();

}
