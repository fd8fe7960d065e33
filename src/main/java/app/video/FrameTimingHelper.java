package app.video;

import android.view.Display;

/**
 * The frame timing of the video frame release helper (ExoPlayer keeps these fields private): the
 * display's frame duration and the threshold derived from it, updated when the display changes.
 */
public class FrameTimingHelper {
    public long frameDurationNs = -9223372036854775807L;
    public long frameThresholdNs = -9223372036854775807L;

    public static final class DisplayWatcher {
        private DisplayWatcher() {
        }

        public interface Listener {
            void updateFrameRate(Display display);
        }
    }
}
