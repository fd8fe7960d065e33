/*
 * Saves the index picked in a dialog as an int in the fragment's MMKV store, then refreshes the
 * fragment's ad-mode summary.
 */
package app.debug;

import android.content.DialogInterface;

import com.tencent.mmkv.MMKV;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final DebugAdPreferenceFragment fragment;

    public SelectionClickListener(DebugAdPreferenceFragment debugAdPreferenceFragment) {
        this.fragment = debugAdPreferenceFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DebugAdPreferenceFragment debugAdPreferenceFragment = this.fragment;
        dialogInterface.dismiss();
        MMKV mmkv = debugAdPreferenceFragment.getDataStore().mmkv;
        // When the store has no MMKV, the write is skipped, but the summary below is still
        // refreshed from whatever the store already held.
        if (mmkv != null) {
            mmkv.putInt(androidx.window.layout.d_2.q("IGUwdTJfUHMQYTJqPHMsXxBk", "6ZDRU9At"), which);
        }
        debugAdPreferenceFragment.updateAdModeSummary();
    }
}
