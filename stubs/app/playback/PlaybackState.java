/*
 * Stand-in for ExoPlayer's package-private PlaybackInfo: the player state a listener event reads.
 */
package app.playback;

import com.google.android.exoplayer2.Player;

public final class PlaybackState {
    public int playbackState = Player.STATE_IDLE;
    public boolean playWhenReady;
    public int playbackSuppressionReason = Player.PLAYBACK_SUPPRESSION_REASON_NONE;

    /** Playing means ready, asked to play and not held back. */
    public boolean isPlaying() {
        return playbackState == Player.STATE_READY && playWhenReady
                && playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }
}
