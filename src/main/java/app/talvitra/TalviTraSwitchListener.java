/*
 * Saves a switch's new checked state as a boolean in the MmkvStore holder and then shows a success
 * toast whose text is one of two string resources, picked by the new state.
 */
package app.talvitra;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.window.layout.d_2;

import java.util.Objects;

import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSettingActivity;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.ToastUtil;

public final class TalviTraSwitchListener implements CompoundButton.OnCheckedChangeListener {
	public final TalviTraSettingActivity activity;

	public TalviTraSwitchListener(TalviTraSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		Context context = this.activity;
		int defaultValue = TalviTraSettingActivity.DEFAULT_VALUE;
		// Throws NullPointerException for a null activity before anything is written or shown.
		Objects.requireNonNull(context, d_2.q("G2hbc1Iw", "peiWARsu"));
		String name = MmkvStore.STORE_ID;
		MmkvStore.Holder.INSTANCE.putBoolean(d_2.q("NXIJZyRhJUwgYz1POWVu", "ewEfVHH4"), checked);
		ToastUtil.showSuccessToast(context, context.getString(checked ? 2131886131 : 2131886130));
	}
}
