/*
 * Picks the folder a download is written to on devices below API 29 and hands the bytes to
 * ScopedFileSaver.write. The public Download folder is used when storage write permission is
 * granted. Otherwise the app's external Download folder is used, or its internal one.
 */
package app.web;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

/**
 * Below API 29: the public Download folder when storage may be written, else the app's own
 * Download folder.
 */
public class LegacyFileSaver implements FileSaver {

    @Override
    public File saveFile(Context context, String fileName, byte[] data) throws Exception {
        File dir;
        // Writing to the public folder needs WRITE_EXTERNAL_STORAGE on these versions.
        if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else {
            dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // getExternalFilesDir returns null when external storage is not available.
            if (dir == null) {
                dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
            }
        }
        // Every branch goes through the same writer, which creates the file under the chosen
        // folder.
        return ScopedFileSaver.write(dir, fileName, data);
    }
}
