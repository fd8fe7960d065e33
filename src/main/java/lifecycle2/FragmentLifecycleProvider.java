/*
 * Marks fragments whose lifecycle subject receives FragmentEvent values from
 * FragmentLifecycleCallbacks.
 */
package lifecycle2;

import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentLifecycleProvider extends LifecycleProvider<FragmentEvent> {
}
