package app.web;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * API 29: scoped storage without the legacy flag; the app's external Download folder, or its
 * internal files when no external storage is mounted.
 */
public class Api29FileSaver implements FileSaver {

    @Override
    public File saveFile(Context context, String fileName, byte[] data) throws Exception {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return ScopedFileSaver.write(dir, fileName, data);
    }
}
