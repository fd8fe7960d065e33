package whatsapp.scan.whatscan.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/** File helpers: FileProvider uris (authority declared in the manifest), opening a file, types by suffix. */
public class FileUtils {

    public static final String AUTHORITY = "whatsapp.web.whatscan.whatsweb.qrscan.fileprovider";

    /** content:// uri of a file, served by the app's FileProvider. */
    public static Uri getSharedUri(Context context, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    public static Uri getUriForFile(Context context, File file) {
        return getSharedUri(context, file);
    }

    public static Uri toUri(Context context, File file) {
        return getSharedUri(context, file);
    }

    /**
     * The suffix with its dot (".jpg"), lower case: a file name's or address's own suffix, else
     * the one of a MIME type ("image/jpeg"); "" when there is none.
     */
    public static String getTypeFromPrefix(String name) {
        if (name == null) {
            return "";
        }
        if (name.matches("[a-zA-Z]+/[a-zA-Z0-9.+-]+(;.*)?")) {
            String mime = name.split(";")[0].trim().toLowerCase(Locale.US);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            return extension == null ? "" : "." + extension;
        }
        int end = name.length();
        int cut = name.indexOf('?');
        if (cut >= 0) {
            end = cut;
        }
        String path = name.substring(0, end);
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot).toLowerCase(Locale.US);
    }

    /** MIME type of a file from its suffix, or null when unknown. */
    public static String getMimeType(File file) {
        String suffix = getTypeFromPrefix(file.getName());
        if (suffix.isEmpty()) {
            return null;
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.substring(1));
    }

    /** Opens a file in another app through a FileProvider uri; false when no app takes it. */
    public static boolean openFile(File file, Context context) {
        try {
            Uri uri = getSharedUri(context, file);
            String type = getMimeType(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type == null ? "*/*" : type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        }
    }

    /** A folder of that name in the app's external files (or internal files when there is none). */
    public static File getDirectory(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Copies a file into a folder under its own name. */
    public static boolean copyFile(String srcPath, String destDir) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(new File(dir, src.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        }
    }

    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
