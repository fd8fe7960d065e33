/*
 * A process-wide singleton that starts a remote config fetch at most once, unless a call forces
 * it; update only forwards to sync.
 */
package sync;

import android.content.Context;

import config.RemoteConfig;

/** Refreshes the remote config: once per process, or again when forced. */
public class SyncManager {
    private static final SyncManager INSTANCE = new SyncManager();
    private boolean synced;

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    public void update(Context context, boolean force) {
        sync(context, force);
    }

    public synchronized void sync(Context context, boolean force) {
        if (synced && !force) {
            return;
        }
        // The flag is set before the fetch starts, so a failed fetch still counts and later
        // unforced calls skip it. Because sync is synchronized, concurrent first calls start only
        // one fetch.
        synced = true;
        RemoteConfig.getInstance().fetch(context, null);
    }
}
