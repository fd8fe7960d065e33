/*
 * Bundles a target, a data object and a kind code into one callback that can act as an RxJava
 * Function, a SynchronizationGuard critical section, an ExoPlayer ListenerSet event or a task
 * continuation. Each method reads target and data as the types it needs and casts them without
 * checks, so the constructor arguments must match the interface the instance is handed to. Only
 * invoke reads kind, and the other methods ignore it.
 */
package app.tasks;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.exoplayer2.Player;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.scan.whatscan.util.FileUtils;

import app.monitor.FileWatcher;
import app.database.ScanDatabaseHelper;
import app.store.DownloadFileDao;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import io.reactivex.functions.Function;
import guard.SynchronizationGuard;
import com.google.android.exoplayer2.util.ListenerSet;

public final class CueNotifier implements SynchronizationGuard.CriticalSection, ListenerSet.Event, TaskContinuation, Function {
    public final Object target;
    /**
     * Chooses the listener callback in invoke: 1 sends cues, and any other value sends the
     * available commands.
     */
    public final int kind;

    public CueNotifier(Object target, Object data, int flags) {
        this.kind = flags;
        this.target = target;
        this.data = data;
    }

    @Override
    public Object apply(Object obj) {
        VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) this.target;
        LorreTroMediaBean lorreTroMediaBean = (LorreTroMediaBean) this.data;
        String backPath = (String) obj;
        String str = VideoPreviewActivity.KEY_POSITION;
        Objects.requireNonNull(videoPreviewActivity);
        List arrayList = new ArrayList();
        String cacheDirectory = FileWatcher.getCacheDirectory(videoPreviewActivity);
        // The copy must report success and the expected file must then exist in the cache
        // directory under the bean's file name; if either fails, nothing is recorded.
        boolean copied = FileUtils.copyFile(lorreTroMediaBean.fileEntity.filePath, cacheDirectory);
        File file = new File(cacheDirectory, lorreTroMediaBean.fileName);
        boolean fallback = false;
        if (copied && file.exists()) {
            // The bean is marked saved before the database insert runs.
            lorreTroMediaBean.saved = true;
            // The new entity takes the original download URL and the value 1, and its extendInt1
            // is set to 0.
            DownloadFileEntity createFromFile = DownloadFileEntity.createFromFile(file, lorreTroMediaBean.fileEntity.downloadUrl, 1);
            createFromFile.extendInt1 = 0;
            arrayList.add(createFromFile);
        }
        // With the one entity in the list, the result is the DAO's insert result; when nothing was
        // copied, the function returns Boolean false instead.
        return !arrayList.isEmpty() ? ((DownloadFileDao) ScanDatabaseHelper.getInstance(videoPreviewActivity).getDao()).insertFiles(arrayList) : fallback;
    }

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        NoOpDismissListener store2 = (NoOpDismissListener) this.target;
        Map<String, Integer> droppedCounts = (Map) this.data;
        Objects.requireNonNull(store2);
        // Each map entry becomes one dropped-event record, with the value as the count, the key as
        // the name and an invalid payload as the reason; an empty map records nothing.
        for (Map.Entry<String, Integer> entry : droppedCounts.entrySet()) {
            String key = entry.getKey();
            Integer value = entry.getValue();
            store2.metricsStore.recordLogEventDropped(value.intValue(), LogEventDropped.Reason.INVALID_PAYLOD, key);
        }
        return null;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
                case 1:
                    AnalyticsListener.EventTime ad1 = (AnalyticsListener.EventTime) this.target;
                    List cues = (List) this.data;
                    ((AnalyticsListener) listener).onCues(ad1, cues);
                    break;
                default:
                    AnalyticsListener.EventTime ad = (AnalyticsListener.EventTime) this.target;
                    Player.Commands commands = (Player.Commands) this.data;
                    ((AnalyticsListener) listener).onAvailableCommandsChanged(ad, commands);
                    break;
            }
    }

    public final Object data;

    @Override
    public Object then(TaskResult task) {
        ConfigFetchHandler handler = (ConfigFetchHandler) this.target;
        Map<String, String> customKeysAndValues = (Map) this.data;
        int[] table = ConfigFetchHandler.j;
        // Runs after the task completes, passing the task, the value 0 and the custom keys map to
        // the fetch handler, and returns whatever that call returns.
        return handler.b(task, 0, customKeysAndValues);
    }
}
