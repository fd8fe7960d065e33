/*
 * Stand-in for ExoPlayer's styled player control view settings row holder (private in the served
 * library), under the name the app's merged code uses: the row's position and the settings
 * window of its control view.
 */
package app.ui.support;

import android.widget.PopupWindow;

import com.google.android.exoplayer2.Player;

public class SettingsRowHolder {
    public int position;
    public Object speedAdapter;
    public Object audioTrackAdapter;
    public PopupWindow settingsWindow;
    public Player player;
    /** The sub-texts of the settings rows (speed, audio track). */
    public final String[] settingTexts = new String[2];
    /** The list the settings window shows now. */
    public Object shownAdapter;

    public int getAdapterPosition() {
        return position;
    }

    public void displaySettingsWindow(Object adapter) {
        shownAdapter = adapter;
    }
}
