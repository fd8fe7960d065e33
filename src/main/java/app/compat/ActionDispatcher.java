/*
 * Routes many unrelated callback interfaces through one class. Each instance wraps a single target
 * object, and whichever interface method the framework calls casts that target to the type it
 * expects and acts on it. An instance therefore only works for the callback that matches its
 * target's runtime type; any other callback fails at its cast with ClassCastException. The
 * callbacks cover player parameter events, newly created directories to watch, batch deletion of
 * download records, display refresh rates, activity results, deferred component delivery, a debug
 * preference toggle, an app event, tab setup, crash report cleanup and path_provider storage
 * queries.
 */
package app.compat;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;
import androidx.viewbinding.ViewBinding;

import config.ConfigStore;
import app.crashreport.ReportPayload;
import app.debug.DebugPreferenceFragment;
import app.dispatch.PlayerHolder;
import app.inject.DeferredValue;
import app.inject.ValueProvider;
import app.monitor.FileWatcher;
import app.nativecrash.NativeComponent;
import app.nativecrash.NativeComponentProxy;
import app.store.DownloadFileDao;
import app.tasks.TaskContinuation;
import app.tasks.TaskResult;
import app.util2.CommonUtils;
import app.video.FrameTimingHelper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.flutter.plugin.common.BasicMessageChannel;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;

import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.pathprovider.PathProviderPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import whatsapp.scan.whatscan.MyApp;
import whatsapp.scan.whatscan.base.event.EventListener;
import app.database.ScanDatabaseHelper;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.service.ChatService;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.ui.activity.bespiedon.BeSpiedOnActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockCheckingActivity;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;

// 通用Action分发器
public final class ActionDispatcher implements
        ListenerSet.Event,
        FrameTimingHelper.DisplayWatcher.Listener,
        DeferredValue.Handler,
        TaskContinuation,
        BasicMessageChannel.Reply,
        BasicMessageChannel.MessageHandler,
        Function,
        Preference.OnPreferenceChangeListener,
        FileWatcher.FileEventListener,
        EventListener,
        TabLayoutMediator.TabConfigurationStrategy,
        ActivityResultCallback {

    /**
     * Shared by every callback, each of which casts it without a type check, so its runtime type
     * decides which single callback this instance can serve.
     */
    public final Object target; // 目标对象，用于传递给具体方法实现

    /** The path_provider plugin's storage directories, by ordinal (null is the root). */
    public static final String[] STORAGE_DIRECTORIES = {null, Environment.DIRECTORY_MUSIC,
            Environment.DIRECTORY_PODCASTS, Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_ALARMS,
            Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES,
            Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOCUMENTS};

    /**
     * The target is stored as given; nothing checks its type until a callback casts it.
     */
    public ActionDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public void invoke(Object o) {
        // ListenerSet applies this event to each registered listener in turn, so every listener
        // receives the same playbackParameters value read from the holder at that moment.
        PlayerHolder playerHolder = (PlayerHolder) target;
        Player.Listener track = (Player.Listener) o;
        track.onPlaybackParametersChanged(playerHolder.playbackParameters);
    }

    // 文件事件相关
    @Override
    public void onFileCreated(String path) {
        // Only a path that is an existing directory gets a new FileWatcher, which is recorded in
        // the service's fileObservers map under that path and then started; a plain file only
        // produces the log line.
        ChatService chatService = (ChatService) target;
        int i = ChatService.DEFAULT_STATE;
        AppLog.logInfo(androidx.window.layout.d_2.q("NHRTIEZtM2QmYXs-IA==", "PPR7fVOx") + path);
        File file = new File(path);
        if (file.isDirectory() && file.exists()) {
            FileWatcher fileWatcher = new FileWatcher(path);
            ((Map) chatService.fileObservers).put(path, fileWatcher);
            fileWatcher.startWatching();
        }
    }

    // 下载记录删除相关
    @Override
    public Object apply(Object o) {
        // The target list's size only presizes the id list; the ids themselves come from the
        // entities passed in.
        List<String> list = (List<String>) target;
        List<DownloadFileEntity> entities = (List<DownloadFileEntity>) o;
        ArrayList ids = new ArrayList(list.size());
        Iterator<DownloadFileEntity> it = entities.iterator();
        // Each entity id is turned into a string so it can be bound as a selection argument below.
        while (it.hasNext()) {
            ids.add(String.valueOf(it.next().id));
        }
        // If CommonUtils.isNullOrEmpty treats the id list as empty, false is returned before the
        // database is opened.
        if (CommonUtils.isNullOrEmpty(ids)) {
            return Boolean.FALSE;
        }
        DownloadFileDao dbReader = ScanDatabaseHelper.getInstance(MyApp.instance).getDao();
        androidx.window.layout.d_2.q("BmRz", "fuvJpCcD");
        SQLiteDatabase database = dbReader.database;
        // All deletes share one transaction: setTransactionSuccessful is reached only if every
        // delete runs without throwing, so an exception leaves it unmarked and endTransaction
        // rolls back the rows already deleted.
        database.beginTransaction();
        boolean deleted = true;
        try {
            try {
                Iterator idIterator = ids.iterator();
                while (idIterator.hasNext()) {
                    String str = (String) idIterator.next();
                    // One delete per id, with the id as the only element of the selection-argument
                    // array.
                    database.delete(androidx.window.layout.d_2.q("GWgSdCJfAnMtchRhPWQ5cwZ2Fl8WaTxl", "ak6GiooU"), androidx.window.layout.d_2.q("HGFEZSlmUGwXXz9kdD1NPw==", "XAZIyxFk"), new String[]{str});
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                AppLog.logError(e.getMessage(), e);
                deleted = false;
            }
            // The return sits inside the outer try, so endTransaction in the finally still runs
            // after the result is chosen; true means every delete call completed, not that any row
            // matched.
            return Boolean.valueOf(deleted);
        } finally {
            database.endTransaction();
        }
    }

    // 回调相关
    @Override
    public void reply(Object o) {
        // The reply value o is discarded; the stored callback runs with no arguments just to
        // signal that a reply arrived.
        Function0 callback = (Function0) target;
        callback.invoke();
    }

    // 窗口帧率相关
    @Override
    public void updateFrameRate(Display display) {
        FrameTimingHelper frameHelper = (FrameTimingHelper) target;
        if (display != null) {
            // The frame duration is 1e9 ns divided by the refresh rate, truncated to a long, and
            // the threshold is 80% of it: at 60 Hz this gives 16666666 ns and 1333333280 / 100 =
            // 13333332 ns.
            long refreshRate = (long) (1.0E9 / display.getRefreshRate());
            frameHelper.frameDurationNs = refreshRate;
            frameHelper.frameThresholdNs = (refreshRate * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both fields get Long.MIN_VALUE + 1 instead of a measured duration.
        frameHelper.frameDurationNs = -9223372036854775807L;
        frameHelper.frameThresholdNs = -9223372036854775807L;
    }

    // Activity结果相关
    @Override
    public void onActivityResult(Object obj) {
        GestureLockCheckingActivity gestureLockCheckingActivity = (GestureLockCheckingActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK, so the checking activity closes only on a successful result; a
        // cancel or any other code leaves it open.
        if (result.getResultCode() == -1) {
            gestureLockCheckingActivity.finish();
        }
    }

    // 延迟组件相关
    @Override
    public void onAvailable(ValueProvider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        // Once the deferred value becomes available, the native component it provides is stored in
        // the proxy's componentRef, where later reads can find it.
        proxy.componentRef.set((NativeComponent) provider.get());
    }

    // 偏好设置变化相关
    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        DebugPreferenceFragment debugAdPreferenceFragment = (DebugPreferenceFragment) target;
        // obj.toString() is parsed, so only a case-insensitive "true" takes the first branch and
        // every other value is treated as off.
        if (Boolean.parseBoolean(obj.toString())) {
            // On: the stored override string is copied into ConfigStore and saved. Off: it is
            // cleared to "" and saved, then a message is shown.
            String value = debugAdPreferenceFragment.getDataStore().getString(androidx.window.layout.d_2.q("PWUzdS9fL2E7aSBlFmI5bh9lQV8oZBFvP2QmcmdzA3QtaT9n", "DGYQHAjO"), "");
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).value = value;
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).apply(debugAdPreferenceFragment.getHostActivity());
        } else {
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).value = "";
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).apply(debugAdPreferenceFragment.getHostActivity());
            debugAdPreferenceFragment.showMessage(androidx.window.layout.d_2.q("O2EMaUFlZGIubjhlO-Xhv5SRuebHkqu6wuX0st2F1enCrVTmuZKhusDm16KspNXpypjbrqQ=", "eQUx7Dlq"));
        }
        // Returning true in both branches lets the preference keep its new value.
        return true;
    }

    // 事件相关
    @Override
    public void onEvent2(String str, Intent intent) {
        MainActivity mainActivity = (MainActivity) target;
        String notificationType = MainActivity.pendingNotificationType;
        // Only this one event key opens the ad dialog; the intent and every other key are ignored.
        if (androidx.window.layout.d_2.q("KlZ3TiJfdk4tRxJQBl8hTwZE", "cI3zdX3p").equals(str)) {
            mainActivity.showAdDialog();
        }
    }

    // Tab布局相关
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        BeSpiedOnActivity beSpiedOnActivity = (BeSpiedOnActivity) target;
        String str = BeSpiedOnActivity.STATE_KEY;
        // Long-press is disabled on the tab view, and from API 26 its tooltip text is replaced as
        // well.
        tab.view.setLongClickable(false);
        if (Build.VERSION.SDK_INT >= 26) {
            tab.view.setTooltipText("");
        }
        // Tab position i takes the root view of the page binding at the same index, so pages needs
        // an entry for every tab position.
        ViewBinding page = beSpiedOnActivity.pages.get(i);
        tab.setCustomView(page.getRoot());
        ViewGroup.LayoutParams layoutParams = page.getRoot().getLayoutParams();
        if (layoutParams != null) {
            String label = AppUtils.LABEL;
            // When the root already has layout params, its width becomes half the screen width,
            // for example 540 px on a 1080 px wide display.
            layoutParams.width = beSpiedOnActivity.getResources().getDisplayMetrics().widthPixels / 2;
        }
    }

    // 崩溃报告发送相关
    @Override
    public Object then(TaskResult task) {
        // A successful task's report file is deleted, and if that delete fails only a warning is
        // logged; the result is true either way. A failed task logs its exception and returns
        // false without touching any file.
        if (task.isSuccessful()) {
            ReportPayload payload = (ReportPayload) task.getResult();
            payload.getIdentifier();
            Log.isLoggable("FirebaseCrashlytics", 3);
            File file = payload.getReportFile();
            if (file.delete()) {
                file.getPath();
                Log.isLoggable("FirebaseCrashlytics", 3);
            } else {
                String path = file.getPath();
                Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + path, null);
            }
            return true;
        }
        Exception exception = task.getException();
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", exception);
        return false;
    }

    // 通用消息处理相关
    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        Messages.PathProviderApi api = (Messages.PathProviderApi) target;
        // The reply is a list whose first element is the path list on success, or the list built
        // by Messages.wrapError when anything inside the try throws.
        ArrayList<Object> wrapError = new ArrayList<>();
        ArrayList args = (ArrayList) obj;
        // A null first argument gives a null type; otherwise it is an ordinal into the plugin's
        // storage directories. This runs outside the try, so an out-of-range index throws
        // instead of being replied as an error.
        String type = args.get(0) == null ? null : STORAGE_DIRECTORIES[((Integer) args.get(0)).intValue()];
        try {
            ArrayList<String> paths = new ArrayList<>();
            for (File dir : ((PathProviderPlugin) api).context.getExternalFilesDirs(type)) {
                // getExternalFilesDirs can return null entries for storage volumes that are not
                // available, and these are skipped, so the list can have fewer entries than there
                // are volumes.
                if (dir != null) {
                    paths.add(dir.getAbsolutePath());
                }
            }
            wrapError.add(0, paths);
        } catch (Throwable th) {
            wrapError = Messages.wrapError(th);
        }
        // Exactly one reply is sent for each message that gets past the type lookup, whether it
        // succeeded or failed.
        reply.reply(wrapError);
    }
}
