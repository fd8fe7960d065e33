/*
 * Pairs a holder or an event time in store with a second object in items. It serves either as a
 * SynchronizationGuard section that marks sent events as successful, or as an ExoPlayer analytics
 * event. Both methods cast without checks, so the constructor pair must match the interface used.
 */
package app.tasks;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import guard.SynchronizationGuard;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.PlaybackParameters;

public final class ListenerNotifier implements SynchronizationGuard.CriticalSection, ListenerSet.Event {
    public final Object store;
    /**
     * Read only by invoke: 1 sends a playback parameter change, and any other value sends the
     * decoder counters through onVideoDisabled.
     */
    public final int kind;

    public ListenerNotifier(Object store, Object finTask, int flags) {
        this.kind = flags;
        this.store = store;
        this.items = finTask;
    }

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        NoOpDismissListener store2 = (NoOpDismissListener) this.store;
        Iterable requests = (Iterable) this.items;
        // Marks every request in items as successfully sent in the event store, and returns null
        // because the section has no result.
        store2.eventStore.recordSuccess(requests);
        return null;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 1:
                AnalyticsListener.EventTime ad1 = (AnalyticsListener.EventTime) this.store;
                PlaybackParameters playbackParameters = (PlaybackParameters) this.items;
                ((AnalyticsListener) listener).onPlaybackParametersChanged(ad1, playbackParameters);
                return;
            default:
                AnalyticsListener.EventTime ad = (AnalyticsListener.EventTime) this.store;
                DecoderCounters decoderCounters = (DecoderCounters) this.items;
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                // The served ExoPlayer has no separate decoder-disabled callback any more.
                analyticsListener.onVideoDisabled(ad, decoderCounters);
                return;
        }
    }

    public final Object items;
}
