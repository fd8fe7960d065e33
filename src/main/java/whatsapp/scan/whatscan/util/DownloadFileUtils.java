package whatsapp.scan.whatscan.util;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.Locale;

import app.ads.DispatchHandler;
import app.database.ScanDatabaseHelper;
import io.reactivex.Observable;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** Saved-file helpers: deleting files with their rows, document kinds by suffix or MIME type. */
public class DownloadFileUtils {

    /** Document kinds that have their own icon. */
    public enum MimeTypes {
        PDF(R.drawable.ic_img_pdf, new String[]{"application/pdf"}, new String[]{".pdf"}),
        XLS(R.drawable.ic_img_xls,
                new String[]{"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/csv"},
                new String[]{".xls", ".xlsx", ".csv"}),
        TXT(R.drawable.ic_img_txt, new String[]{"text/plain"}, new String[]{".txt"}),
        AUDIO(R.drawable.ic_img_audio, new String[]{"audio/"}, new String[]{".mp3", ".m4a", ".aac", ".ogg", ".opus", ".wav", ".amr"});

        public final int res;
        public final String[] mimeTypes;
        public final String[] suffixes;

        MimeTypes(int res, String[] mimeTypes, String[] suffixes) {
            this.res = res;
            this.mimeTypes = mimeTypes;
            this.suffixes = suffixes;
        }
    }

    /** The file's suffix with its dot, lower case ("" when it has none). */
    public static String getExtension(DownloadFileEntity entity) {
        if (entity == null) {
            return "";
        }
        if (entity.fileSuffix != null && !entity.fileSuffix.isEmpty()) {
            return entity.fileSuffix.toLowerCase(Locale.US);
        }
        return FileUtils.getTypeFromPrefix(entity.fileName != null ? entity.fileName : entity.filePath);
    }

    /** The kind of a file by its suffix, or null. */
    public static MimeTypes findMimeTypes(DownloadFileEntity entity) {
        String extension = getExtension(entity);
        for (MimeTypes type : MimeTypes.values()) {
            for (String suffix : type.suffixes) {
                if (suffix.equals(extension)) {
                    return type;
                }
            }
        }
        return null;
    }

    /** The kind of a file by its suffix, else by the MIME type its suffix maps to; or null. */
    public static MimeTypes getMimeType(DownloadFileEntity entity) {
        MimeTypes found = findMimeTypes(entity);
        if (found != null || entity == null || entity.filePath == null) {
            return found;
        }
        String mime = FileUtils.getMimeType(new File(entity.filePath));
        if (mime == null) {
            return null;
        }
        for (MimeTypes type : MimeTypes.values()) {
            for (String prefix : type.mimeTypes) {
                if (mime.startsWith(prefix)) {
                    return type;
                }
            }
        }
        return null;
    }

    /** The suffix without its dot ("pdf"), compared by callers with their own category names. */
    public static String getFileCategory(DownloadFileEntity entity) {
        String extension = getExtension(entity);
        return extension.startsWith(".") ? extension.substring(1) : extension;
    }

    /**
     * Deletes the files from disk, then their rows (and account links) through the first commit's
     * DispatchHandler kind 6; emits true when every file is gone, as the callers' toasts read it (a
     * row that could not be removed is logged by the handler).
     */
    public static Observable<Boolean> deleteFiles(Context context, List<DownloadFileEntity> files) {
        return Observable.fromCallable(() -> {
            boolean allGone = true;
            for (DownloadFileEntity entity : files) {
                if (entity.filePath != null) {
                    File file = new File(entity.filePath);
                    if (file.exists() && !file.delete()) {
                        allGone = false;
                    }
                }
            }
            try {
                new DispatchHandler(ScanDatabaseHelper.getInstance(context).getDao(), 6).apply(files);
            } catch (Exception e) {
                // the handler opens the database outside its own try
                AppLog.logError(e.getMessage(), e);
            }
            return allGone;
        });
    }
}
