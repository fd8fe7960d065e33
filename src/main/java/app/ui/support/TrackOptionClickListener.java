package app.ui.support;

import android.view.View;


public final class TrackOptionClickListener implements View.OnClickListener {

    /**
     * The adapter whose item was clicked.
     */
    public final SettingsRowHolder option;

    /**
     * The position of the clicked item.
     */
    public final int index;

    public TrackOptionClickListener(SettingsRowHolder option, int index) {
        this.option = option;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        SettingsRowHolder adapter = this.option;
        int position = this.index;
        // Clicking the selected speed sets nothing, but the settings window is dismissed in every
        // case.
        if (position != adapter.selectedIndex) {
            adapter.setPlaybackSpeed(adapter.playbackSpeeds[position]);
        }
        adapter.settingsWindow.dismiss();
    }
}
