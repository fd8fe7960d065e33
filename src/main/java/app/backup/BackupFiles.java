/*
 * Keeps a local backup folder of items under the app's external downloads directory. Items are
 * copied in through content URIs, and the folder can be listed (newest first), have files deleted,
 * and have a file shared. It also checks and requests storage access. On Android R and newer this
 * works through persisted tree URI permissions and the system folder picker, preset to a path from
 * getStorageDirIfPresent. Older versions use runtime permissions instead. copyFiles and
 * listBackupFiles both go through getBackupDirectory, so they read and write one location, which
 * is created on demand.
 */
package app.backup;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.window.layout.d_2;

import app.counter.StatusItem;
import app.documentfile.DocumentFile;
import app.documentfile.TreeDocumentFile;
import videopreview.VideoSource;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import whatsapp.scan.whatscan.ui.dialog.PermissionRequireDialog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.FileUtils;
import whatsapp.scan.whatscan.util.AppLog;

public class BackupFiles {

    public static final String TAG = d_2.q("", "");

    public static final HashMap<String, Uri> uriCache = new HashMap<>();

    /** The messenger's folder name under the storage root (a hidden text). */
    public static final String appFolder = d_2.q("", "");

    public static boolean deleteFiles(List<StatusItem> statusItemList) {
        boolean result = true;
        // If ij.r.i accepts the list, false is returned before any file is touched.
        if (ij.r.i(statusItemList)) {
            return false;
        }
        for (StatusItem item : statusItemList) {
            // Items with an empty path are skipped and do not change the result.
            if (TextUtils.isEmpty(item.path)) continue;
            File file = new File(item.path);
            if (file.exists()) {
                // The compound &= always evaluates delete(), so an earlier failure does not stop
                // later deletions. The result is true only if every non-empty path existed and was
                // deleted. Example: three items with one missing gives two deletions and false.
                result &= file.delete();
            } else {
                result = false;
            }
        }
        return result;
    }
    public static boolean copyFiles(Context context, List<StatusItem> statusItemList) {
        boolean result = true;
        // If ij.r.i accepts the list, false is returned and no item's saved flag is changed.
        if (ij.r.i(statusItemList)) {
            return false;
        }
        for (StatusItem item : statusItemList) {
            // The target is named after item.name, so two items with the same name end with only
            // the second one's content.
            File target = new File(getBackupDirectory(context), item.name);
            if (target.exists()) {
                // An existing backup of the same name is removed first, so the copy replaces it.
                target.delete();
            }
            boolean state;
            try {
                // Writing goes through the content resolver, using the URI from
                // FileUtils.getSharedUri, not through a direct file stream.
                Uri targetUri = FileUtils.getSharedUri(context, target);
                InputStream input = context.getContentResolver().openInputStream(item.uri);
                OutputStream output = context.getContentResolver().openOutputStream(targetUri);
                // The copy is done in 1024-byte chunks. A 2500-byte source takes reads of 1024,
                // 1024 and 452 bytes, then -1 ends the loop.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    if (-1 == read) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                input.close();
                output.flush();
                output.close();
                state = true;
            } catch (Exception e) {
                // Any exception marks only this item unsaved and is logged; the loop goes on with
                // the next item.
                AppLog.logError(e.getMessage(), e);
                state = false;
            }
            item.saved = state;
            // The overall result is the AND of every item's state, while item.saved records each
            // item separately.
            result &= state;
        }
        return result;
    }

    /**
     * Returns the first persisted tree permission whose root folder's display name equals the name
     * from d_2.q. Returns null when no permissions are held or none match.
     */
    public static UriPermission findPersistedUriPermission(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        List<UriPermission> list = contentResolver.getPersistedUriPermissions();

        if (list != null && list.size() > 0) {
            for (UriPermission permission : list) {
                DocumentFile document = DocumentFile.fromTreeUri(context, permission.getUri());
                if (document.getName() != null && document.getName().equals(d_2.q("", ""))) {
                    return permission;
                }
            }
        }
        return null;
    }

    /**
     * Tests groups of name suffixes in order (the first group also has one prefix test), and the
     * first group that matches picks the label. A name that fits two groups gets the earlier
     * group's label, and anything unmatched falls to the last label. Matching here is
     * case-sensitive, unlike isMediaFile and isDatabaseFile, which lowercase the name.
     */
    public static String classifyFile(File file) {
        String fileOriginalName = file.getName();
        if (fileOriginalName.endsWith(d_2.q("", "")) ||
                fileOriginalName.endsWith(d_2.q("", "")) ||
                fileOriginalName.endsWith(d_2.q("", "")) ||
                fileOriginalName.endsWith(d_2.q("", "")) ||
                fileOriginalName.startsWith(d_2.q("", ""))

        ){
            return d_2.q("", "");
        } else if (
                fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", ""))

        ){
            return d_2.q("", "");
        } else if (
                fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", "")) ||
                        fileOriginalName.endsWith(d_2.q("", ""))
        ) {
            return d_2.q("", "");
        } else {
            return d_2.q("", "");
        }
    }

    public static List<StatusItem> listBackupFiles(Context context) {
        List<StatusItem> items = new ArrayList();

        FileFilter fileFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Only existing entries whose names pass isDatabaseFile or isMediaFile are turned
                // into items; everything else in the folder is ignored.
                if (file == null || !file.exists()) {
                    return false;
                }
                if (BackupFiles.isDatabaseFile(file.getName()) ||
                        BackupFiles.isMediaFile(file.getName())) {
                    return true;
                } else {
                    return false;
                }
            }
        };

        // getBackupDirectory has already tried to create the folder, so the check below fails only
        // when creation failed. An empty list is returned in that case and when listFiles yields
        // null.
        File backupDirectory = new File(getBackupDirectory(context));

        if (backupDirectory.isDirectory() && backupDirectory.exists()) {

            File[] files = backupDirectory.listFiles(fileFilter);

            if (files != null) {

                for (File file : files) {
                    StatusItem item = new StatusItem();
                    // Every listed file is marked saved, because being in the backup folder is
                    // what saved means to the rest of this file.
                    item.saved = true;
                    item.path = file.getAbsolutePath();
                    item.type = classifyFile(file);
                    item.name = file.getName();
                    item.lastModified = file.lastModified();
                    // The URI comes from the same helper copyFiles uses for its targets, so listed
                    // items point at the same shared locations.
                    item.uri = FileUtils.getSharedUri(context, file);
                    items.add(item);
                }
            }
        }
        // Newest files first
        Collections.sort(items, new Comparator<StatusItem>() {
            @Override
            public int compare(StatusItem item1, StatusItem item2) {
                // Reversing the argument order sorts in descending order: times 100 and 200 put
                // 200 first. Long.compare avoids the overflow that subtracting two longs could
                // cause.
                return Long.compare(item2.lastModified, item1.lastModified);
            }
        });
        return items;
    }

    public static String getBackupDirectory(Context context) {

        // The path is the downloads folder plus two further segments. File normalises away the
        // trailing separator, so the returned absolute path has none.
        File fileDirectory = new File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                        File.separator +
                        d_2.q("", "") +
                        File.separator +
                        d_2.q("", "") +
                        File.separator
        );

        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
            // If the folder still is not a directory after the first mkdirs, creation is tried
            // once more. The path is returned whether or not either attempt succeeded.
            if (!fileDirectory.isDirectory()) {
                fileDirectory.mkdirs();
            }
        }

        String str = fileDirectory.getAbsolutePath();

        return str;

    }

    public static boolean hasStoragePermission(Context context) {
        // On R and newer, only a persisted tree permission whose root name matches counts; runtime
        // permissions are not consulted. Each named root is logged before it is compared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ContentResolver contentResolver = context.getContentResolver();
            List<UriPermission> list = contentResolver.getPersistedUriPermissions();

            if (list != null && list.size() > 0) {
                for (UriPermission permission : list) {
                    DocumentFile document = DocumentFile.fromTreeUri(context, permission.getUri());

                    if (document.getName() != null) {
                        // The cast relies on fromTreeUri returning a TreeDocumentFile, whose uri
                        // field is logged.
                        AppLog.logPair(d_2.q("", ""), document.getName() + d_2.q("", "") + ((TreeDocumentFile) document).uri);
                        if (d_2.q("", "").equals(document.getName())) {
                            return true;
                        } else {
                            continue;
                        }
                    }

                }
            }
            return false;
        } else {
            // Below R, a single runtime permission check decides the result.
            return ContextCompat.checkSelfPermission(context, d_2.q("", ""))
                    == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean isDatabaseFile(String fileName) {
        if (
                fileName.toLowerCase().endsWith(d_2.q("", "")) ||
                        fileName.toLowerCase().endsWith(d_2.q("", "")) ||
                        fileName.toLowerCase().endsWith(d_2.q("", "")) ||
                        fileName.toLowerCase().endsWith(d_2.q("", "")) ||
                        fileName.toLowerCase().endsWith(d_2.q("", ""))
        ) {
            return true;
        }
        return false;
    }

    public static boolean isMediaFile(String fileName) {
        // The name is lowercased once, so every suffix below matches regardless of case.
        fileName = fileName.toLowerCase();
        if (
                fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", "")) ||
                        fileName.endsWith(d_2.q("", ""))
        ) {
            return true;
        }
        return false;
    }

    public static void shareFile(Context context, VideoSource source) {
        final Uri uri = source.getFileUriPath(context);
        // With no URI for the source, nothing is shared and no error is shown.
        if (uri == null) {
            return;
        }

        Intent share = new Intent(d_2.q("", ""));
        // The MIME type is taken from the content resolver for this URI, so the receiving app sees
        // the real content type.
        share.setType(context.getContentResolver().getType(uri));
        share.putExtra(d_2.q("", ""), uri);
        // The intent is limited to one package, so the chooser only offers that app's targets.
        share.setPackage(d_2.q("", ""));
        // FLAG_ACTIVITY_NEW_DOCUMENT lets the shared-to activity open as its own entry in recents.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        context.startActivity(Intent.createChooser(share, d_2.q("", "")));
    }

    public static void requestStoragePermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final String tag = getStorageDirIfPresent();
            // An empty path means the storage folder was not found, and no picker is shown. The
            // same happens when no activity can handle the intent.
            if (TextUtils.isEmpty(tag)) return;
            final Intent intent = createOpenTreeIntent(activity, tag);
            if (!AppUtils.canResolveIntent(activity, intent)) {
                return;
            }
            // The picker's result comes back to the activity's onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode);

        } else {
            ActivityCompat.requestPermissions(activity,
                    new String[]{
                            d_2.q("", ""),
                            d_2.q("", "")
                    },
                    requestCode);

            // Only the runtime-permission branch records the request time; the R-and-newer branch
            // leaves it untouched.
            PermissionRequireDialog.lastRequestTime = System.currentTimeMillis();
        }
    }

    public static Intent createOpenTreeIntent(Context context, String path) {
        // Starts from the open-document-tree intent of the primary storage volume, so the picker
        // is tied to that volume.
        Intent intent = ((StorageManager) context.getSystemService(androidx.window.layout.d_2.q("HHRdchdnZQ==",
                "tV6zFEZV"))).getPrimaryStorageVolume().createOpenDocumentTreeIntent();
        // Reads a parcelable extra from the system intent, rewrites one part of its string form,
        // and appends path. The result is stored back under another extra key, so the picker opens
        // at that location.
        Uri uri = Uri.parse(intent.getParcelableExtra(androidx.window.layout.d_2.q("D24Xcj5pEy44ciR2OmQDckllC3QCYX5JHUliSXNMBVU8SQ==",
                "S62ZDiZi")).toString()
                .replace(androidx.window.layout.d_2.q("QXIcbyUv", "rO2qbP5i"),
                androidx.window.layout.d_2.q("HGQtYyRtFW47Lw==", "u93BQpv8")) + path);
        intent.putExtra(androidx.window.layout.d_2.q("D24Xcj5pEy44ciR2OmQDckllC3QCYX5JNkk8SRFMb1U8SQ==", "xhP0yPO2"),
                uri);
        // setFlags replaces any flags the system intent already carried instead of adding to them.
        intent.setFlags(67);
        return intent;
    }

    // Returns the path only when the directory exists and has a modification time.
    public static String getStorageDirIfPresent() {
        // The newest modification time among the directory and its direct children is found. A
        // directory with its own time 500 and children at 300 and 800 yields 800. Children can
        // only raise the value, so a nonzero child time lets the check pass even if the
        // directory's own time is zero.
        File dir = new File(Environment.getExternalStorageDirectory(),
                androidx.window.layout.d_2.q("QEFcZARvUGRdbTNkPWE=", "TTAKZfDX"));
        long lastModified;
        if (dir.exists()) {
            lastModified = dir.lastModified();
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File child : files) {
                    if (child.lastModified() > lastModified) {
                        lastModified = child.lastModified();
                    }
                }
            }
        } else {
            lastModified = 0L;
        }
        if (lastModified == 0L) {
            // requestStoragePermission treats this empty result as a reason to skip the request.
            return "";
        }
        // The returned text is the same whatever time was found; the time only decides between
        // this text and the empty string.
        return androidx.window.layout.d_2.q("HDMNQQZkG28mZHMyD209ZBhh", "eC9LhiyO");
    }
}
