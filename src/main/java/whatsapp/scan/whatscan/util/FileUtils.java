package whatsapp.scan.whatscan.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** File helpers: content URIs through the app's FileProvider. */
public class FileUtils {
    public static final String AUTHORITY = "whatsapp.web.whatscan.whatsweb.qrscan.fileprovider";

    public static Uri getSharedUri(Context context, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }
}
