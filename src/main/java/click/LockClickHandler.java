package click;

import android.content.Intent;
import android.view.View;

import androidx.window.layout.d_2;

import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockCheckingActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSetEmailActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;

/**
 * Clicks of the lock screen (the body of ClickDispatcher kind 2); kind 2: "forgot pattern" opens
 * the recovery-email screen in VERIFY mode for a result.
 */
public final class LockClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LockClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            GestureLockCheckingActivity activity = (GestureLockCheckingActivity) target;
            AnalyticsUtils.logEvent(activity, d_2.q("P3JdZwRhVF8ebzVr", "W3wpUyyX"), d_2.q("Dm9EZz10CnAucyV3JnI8XxJsWmNr", "vKh6XUql"));
            Intent intent = new Intent(activity, TalviTraSetEmailActivity.class);
            intent.putExtra(d_2.q("CXJdbSlwWGdl", "vA2vD4i6"), TalviTraSetEmailActivity.FromPage.VERIFY.name());
            activity.unlockLauncher.launch(intent, null);
        }
    }
}
