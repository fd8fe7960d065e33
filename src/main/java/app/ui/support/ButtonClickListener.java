/*
 * Each click runs one of eight actions, picked by the type given at construction together with the
 * target object. The branch for that type casts the target to the class it expects, so a
 * mismatched pair throws ClassCastException on the first click. The actions include resetting a
 * player's audio track choice, masking or unmasking a password field, checking and submitting an
 * email, and a permission gate that either shows a timed hint or moves the onboarding activity to
 * its next page. The rest finish an activity or dismiss a dialog, and both fields stay fixed after
 * construction.
 */
package app.ui.support;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import androidx.window.layout.d_2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import app.binding.TalviTraSetEmailBinding;
import app.binding.LorreTroPermissionBinding;

import java.util.Objects;

import com.google.android.exoplayer2.ui.R;

import app.dialog.CommonDialog;
import app.dialog.WebHowToUseDialog;
import app.textfield.PasswordToggleDelegate;
import app.monitor.ScanServiceHelper;
import app.backup.BackupFiles;

import lorretro.LorreTroPermissionFragment;

import whatsapp.scan.whatscan.debug.DebugActivity2;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSetEmailActivity;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.ToastUtil;

public final class ButtonClickListener implements View.OnClickListener {

	public final int type;
	public final Object target;

	/**
	 * The target comes first in the arguments but is stored after the type; the order of the
	 * arguments matters only to callers.
	 */
	public ButtonClickListener(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0 -> {
				SettingsRowHolder adapter = (SettingsRowHolder) this.target;
				Player player = adapter.player;
				// Without a player the click does nothing, and the settings window stays open.
				if (player != null) {
					TrackSelectionParameters settings = player.getTrackSelectionParameters();
					Player currentPlayer = adapter.player;
					// Type 1 is ExoPlayer's audio track type, so audio overrides are dropped and
					// audio is re-enabled, which leaves the audio choice to the player's automatic
					// selection.
					currentPlayer.setTrackSelectionParameters(settings.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
					String string = adapter.settingsWindow.getContentView().getResources().getString(R.string.exo_track_selection_auto);
					// Slot 1 is the audio row's text, the same position that ItemClickListener
					// routes to the audio track list, so the row now shows the automatic label.
					adapter.settingTexts[1] = string;
					adapter.settingsWindow.dismiss();
				}
			}
			case 1 -> ((ControlsLayoutManager) this.target).onViewClicked(view);
			case 2 -> {
				PasswordToggleDelegate delegate = (PasswordToggleDelegate) this.target;
				EditText editText = delegate.editText;
				if (editText != null) {
					// The cursor position is read before the transformation changes so it can be
					// put back afterwards; -1 means there is no selection, and then nothing is
					// restored.
					int selectionEnd = editText.getSelectionEnd();
					EditText currentEditText = delegate.editText;
					// Toggle between hidden and visible password text.
					if (currentEditText != null
							&& currentEditText.getTransformationMethod() instanceof PasswordTransformationMethod) {
						delegate.editText.setTransformationMethod(null);
					} else {
						delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
					}
					if (selectionEnd >= 0) {
						delegate.editText.setSelection(selectionEnd);
					}
					// Runs after the toggle so the icon reflects the new masked or visible state.
					delegate.refreshIconState();
				}
			}
			case 3 -> {
				Activity activity = (DebugActivity2) this.target;
				activity.finish();
			}
			case 4 -> {
				TalviTraSetEmailActivity activity = (TalviTraSetEmailActivity) this.target;
				String email = ((TalviTraSetEmailBinding) activity.binding).emailInput.getText().toString();
				if (TextUtils.isEmpty(email)) {
					ToastUtil.showWarningToast(activity, activity.getString(2131886127));
				} else if (activity.fromPage == TalviTraSetEmailActivity.FromPage.VERIFY) {
					if (!activity.isValidEmail(email)) {
						ToastUtil.showWarningToast(activity, activity.getString(2131886334));
					} else if (Objects.equals(MmkvStore.Holder.INSTANCE.getString(
							d_2.q("A29RayllVGEbbAlrMXk=", "CcllxBG8"), ""), email)) {
						activity.submitEmail();
					} else {
						ToastUtil.showWarningToast(activity, activity.getString(2131886330));
					}
				} else if (!activity.savedEmails.isEmpty() && activity.savedEmails.contains(email)) {
					activity.email = email;
					activity.submitEmail();
				} else {
					// The input is assigned before validation, so an invalid address stays in the
					// activity's email field after the warning.
					activity.email = email;
					if (email != null) {
						if (!activity.isValidEmail(email)) {
							ToastUtil.showWarningToast(activity, activity.getString(2131886334));
						} else {
							activity.submitEmail();
						}
					}
				}
			}
			case 5 -> {
				LorreTroPermissionFragment fragment = (LorreTroPermissionFragment) this.target;
				// Both the scan service and storage permission are needed to go on; if either is
				// missing, the hint is shown instead.
				if (!(ScanServiceHelper.isEnabled(fragment.requireActivity())
						&& BackupFiles.hasStoragePermission(fragment.requireActivity()))) {
					String hint = fragment.getString(2131886495, fragment.getString(2131886889));
					((LorreTroPermissionBinding) fragment.binding).tvToast.setText(hint);
					((LorreTroPermissionBinding) fragment.binding).tvToast
							.setTextDirection(AppUtils.isRtlLayout(fragment.requireActivity()) ? 4 : 3);
					// A visible hint (0) is hidden (8) first, so it is shown again from a hidden
					// state.
					if (((LorreTroPermissionBinding) fragment.binding).topToast.getVisibility() == 0) {
						((LorreTroPermissionBinding) fragment.binding).topToast.setVisibility(8);
					}
					// Fade and slide the hint in from the side.
					AnimationSet set = new AnimationSet(true);
					Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
					fadeIn.setDuration(250L);
					set.addAnimation(fadeIn);
					// Type 1 measures relative to the view itself, so the hint starts one full
					// width to the right and slides to its place.
					Animation slideIn = new TranslateAnimation(1, 1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F);
					slideIn.setDuration(150L);
					set.addAnimation(slideIn);
					// Each child of the animated layout starts a quarter of the animation's length
					// after the one before.
					LayoutAnimationController controller = new LayoutAnimationController(set, 0.25F);
					((LorreTroPermissionBinding) fragment.binding).topToast.setLayoutAnimation(controller);
					((LorreTroPermissionBinding) fragment.binding).topToast.setVisibility(0);
					((LorreTroPermissionBinding) fragment.binding).topToast.removeCallbacks(fragment.hideToastTask);
					((LorreTroPermissionBinding) fragment.binding).topToast.postDelayed(fragment.hideToastTask, 3000L);
				} else if (fragment.requireActivity() instanceof LorreTroActivity) {
					((LorreTroActivity) fragment.requireActivity()).advancePage();
				}
			}
			case 6 -> {
				Dialog dialog = (CommonDialog) this.target;
				dialog.dismiss();
			}
			default -> {
				WebHowToUseDialog dialog = (WebHowToUseDialog) this.target;
				dialog.dismissSafely();
			}
		}
	}
}
