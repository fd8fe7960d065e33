/*
 * Marks activities whose lifecycle subject receives ActivityEvent values from
 * AppLifecycleCallbacks.
 */
package lifecycle2;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleProvider extends LifecycleProvider<ActivityEvent> {
}
