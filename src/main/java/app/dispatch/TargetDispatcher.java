/*
 * Adapts one stored object, the target, to whichever of many callback interfaces a caller needs.
 * Each method casts target to the type its callback works on and forwards the event. Only invoke
 * and apply switch on kind, and every other method ignores it, so a target of the wrong type fails
 * with ClassCastException when that callback fires. The longest path, apply's default branch,
 * queries the chat database and returns a group list sorted newest first.
 */
package app.dispatch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;

import androidx.activity.result.ActivityResultCallback;

import io.flutter.plugin.common.BasicMessageChannel;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.binding.TabTextBinding;

import config.ConfigStore;

import database.ChatMessageStore;

import app.database.MainDatabaseHelper;

import app.store.ChatMessageDao;

import app.ui.deletechat.LorreTroChatFragment;

import app.debug.DebugPreferenceFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import app.counter.ShareData;

import videopreview.RemoveResultObserver;
import videopreview.VideoSource;

import app.rx.RxSchedulers;

import whatsapp.scan.whatscan.bean.ChatGroupBean;
import whatsapp.scan.whatscan.bean.type.ChatSupportApp;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;
import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.DownloadFileUtils;
import whatsapp.scan.whatscan.util.KeyboardUtils;

public final class TargetDispatcher implements ListenerSet.Event, Consumer, ca.a_2, ld.r.a_2, BasicMessageChannel.Reply, Function, Preference.OnPreferenceChangeListener, ActivityResultCallback, KeyboardUtils.KeyboardCallback, TabLayoutMediator.TabConfigurationStrategy, VideoPreviewActivity.ActionListener {
    public final int kind;
    /**
     * Its required type depends on the method called, for example a RecentStatusActivity for
     * onConfigureTab or a CountDownLatch for then.
     */
    public final Object target;

    public TargetDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        RecentStatusActivity recentStatusActivity = (RecentStatusActivity) this.target;
        String title = recentStatusActivity.titles.get(i);
        TabTextBinding tabTextBinding = recentStatusActivity.tabViews.get(i);
        tabTextBinding.tvText.setText(title);
        tab.view.setLongClickable(false);
        if (Build.VERSION.SDK_INT >= 26) {
            tab.view.setTooltipText("");
        }
        // The binding root becomes the tab's custom view, and the tab view updates.
        tab.setCustomView(tabTextBinding.rootView);
    }

    @Override
    public void onActivityResult(Object obj) {
        Uri uri = (Uri) obj;
        FeedBackActivity feedBackActivity = (FeedBackActivity) this.target;
        Objects.requireNonNull(feedBackActivity);
        AppLog.logInfo(androidx.window.layout.d_2.q("HGUAdT10Og==", "WQSRQPmc") + uri);
        if (uri != null) {
            ShareData shareData = new ShareData();
            shareData.uri = uri;
            feedBackActivity.imgAdapter.addData(shareData);
        }
        feedBackActivity.cameraAllowed = true;
    }

    @Override
    public void b(Object obj, Object obj2) {
        ld.o_2 task = (ld.o_2) this.target;
        ca.d_2 failureListener = (ca.d_2) obj;
        ld.o_2.a_2 outcome = (ld.o_2.a_2) obj2;
        HashMap<Integer, HashSet<Integer>> hashMap = ld.o_2.j;
        Objects.requireNonNull(task);
        ld.p_2.c.a(task);
        failureListener.onFailure(outcome.a());
    }

    @Override
    public void invoke(Object obj) {
        Player.Listener listener;
        switch (this.kind) {
            case 0:
                ((Player.Listener) obj).onPlayerErrorChanged(((Player) this.target).getPlayerError());
                return;
            default:
                listener = (Player.Listener) obj;
                listener.onTrackSelectionParametersChanged((TrackSelectionParameters) this.target);
                return;
        }
    }

    @Override
    public void reply(Object obj) {
        Function0 callback = (Function0) this.target;
        Intrinsics.checkNotNullParameter(callback, androidx.window.layout.d_2.q("S2NTbBpiWGNr", "hfZZcvTx"));
        callback.invoke();
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError((Exception) this.target);
    }

    @Override
    public void onAction(VideoSource videoSource, int i) {
        VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) this.target;
        Objects.requireNonNull(videoPreviewActivity);
        if (videoSource instanceof DownloadFileEntity) {
            ArrayList arrayList = new ArrayList();
            arrayList.add((DownloadFileEntity) videoSource);
            RxSchedulers.applySchedulersWithCallback(DownloadFileUtils.deleteFiles(videoPreviewActivity, arrayList), videoPreviewActivity).subscribe(new RemoveResultObserver(videoPreviewActivity, i));
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        DebugPreferenceFragment fragment = (DebugPreferenceFragment) this.target;
        Intrinsics.checkNotNullParameter(fragment, androidx.window.layout.d_2.q("Gmgac3Uw", "eSPsjeyG"));
        Intrinsics.checkNotNullParameter(preference, androidx.window.layout.d_2.q("UmEdbz95Gm89c2twMnIHbQJ0FnJQMD4=", "3aFOhdKf"));
        if (Boolean.parseBoolean(obj.toString())) {
            String value = fragment.dataStore.getString(androidx.window.layout.d_2.q("CmURdTZfGHAtbhRhN18JcgNlAV8DZSR0A25n", "jdTwDysS"), "");
            ConfigStore.getInstance(fragment.hostActivity).value = value;
            ConfigStore.getInstance(fragment.hostActivity).apply(fragment.hostActivity);
        } else {
            ConfigStore.getInstance(fragment.hostActivity).value = "";
            ConfigStore.getInstance(fragment.hostActivity).apply(fragment.hostActivity);
            fragment.showMessage(androidx.window.layout.d_2.q("AHBXbjdk3LnN5ceKso7_5f2Plrf95cyzoJfdLICOxOXVj9SB1OWdjZu7zuj6pA==", "F6YAIpfV"));
        }
        return true;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 6:
                Intrinsics.checkNotNullParameter(obj, androidx.window.layout.d_2.q("VXQdcDA=", "pMqphmfe"));
                return (Boolean) ((Function1) this.target).invoke(obj);
            default:
                // Loads the WhatsApp chat groups with their unread count and latest message.
                Fragment fragment = (LorreTroChatFragment) this.target;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // and the cast below needs the ChatMessageDao implementation.
                ChatMessageStore chatDao = MainDatabaseHelper.getInstance(fragment.requireActivity()).getDao();
                ChatSupportApp app = ChatSupportApp.WhatsApp;
                ChatMessageDao chatDaoImpl = (ChatMessageDao) chatDao;
                long startTime = System.currentTimeMillis();
                SQLiteDatabase database = chatDaoImpl.getDatabase();
                ArrayList<ChatGroupBean> list = new ArrayList<>();
                // Both cursors are declared outside the try so that the finally block can close
                // whichever one is still open.
                Cursor groupCursor = null;
                Cursor cursor = null;
                try {
                    groupCursor = database.rawQuery(androidx.window.layout.d_2.q("RGU9ZQZ0TCpvZiRvJCAvaBB0QF8qaC90EnUwZUogEWhScjQgBmgNdB9hNWsoZz09Pw==", "Ue7QelLc"),
                            new String[]{app.getDbValue()});
                    while (groupCursor.moveToNext()) {
                        String groupName = groupCursor.getString(groupCursor.getColumnIndexOrThrow(androidx.window.layout.d_2.q("CHJddQZfV2EfZQ==", "UwEwUKEO")));
                        AppLog.logInfo(androidx.window.layout.d_2.q("UHILdQpOUm0qPT4=", "4D7dz3B8") + groupName);
                        ChatGroupBean bean = new ChatGroupBean();
                        // readGroupInfo reads groupCursor's current row, so it must run before the
                        // next moveToNext.
                        bean.icon = chatDaoImpl.readGroupInfo(groupCursor).icon;
                        // Binds three values in order: the group name, a string from d_2.q and the
                        // app value. The first column of the first row becomes unReadCount, which
                        // stays unchanged when no row comes back.
                        cursor = database.rawQuery(androidx.window.layout.d_2.q("HWUfZTJ0V2MndSV0eypPIAFyHG1QdzhhFXM6Yw5hLiAZaBZyNCAQcid1O189YQtlWj9TQT5EcGkSUgBhAj1lIC9ONyAyaBZ0GGEoazJnAz0_", "aefZD6DC"),
                                new String[]{groupName, androidx.window.layout.d_2.q("MA==", "5j3BeNPJ"), app.getDbValue()});
                        if (cursor.moveToFirst()) {
                            bean.unReadCount = cursor.getInt(0);
                        }
                        // Each per-group cursor is closed before cursor is reassigned, so at most
                        // one is open at a time.
                        cursor.close();
                        // The SQL is assembled from fixed pieces and qualifiedColumn results. Its
                        // four arguments are the group name twice and the app value twice, in the
                        // order the placeholders expect.
                        cursor = database.rawQuery(androidx.window.layout.d_2.q("HWUfZTJ0VypoZjlvPiARaAZ0AF8TaDF0UGkcbjRyUWoBaR0gJmgWdDtfKGgydDl1FGUBIB9uIA==", "prQqaa7f")
                                + chatDaoImpl.qualifiedColumn(androidx.window.layout.d_2.q("GGhTdAVfWmgTdA==", "ZUWbwnWo"),
                                        androidx.window.layout.d_2.q("CXIcdSFfGWElZQ==", "0p6DAEzW"))
                                + androidx.window.layout.d_2.q("TmEdZCA=", "y1yIls0L")
                                + chatDaoImpl.qualifiedColumn(androidx.window.layout.d_2.q("GWgSdCJfFGgpdBR1IGVy", "7KpSZ6zM"),
                                        androidx.window.layout.d_2.q("IHJXdT1fV2EiZQ==", "EcG8M9Lz"))
                                + androidx.window.layout.d_2.q("TmEdZCA=", "7sAWyxSO")
                                + chatDaoImpl.qualifiedColumn(androidx.window.layout.d_2.q("GWgSdCJfFGgpdA==", "6maAWWpw"),
                                        androidx.window.layout.d_2.q("DGhTdCZhWmsTZ2U=", "WXUyGmdy"))
                                + androidx.window.layout.d_2.q("TmEdZCA=", "Oi90RymE")
                                + chatDaoImpl.qualifiedColumn(androidx.window.layout.d_2.q("GGhTdAVfWmgTdAl1J2Vy", "klVUBAvC"),
                                        androidx.window.layout.d_2.q("DWgSdAFhFGspZ2U=", "PKm0WxpL"))
                                + androidx.window.layout.d_2.q("cm9DZChyFmI2IA==", "9YR1M6it")
                                + androidx.window.layout.d_2.q("N2VdZDlpHGU=", "rgD3mqNc")
                                + androidx.window.layout.d_2.q("TkQ2UxIgO0kFSR8gMQ==", "5q6D6LSX"),
                                new String[]{groupName, groupName, app.getDbValue(), app.getDbValue()});
                        // Only the first row is read. With no row, lastChatMessage and time keep
                        // the bean's starting values, which decides where the group lands in the
                        // sort.
                        if (cursor.moveToFirst()) {
                            bean.lastChatMessage = chatDaoImpl.readMessage(cursor);
                            bean.time = bean.lastChatMessage.sendTime;
                        }
                        cursor.close();
                        bean.groupName = groupName;
                        list.add(bean);
                    }
                } catch (Exception e) {
                    AppLog.logError(e.getMessage(), e);
                } finally {
                    if (groupCursor != null) {
                        groupCursor.close();
                    }
                    // cursor is still open only if an exception struck between a per-group
                    // rawQuery and its close. The isClosed check avoids closing it twice.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
                AppLog.logInfo(androidx.window.layout.d_2.q("C2ISZxN0emgTdBFyO3UdQiJhHSByPg==", "YVRcWCeO")
                        + (System.currentTimeMillis() - startTime)
                        + androidx.window.layout.d_2.q("WnM=", "dm7ZYp2n"));
                // Newest conversation first.
                Collections.sort(list, (first, second) -> Long.compare(second.time, first.time));
                // Sorting is in place and descending by time. For example, times 300, 100 and 200
                // come back as 300, 200, 100.
                return list;
        }
    }

    @Override
    public Object then(ca.g task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
