/*
 * Adapts one captured object to several callback interfaces at once, so a single instance can
 * serve as a listener event, Flutter reply, accessibility listener, preference listener, Rx
 * function or Rx consumer. Each callback method casts target to the type it needs, so only the
 * callbacks that match what the constructor was given can run; any other call fails with a
 * ClassCastException. The type tag is read only by apply: 6 selects a batch delete of download
 * records, and any other value forwards the input to a Kotlin predicate.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import androidx.preference.Preference;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.lib.flutter.encrypt.FlutterAppApi;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.flutter.plugin.common.BasicMessageChannel;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.compat.ActionDispatcher;
import app.debug.DebugAdPreferenceFragment;
import app.debug.DebugPreferenceFragment;
import app.rx.RxSchedulers;
import app.store.DownloadFileDao;
import app.store.DownloadFileObserver;
import app.util2.CommonUtils;
import config.ConfigStore;
import database.DownloadFileStore;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.debug.DebugCommonFragment;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;
import whatsapp.scan.whatscan.util.AppLog;

public final class DispatchHandler implements ListenerSet.Event, BasicMessageChannel.Reply, AccessibilityManager.TouchExplorationStateChangeListener, Function, Preference.OnPreferenceChangeListener, Consumer {

    /**
     * Receiver that every method casts to its own expected type; it is set once in the constructor
     * and never replaced.
     */
    public final Object target;

    /**
     * Only apply reads this value, where 6 means batch delete and any other value means predicate
     * forwarding; every other callback ignores it.
     */
    public final int type;

    public DispatchHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /** A codec's score for the target format (ExoPlayer's score provider, package-private there). */
    public int a(Object obj) {
        int i;
        // Here target must hold a Format and obj a MediaCodecInfo, otherwise the casts throw
        // before any query is made.
        Format format = (Format) this.target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        // Three outcomes: 1 when codecInfo.isFormatSupported(format) holds, 0 when it does not, and -1 when the
        // query throws DecoderQueryException.
        try {
            if (codecInfo.isFormatSupported(format)) {
                i = 1;
            } else {
                i = 0;
            }
            return i;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
            return -1;
        }
    }

    /**
     * The subscription handed to this consumer is stored on the activity, so the activity holds
     * the latest Disposable; one stored there earlier is overwritten, not disposed.
     */
    @Override // Consumer
    public void accept(Object obj) {
        ((LorreTroChatDetailActivity) this.target).disposable = (Disposable) obj;
    }

    @Override // Function
    public Object apply(Object obj) {
        boolean z;
        switch (this.type) {
            // Deletes every entity in the list by id inside one transaction and returns TRUE only
            // if the transaction was marked successful; a null or empty list returns FALSE without
            // touching the database. For example, ids 4, 7 and 9 run three delete statements, and
            // an exception on the second rolls back all three.
            case 6:
                List list = (List) obj;
                DownloadFileDao downloadFileDao = (DownloadFileDao) ((DownloadFileStore) this.target);
                Objects.requireNonNull(downloadFileDao);
                boolean isNullOrEmpty = CommonUtils.isNullOrEmpty(list);
                z = false;
                if (!isNullOrEmpty) {
                    SQLiteDatabase database = downloadFileDao.getDatabase();
                    // Starts as success and is cleared only by the catch, so it records whether
                    // setTransactionSuccessful was reached.
                    boolean z2 = true;
                    try {
                        database.beginTransaction();
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            // Each entity id is turned into a string and bound as the selection
                            // argument, so one delete statement runs per entity.
                            database.delete(androidx.window.layout.d_2.q("C29FbhpvWGQtZj9sZQ==", "QVRzwwMQ"), androidx.window.layout.d_2.q("MGlWPUkg", "WGJPkNcX"), new String[]{"" + ((DownloadFileEntity) it.next()).id});
                        }
                        database.setTransactionSuccessful();
                    } catch (Exception e2) {
                        boolean debug = AppLog.DEBUG;
                        AppLog.logError(e2.getMessage(), e2);
                        z2 = false;
                    } finally {
                        // Runs in finally, so the transaction is always ended; if
                        // setTransactionSuccessful was not reached, every delete in the batch is
                        // rolled back.
                        database.endTransaction();
                    }
                    z = z2;
                    // Observers are notified even when the delete failed
                    try {
                        // The same list is mapped through ActionDispatcher on the schedulers from
                        // applySchedulers, and the result goes to a DownloadFileObserver built for
                        // this DAO; an exception while building or subscribing is logged and does
                        // not change the returned value.
                        RxSchedulers.applySchedulers(new ObservableMap<>(Observable.just(list), new ActionDispatcher(list))).subscribe(new DownloadFileObserver(downloadFileDao));
                    } catch (Exception e3) {
                        boolean debug = AppLog.DEBUG;
                        AppLog.logError(e3.getMessage(), e3);
                    }
                }
                return Boolean.valueOf(z);
            // Any other type treats target as a Kotlin predicate: obj is null-checked, passed to
            // the callback, and its Boolean result is returned unchanged.
            default:
                Function1 callback = (Function1) this.target;
                int i = DebugCommonFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(obj, androidx.window.layout.d_2.q("TXQjcDA=", "niiNvPHx"));
                return (Boolean) callback.invoke(obj);
        }
    }

    /**
     * The reply payload is ignored; only the captured no-argument callback runs, after a null
     * check on it.
     */
    @Override // BasicMessageChannel.Reply
    public void reply(Object obj) {
        Function0 callback = (Function0) this.target;
        FlutterAppApi.Companion api = FlutterAppApi.Companion;
        Intrinsics.checkNotNullParameter(callback, androidx.window.layout.d_2.q("U2MqbChiF2Nr", "7jwKDv2d"));
        callback.invoke();
    }

    /**
     * Boolean.parseBoolean accepts "true" in any letter case, so "TRUE" takes the first branch
     * while "yes" or "1" take the second. Both branches call apply with the host activity, and
     * true is returned so the preference keeps the new value.
     */
    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public boolean onPreferenceChange(Preference preference, Object obj) {
        DebugPreferenceFragment debugAdPreferenceFragment = (DebugAdPreferenceFragment) this.target;
        int i = DebugAdPreferenceFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(debugAdPreferenceFragment, androidx.window.layout.d_2.q("G2hbc1Iw", "zl4ccEmv"));
        Intrinsics.checkNotNullParameter(preference, androidx.window.layout.d_2.q("UmEdbz95Gm89c2twMnIHbQJ0FnJQMD4=", "QsoscO1S"));
        if (Boolean.parseBoolean(obj.toString())) {
            // A missing key yields the empty-string default, so the stored config value becomes
            // empty, as in the other branch, but without a message.
            String value = debugAdPreferenceFragment.getDataStore().getString(androidx.window.layout.d_2.q("C2ULdSxfVHUjbAlhLV83chVlQV86ZTp0JG5n", "7CoiK2HM"), "");
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).value = value;
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).apply(debugAdPreferenceFragment.getHostActivity());
        } else {
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).value = "";
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).apply(debugAdPreferenceFragment.getHostActivity());
            debugAdPreferenceFragment.showMessage(androidx.window.layout.d_2.q("iY-g5ceP3LnN5ceKso7_5f2Plrf95cyzo5f5LLKOpuXVj9SB1OWdjZu7zuj6pA==", "VpmtJTT4"));
        }
        return true;
    }

    /**
     * Runs once per registered listener when the ListenerSet is notified, passing each one the
     * event time captured in target.
     */
    @Override
    public void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
        ((h6.b_2) obj).onSeekProcessed(eventTime);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean z) {
        ib.o_2 delegate = (ib.o_2) this.target;
        AutoCompleteTextView autoCompleteTextView = delegate.h;
        // Nothing changes when h is null or editable (an input type other than none).
        if (autoCompleteTextView != null && autoCompleteTextView.getInputType() == 0) {
            // Per the Android View constants, 1 means important for accessibility and 2 means not
            // important, so view d is hidden from accessibility services while touch exploration
            // is on and exposed again when it is off.
            int i = 1;
            View view = delegate.d;
            if (z) {
                i = 2;
            }
            view.setImportantForAccessibility(i);
        }
    }
}
