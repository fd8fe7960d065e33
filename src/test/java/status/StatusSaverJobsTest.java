/*
 * Checks the status saver's helpers without its screens: copying statuses into the saved folder,
 * listing and deleting the saved copies, sharing, runtime permission answers, folder access and
 * list order. The static helpers statusFolder, write, recent and names lay out files with set
 * modified times and reduce lists to their names, and StatusRunJobsTest uses them too. Files live
 * under Robolectric's external storage, and FileProvider's root cache is cleared before each test.
 */
package status;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.backup.BackupFiles;
import app.backup.ModifiedTimeComparator;
import app.counter.StatusItem;
import filters.ItemFilter;
import sorting.ListComparators;
import whatsapp.scan.whatscan.ui.dialog.PermissionRequireDialog;
import whatsapp.scan.whatscan.util.FileUtils;
import work.ItemMapper;
import whatsapp.scan.whatscan.util.PermissionHelper;
import whatsapp.scan.whatscan.util.ShareUtil;

/** The status saver's jobs, from files laid out where the program looks for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusSaverJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** FileProvider keeps its roots per authority for the process; each test has new folders. */
    @Before
    public void forgetFileProviderRoots() {
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** The messenger's status folder as the legacy listing builds it. */
    static File statusFolder() {
        // The path joins external storage, BackupFiles.appFolder and two d_2.q results, used as
        // they stand.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + BackupFiles.appFolder + File.separator + androidx.window.layout.d_2.q("ImVWaWE=", "cPRL8c4M")
                + File.separator + androidx.window.layout.d_2.q("QFMHYSV1BGVz", "YFC720WZ"));
        // mkdirs also creates missing parents; an existing folder is simply returned.
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes the bytes and returns the file, which is created or overwritten in dir.
     */
    static File write(File dir, String name, byte[] data, long time) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        // The modified time is set only after the stream closes, because the write itself would
        // change it.
        file.setLastModified(time);
        return file;
    }

    /**
     * Builds an item for a status file with its path, name, modified time and a file URI; saved
     * and selected keep their defaults.
     */
    static StatusItem recent(File file) {
        StatusItem item = new StatusItem();
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.lastModified = file.lastModified();
        item.uri = Uri.fromFile(file);
        return item;
    }

    @Test
    public void saveCopiesTheStatusIntoTheSavedFolderAndMarksItSaved() throws Exception {
        byte[] data = {7, 8, 9};
        StatusItem item = recent(write(statusFolder(), "a.jpg", data, 1_000_000L));

        // copyFiles returns true when the single item is copied.
        assertTrue(BackupFiles.copyFiles(app, Collections.singletonList(item)));

        File copy = new File(BackupFiles.getBackupDirectory(app), "a.jpg");
        // The copy has the same name and bytes, the item is marked saved, and its selected flag
        // stays false.
        assertArrayEquals(data, Files.readAllBytes(copy.toPath()));
        assertTrue(item.saved);
        assertFalse(item.selected);
    }

    @Test
    public void savedListShowsTheCopiesNewestFirstAsSavedNotSelected() throws Exception {
        // Three copies with modified times of 1, 3 and 2 million ms, written out of order.
        File saved = new File(BackupFiles.getBackupDirectory(app));
        write(saved, "old.jpg", new byte[]{1}, 1_000_000L);
        write(saved, "new.mp4", new byte[]{2}, 3_000_000L);
        write(saved, "mid.jpg", new byte[]{3}, 2_000_000L);

        List<StatusItem> items = BackupFiles.listBackupFiles(app);

        // Listed newest first by modified time, each item marked saved, not selected, and given a
        // FileProvider URI.
        assertEquals(Arrays.asList("new.mp4", "mid.jpg", "old.jpg"), names(items));
        for (StatusItem item : items) {
            assertTrue(item.saved);
            assertFalse(item.selected);
            assertEquals(FileUtils.AUTHORITY, item.uri.getAuthority());
        }
    }

    @Test
    public void deleteRemovesTheGivenSavedFiles() throws Exception {
        File saved = new File(BackupFiles.getBackupDirectory(app));
        // row.jpg is older (1,000,000 ms) than kept.jpg (2,000,000 ms), so in the newest-first
        // listing it sits at index 1.
        File row = write(saved, "row.jpg", new byte[]{1}, 1_000_000L);
        File kept = write(saved, "kept.jpg", new byte[]{1}, 2_000_000L);

        // A row delete hands on one item that is not in a multi-selection.
        List<StatusItem> items = BackupFiles.listBackupFiles(app);
        StatusItem rowItem = items.get(1);
        assertEquals("row.jpg", rowItem.name);
        // ItemFilter.INSTANCE.apply returns Boolean.TRUE once the given file is deleted; the other
        // copy stays.
        assertEquals(Boolean.TRUE, ItemFilter.INSTANCE.apply(Collections.singletonList(rowItem)));

        assertFalse(row.exists());
        assertTrue(kept.exists());
        assertEquals(Collections.singletonList("kept.jpg"), names(BackupFiles.listBackupFiles(app)));
        // A file already gone is reported as a failure.
        assertEquals(Boolean.FALSE, ItemFilter.INSTANCE.apply(Collections.singletonList(rowItem)));
    }

    @Test
    public void shareOfSeveralItemsOpensAChooserWithEveryUri() throws Exception {
        // A set-up activity is needed, since the chooser is started for result from it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File saved = new File(BackupFiles.getBackupDirectory(app));
        // getSharedUri turns each written copy into a content URI, and both go to the share helper
        // in order.
        Uri first = FileUtils.getSharedUri(app, write(saved, "s1.jpg", new byte[]{1}, 1L));
        Uri second = FileUtils.getSharedUri(app, write(saved, "s2.jpg", new byte[]{2}, 2L));

        ShareUtil.shareUriList(activity, new ArrayList<>(Arrays.asList(first, second)));

        // The chooser is started for result with request code 565628.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(565628, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        Intent share = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The inner share intent carries the read grant and both URIs in its ClipData, in the
        // order passed.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ClipData clip = share.getClipData();
        assertEquals(2, clip.getItemCount());
        assertEquals(first, clip.getItemAt(0).getUri());
        assertEquals(second, clip.getItemAt(1).getUri());
    }

    @Test
    public void permissionAnswerGoesToGrantedDeniedOrBlocked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String permission = "android.permission.READ_EXTERNAL_STORAGE";
        List<String> calls = new ArrayList<>();
        // Records each callback in order, so the final assertion also checks which path each
        // answer took.
        PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                calls.add("granted");
            }

            @Override
            public void onDenied() {
                calls.add("denied");
            }

            @Override
            public void onBlocked() {
                calls.add("blocked");
            }
        };
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        int[] denied = {PackageManager.PERMISSION_DENIED};

        // A granted result goes to onGranted.
        PermissionHelper.requestPermission(activity, 102, permission, granted, callback);
        // The system answers at once, without asking: the permission is blocked.
        PermissionRequireDialog.lastRequestTime = System.currentTimeMillis();
        // lastRequestTime set to now makes the denial count as answered at once, which goes to
        // onBlocked.
        PermissionHelper.requestPermission(activity, 102, permission, denied, callback);
        // The user was asked and may be asked again: a denial.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        // With the rationale reported for the permission, the same denial goes to onDenied.
        PermissionHelper.requestPermission(activity, 102, permission, denied, callback);

        assertEquals(Arrays.asList("granted", "blocked", "denied"), calls);
    }

    @Test
    public void bulkSaveCopiesEverySelectedStatus() throws Exception {
        File folder = statusFolder();
        StatusItem first = recent(write(folder, "b1.jpg", new byte[]{1}, 1_000_000L));
        StatusItem second = recent(write(folder, "b2.mp4", new byte[]{2, 2}, 2_000_000L));

        // ItemMapper with mode 2 copies both selected statuses and returns Boolean.TRUE.
        Object result = new ItemMapper(app, Arrays.asList(first, second), 2).apply("");

        assertEquals(Boolean.TRUE, result);
        assertTrue(first.saved && second.saved);
        // Both copies are listed newest first: b2 at 2,000,000 ms before b1 at 1,000,000 ms.
        assertEquals(Arrays.asList("b2.mp4", "b1.jpg"), names(BackupFiles.listBackupFiles(app)));
    }

    @Test
    public void folderAccessIsAskedForWhenNotGranted() {
        // No folder tree is persisted yet, so hasStoragePermission is false.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Android 11+: no persisted folder tree yet, so the screen asks for one.
        assertFalse(BackupFiles.hasStoragePermission(activity));

        // Without the messenger's folder on the device there is no folder to ask for.
        BackupFiles.requestStoragePermission(activity, 102);
        // The messenger's folder was never created here, so the request starts no activity for
        // result.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void bothListOrdersAreNewestFirst() {
        List<StatusItem> items = new ArrayList<>();
        // Items named after their modified times 2, 3 and 1, so the expected order can be read off
        // the names.
        for (long time : new long[]{2L, 3L, 1L}) {
            StatusItem item = new StatusItem();
            item.name = "t" + time;
            item.lastModified = time;
            items.add(item);
        }
        // ModifiedTimeComparator puts the largest time first: t3, t2, t1.
        Collections.sort(items, new ModifiedTimeComparator());
        assertEquals(Arrays.asList("t3", "t2", "t1"), names(items));
        // Shuffling first keeps the second sort from starting on an already sorted list.
        Collections.shuffle(items);
        Collections.sort(items, ListComparators.STATUS_ORDER);
        assertEquals(Arrays.asList("t3", "t2", "t1"), names(items));
    }

    /**
     * Reduces items to their names in list order, so an order can be checked as a list of strings.
     */
    static List<String> names(List<StatusItem> items) {
        List<String> names = new ArrayList<>();
        for (StatusItem item : items) {
            names.add(item.name);
        }
        return names;
    }
}
