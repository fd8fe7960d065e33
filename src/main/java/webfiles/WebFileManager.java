package webfiles;

import android.content.Context;

import java.io.File;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * The web client's local files folder, as the debug web page handles it: its place under the
 * app's files (made on demand), preparing it, and emptying it to refresh.
 */
public final class WebFileManager {
    private static WebFileManager instance;

    public static synchronized WebFileManager getInstance() {
        if (instance == null) {
            instance = new WebFileManager();
        }
        return instance;
    }

    public File getLocalDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    /** Makes the folder; with force, what it held is removed first. */
    public void prepareFiles(Context context, boolean force) {
        File dir = getLocalDir(context, context.getString(R.string.whatsapp_web_name));
        if (force) {
            delete(dir);
            dir.mkdirs();
        }
    }

    public void refreshFiles(Context context) {
        prepareFiles(context, true);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
