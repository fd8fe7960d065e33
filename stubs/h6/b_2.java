/*
 * Stand-in for the ExoPlayer analytics callbacks that the served ExoPlayer (2.19.1) no longer has:
 * a listener of the older API, the newer one's callbacks plus the dropped ones.
 */
package h6;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface b_2 extends AnalyticsListener {
    default void onSeekProcessed(EventTime eventTime) {
    }

    default void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters counters) {
    }

    default void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) {
    }
}
