/*
 * Handles file-creation events from one FileWatcher. A new directory gets a child watcher with its
 * own listener, registered in the owning service's observer map, so watching spreads into new
 * sub-folders. A regular, non-hidden file is copied under the same name into the download
 * directory and recorded as a row with extendInt1 set to 1. The service's monitor guards the
 * shared map and the stopped flag.
 */
package watchers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import app.database.ScanDatabaseHelper;
import app.monitor.FileWatcher;
import app.store.DownloadFileDao;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.service.ChatService;
import whatsapp.scan.whatscan.util.AppLog;

/**
 * Backs up what appears in a watched media folder: a new sub-folder gets its own watcher, a new
 * file is copied into the backup folder and recorded as a recovered-media row.
 */
public final class ChatFileListener implements FileWatcher.FileEventListener {
    public final ChatService owner;
    public final FileWatcher watcher;

    public ChatFileListener(ChatService owner, FileWatcher watcher) {
        this.owner = owner;
        this.watcher = watcher;
    }

    @Override
    public void onFileCreated(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            // Locks on the service so registration cannot race with its stop. Once stopped is set
            // nothing new is added, and the containsKey test keeps one path from getting two
            // watchers.
            synchronized (owner) {
                if (!owner.stopped && !owner.fileObservers.containsKey(path)) {
                    FileWatcher child = new FileWatcher(path);
                    child.listener = new ChatFileListener(owner, child);
                    owner.fileObservers.put(path, child);
                    child.startWatching();
                }
            }
            return;
        }
        // Skips paths that are no longer regular files by the time the event is handled, and names
        // starting with a dot.
        if (!file.isFile() || file.getName().startsWith(".")) {
            return;
        }
        File copy = new File(FileWatcher.getDownloadDirectory(owner), file.getName());
        try {
            // REPLACE_EXISTING means a later file with the same name overwrites the earlier copy,
            // while the earlier row stays.
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            AppLog.logError(e.getMessage(), e);
            // A failed copy writes no row.
            return;
        }
        // The row points at the copy, with the watched file's original path as its second
        // argument.
        DownloadFileEntity entity = DownloadFileEntity.createFromFile(copy, path, DownloadFileEntity.FROM_DELETE);
        entity.extendInt1 = 1;
        List<DownloadFileEntity> entities = new ArrayList<>();
        entities.add(entity);
        ScanDatabaseHelper.getInstance(owner).getDao().insertFiles(entities);
    }
}
