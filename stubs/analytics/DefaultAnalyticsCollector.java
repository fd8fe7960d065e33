/*
 * Stand-in for ExoPlayer's DefaultAnalyticsCollector (its event-time table is private in the
 * served library), under the name the app's merged EventTaskHandler uses: the latest event time
 * per event flag, handed to the listeners' onEvents.
 */
package analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class DefaultAnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> eventTimes = new SparseArray<>();
}
