package app.ui.support;

import android.view.View;

import androidx.window.layout.d_2;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.datepicker.o_2;

import app.binding.TalviTraSetEmailBinding;
import app.dialog.ConfirmDialog;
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
				StyledPlayerControlView.a((StyledPlayerControlView) this.target, view);
			}
			case 1 -> {
				o_2 picker = (o_2) this.target;
				picker.Y0.setEnabled(picker.J1().s());
				picker.W0.toggle();
				// Flips L0 between 0 and 1; any value other than 1 becomes 1.
				picker.L0 = picker.L0 == 1 ? 0 : 1;
				picker.P1(picker.W0);
				picker.N1();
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
				ConfirmDialog dialog = (ConfirmDialog) this.target;
				ConfirmDialog.OnConfirmListener listener = dialog.listener;
				// The confirm listener is optional, and the dialog is dismissed whether or not one
				// was set.
				if (listener != null) {
					listener.onConfirm();
				}
				dialog.dismiss();
			}
			default -> {
				BrowseModeDialog dialog = (BrowseModeDialog) this.target;
				// Marks the dialog confirmed first. The analytics event fires only when checked,
				// and requireContext() throws IllegalStateException if host is detached.
				// Afterwards the choice is applied to host, flagged in ActivityManager and stored,
				// all before dismissal.
				dialog.confirmed = true;
				if (dialog.checked) {
					AnalyticsUtils.logEvent(dialog.host.requireContext(),
							d_2.q("GWgSdCJ3EmI=", "5xN1XUaI"),
							d_2.q("OW81aStvB3QubAljJm4-aQNt", "BgqGQiEi"));
				}
				dialog.host.applyBrowseMode(dialog.checked);
				ActivityManager.Companion.getInstance().browseModeSelected = true;
				MmkvStore store = MmkvStore.Holder.INSTANCE;
				dialog.host.requireContext();
				store.putBoolean(d_2.q("PFBtQiRPblM3UglNG0QoXw5TLEwOTkQ=", "EyEX6gVU"), dialog.checked);
				dialog.dismiss();
			}
		}
	}
}
