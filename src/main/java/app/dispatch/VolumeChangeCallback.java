/*
 * Carries a volume level and mute flag and passes both to each Player.Listener it is invoked with,
 * through onDeviceVolumeChanged.
 */
package app.dispatch;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class VolumeChangeCallback implements ListenerSet.Event {
    public final int volume;
    public final boolean muted;

    public VolumeChangeCallback(int volume, boolean muted) {
        this.volume = volume;
        this.muted = muted;
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onDeviceVolumeChanged(this.volume, this.muted);
    }
}
