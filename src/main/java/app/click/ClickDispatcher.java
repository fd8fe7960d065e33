/*
 * Routes clicks to one of two targets chosen by kind. Kind 0 finishes the
 * GuideNotificationActivity target, and any other kind turns off landscape on the BrowseModeDialog
 * target and refreshes its selection.
 */
package app.click;

import android.view.View;

import app.ui.popup.BrowseModeDialog;

import whatsapp.scan.whatscan.ui.activity.guide.GuideNotificationActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that kind selects, or onClick fails with ClassCastException.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GuideNotificationActivity guideNotificationActivity = (GuideNotificationActivity) this.target;
                int i = GuideNotificationActivity.defaultValue;
                guideNotificationActivity.finish();
                return;
            default:
                BrowseModeDialog browseModeDialog = (BrowseModeDialog) this.target;
                int i2 = BrowseModeDialog.DEFAULT_MODE;
                // The flag is set before updateSelection runs, so that call already sees false.
                browseModeDialog.landscape = false;
                browseModeDialog.updateSelection(false);
                return;
        }
    }
}
