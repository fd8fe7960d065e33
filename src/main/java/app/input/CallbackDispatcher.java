/*
 * Groups many unrelated single-method callbacks in one class. Each interface method casts target
 * to the one type it serves, so an instance only works for the callback it was built for, and a
 * mismatched target throws ClassCastException. kind is read only in onPreferenceChange: 7 selects
 * the ad debug screen and any other value selects the common debug screen. The callbacks cover
 * file-system events, a database lookup, content committed by an input method, an auth header, tab
 * setup, debug preferences, player listeners and a path-provider channel.
 */
package app.input;

import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.FileObserver;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.preference.Preference;
import androidx.window.layout.d_2;

import app.ads.EventReporter;
import app.async.DeferredStep;
import app.auth.AuthToken;
import app.content.ContentPayload;
import app.content.ViewSupport;
import app.debug.DebugAdPreferenceFragment;
import app.debug.DebugPreferenceFragment;
import app.howto.WhatsWebTabsFragment;
import app.monitor.FileWatcher;
import app.playback.PlaybackState;
import app.store.DownloadFileDao;
import app.tasks.TaskResult;
import config.ConfigStore;
import database.DownloadFileStore;
import guard.SynchronizationGuard;
import mapping.Mapper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tencent.mmkv.MMKV;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.pathprovider.PathProviderPlugin;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;

import whatsapp.scan.whatscan.debug.DebugCommonFragment;
import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore;
import whatsapp.scan.whatscan.notication.WorkManagerUtil;
import whatsapp.scan.whatscan.service.ChatService;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class CallbackDispatcher implements ContentCommitListener, SynchronizationGuard.CriticalSection,
        ListenerSet.Event, DeferredStep, BasicMessageChannel.MessageHandler, Mapper,
        Preference.OnPreferenceChangeListener, FileWatcher.FileEventListener,
        TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Read only by onPreferenceChange; every other method ignores it.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFileCreated(String str) {
        ChatService chatService = (ChatService) this.target;
        // Every creation is logged, and only an existing directory gets a watcher, so a plain file
        // stops after the log.
        AppLog.log(d_2.q("", "") + str);
        File file = new File(str);
        // a newly created directory gets its own observer
        if (file.isDirectory() && file.exists()) {
            // The watcher is stored under its path before startWatching, so the map already holds
            // it when events can arrive.
            FileObserver observer = new FileWatcher(str);
            ((Map) chatService.fileObservers).put(str, observer);
            observer.startWatching();
        }
    }

    @Override
    public Object apply(Object obj) {
        // Runs one query with key as the first selection argument and turns each row into an entry
        // through fromCursor, in cursor order.
        DownloadFileDao dao = (DownloadFileDao) this.target;
        String key = (String) obj;
        DownloadFileStore store = (DownloadFileStore) dao;
        SQLiteDatabase database = store.getDatabase();
        ArrayList list = new ArrayList<>();
        String selection = d_2.q("", "");
        String[] selectionArgs = {key, d_2.q("", "")};
        Cursor cursor = null;
        try {
            cursor = database.query(d_2.q("", ""), null, selection,
                    selectionArgs, null, null,
                    d_2.q("", ""));
            while (cursor.moveToNext()) {
                list.add(store.fromCursor(cursor));
            }
        } catch (Exception e) {
            // A failure is logged, not thrown. The caller gets the rows read before it, which is
            // an empty list if the query itself failed.
            AppLog.logError(e.getMessage(), e);
        } finally {
            // The finally block closes the cursor on both paths; it stays null only when query
            // threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Turns content sent by an input method into a payload for the target view and reports whether
     * the view took it.
     */
    public boolean commitContent(InputContent inputContent, int i, Bundle bundle) {
        View view = (View) this.target;
        int sdk = Build.VERSION.SDK_INT;
        boolean handled = false;
        // flag 1 asks for read permission on the content URI
        if (sdk >= 25 && (i & 1) != 0) {
            try {
                inputContent.source.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request ends the call with false, and nothing reaches the
                // view.
                return handled;
            }
            Parcelable parcelable = (Parcelable) inputContent.source.getInfo();
            // The caller's bundle is copied rather than changed, so the added info entry stays out
            // of it; a null bundle is replaced by a fresh one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // The content URI becomes the single clip item, labelled with the source's description.
        ClipData data = new ClipData(inputContent.source.getDescription(),
                new ClipData.Item(inputContent.source.getContentUri()));
        ContentPayload.Builder builder;
        // API 31 and up use the platform builder and older versions the legacy one; both get the
        // same data, link URI and extras.
        if (sdk >= 31) {
            builder = new ContentPayload.PlatformBuilder(data, 2);
        } else {
            builder = new ContentPayload.LegacyBuilder(data, 2);
        }
        builder.setLinkUri(inputContent.source.getLinkUri());
        builder.setExtras(bundle);
        // handled becomes true only when receiveContent returns null; any non-null result leaves
        // it false.
        if (ViewSupport.receiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public TaskResult addAuthHeader(Object obj) {
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.target;
        AuthToken authToken = (AuthToken) obj;
        httpURLConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", authToken.getToken());
        return new TaskResult(null, null);
    }

    @Override
    public Object execute() {
        // Hands back the target reporter's fetch result unchanged.
        return ((EventReporter) this.target).fetch();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        WhatsWebTabsFragment fragment = (WhatsWebTabsFragment) this.target;
        // Long-press is disabled, and on API 26 and up, where tooltips exist, the tooltip text is
        // emptied, so pressing a tab shows no hint.
        tab.view.setLongClickable(false);
        if (Build.VERSION.SDK_INT >= 26) {
            tab.view.setTooltipText("");
        }
        // the fragment's own labels: Android at 0, iOS after it
        tab.setText(i == 0 ? R.string.whatsweb_scan_use_platform_android : R.string.whatsweb_scan_use_platform_ios);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        switch (this.kind) {
            case 7: {
                DebugPreferenceFragment fragment = (DebugAdPreferenceFragment) this.target;
                DebugPreferenceDataStore store = fragment.getDataStore();
                String key = d_2.q("", "");
                MMKV mmkv = store.mmkv;
                // The new value is applied only when the MMKV flag under key is true; a missing
                // MMKV store counts as false.
                if (mmkv != null ? mmkv.getBoolean(key, false) : false) {
                    String value;
                    // A null value, or one whose toString gives null, is stored as an empty
                    // string.
                    if (obj == null || (value = obj.toString()) == null) {
                        value = "";
                    }
                    // The value is written to the ConfigStore instance first and then applied with
                    // the host activity.
                    ConfigStore.getInstance(fragment.getHostActivity()).value = value;
                    ConfigStore.getInstance(fragment.getHostActivity()).apply(fragment.getHostActivity());
                } else {
                    fragment.showMessage(d_2.q("",
                            ""));
                }
                // Returning true in both branches lets the preference keep the new value, even
                // when it was not applied.
                return true;
            }
            default: {
                DebugPreferenceFragment fragment = (DebugCommonFragment) this.target;
                AppLog.log(d_2.q("", "") + obj);
                DebugPreferenceDataStore store = fragment.getDataStore();
                String key = d_2.q("", "");
                String value = obj.toString();
                MMKV mmkv = store.mmkv;
                // Without an MMKV store the value is not stored, but the workers below are still
                // rescheduled.
                if (mmkv != null) {
                    mmkv.putString(key, value);
                }
                // This branch reschedules the regular workers on every change, whether or not the
                // value was stored.
                WorkManagerUtil.INSTANCE.scheduleRegularWorkers();
                return true;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        // ListenerSet calls this once per registered listener, and each one gets the target's
        // current isPlaying value.
        PlaybackState playbackState = (PlaybackState) this.target;
        ((Player.Listener) obj).onIsPlayingChanged(playbackState.isPlaying());
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        Messages.PathProviderApi api = (Messages.PathProviderApi) this.target;
        // Answers a path-provider request with the absolute paths of the app's external cache
        // directories.
        ArrayList<Object> list = new ArrayList<>();
        try {
            PathProviderPlugin plugin = (PathProviderPlugin) api;
            ArrayList paths = new ArrayList<>();
            for (File file : plugin.context.getExternalCacheDirs()) {
                // getExternalCacheDirs can hold null for storage that is not available. Those
                // entries are skipped, so two volumes with one missing give a one-item list.
                if (file != null) {
                    paths.add(file.getAbsolutePath());
                }
            }
            // On success the reply is a list whose first element is the path list.
            list.add(0, paths);
        } catch (Throwable e) {
            // Any throwable replaces the reply with the wrapped error, and reply is called once
            // either way.
            list = Messages.wrapError(e);
        }
        reply.reply(list);
    }
}
