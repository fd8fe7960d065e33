/*
 * Watches every activity in the application and keeps process-wide bookkeeping in ActivityManager
 * and MMKV: a live activity list, a persisted joined stack of activity class names, and a
 * persisted count of started activities. Each callback pushes the matching ActivityEvent into the
 * activity's BehaviorSubject when it implements ActivityLifecycleProvider, and creation also
 * registers FragmentLifecycleCallbacks so its fragments get the same treatment. Starting an
 * account activity records the account and refreshes its stored login status through
 * AccountSubscriber. Resuming cancels a unique WorkManager job, and a stop that drops the started
 * count to zero sets isDebug, which the same stop callback reads to schedule a worker and reopen
 * the account.
 */
package lifecycle2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.mmkv.MMKV;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.account.AccountUtil;
import app.rx.RxSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import whatsapp.scan.whatscan.MyApp;
import whatsapp.scan.whatscan.db.WhatsAccountDbHelper;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.notication.WorkManagerUtil;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.ui.activity.account.WhatsAccountActivity;
import whatsapp.scan.whatscan.util.ActivityManager;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.MmkvStore;
import androidx.work.Configuration;
import androidx.work.WorkManager;

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Set by the first onActivityStarted and never cleared in this class, so once any activity has
     * started, every resume runs the WorkManager cancellation branch.
     */
    public boolean started = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppLog.logInfo(androidx.window.layout.d_2.q("AmkVZTJ5FGwtIGsg", "NcWq5VkU") + activity.getComponentName().getClassName()
                + androidx.window.layout.d_2.q("TiBTbz9BFHQhdiJ0KkMUZQZ0FmQ=", "g0OyFbpL"));
        ActivityManager manager = ActivityManager.getInstance();
        // Paired with the removal in onActivityDestroyed, so the list holds each created and not
        // yet destroyed activity instance.
        manager.activities.add(activity);

        // Keeps the persisted, separator-joined stack of open activity class names up to date
        MMKV mmkv = manager.mmkv;
        // Labeled so the account-activity branch can leave without rewriting the stack; every
        // other path with a store falls through to the write at the end.
        recordStack:
        if (mmkv != null) {
            String stack = "";
            String stackKey = ActivityManager.STACK_KEY;
            String stored = mmkv.getString(stackKey, "");
            // A null from getString is treated as an empty stack.
            if (stored != null) {
                stack = stored;
            }
            String updatedStack;
            // An empty stack means nothing is recorded yet, so the new stack is just this class
            // name and no last-activity entry is written.
            if (stack.length() > 0) {
                // Splitting a non-empty string yields at least one element, which lets
                // CollectionsKt.last below run without an empty-list error.
                List list = StringsKt.split(stack, new String[]{androidx.window.layout.d_2.q("LA==", "bEcGHIGV")},
                        false, 0);
                ArrayList names = new ArrayList<>(list);
                // A second account activity instance is not added to the stack again; only the
                // last-activity key is updated and the stored stack stays as it was.
                if (Intrinsics.areEqual(activity.getClass().getName(), WhatsAccountActivity.class.getName())
                        && names.contains(WhatsAccountActivity.class.getName())) {
                    AppLog.logInfo(androidx.window.layout.d_2.q("OWgSdCJDFm4JYz9pJWkSeSphHWEXZSIgNWkDZQx5KWwLIBJkNUEUdCF2InQqOkZuBm0WIANhPWUg",
                            "YeoJnQS9") + activity.getClass().getName());
                    MMKV store = manager.mmkv;
                    if (store != null) {
                        String lastActivityKey = ActivityManager.LAST_ACTIVITY_KEY;
                        // Remember the most recent other activity in the stack
                        Iterator iterator = CollectionsKt.asReversed(names).iterator();
                        Object previous = null;
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (!Intrinsics.areEqual((String) candidate, activity.getClass().getName())) {
                                previous = candidate;
                                break;
                            }
                        }
                        store.putString(lastActivityKey, (String) previous);
                    }
                    // Skips the stack write at the end of the block.
                    break recordStack;
                }
                MMKV store = manager.mmkv;
                if (store != null) {
                    // The last-activity key gets the top of the stack as it was before this
                    // activity is added.
                    store.putString(ActivityManager.LAST_ACTIVITY_KEY, (String) CollectionsKt.last(names));
                }
                // The main activity goes to the front, others go on the end. Example: stack B,C;
                // creating the main activity gives Main,B,C, while creating D gives B,C,D.
                if (activity instanceof MainActivity) {
                    String name = activity.getClass().getName();
                    names.add(0, name);
                } else {
                    String name = activity.getClass().getName();
                    names.add(name);
                }
                // A limit of -1 disables truncation, so the "..." marker is never used and every
                // name is written.
                updatedStack = CollectionsKt.joinToString(names, androidx.window.layout.d_2.q("LA==", "57PR2hwg"), "", "", -1, "...", null);
            } else {
                updatedStack = activity.getClass().getName();
            }
            MMKV store = manager.mmkv;
            if (store != null) {
                store.putString(stackKey, updatedStack);
            }
        }

        // Only provider activities receive events; for FragmentActivity providers the fragment
        // callbacks are registered recursively, so child fragment managers are covered too.
        if (activity instanceof ActivityLifecycleProvider) {
            (getLifecycleSubject(activity)).onNext(ActivityEvent.CREATE);
            if (activity instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                fragmentManager.registerFragmentLifecycleCallbacks(new FragmentLifecycleCallbacks(), true);
            }
        }
    }

    /**
     * Precondition: the activity implements ActivityLifecycleProvider; every caller checks with
     * instanceof first, since the cast otherwise throws ClassCastException.
     */
    public final BehaviorSubject<ActivityEvent> getLifecycleSubject(Activity activity) {
        return ((ActivityLifecycleProvider) activity).getLifecycleSubject();
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        started = true;
        ActivityManager manager = ActivityManager.getInstance();
        // Counts started activities so that leaving the app can be detected
        MMKV mmkv = manager.mmkv;
        if (mmkv != null) {
            String countKey = ActivityManager.STARTED_COUNT_KEY;
            // A missing key reads as 0 and the incremented value is written back; starting any
            // activity also clears isDebug, undoing a background flag left by an earlier stop.
            int count = mmkv.getInt(countKey, 0) + 1;
            MMKV store = manager.mmkv;
            if (store != null) {
                store.putInt(countKey, count);
            }
            manager.isDebug = false;
        }

        AppLog.logInfo(androidx.window.layout.d_2.q("AmkVZTJ5FGwtIGsg", "4M80BPn8") + activity.getComponentName().getClassName()
                + androidx.window.layout.d_2.q("TiBTbz9BFHQhdiJ0KlMSYRV0FmQg", "5qI0cb4I"));
        // A null account means the class name maps to no account, and the account steps are
        // skipped.
        WhatsAccount.UserAccount account = AccountUtil.INSTANCE.accountFromClassName(activity.getClass().getName());
        if (account != null) {
            MmkvStore pref = MmkvStore.Holder.INSTANCE;
            // One-shot flag: when set, the account activity is closed right after starting and the
            // flag is reset, so the next start goes through the else branch.
            if (pref.getBoolean(androidx.window.layout.d_2.q("PVAsRhhOPlMAXwRUG0U0XzBIMlQjXwdFQg==", "0PPnipvm"), false)) {
                AppLog.logInfo(androidx.window.layout.d_2.q("K3VTbDdjWm8HbiIgO24sYzNpBWk7eRp0CnI3ZVYgBWkBaUFoOXRRZQBXPmEgczplJSAUZTtDPHIZZS10c2MXaRlpRnk3Y1pvB24iIGkg",
                        "idelkC2c") + account);
                activity.finish();
                pref.putBoolean(androidx.window.layout.d_2.q("alA0RgFOflMHXxlUAUUKXyZIclQaXxlFQg==", "Lv9kH7tF"), false);
            } else {
                // Stores the account id under its preference key before the database update is
                // launched.
                pref.putInt(androidx.window.layout.d_2.q("PFBtQyNSa0U8VAlBF0MiVQlU", "ymFmtzml"), account.getId());
                // Writes the account's current logged-in state to its database row; the returned
                // stream gets its schedulers from RxSchedulers.applySchedulers and is subscribed
                // with an AccountSubscriber that only logs the emitted value.
                RxSchedulers.applySchedulers(WhatsAccountDbHelper.getInstance(activity.getApplicationContext()).getAccountDao().updateLoginStatusSingle(account.getId(), AccountUtil.INSTANCE.isLoggedIn(account)))
                        .subscribe(new AccountSubscriber(this, account));
            }
        }
        // START is pushed after the counter and account work above.
        if (activity instanceof ActivityLifecycleProvider) {
            (getLifecycleSubject(activity)).onNext(ActivityEvent.START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppLog.logInfo(androidx.window.layout.d_2.q("A2lUZRV5WmwXIHYg", "pK61OMDD") + activity.getComponentName().getClassName()
                + androidx.window.layout.d_2.q("TyASbxhBWnQbdj90LVIIczJtFmQg", "MyQPsEAG"));

        if (started) {
            AppLog.logInfo(androidx.window.layout.d_2.q("E28Da3xhAmEoZSRVPWk0IAJlR0EqdCdvI1csclMgB2MwaR5uf28YaSlpNWE9aTduUWNSbiplbA==",
                    "xoDq1lEY"));
            WorkManager instance = null;
            try {
                // WorkManager.getInstance throws IllegalStateException when WorkManager has not
                // been initialized; the catch initializes it with a default Configuration and
                // retries once.
                instance = WorkManager.getInstance(MyApp.instance);
            } catch (IllegalStateException e) {
                try {
                    MyApp app = MyApp.instance;
                    Configuration config = new Configuration.Builder().build();
                    WorkManager.initialize(app, config);
                    instance = WorkManager.getInstance(MyApp.instance);
                } catch (Exception ex) {
                    // If initialization also fails, the error is logged and instance stays null,
                    // so cancellation is skipped for this resume.
                    AppLog.logError(ex.getMessage(), ex);
                }
            }
            if (instance != null) {
                // Only the unique work with this name is cancelled; other work is left alone.
                String uniqueWorkName = androidx.window.layout.d_2.q("DmNNaSRuHW89azNy", "d7O9KJsh");
                // Cancelled on the work runtime's executor, not on this thread.
                instance.cancelUniqueWork(uniqueWorkName);
            }

            activity.getClass().getName().contains(androidx.window.layout.d_2.q("AnVedB91SmVy", "QG86vyBk"));
        }

        if (activity instanceof ActivityLifecycleProvider)
            (getLifecycleSubject(activity)).onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AppLog.logInfo(androidx.window.layout.d_2.q("CWkcZQZ5FGwqIHYg", "o7ezewqk") + activity.getComponentName().getClassName()
                + androidx.window.layout.d_2.q("TiBTbz9BFHQhdiJ0KlAHdRRlFyA=", "gBsr0bEU"));
        if (activity instanceof ActivityLifecycleProvider)
            (getLifecycleSubject(activity)).onNext(ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityManager manager = ActivityManager.getInstance();
        // When the last started activity stops, the app is treated as being in the background
        MMKV mmkv = manager.mmkv;
        if (mmkv != null) {
            String countKey = ActivityManager.STARTED_COUNT_KEY;
            // Counterpart of the increment in onActivityStarted. Example: with two started
            // activities, the first stop leaves 1 and nothing else happens; the second brings it
            // to 0.
            int count = mmkv.getInt(countKey, 0) - 1;
            MMKV store = manager.mmkv;
            if (store != null) {
                store.putInt(countKey, count);
            }
            if (count == 0) {
                // At zero, isDebug is set only if neither pending flag is raised; otherwise both
                // flags are consumed and isDebug stays false, so pending flags suppress only this
                // one transition.
                if (!manager.pendingReturn && !manager.pendingResult) {
                    manager.isDebug = true;
                } else {
                    manager.pendingReturn = false;
                    manager.pendingResult = false;
                    manager.isDebug = false;
                }
            }
        }

        // notMatching is true when the class name does not contain the searched text; the block
        // below runs only for names that do contain it.
        boolean notMatching = !activity.getClass().getName().contains(androidx.window.layout.d_2.q("AnVedB91SmVy", "2MFvPbzu"));
        // Read after the count update above, so a stop that just hit zero sees the new value.
        boolean isDebug = ActivityManager.getInstance().isDebug;
        AppLog.logInfo(androidx.window.layout.d_2.q("A2lUZRV5WmwXIHYg", "UbyY2pg1") + activity.getComponentName().getClassName()
                + androidx.window.layout.d_2.q("TiBTbz9BFHQhdiJ0KlMSbxdwFmQg", "kHfB9K6S"));
        if (!notMatching) {
            android.support.v4.media.session.b_2.h("A2lUZRV5WmwXIHYgOXUBdC51AGU9IDlyFmMTcwUgG3MtYVFrEXJWdRxkdj0g",
                    "KOQPyvvr", new StringBuilder(), isDebug);
            // With isDebug set, a worker is scheduled through WorkManagerUtil and the account is
            // reopened from this activity.
            if (isDebug) {
                WorkManagerUtil.INSTANCE.scheduleActionWorker();
                AccountUtil.INSTANCE.reopenAccount(activity);
            }
        }
        if (activity instanceof ActivityLifecycleProvider)
            (getLifecycleSubject(activity)).onNext(ActivityEvent.STOP);
    }

    /**
     * Nothing is recorded or emitted when state is saved.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppLog.logInfo(androidx.window.layout.d_2.q("PmkuZSF5V2wqIHYg", "JWRHB4ZA") + activity.getComponentName().getClassName()
                + androidx.window.layout.d_2.q("TiBTbz9BFHQhdiJ0KkQDcxNyHHkVZA==", "iVHr09jU"));
        ActivityManager manager = ActivityManager.getInstance();
        // Removes this instance from the live list filled in onActivityCreated.
        manager.activities.remove(activity);

        // Drops the destroyed activity from the persisted stack
        MMKV mmkv = manager.mmkv;
        if (mmkv != null) {
            String stack = "";
            String stackKey = ActivityManager.STACK_KEY;
            String stored = mmkv.getString(stackKey, "");
            if (stored != null) {
                stack = stored;
            }
            if (stack.length() > 0) {
                List list = CollectionsKt.toMutableList(StringsKt.split(stack, new String[]{androidx.window.layout.d_2.q("LA==", "8sxiQ47r")},
                        false, 0));
                String name = activity.getClass().getName();
                ((ArrayList) list).remove(name);
                stack = CollectionsKt.joinToString(list, androidx.window.layout.d_2.q("LA==", "JnJYyOew"), "", "", -1, "...", null);
            }
            MMKV store = manager.mmkv;
            if (store != null) {
                // An emptied list joins to an empty string, which is written like any other stack;
                // a stack that was already empty is rewritten unchanged.
                store.putString(stackKey, stack);
            }
        }

        // DESTROY is pushed last, after the bookkeeping above.
        if (activity instanceof ActivityLifecycleProvider)
            (getLifecycleSubject(activity)).onNext(ActivityEvent.DESTROY);
    }
}
