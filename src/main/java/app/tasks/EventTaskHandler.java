/*
 * Holds two objects and a kind code and serves as one of several callbacks. It can be an ExoPlayer
 * analytics event, or a database function that loads a batch of pending transport events with
 * their metadata. It can also be an ad revenue listener, a SynchronizationGuard section, or a
 * result listener that passes a result to two listeners. The method called decides how first and
 * second are cast, so the constructor pair must match the interface the instance is handed to.
 * Only the single-argument invoke reads kind.
 */
package app.tasks;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ads.MultiTaskAdapter;
import app.ads.PersistedEvent;
import app.ads.EventReporter;
import app.ads.StoredEvent;
import ads2.InterstitialAdLoader;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads3.AdManager;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import analytics.DefaultAnalyticsCollector;
import callbacks.Result;
import callbacks.ResultSource;
import guard.SynchronizationGuard;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import transport.EventInternal;
import transport.TransportContext;

import com.google.android.datatransport.Priority;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class EventTaskHandler implements SynchronizationGuard.CriticalSection, EventReporter.DbFunction,
        ListenerSet.Event, ListenerSet.IterationFinishedEvent, ResultSource.Listener, OnPaidEventListener {
    public final Object first;
    public final Object second;
    /**
     * Read only by the single-argument invoke: 2 sends track changes, and any other value sends a
     * player error change.
     */
    public final int kind;

    public EventTaskHandler(Object first, Object second, int flags) {
        this.kind = flags;
        this.first = first;
        this.second = second;
    }

    @Override // ListenerSet.IterationFinishedEvent
    public void invoke(Object listener, FlagSet eventFlags) {
        DefaultAnalyticsCollector er = (DefaultAnalyticsCollector) this.first;
        Player internalPlayer = (Player) this.second;
        ((AnalyticsListener) listener).onEvents(internalPlayer, new AnalyticsListener.Events(eventFlags, er.eventTimes));
    }

    @Override // EventReporter.DbFunction
    public Object apply(Object obj) {
        EventReporter store = (EventReporter) this.first;
        TransportContext request = (TransportContext) this.second;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        // First loads up to the configured batch size of events at the request's own priority.
        List<PersistedEvent> events = store.loadEvents(db, request, store.config.getLoadBatchSize());
        // Fill the remaining batch space with events of the other priorities
        for (Priority priority : Priority.values()) {
            if (priority != request.getPriority()) {
                // The space left is recomputed before each other priority. With a batch size of 10
                // and 7 events loaded, the next priority may add at most 3, and the loop stops
                // once the batch is full.
                int override = store.config.getLoadBatchSize() - events.size();
                if (override <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(db, request.withPriority(priority), override));
            }
        }
        Map<Long, Set<EventReporter.EventMetadata>> map = new HashMap<>();
        // Builds an IN clause over the loaded ids; for ids 4, 9 and 12 it reads event_id IN
        // (4,9,12).
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            sb.append(events.get(i).getId());
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);
        // The metadata rows for those ids are read from the cursor by the adapter that holds the
        // map, and the loop below looks the map up by event id.
        EventReporter.tryWithCursor(cursor, new MultiTaskAdapter(map, 0));
        ListIterator<PersistedEvent> iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = iterator.next();
            // An event with no entry in the map keeps its original object. Any other event is
            // rebuilt with every metadata pair added and replaced in place through the iterator,
            // so list order is kept.
            if (map.containsKey(event.getId())) {
                EventInternal.Builder newEvent = event.getEvent().toBuilder();
                for (EventReporter.EventMetadata metadata : map.get(event.getId())) {
                    newEvent.addMetadata(metadata.key, metadata.value);
                }
                iterator.set(new StoredEvent(event.getId(), event.getTransportContext(), newEvent.build()));
            }
        }
        // The returned list is the one loaded above, with the metadata merged in.
        return events;
    }

    @Override // OnPaidEventListener
    public void onPaidEvent(AdValue request) {
        Context context = (Context) this.first;
        InterstitialAdLoader adWrapper = (InterstitialAdLoader) this.second;
        // The context, the loader and the ad value are each checked for null first.
        Intrinsics.checkNotNullParameter(context, androidx.window.layout.d_2.q("S2NdbgJlQXQ=", "Q2dYnkcP"));
        Intrinsics.checkNotNullParameter(adWrapper, androidx.window.layout.d_2.q("Gmgac3Uw", "5heDC4rP"));
        Intrinsics.checkNotNullParameter(request, androidx.window.layout.d_2.q("DmRkYRp1ZQ==", "3pDD8B1w"));
        String str = adWrapper.getAdUnitName();
        // The response id stays null when the loader holds no ad or the ad has no response info.
        String str2 = null;
        InterstitialAd admobInterstitial = adWrapper.getAd();
        if (admobInterstitial != null) {
            ResponseInfo responseInfo = admobInterstitial.getResponseInfo();
            if (responseInfo != null) {
                str2 = responseInfo.getResponseId();
            }
        }
        // Logs the revenue with the loader's unit name, tag and ad unit id.
        AdManager.logPaidEvent(context, request, str, str2, adWrapper.getTag(), adWrapper.getAdUnitId());
    }

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        NoOpDismissListener store = (NoOpDismissListener) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        // Loads the next batch of stored events for the transport context inside the critical
        // section.
        return store.eventStore.loadBatch(transportContext);
    }

    @Override // ResultSource.Listener
    public void onResult(Result result) {
        ResultSource.Listener firstListener = (ResultSource.Listener) this.first;
        ResultSource.Listener secondListener = (ResultSource.Listener) this.second;
        // Delivers the same result to both listeners, first then second; if the first one throws,
        // the second is not called.
        firstListener.onResult(result);
        secondListener.onResult(result);
    }

    @Override // ListenerSet.Event
    public void invoke(Object listener) {
        switch (this.kind) {
            case 2:
                AnalyticsListener.EventTime ad = (AnalyticsListener.EventTime) this.first;
                Tracks trackGroups = (Tracks) this.second;
                ((AnalyticsListener) listener).onTracksChanged(ad, trackGroups);
                return;
            default:
                AnalyticsListener.EventTime ad2 = (AnalyticsListener.EventTime) this.first;
                PlaybackException playbackException = (PlaybackException) this.second;
                ((AnalyticsListener) listener).onPlayerErrorChanged(ad2, playbackException);
                return;
        }
    }
}
