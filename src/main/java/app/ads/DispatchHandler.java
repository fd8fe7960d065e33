package app.ads;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.preference.Preference;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.lib.flutter.encrypt.FlutterAppApi;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import q0.k0_2;
import q0.t0_2;

import app.compat.ActionDispatcher;
import app.debug.DebugAdPreferenceFragment;
import app.debug.DebugPreferenceFragment;
import app.rx.RxSchedulers;
import app.store.DownloadFileDao;
import app.store.DownloadFileObserver;
import app.util2.CommonUtils;
import database.DownloadFileStore;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.debug.DebugCommonFragment;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;
import whatsapp.scan.whatscan.util.AppLog;

/**
 * type matters only in apply: 6 deletes rows and any other value runs the callback path. Every
 * other method casts target without checking type.
 */
public final class DispatchHandler implements h8.n_2.a_2, MediaCodecUtil.f_2, k6.f_2.a_2, r0.b_2, bh.a_2.e_2, jh.c_2, Preference.d_2, jh.b_2 {

    public final Object target;

    public final int type;

    public DispatchHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecUtil.f_2
    public int a(Object obj) {
        int i;
        com.google.android.exoplayer2.n_2 format = (com.google.android.exoplayer2.n_2) this.target;
        com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a_5;
        // Three outcomes: 1 when codecInfo.e(format) holds, 0 when it does not, and -1 when the
        // query throws DecoderQueryException.
        try {
            if (codecInfo.e(format)) {
                i = 1;
            } else {
                i = 0;
            }
            return i;
        } catch (MediaCodecUtil.DecoderQueryException unused) {
            return -1;
        }
    }

    @Override // jh.b_2
    public void accept(Object obj) {
        ((LorreTroChatDetailActivity) this.target).disposable = (ih.b_2) obj;
    }

    @Override // jh.c_2
    public Object apply(Object obj) {
        boolean z;
        switch (this.type) {
            case 6:
                List list = (List) obj;
                DownloadFileDao downloadFileDao = (DownloadFileDao) ((DownloadFileStore) this.target);
                Objects.requireNonNull(downloadFileDao);
                // A null or empty list returns false without touching the database or notifying
                // observers.
                boolean isNullOrEmpty = CommonUtils.isNullOrEmpty(list);
                z = false;
                if (!isNullOrEmpty) {
                    SQLiteDatabase database = downloadFileDao.getDatabase();
                    boolean z2 = true;
                    try {
                        // All deletes share one transaction. If any delete throws,
                        // setTransactionSuccessful is skipped, so endTransaction rolls back every
                        // row.
                        database.beginTransaction();
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            // Each id is turned into its string form by concatenating it with "".
                            database.delete(androidx.window.layout.d_2.q("C29FbhpvWGQtZj9sZQ==", "QVRzwwMQ"), androidx.window.layout.d_2.q("MGlWPUkg", "WGJPkNcX"), new String[]{"" + ((DownloadFileEntity) it.next()).id});
                        }
                        database.setTransactionSuccessful();
                    } catch (Exception e2) {
                        boolean debug = AppLog.DEBUG;
                        AppLog.logError(e2.getMessage(), e2);
                        z2 = false;
                    } finally {
                        database.endTransaction();
                    }
                    // The result is true only when every delete committed.
                    z = z2;
                    // Observers are notified even when the delete failed
                    try {
                        // Failures while scheduling the notification are only logged and do not
                        // change the result.
                        RxSchedulers.applySchedulers(new oh.h_2<>(gh.d_2.g(list), new ActionDispatcher(list))).j(new DownloadFileObserver(downloadFileDao));
                    } catch (Exception e3) {
                        boolean debug = AppLog.DEBUG;
                        AppLog.logError(e3.getMessage(), e3);
                    }
                }
                return Boolean.valueOf(z);
            default:
                gi.l_2 callback = (gi.l_2) this.target;
                int i = DebugCommonFragment.x0;
                return (Boolean) a.a_2.b("TXQjcDA=", "niiNvPHx", callback, obj);
        }
    }

    @Override // bh.a_2.e_2
    public void c(Object obj) {
        gi.a_2 callback = (gi.a_2) this.target;
        FlutterAppApi api = FlutterAppApi.INSTANCE;
        a.e_2.s(callback, androidx.window.layout.d_2.q("U2MqbChiF2Nr", "7jwKDv2d"));
        callback.invoke();
    }

    @Override // androidx.preference.Preference.d_2
    public boolean h(Preference preference, Object obj) {
        DebugPreferenceFragment debugAdPreferenceFragment = (DebugAdPreferenceFragment) this.target;
        int i = DebugAdPreferenceFragment.x0;
        a.e_2.s(debugAdPreferenceFragment, androidx.window.layout.d_2.q("G2hbc1Iw", "zl4ccEmv"));
        a.e_2.s(preference, androidx.window.layout.d_2.q("UmEdbz95Gm89c2twMnIHbQJ0FnJQMD4=", "QsoscO1S"));
        // Only the text "true", in any case, takes this branch. Any other value clears b to an
        // empty string.
        if (Boolean.parseBoolean(obj.toString())) {
            // A missing key reads as an empty string.
            String value = debugAdPreferenceFragment.getDataStore().getString(androidx.window.layout.d_2.q("C2ULdSxfVHUjbAlhLV83chVlQV86ZTp0JG5n", "7CoiK2HM"), "");
            mj.a_2.a(debugAdPreferenceFragment.getHostActivity()).b = value;
            mj.a_2.a(debugAdPreferenceFragment.getHostActivity()).b(debugAdPreferenceFragment.getHostActivity());
        } else {
            mj.a_2.a(debugAdPreferenceFragment.getHostActivity()).b = "";
            mj.a_2.a(debugAdPreferenceFragment.getHostActivity()).b(debugAdPreferenceFragment.getHostActivity());
            debugAdPreferenceFragment.showMessage(androidx.window.layout.d_2.q("iY-g5ceP3LnN5ceKso7_5f2Plrf95cyzo5f5LLKOpuXVj9SB1OWdjZu7zuj6pA==", "VpmtJTT4"));
        }
        // Returning true keeps the new value in both branches.
        return true;
    }

    @Override
    public void invoke(Object obj) {
        h6.b_2.a_2 eventTime = (h6.b_2.a_2) this.target;
        ((h6.b_2) obj).onSeekProcessed(eventTime);
    }

    @Override
    public void onTouchExplorationStateChanged(boolean z) {
        ib.o_2 delegate = (ib.o_2) this.target;
        AutoCompleteTextView autoCompleteTextView = delegate.h;
        // Nothing changes when h is null or lb.d_2.s0 holds for it.
        if (autoCompleteTextView != null && !lb.d_2.s0(autoCompleteTextView)) {
            int i = 1;
            View view = delegate.d;
            if (z) {
                i = 2;
            }
            WeakHashMap<View, t0_2> weakHashMap = k0_2.a;
            // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and 2 is NO, so view d is hidden from
            // accessibility while touch exploration is on.
            view.setImportantForAccessibility(i);
        }
    }
}
