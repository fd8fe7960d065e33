/*
 * Clicks are dispatched by the type fixed at construction, and each branch casts the target to the
 * class it needs. One branch opens the speed or audio list of a player settings row, one hides a
 * search view and one closes a language dialog. The last branch launches an intent built from
 * PathConstants and an encoded path, pins it to a package only when that package is installed, and
 * then dismisses its dialog.
 */
package app.ui.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.window.layout.d_2;

import app.dialog.AlertDialogHelper;
import app.dialog.LanguageDialog;

import whatsapp.scan.whatscan.util.PathConstants;

public final class ItemClickListener implements View.OnClickListener {

	public final int type;
	public final Object target;

	public ItemClickListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0 -> {
				SettingsRowHolder holder = (SettingsRowHolder) this.target;
				// A holder that is not bound reports -1, which falls through to dismissing the
				// window.
				int adapterPosition = holder.getAdapterPosition();
				// Position 0 opens the speed list, 1 the audio track list; any other position just
				// dismisses the settings window.
				if (adapterPosition == 0) {
					holder.displaySettingsWindow(holder.speedAdapter);
				} else if (adapterPosition == 1) {
					holder.displaySettingsWindow(holder.audioTrackAdapter);
				} else {
					holder.settingsWindow.dismiss();
				}
			}
			case 1 -> {
				// The search view closes (the pinned Material has no SearchView of its own).
				View searchView = (View) this.target;
				searchView.setVisibility(View.GONE);
			}
			case 2 -> ((LanguageDialog) this.target).dismiss();
			default -> {
				AlertDialogHelper dialog = (AlertDialogHelper) this.target;
				Context context = dialog.hostContext;
				String path = d_2.q("DW8eLjZvGGckZWVhPWQUbw5kXXcVYiZpDHc=", "iTwzSkUd");
				try {
					Intent intent = new Intent(d_2.q("Dm5WchlpXS4bbiJlOnRDYSR0Gm8hLh9Jdlc=", "jFON3spv"));
					// The URI is PathConstants.PRIMARY_PATH followed by the decoded path.
					intent.setData(Uri.parse(PathConstants.PRIMARY_PATH + path));
					// 268435456 is FLAG_ACTIVITY_NEW_TASK, which allows starting an activity from
					// a context that may not be an Activity.
					intent.setFlags(268435456);
					boolean usePackage = true;
					String packageName = PathConstants.SECONDARY_PATH;
					// The package is pinned only when its name is non-empty and the lookup below
					// succeeds; otherwise the system resolves the intent to any handler.
					if (TextUtils.isEmpty(packageName)) {
						usePackage = false;
					} else {
						// Only target the package when it is installed.
						try {
							context.getPackageManager().getApplicationInfo(packageName, 8192);
						} catch (Exception e) {
							e.printStackTrace();
							usePackage = false;
						}
					}
					if (usePackage) {
						intent.setPackage(PathConstants.SECONDARY_PATH);
					}
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				dialog.dismiss();
			}
		}
	}

}
