/*
 * Clicks are routed by the type given at construction, and the target is cast to whatever class
 * that branch needs, so a mismatched target fails with ClassCastException. One branch clears a
 * search field and gives it focus, another flips a debug switch, and another forwards a guide
 * click to a home launcher before calling the guide. The others finish an activity, dismiss a
 * dialog or toggle full screen. Both fields are final.
 */
package app.ui.support;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.ads.MultiActionHandler;
import app.binding.DebugActivityBinding;
import app.ui.popup.BrowseModeDialog;
import app.web.HomeLauncher;
import app.web.LoggingEventFactory;

import ui.base.BaseMvpActivity;

import whatsapp.scan.whatscan.debug.DebugActivity;
import whatsapp.scan.whatscan.ui.activity.WhatScanPolicyActivity;

public final class ControlClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ControlClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // the control view's full-screen button (its handler is private in the served library)
                ((ControlsLayoutManager) target).toggleFullScreen();
                return;
            case 1: {
                // The search text is cleared and the field keeps the focus (the pinned Material has
                // no SearchView of its own).
                android.widget.TextView searchText = (android.widget.TextView) target;
                searchText.setText("");
                searchText.requestFocus();
                return;
            }
            case 2: {
                BaseMvpActivity activity = (DebugActivity) target;
                SwitchCompat debugSwitch = ((DebugActivityBinding) activity.binding).debugSwitch;
                // The switch is flipped from its current state, so each click inverts it.
                debugSwitch.setChecked(!debugSwitch.isChecked());
                return;
            }
            case 3: {
                final WhatScanPolicyActivity activity = (WhatScanPolicyActivity) target;
                activity.finish();
                return;
            }
            case 4: {
                LoggingEventFactory factory = (LoggingEventFactory) target;
                LoggingEventFactory.Listener listener = factory.listener;
                if (listener != null) {
                    // The listener must be a MultiActionHandler whose target is a HomeLauncher;
                    // any other implementation throws ClassCastException here.
                    HomeLauncher launcher = (HomeLauncher) ((MultiActionHandler) listener).target;
                    launcher.onGuideClicked();
                }
                // The guide call does not depend on the listener, and it runs after the launcher
                // callback when both are set.
                com.binioter.guideview.c_2 guide = factory.guide;
                if (guide != null) {
                    guide.a();
                }
                return;
            }
            default: {
                BrowseModeDialog dialog = (BrowseModeDialog) target;
                dialog.dismiss();
                return;
            }
        }
    }
}
