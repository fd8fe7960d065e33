/*
 * Stand-in for ExoPlayer's styled player control view settings rows and window (private in the
 * served library), under the name the app's merged code uses: a row's position, the settings
 * window of its control view, and the speed list.
 */
package app.ui.support;

import android.view.View;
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

    /** The control view the window opens over, and the window's margin to its edge. */
    public View controlView;
    public int settingsWindowMargin;
    /** The speed list: its entries and the one selected. */
    public float[] playbackSpeeds = {0.5f, 1f, 1.5f, 2f};
    public int selectedIndex = 1;

    public void updateSettingsWindowSize() {
        View content = settingsWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        settingsWindow.setWidth(content.getMeasuredWidth());
        settingsWindow.setHeight(content.getMeasuredHeight());
    }

    public void setPlaybackSpeed(float speed) {
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }

    public int getAdapterPosition() {
        return position;
    }

    public void displaySettingsWindow(Object adapter) {
        shownAdapter = adapter;
    }
}
