package app.web;

import dialog.NotificationPromptDialog;
import whatsapp.scan.whatscan.notication.NotificationUtil;

public final class NotificationCallback implements NotificationPromptDialog.Listener {
    public final HomeLauncher$Owner owner;

    @Override
    public final void onDone() {
        HomeLauncher homeLauncher = this.owner.this$0;
        homeLauncher.notificationPromptShowing = false;
        NotificationUtil.INSTANCE.check(homeLauncher);
    }

    public NotificationCallback(HomeLauncher$Owner owner) {
        this.owner = owner;
    }
}
