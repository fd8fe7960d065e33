package app.web;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Picks the file saving strategy that matches the device's API level. */
public class FileSaverSelector implements FileSaver {
    public static FileSaverSelector instance;
    public FileSaver writer;

    public FileSaverSelector() {
        if (Build.VERSION.SDK_INT >= 30) {
            writer = new ScopedFileSaver();
        } else if (Build.VERSION.SDK_INT == 29) {
            writer = new Api29FileSaver();
        } else {
            writer = new LegacyFileSaver();
        }
    }

    @Override
    public File saveFile(Context context, String fileName, byte[] data) throws Exception {
        return writer.saveFile(context, fileName, data);
    }
}
