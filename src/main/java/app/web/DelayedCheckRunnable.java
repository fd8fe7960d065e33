package app.web;

import app.binding.WebFeedback;

public final class DelayedCheckRunnable implements Runnable {
    public final boolean forceCheck;
    public final HomeLauncher host;

    @Override
    public final void run() {
        HomeLauncher homeLauncher = this.host;
        boolean forceCheck = this.forceCheck;
        if (((WebFeedback) homeLauncher.binding).errorLayout.root.getVisibility() != 0 && ((WebFeedback) homeLauncher.binding).emptyLayout.root.getVisibility() != 0 && !forceCheck) {
            homeLauncher.showStatus(homeLauncher.getString(2131886312));
        }
    }

    public DelayedCheckRunnable(HomeLauncher homeLauncher, boolean forceCheck) {
        this.host = homeLauncher;
        this.forceCheck = forceCheck;
    }
}
