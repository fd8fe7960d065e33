package app.ads;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import androidx.preference.Preference;

import com.google.android.material.search.SearchBar;
import com.lib.flutter.encrypt.FlutterAppApi;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import app.debug.DebugAdPreferenceFragment;
import app.debug.DebugPreferenceFragment;
import app.rx.RxSchedulers;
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

/**
 * One adapter serves many single-method callback interfaces. Each method casts target to the type
 * that its interface needs, so an instance must only be registered where target has that type, or
 * the cast throws ClassCastException.
 */
public final class ListenerAdapter implements b0_2.b_2, h8.n_2.a_2, com.google.android.exoplayer2.source.rtsp.b_2.a_2, r0.b_2, ca.a_2, ld.r.a_2, bh.a_2.e_2, Preference.d_2, androidx.activity.result.b_2, VideoPreviewActivity.ActionListener, jh.a_2 {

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
            ArrayList<DownloadFileEntity> list = new ArrayList<>();
            list.add(((LorreTroMediaBean) videoSource).downloadFile);
            RxSchedulers.bindLifecycle(DownloadFileUtils.deleteFiles(videoPreviewActivity, list), videoPreviewActivity).j(new ItemRemoveToastObserver(videoPreviewActivity, playPosition));
        }
    }

    @Override
    public Object apply(Object obj) {
        b0_2 eventStore = (b0_2) target;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Objects.requireNonNull(eventStore);
        // The dropped-event rows are cleared and the upload timestamp is rewritten on the same
        // database in one call, so later reads of that table start from an empty log.
        sQLiteDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
        // The value from eventStore.b.a() is a long, so it is concatenated into the SQL text with
        // no quoting.
        sQLiteDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.b.a()).execute();
        return null;
    }

    @Override
    public void b(Object obj, Object obj2) {
        ld.o_2 owner = (ld.o_2) target;
        ca.e_2 listener = (ca.e_2) obj;
        ld.o_2.a_2 result = (ld.o_2.a_2) obj2;
        HashMap<Integer, HashSet<Integer>> hashMap = ld.o_2.j;
        Objects.requireNonNull(owner);
        // The owner is passed to ld.p_2.c before the listener receives result.
        ld.p_2.c.a(owner);
        listener.onSuccess(result);
    }

    @Override
    public void c(Object obj) {
        gi.a_2 callback = (gi.a_2) target;
        FlutterAppApi api = FlutterAppApi.INSTANCE;
        a.e_2.s(callback, androidx.window.layout.d_2.q("S2NTbBpiWGNr", "emNhnsiB"));
        callback.invoke();
    }

    @Override
    public void e(Object obj) {
        TalviTraGuideActivity talviTraGuideActivity = (TalviTraGuideActivity) target;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int i = TalviTraGuideActivity.INITIAL_VALUE;
        a.e_2.s(talviTraGuideActivity, androidx.window.layout.d_2.q("PWgBc2ww", "K8IhHe8w"));
        // -1 is Activity.RESULT_OK. Any other result code, cancel included, leaves the guide open.
        if (result.a == -1) {
            String storeName = MmkvStore.INSTANCE;
            // The settings screen opens only when the stored flag is true. The guide finishes on
            // RESULT_OK either way.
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

    @Override
    public boolean h(Preference preference, Object obj) {
        DebugPreferenceFragment debugAdPreferenceFragment = (DebugAdPreferenceFragment) target;
        int i = DebugAdPreferenceFragment.x0;
        a.e_2.s(debugAdPreferenceFragment, androidx.window.layout.d_2.q("Gmgac3Uw", "NkEjHcGS"));
        a.e_2.s(preference, androidx.window.layout.d_2.q("UmEdbz95Gm89c2twMnIHbQJ0FnJQMD4=", "Qw2i8TNS"));
        DebugPreferenceDataStore dataStore = debugAdPreferenceFragment.getDataStore();
        String key = androidx.window.layout.d_2.q("CmURdTZfGHAtbhRhN18JcgNlAV8Ddzl0LWg=", "N0WfqrZB");
        MMKV mmkv = dataStore.mmkv;
        // A null MMKV instance counts as the flag being off, so the message branch runs.
        if (mmkv != null ? mmkv.getBoolean(key, false) : false) {
            // A null value is stored in d as an empty string, never as null.
            String obj2 = obj == null ? null : obj.toString();
            mj.a_2.a(debugAdPreferenceFragment.getHostActivity()).d = obj2 != null ? obj2 : "";
            mj.a_2.a(debugAdPreferenceFragment.getHostActivity()).b(debugAdPreferenceFragment.getHostActivity());
        } else {
            debugAdPreferenceFragment.showMessage(androidx.window.layout.d_2.q("j6-A5f2IiLzP5cavrbjS6M-5XHAsbg9kqLn85amKgI715Y2Pnbzt5cqz", "PHg7xm3i"));
        }
        // Returning true keeps the new preference value in both branches.
        return true;
    }

    @Override
    public void invoke(Object obj) {
        h6.b_2.a_2 eventTime = (h6.b_2.a_2) target;
        ((h6.b_2) obj).onDrmKeysRemoved(eventTime);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean z) {
        ViewGroup searchBar = (SearchBar) target;
        int i = SearchBar.A0;
        // The search bar is focusable in touch mode only while touch exploration is on.
        searchBar.setFocusableInTouchMode(z);
    }

    @Override // java.lang.Runnable
    public void run() {
        ((LorreTroChatDetailActivity) target).loading = false;
    }

    @Override // ca.a_2
    public Object then(ca.g task) {
        ca.h_2 source = (ca.h_2) target;
        ExecutorService executorService = mc.g0_2.a;
        // When p() holds, m() is forwarded through source.b. Otherwise a non-null l() goes to
        // source.a. If neither holds, source is left untouched.
        if (task.p()) {
            source.b(task.m());
        } else if (task.l() != null) {
            source.a(task.l());
        }
        return null;
    }
}
