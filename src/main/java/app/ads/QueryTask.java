package app.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.ParcelableRecord;
import app.status.callbacks.LoadCallback;
import app.store.AccountDao;
import app.util2.CommonUtils;
import transport.TransportContext;
import whatsapp.scan.whatscan.MyApp;
import whatsapp.scan.whatscan.db.WhatsAccountDbHelper;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;

public final class QueryTask implements EventReporter.DbFunction, ListenerSet.Event, Function, Consumer {
    /**
     * Read only by apply and invoke to choose a branch; accept ignores it.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public QueryTask(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Error path: the refresh indicator is stopped only if it exists and is still running, then
     * the throwable is always passed to the load callback, which must therefore be non-null.
     */
    @Override // Consumer
    public void accept(Object obj) {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) target;
        LoadCallback loadCallback = (LoadCallback) argument;
        Throwable th = (Throwable) obj;
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        loadCallback.onError(th);
    }

    @Override // Function
    public Object apply(Object obj) {
        switch (this.type) {
            // Returns FALSE when the store has no id for this transport context; otherwise it
            // returns TRUE only if at least one events row has that context_id, and LIMIT 1 stops
            // the scan at the first match.
            case 0:
                EventReporter eventStore = (EventReporter) target;
                TransportContext transportContext = (TransportContext) argument;
                Long contextId = eventStore.getTransportContextId((SQLiteDatabase) obj, transportContext);
                Boolean hasEvents;
                if (contextId == null) {
                    hasEvents = Boolean.FALSE;
                } else {
                    Cursor cursor = eventStore.getDb()
                            .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                            new String[]{contextId.toString()});
                    // The cursor is closed in finally, so it is released even if moveToNext
                    // throws.
                    try {
                        hasEvents = cursor.moveToNext();
                    } finally {
                        cursor.close();
                    }
                }
                return hasEvents;
            // Builds one ParcelableRecord per download entity, in input order, with offset set to
            // the entity id and type to fileSourceFrom. The account id becomes the index only when
            // extendInt1 and fileSourceFrom are both 0 and an account is given; for example, an
            // entity with fileSourceFrom 2 gets no index set.
            default:
                List list = (List) target;
                WhatsAccount.UserAccount userAccount = (WhatsAccount.UserAccount) argument;
                List list2 = (List) obj;
                ArrayList arrayList = new ArrayList(list.size());
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    DownloadFileEntity downloadFileEntity = (DownloadFileEntity) it.next();
                    ParcelableRecord parcelableRecord = new ParcelableRecord();
                    parcelableRecord.setOffset(downloadFileEntity.id);
                    int i = downloadFileEntity.fileSourceFrom;
                    parcelableRecord.setType(i);
                    if (downloadFileEntity.extendInt1 == 0 && i == 0 && userAccount != null) {
                        parcelableRecord.setIndex(userAccount.getId());
                    }
                    arrayList.add(parcelableRecord);
                }
                // The records are saved through the account DAO, and its result is returned; if no
                // records were built, FALSE is returned without calling the DAO.
                return Boolean.valueOf(!CommonUtils.isNullOrEmpty(arrayList) ? ((AccountDao) WhatsAccountDbHelper.getInstance(MyApp.instance).getDbReader()).saveAll(arrayList) : false);
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.type) {
            // Type 1 reports audio enabling in two calls: onAudioEnabled, then onDecoderEnabled
            // with track type 1 (audio in ExoPlayer's track constants) and the same counters.
            case 1:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                DecoderCounters counters = (DecoderCounters) argument;
                h6.b_2 listener = (h6.b_2) obj;
                listener.onAudioEnabled(eventTime, counters);
                listener.onDecoderEnabled(eventTime, 1, counters);
                return;
            // Every other type forwards the captured metadata, with its event time, to the
            // listener's onMetadata.
            default:
                AnalyticsListener.EventTime metadataTime = (AnalyticsListener.EventTime) target;
                Metadata metadata = (Metadata) argument;
                ((h6.b_2) obj).onMetadata(metadataTime, metadata);
                return;
        }
    }
}
