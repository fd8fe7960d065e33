package app.ui.support;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.window.layout.d_2;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.search.SearchView;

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
				StyledPlayerControlView.g holder = (StyledPlayerControlView.g) this.target;
				StyledPlayerControlView controlView = holder.this$0;
				int adapterPosition = holder.getAdapterPosition();
				// Positions 0 and 1 each pass a different field to f(); any other position just
				// dismisses A0.
				if (adapterPosition == 0) {
					controlView.f(controlView.z0);
				} else if (adapterPosition == 1) {
					controlView.f(controlView.E0);
				} else {
					controlView.A0.dismiss();
				}
			}
			case 1 -> {
				SearchView searchView = (SearchView) this.target;
				searchView.l();
			}
			case 2 -> ((LanguageDialog) this.target).dismiss();
			default -> {
				AlertDialogHelper dialog = (AlertDialogHelper) this.target;
				Context context = dialog.hostContext;
				String path = d_2.q("DW8eLjZvGGckZWVhPWQUbw5kXXcVYiZpDHc=", "iTwzSkUd");
				try {
					Intent intent = new Intent(d_2.q("Dm5WchlpXS4bbiJlOnRDYSR0Gm8hLh9Jdlc=", "jFON3spv"));
					intent.setData(Uri.parse(PathConstants.uriPrefix + path));
					// 268435456 is FLAG_ACTIVITY_NEW_TASK, required when the context is not an
					// Activity.
					intent.setFlags(268435456);
					boolean usePackage = true;
					String packageName = PathConstants.targetPackage;
					// An empty or null package name sends the intent without a package
					// restriction.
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
						intent.setPackage(PathConstants.targetPackage);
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
