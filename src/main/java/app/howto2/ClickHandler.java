/*
 * One click listener type shared by four screens: kind selects the branch and target is cast to
 * the type that branch expects. The branches either start a video ad, advance a guide, run a
 * dialog's negative action, or open the account screen from a popup.
 */
package app.howto2;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.binding.CommonFileDialogBinding;

import app.dialog.InputDialog;

import app.ui.popup.AccountSwitchPopup;

import app.web.SavedFilesGuide;

import com.binioter.guideview.c_2;

import kotlin.jvm.internal.Intrinsics;


import whatsapp.scan.whatscan.ui.activity.account.WhatsAccountActivity;
import whatsapp.scan.whatscan.ui.activity.bespiedon.BeSpiedOnActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;

public final class ClickHandler implements View.OnClickListener {
	/**
	 * Must agree with the runtime type of target; a mismatched pair throws ClassCastException on
	 * click.
	 */
	public final int kind;

	public final Object target;

	public ClickHandler(Object target,
	                    int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				BeSpiedOnActivity activity = (BeSpiedOnActivity) this.target;
				String dataKey = BeSpiedOnActivity.STATE_KEY;
				activity.showVideoAd();
				return;
			// Does nothing when the guide object is null.
			case 1:
				c_2 guide = ((SavedFilesGuide) this.target).guide;
				if (guide != null) {
					((c_2) guide).a();
				}
				return;
			// Passes the dialog itself and the id of its leftText view as the listener's which
			// argument. The dialog is dismissed only when the builder is cancelable, so a
			// non-cancelable one stays open after the callback.
			case 2:
				InputDialog sb = (InputDialog) this.target;
				DialogInterface.OnClickListener onClickListener = sb.builder.negativeListener;
				if (onClickListener != null) {
					onClickListener.onClick(sb, ((CommonFileDialogBinding) sb.binding).leftText.getId());
				}
				if (sb.builder.cancelable) {
					sb.dismiss();
					return;
				}
				return;
			// Every kind other than 0, 1 and 2 lands here. It logs an analytics event, launches
			// WhatsAccountActivity only if a launcher is registered, and dismisses the popup
			// either way.
			default:
				AccountSwitchPopup accountSwitchPopup = (AccountSwitchPopup) this.target;
				int i = AccountSwitchPopup.DEFAULT_MODE;
				Intrinsics.checkNotNullParameter(accountSwitchPopup, androidx.window.layout.d_2.q("G2hbc1Iw", "DMNvEAXc"));
				AnalyticsUtils.logEvent(accountSwitchPopup.activity,
						androidx.window.layout.d_2.q("GGhTdAV3XGI=", "ugbOPOtu"),
						androidx.window.layout.d_2.q("HXcadDJoKGEsZCpjMG8TbnQ=", "C9kjF5Xc"));
				ActivityResultLauncher<Intent> intent = accountSwitchPopup.launcher;
				if (intent != null) {
					intent.launch(new Intent(accountSwitchPopup.activity, WhatsAccountActivity.class), null);
				}
				accountSwitchPopup.dismiss();
				return;
		}
	}
}
