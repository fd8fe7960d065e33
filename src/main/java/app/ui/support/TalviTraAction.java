/*
 * Routes the clicks of the lock settings screen by comparing the clicked view with that screen's
 * binding views. Only kind 2 is handled, and its target must be a TalviTraSettingActivity. The
 * back button finishes the screen, the reset and email rows open their own activities, and the
 * lock row toggles the switch.
 */
package app.ui.support;

import android.content.Intent;
import android.view.View;

import app.binding.TalviTraSettingBinding;
import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockSettingActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSetEmailActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSettingActivity;

/**
 * Clicks of the lock settings (kind 2): back leaves, "reset" draws a new pattern, "email" sets a
 * new recovery email, and the lock row flips the switch.
 */
public final class TalviTraAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TalviTraAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Other kinds share the class but have no action here, so they return at once.
        if (kind != 2) {
            return;
        }
        TalviTraSettingActivity activity = (TalviTraSettingActivity) target;
        TalviTraSettingBinding binding = (TalviTraSettingBinding) activity.binding;
        // The views are matched by identity, and a view that matches none of the four branches is
        // ignored.
        if (view == binding.toolbar.backButton) {
            activity.finish();
        } else if (view == binding.resetLockLayout) {
            activity.startActivity(new Intent(activity, GestureLockSettingActivity.class));
        } else if (view == binding.emailLayout) {
            activity.startActivity(new Intent(activity, TalviTraSetEmailActivity.class));
        } else if (view == binding.lockLayout) {
            // A tap anywhere on the row changes the switch just as a tap on the switch would.
            binding.lockSwitch.toggle();
        }
    }
}
