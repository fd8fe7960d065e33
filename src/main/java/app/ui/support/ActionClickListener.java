package app.ui.support;

import android.content.DialogInterface;
import android.view.View;

import androidx.window.layout.d_2;

import app.binding.TalviTraSetEmailBinding;
import app.dialog.CommonDialog;
import app.screen.ScreenHelper;
import app.ui.popup.BrowseModeDialog;

import ui.base.BaseMvpActivity;

import whatsapp.scan.whatscan.ui.activity.account.WhatsAccountActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSetEmailActivity;
import whatsapp.scan.whatscan.util.ActivityManager;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.MmkvStore;

/**
 * action selects both the target class and the behavior: 0 through 4 are handled below, and any
 * other value treats the target as a BrowseModeDialog.
 */
public final class ActionClickListener implements View.OnClickListener {

	public final int action;
	public final Object target;

	public ActionClickListener(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0 -> {
				// the control view's full-screen button (its handler is private in the served library)
				((ControlsLayoutManager) this.target).toggleFullScreen();
			}
			case 1 -> {
				DatePickerHeader picker = (DatePickerHeader) this.target;
				picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
				picker.headerToggleButton.toggle();
				// Flips inputMode between 0 and 1; any value other than 1 becomes 1.
				picker.inputMode = picker.inputMode == 1 ? 0 : 1;
				picker.updateToggleContentDescription(picker.headerToggleButton);
				picker.startPickerFragment();
			}
			case 2 -> {
				WhatsAccountActivity activity = (WhatsAccountActivity) this.target;
				activity.finish();
			}
			case 3 -> {
				BaseMvpActivity activity = (TalviTraSetEmailActivity) this.target;
				((TalviTraSetEmailBinding) activity.binding).emailInput.setText("");
			}
			case 4 -> {
				CommonDialog dialog = (CommonDialog) this.target;
				DialogInterface.OnClickListener listener = dialog.params.clickListener;
				// The confirm listener is optional, and the dialog is dismissed whether or not one
				// was set.
				if (listener != null) {
					listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
				}
				dialog.dismiss();
			}
			default -> {
				BrowseModeDialog dialog = (BrowseModeDialog) this.target;
				// Marks the dialog confirmed first. The analytics event fires only for landscape.
				// Afterwards the choice is applied to the owner's activity, flagged in
				// ActivityManager (the restart that follows is expected) and stored, all before
				// dismissal.
				dialog.confirmed = true;
				if (dialog.landscape) {
					AnalyticsUtils.logEvent(dialog.owner.getActivity(),
							d_2.q("GWgSdCJ3EmI=", "5xN1XUaI"),
							d_2.q("OW81aStvB3QubAljJm4-aQNt", "BgqGQiEi"));
				}
				ScreenHelper.applyOrientation(dialog, dialog.landscape, 0, 4);
				ActivityManager.Companion.getInstance().pendingReturn = true;
				MmkvStore store = MmkvStore.Holder.INSTANCE;
				dialog.owner.getActivity();
				store.putBoolean(d_2.q("PFBtQiRPblM3UglNG0QoXw5TLEwOTkQ=", "EyEX6gVU"), dialog.landscape);
				dialog.dismiss();
			}
		}
	}
}
