package app.monitor;

import android.content.Context;
import android.os.FileObserver;

import java.io.File;

/**
 * Watches one folder of the messenger's media. A new sub-folder, and (when enabled) a file
 * written or moved in, is handed to the listener with its absolute path.
 */
public class FileWatcher extends FileObserver {
    private static final int EVENTS = FileObserver.CREATE | FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO;

    public final String path;
    /** Whether files that appear here are reported; sub-folders are reported either way. */
    public boolean enabled = true;
    public FileEventListener listener;

    public interface FileEventListener {
        void onFileCreated(String path);
    }

    @SuppressWarnings("deprecation")
    public FileWatcher(String path) {
        super(path, EVENTS);
        this.path = path;
    }

    @Override
    public void onEvent(int event, String name) {
        if (name == null || listener == null) {
            return;
        }
        File file = new File(path, name);
        if ((event & FileObserver.CREATE) != 0 && file.isDirectory()) {
            listener.onFileCreated(file.getAbsolutePath());
        } else if (enabled && (event & (FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO)) != 0 && file.isFile()) {
            listener.onFileCreated(file.getAbsolutePath());
        }
    }

    /** The backup folder that recovered media are copied into. */
    public static String getDownloadDirectory(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "deleted_media");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The folder that "save a copy" writes a recovered medium into. */
    public static String getCacheDirectory(Context context) {
        File dir = new File(context.getExternalFilesDir(null), "saved_media");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
