/*
 * Holds the views of the program lock settings screen as final fields, each set once by the
 * constructor and never changed. The top RelativeLayout is handed out through a_2's b(). The
 * toolbar is itself a TitleBarBinding, so its own views are reached one level further down.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import h2.a_2;

/** Views of activity_program_lock_settings (looked up by TalviTraSettingActivity.createBinding). */
public final class TalviTraSettingBinding implements a_2 {
    public final RelativeLayout root;
    public final LinearLayout resetLockLayout;
    public final LinearLayout emailLayout;
    public final LinearLayout lockLayout;
    public final SwitchCompat lockSwitch;
    public final TitleBarBinding toolbar;

    public TalviTraSettingBinding(RelativeLayout root, LinearLayout resetLockLayout, LinearLayout emailLayout,
            LinearLayout lockLayout, SwitchCompat lockSwitch, TitleBarBinding toolbar) {
        this.root = root;
        this.resetLockLayout = resetLockLayout;
        this.emailLayout = emailLayout;
        this.lockLayout = lockLayout;
        this.lockSwitch = lockSwitch;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root the constructor stored, never a newly built view.
     */
    @Override
    public View b() {
        return root;
    }
}
