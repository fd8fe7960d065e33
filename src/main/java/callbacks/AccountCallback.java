package callbacks;

import android.app.Activity;
import android.content.Intent;

import app.account.AccountUtil;
import app.ui.popup.AccountSwitchPopup;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.ui.activity.account.WhatsAccountActivity;

/**
 * Runs after the full-screen ad that an account pick may show: opens the picked account's web
 * screen, from the account list (through its launcher) or from the switch popup (closing the
 * current web screen).
 */
public final class AccountCallback implements Runnable {
    public final WhatsAccount account;
    public final Object host;
    public final int kind;

    public AccountCallback(WhatsAccount account, Object host, int kind) {
        this.account = account;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        Class<?> target = AccountUtil.INSTANCE.activityClassFor(account.userAccount);
        if (host instanceof WhatsAccountActivity) {
            WhatsAccountActivity activity = (WhatsAccountActivity) host;
            activity.getActivityLauncher().launch(new Intent(activity, target));
        } else if (host instanceof AccountSwitchPopup) {
            Activity activity = ((AccountSwitchPopup) host).activity;
            activity.startActivity(new Intent(activity, target));
            activity.finish();
        }
    }
}
