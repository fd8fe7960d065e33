package runner;

import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;

/** Kind 8: some time after the recent screen resumes, it lets the app-open ad show again. */
public final class DelayedAction implements Runnable {
    public final RecentStatusActivity activity;
    public final int kind;

    public DelayedAction(RecentStatusActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.resumeRefresh = true;
    }
}
