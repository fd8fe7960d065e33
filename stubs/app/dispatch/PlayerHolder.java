/*
 * Stand-in for ExoPlayer's playback state (its class is package-private in the served library),
 * under the name the app's merged code gives it: the values the player listeners are told.
 */
package app.dispatch;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;

public class PlayerHolder {
    public int suppressionReason;
    public PlaybackException playbackError;
    public PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    public boolean playWhenReady;
    public int playbackState;
}
