package app.web;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** API 30 and up: writes into the app's own Download folder, which needs no storage permission. */
public class ScopedFileSaver implements FileSaver {

    @Override
    public File saveFile(Context context, String fileName, byte[] data) throws Exception {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return write(dir, fileName, data);
    }

    /** Writes the bytes to dir/fileName (the folder made if needed) and returns the file. */
    static File write(File dir, String fileName, byte[] data) throws Exception {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        File file = new File(dir, new File(fileName).getName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }
}
