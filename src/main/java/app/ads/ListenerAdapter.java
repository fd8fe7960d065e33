/*
 * Serves many listener and callback interfaces from one captured target, and each method casts
 * that target to the type its callback needs. There is no type tag, so which method can run
 * depends entirely on the object passed to the constructor; a mismatched call fails with a
 * ClassCastException. The callbacks include resetting dropped-event metrics in the event database,
 * debug preference changes, activity results, accessibility changes, a video delete action and
 * task continuation.
 */
package app.ads;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.lib.flutter.encrypt.FlutterAppApi;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import io.flutter.plugin.common.BasicMessageChannel;
import io.reactivex.functions.Action;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.debug.DebugAdPreferenceFragment;
import app.debug.DebugPreferenceFragment;
import app.rx.RxSchedulers;
import config.ConfigStore;
import videopreview.ItemRemoveToastObserver;
import videopreview.VideoSource;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraGuideActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSettingActivity;
import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;
import whatsapp.scan.whatscan.util.DownloadFileUtils;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.ToastUtil;

public final class ListenerAdapter implements EventReporter.DbFunction, ListenerSet.Event, BasicMessageChannel.Reply, ca.a_2, ld.r.a_2, AccessibilityManager.TouchExplorationStateChangeListener, Preference.OnPreferenceChangeListener, ActivityResultCallback, VideoPreviewActivity.ActionListener, Action {

    /**
     * Each method casts this single reference independently; the adapter stores no other state.
     */
    public final Object target;

    public ListenerAdapter(Object target) {
        this.target = target;
    }

    /**
     * Only LorreTroMediaBean sources are deleted, and other sources are ignored. The delete is
     * bound to the activity lifecycle, and the toast observer is given playPosition.
     */
    @Override
    public void onAction(VideoSource videoSource, int playPosition) {
        VideoPreviewActivity videoPreviewActivity = ((VideoPreviewActivity) target);
        Objects.requireNonNull(videoPreviewActivity);
        if (videoSource instanceof LorreTroMediaBean) {
            // deleteFiles takes a list, so the bean's single download record is wrapped in a
            // one-element list.
            ArrayList<DownloadFileEntity> list = new ArrayList<>();
            list.add(((LorreTroMediaBean) videoSource).downloadFile);
            RxSchedulers.applySchedulersWithCallback(DownloadFileUtils.deleteFiles(videoPreviewActivity, list), videoPreviewActivity).subscribe(new ItemRemoveToastObserver(videoPreviewActivity, playPosition));
        }
    }

    /**
     * Resets dropped-event metrics: every row of log_event_dropped is removed, and
     * last_metrics_upload_ms is set to the current wall-clock time, so the next TimeWindow read by
     * LastUploadQuery starts at this moment. Always returns null.
     */
    @Override
    public Object apply(Object obj) {
        EventReporter eventStore = (EventReporter) target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventStore);
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        // The value from eventStore.wallClock.getTime() is a long, so it is concatenated into the SQL text with
        // no quoting.
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.wallClock.getTime()).execute();
        return null;
    }

    @Override
    public void b(Object obj, Object obj2) {
        ld.o_2 owner = (ld.o_2) target;
        ca.e_2 listener = (ca.e_2) obj;
        ld.o_2.a_2 result = (ld.o_2.a_2) obj2;
        HashMap<Integer, HashSet<Integer>> hashMap = ld.o_2.j;
        Objects.requireNonNull(owner);
        ld.p_2.c.a(owner);
        listener.onSuccess(result);
    }

    @Override
    public void reply(Object obj) {
        Function0 callback = (Function0) target;
        FlutterAppApi.Companion api = FlutterAppApi.Companion;
        Intrinsics.checkNotNullParameter(callback, androidx.window.layout.d_2.q("S2NTbBpiWGNr", "emNhnsiB"));
        callback.invoke();
    }

    @Override
    public void onActivityResult(Object obj) {
        TalviTraGuideActivity talviTraGuideActivity = (TalviTraGuideActivity) target;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(talviTraGuideActivity, androidx.window.layout.d_2.q("PWgBc2ww", "K8IhHe8w"));
        if (result.getResultCode() == -1) {
            if (MmkvStore.InstanceHolder.INSTANCE.getBoolean2(androidx.window.layout.d_2.q("BnNhZQJ0UG4VUCRvM3IMbQtvEGs=", "NKPYOBjV"), false)) {
                ToastUtil.showSuccessToast(talviTraGuideActivity, talviTraGuideActivity.getString(2131886487));
                androidx.window.layout.d_2.q("CXIlZwNlKXQOYyJpP2kseQ==", "XdoDnGHL");
                androidx.window.layout.d_2.q("B28mdAN4dA==", "7zdHfvJb");
                Intent intent = new Intent(talviTraGuideActivity, TalviTraSettingActivity.class);
                talviTraGuideActivity.startActivity(intent);
            }
            talviTraGuideActivity.finish();
        }
    }

    /**
     * The new value is copied into ConfigStore and applied only when the MMKV flag in the
     * fragment's data store is true, and a null mmkv counts as false. Otherwise a message is shown
     * and nothing is stored. true is returned in both cases, so the preference keeps the new
     * value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        DebugPreferenceFragment debugAdPreferenceFragment = (DebugAdPreferenceFragment) target;
        Intrinsics.checkNotNullParameter(debugAdPreferenceFragment, androidx.window.layout.d_2.q("Gmgac3Uw", "NkEjHcGS"));
        Intrinsics.checkNotNullParameter(preference, androidx.window.layout.d_2.q("UmEdbz95Gm89c2twMnIHbQJ0FnJQMD4=", "Qw2i8TNS"));
        DebugPreferenceDataStore dataStore = debugAdPreferenceFragment.getDataStore();
        String key = androidx.window.layout.d_2.q("CmURdTZfGHAtbhRhN18JcgNlAV8Ddzl0LWg=", "N0WfqrZB");
        MMKV mmkv = dataStore.mmkv;
        if (mmkv != null ? mmkv.getBoolean(key, false) : false) {
            // A null value is stored as an empty string, never as null.
            String obj2 = obj == null ? null : obj.toString();
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).value = obj2 != null ? obj2 : "";
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).apply(debugAdPreferenceFragment.getHostActivity());
        } else {
            debugAdPreferenceFragment.showMessage(androidx.window.layout.d_2.q("j6-A5f2IiLzP5cavrbjS6M-5XHAsbg9kqLn85amKgI715Y2Pnbzt5cqz", "PHg7xm3i"));
        }
        return true;
    }

    /**
     * Tells each listener in the set that DRM keys were removed at the captured event time.
     */
    @Override
    public void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
        ((AnalyticsListener) obj).onDrmKeysRemoved(eventTime);
    }

    /**
     * The search bar is focusable in touch mode only while touch exploration is on, and stops
     * being focusable when it is turned off.
     */
    @Override
    public void onTouchExplorationStateChanged(boolean z) {
        ViewGroup searchBar = (ViewGroup) target;
        searchBar.setFocusableInTouchMode(z);
    }

    @Override // java.lang.Runnable
    public void run() {
        ((LorreTroChatDetailActivity) target).loading = false;
    }

    @Override // ca.a_2
    public Object then(ca.g task) {
        ca.h_2 source = (ca.h_2) target;
        // A successful task's result is forwarded through source.b. Otherwise a non-null error goes
        // to source.a. If neither holds, source is left untouched.
        if (task.complete && !task.canceled && task.exception == null) {
            source.b(task.result);
        } else if (task.exception != null) {
            source.a(task.exception);
        }
        return null;
    }
}
