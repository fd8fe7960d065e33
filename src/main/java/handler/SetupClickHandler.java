package handler;

import android.view.View;

import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockSettingActivity;

/** Clicks of the pattern-setting screen; kind 1: the title bar's back leaves the screen. */
public final class SetupClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SetupClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((GestureLockSettingActivity) target).exit();
        }
    }
}
