/*
 * Drives the status saver screens under Robolectric: the home screen's status_saver button starts
 * the hub, and the hub, recent and saved screens each throw a NullPointerException during create.
 * stopsAtItsCheck keeps the half-built activity, so tests reach its binding and call onClick,
 * onActivityResult and onRequestPermissionsResult by hand. The recent and saved pages are hosted
 * in RecentHost and get their items from view models scoped to that host. setUp resets MMKV, a
 * static notification field and FileProvider's root cache before each test. The clock is moved
 * forward before taps, so each tap comes later than the one before.
 */
package status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import android.content.pm.PackageInfo;
import android.os.Build;
import java.util.List;
import app.backup.BackupFiles;
import app.binding.RecentStatusBinding;
import app.transport.dispatch.ActionDispatcher;
import bindings.ActivityStatusSaverHomeBinding;
import whatsapp.scan.whatscan.util.FileUtils;
import app.binding.RecentStatusItemBinding;
import app.counter.StatusItem;
import app.binding.CommonDialogBinding;
import app.binding.ListPanelBinding;
import app.dialog.CommonDialog;
import app.dialog.StoragePermissionDialog11;
import databinding.DialogPermissionStorage11Binding;
import android.text.Spanned;
import android.text.style.StyleSpan;
import app.statussaver.ActionClickListener;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import app.statussaver.SavedStatusFragment;
import app.statussaver.StatusListViewModel;
import java.util.Arrays;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import recentstatus.RecentStatusFragment;
import recentstatus.RecentStatusViewModel;
import ui.base.BaseMvpActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.ui.activity.staussaver.StatusSaverHomeActivity;
import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;
import whatsapp.scan.whatscan.ui.activity.staussaver.saved.SavedStatusActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** The status saver from the program's start: the hub and both lists stop at their signature checks. */
@RunWith(RobolectricTestRunner.class)
public class StatusRunJobsTest {
    /**
     * Robolectric's application serves as the context for intents, the package manager and the
     * content resolver in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // MMKV is initialized for each test before any activity is built.
        MMKV.initialize(app);
        // The static field outlives a single test, so it is reset to null here and a value left by
        // an earlier test cannot steer MainActivity.
        MainActivity.pendingNotificationType = null;
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Starts each test five seconds ahead on Robolectric's clock, before the first tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /**
     * Builds the activity and expects create() to end in a NullPointerException; the returned
     * instance keeps whatever onCreate set before the throw, such as the binding the tests cast
     * and read.
     */
    private static <T extends Activity> T stopsAtItsCheck(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        try {
            controller.create();
            // fail throws an AssertionError, which the NullPointerException catch does not take,
            // so a create that returns normally fails the test.
            fail("the signature check let " + type.getSimpleName() + " through");
        } catch (NullPointerException expected) {
            // "throw null" of the check
        }
        // The controller still holds the instance after the throw; nothing moves it past created.
        return controller.get();
    }

    @Test
    public void hubFromHomeStopsAtItsCheckAsDoTheRecentAndSavedScreens() {
        // setup() runs create, start, resume and visible, so the home screen is fully built before
        // its button is tapped.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each call removes one queued intent, and the loop stops at null, so the next call below
        // returns the intent the tap starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the home screen's own permission request
        }
        // Moves the clock on before the tap, so it comes later than anything the home screen did
        // during setup.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.findViewById(R.id.status_saver).performClick();
        Intent hub = shadowOf(home).getNextStartedActivity();
        // The tap must have aimed at the hub class by name; the hub is then built from that same
        // intent.
        assertEquals(StatusSaverHomeActivity.class.getName(), hub.getComponent().getClassName());
        stopsAtItsCheck(StatusSaverHomeActivity.class, hub);
        // The recent and saved screens are built from plain intents and must stop in create the
        // same way.
        stopsAtItsCheck(RecentStatusActivity.class, new Intent(app, RecentStatusActivity.class));
        stopsAtItsCheck(SavedStatusActivity.class, new Intent(app, SavedStatusActivity.class));
    }

    @Test
    public void hubBehindItsCheckShowsTheBannerWithoutTheMessengerAndOpensBothLists() {
        // A hub built with no messenger package installed in Robolectric's fresh package manager.
        StatusSaverHomeActivity hub = stopsAtItsCheck(StatusSaverHomeActivity.class,
                new Intent(app, StatusSaverHomeActivity.class));
        // The binding was set before the throw in create, so the cards and the banner views are
        // reachable.
        ActivityStatusSaverHomeBinding views = (ActivityStatusSaverHomeBinding) hub.binding;
        // Without the messenger, tapping the recent card starts nothing and instead shows
        // topToast, whose text is no_whatsapp_downloaded formatted with the recent_status string.
        hub.onClick(views.recentCard);
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
        assertEquals(View.VISIBLE, views.topToast.getVisibility());
        assertEquals(hub.getString(R.string.no_whatsapp_downloaded, hub.getString(R.string.recent_status)),
                views.tvToast.getText().toString());
        // The decor view is attached to the window manager before the main looper is idled, so the
        // banner's delayed hide can run.
        hub.getWindowManager().addView(hub.getWindow().getDecorView(), hub.getWindow().getAttributes());
        // The banner hides at exactly 3000 ms: still visible after 2999 ms and gone after one
        // more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(View.VISIBLE, views.topToast.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, views.topToast.getVisibility());

        // The messenger's package name is a hidden text: installed under that text as it stands.
        PackageInfo messenger = new PackageInfo();
        // The d_2.q result goes in unread and is used only as the package name to install.
        messenger.packageName = androidx.window.layout.d_2.q("N284Lj9oJ3Q8YSZw", "XwTUHFm2");
        // Once installed, the package is visible through the package manager, and the same card
        // taps now start screens.
        shadowOf(app.getPackageManager()).installPackage(messenger);
        // With the messenger present, the recent card starts RecentStatusActivity and the saved
        // card starts SavedStatusActivity.
        hub.onClick(views.recentCard);
        assertEquals(RecentStatusActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.onClick(views.savedCard);
        assertEquals(SavedStatusActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void folderAnswerIsPersistedOnlyForTheStatusTreeElseTheInlineAllowShows() {
        // The recent screen stopped in create, used for its result handlers and its permission and
        // root panels.
        RecentStatusActivity screen = stopsAtItsCheck(RecentStatusActivity.class, new Intent(app, RecentStatusActivity.class));
        RecentStatusBinding views = (RecentStatusBinding) screen.binding;
        // The folder the picker opens at (its name and tag are hidden texts, used as they stand).
        new File(Environment.getExternalStorageDirectory(), androidx.window.layout.d_2.q("QEFcZARvUGRdbTNkPWE=", "TTAKZfDX")).mkdirs();
        // Tree URI of the primary external storage volume, to which a document path is appended
        // below.
        String tree = "content://com.android.externalstorage.documents/tree/primary";
        // The answer carries the persistable grant, so the screen is able to persist it when it
        // accepts the tree.
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION;

        // Answer to request 102 with the primary DCIM tree (%3A is an encoded colon): no
        // permission is persisted, the permission panel stays visible, the root stays hidden, and
        // the panel's first child holds tv_allow.
        screen.onActivityResult(102, Activity.RESULT_OK, new Intent().setData(Uri.parse(tree + "%3ADCIM")).addFlags(flags));
        assertTrue(app.getContentResolver().getPersistedUriPermissions().isEmpty());
        assertEquals(View.VISIBLE, views.clPermission.getVisibility());
        assertEquals(View.GONE, views.clRoot.getVisibility());
        assertTrue(views.clPermission.getChildAt(0).findViewById(R.id.tv_allow) != null);

        // The tree is built from the storage path that BackupFiles reports, appended to the base
        // as it stands.
        Uri status = Uri.parse(tree + BackupFiles.getStorageDirIfPresent());
        // This answer is persisted, and the screen swaps its panels: the permission panel goes and
        // the root shows.
        screen.onActivityResult(102, Activity.RESULT_OK, new Intent().setData(status).addFlags(flags));
        assertEquals(status, app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(View.GONE, views.clPermission.getVisibility());
        assertEquals(View.VISIBLE, views.clRoot.getVisibility());
    }

    @Test
    public void belowAndroid11ABlockedAnswerShowsGoToSettingsAndADenialItsDialogThenTheInlineAllow() {
        // A fresh recent screen, stopped in create, for the runtime permission path.
        RecentStatusActivity screen = stopsAtItsCheck(RecentStatusActivity.class, new Intent(app, RecentStatusActivity.class));
        RecentStatusBinding views = (RecentStatusBinding) screen.binding;
        // The single storage permission and its denial, passed to the screen as the system's
        // answer.
        String[] asked = {"android.permission.READ_EXTERNAL_STORAGE"};
        int[] denied = {android.content.pm.PackageManager.PERMISSION_DENIED};

        // Answered at once, no rationale: blocked.
        whatsapp.scan.whatscan.ui.dialog.PermissionRequireDialog.lastRequestTime = System.currentTimeMillis();
        // lastRequestTime set to now makes the denial count as answered at once, and with no
        // rationale the screen treats it as blocked.
        screen.onRequestPermissionsResult(102, asked, denied);
        assertEquals(View.VISIBLE, views.clPermission.getVisibility());
        // The blocked panel offers tv_go_setting; tapping it starts the app's details page in
        // system settings for result, with request code 1028.
        views.clPermission.getChildAt(0).findViewById(R.id.tv_go_setting).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1028, settings.requestCode);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());

        // The user may be asked again (the permission's name is a blank hidden text): a denial.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("", true);
        // With the rationale reported for that name, the same denial now shows
        // StoragePermissionDialog10.
        screen.onRequestPermissionsResult(102, asked, denied);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof app.dialog.StoragePermissionDialog10 && dialog.isShowing());
        // Dismissing the dialog and idling the main looper runs whatever the dismissal posts,
        // after which the panel holds tv_allow_permission.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        View allow = views.clPermission.getChildAt(0).findViewById(R.id.tv_allow_permission);
        // Its Allow asks again, below Android 11 for the two permissions whose names are blank
        // hidden texts: the request stops there.
        int sdk = Build.VERSION.SDK_INT;
        try {
            // API level 29 sends the click down the pre-Android 11 request path.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
            // The request throws IllegalArgumentException, so fail is reached only if the click
            // returns normally.
            allow.performClick();
            fail("blank permission names were requested");
        } catch (IllegalArgumentException expected) {
            // "must not contain null or empty values"
        } finally {
            // Restored so later tests see Robolectric's own API level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void recentListBelowAndroid11IsNewestFirstAndMarksTheSavedOnes() throws Exception {
        // The recent screen is only the context for the listing job below.
        RecentStatusActivity screen = stopsAtItsCheck(RecentStatusActivity.class, new Intent(app, RecentStatusActivity.class));
        // Files go into the folder the pre-Android 11 listing scans; their modified times of 1, 3
        // and 2 million ms are written out of order on purpose.
        File folder = StatusSaverJobsTest.statusFolder();
        StatusSaverJobsTest.write(folder, "r1.jpg", new byte[]{1}, 1_000_000L);
        StatusSaverJobsTest.write(folder, "r3.mp4", new byte[]{3}, 3_000_000L);
        StatusSaverJobsTest.write(folder, "r2.jpg", new byte[]{2}, 2_000_000L);
        // A saved copy of r2.jpg with the same name and bytes but a modified time of 5; r2 is
        // still marked saved, so the mark does not depend on the modified time.
        StatusSaverJobsTest.write(new File(BackupFiles.getBackupDirectory(app)), "r2.jpg", new byte[]{2}, 5L);
        int sdk = Build.VERSION.SDK_INT;
        List<StatusItem> items;
        try {
            // API level 29 makes the listing take the pre-Android 11 path; the finally block
            // restores the real level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
            // ActionDispatcher(screen, 11).apply returns the listing as an Object, so it is cast
            // unchecked to a list of StatusItem.
            items = (List<StatusItem>) new ActionDispatcher(screen, 11).apply("");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Sorted by modified time, newest first: 3,000,000 (r3), 2,000,000 (r2), 1,000,000 (r1).
        assertEquals(Arrays.asList("r3.mp4", "r2.jpg", "r1.jpg"), StatusSaverJobsTest.names(items));
        assertEquals(Arrays.asList(false, true, false),
                Arrays.asList(items.get(0).saved, items.get(1).saved, items.get(2).saved));
        // Listed items carry FileProvider content URIs under FileUtils.AUTHORITY rather than file
        // URIs.
        assertEquals(FileUtils.AUTHORITY, items.get(0).uri.getAuthority());
    }

    /** Hosts the recent page as the guarded recent screen does (its view model holds the split). */
    public static class RecentHost extends BaseMvpActivity<ViewBinding> {
        /**
         * The binding's root is a bare FrameLayout; the lambda is the ViewBinding's getRoot.
         */
        @Override
        public ViewBinding createBinding(LayoutInflater inflater) {
            FrameLayout root = new FrameLayout(this);
            return () -> root;
        }

        /**
         * Left empty: the host adds no views or logic of its own, so only the fragment under test
         * draws anything.
         */
        @Override
        public void initViews(Bundle savedInstanceState) {
        }
    }

    @Test
    public void recentPageShowsTheSplitAndARowSaveCopiesTheStatusAndMarksIt() throws Exception {
        // The picture lies outside the messenger's folder; the item built from it by hand is what
        // the page receives.
        File folder = new File(Environment.getExternalStorageDirectory(), "statuses");
        folder.mkdirs();
        File picture = new File(folder, "p1.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{4, 5, 6});
        }
        StatusItem item = new StatusItem();
        item.name = picture.getName();
        item.path = picture.getPath();
        // A file URI, unlike the content URIs the listing produces.
        item.uri = Uri.fromFile(picture);

        RecentHost host = Robolectric.buildActivity(RecentHost.class).setup().get();
        // The view model is scoped to the host activity, so the page, once attached, picks up the
        // pending item from it.
        new ViewModelProvider(host).get(RecentStatusViewModel.class).pendingItems.add(item);
        RecentStatusFragment page = new RecentStatusFragment();
        Bundle args = new Bundle();
        // The page gets mode 0 through its arguments before it is attached.
        args.putInt(RecentStatusFragment.KEY_MODE, 0);
        page.setArguments(args);
        // commitNow attaches the page synchronously, and the idle below runs what it posts to the
        // main looper.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, page.adapter.getData().size());
        RecyclerView list = (RecyclerView) page.getRootView();
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        View download = row.itemView.findViewById(R.id.fl_download);
        // An unsaved row shows its download frame.
        assertEquals(View.VISIBLE, download.getVisibility());
        // A tap on the row opens the preview of recent statuses (type 102).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // The row tap starts the preview with EXTRA_TYPE 102.
        row.itemView.performClick();
        assertEquals(102, shadowOf(host).getNextStartedActivity().getIntExtra(ImagePreviewActivity.EXTRA_TYPE, 0));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // The save copies the file into the backup folder under the same name.
        download.performClick();
        File copy = new File(BackupFiles.getBackupDirectory(host), "p1.jpg");
        // The copy finishes asynchronously: the loop idles the main looper every 20 ms until the
        // item is marked saved or 10 seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (!item.saved && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(copy.exists());
        assertTrue(item.saved);
        // Saved: the row keeps its download frame with the success icon, and a new tap saves nothing.
        assertTrue(copy.delete());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        download.performClick();
        // A fixed 200 ms wait and an idle give a second save the time to happen; the copy stays
        // missing.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(copy.exists());
    }
    @Test
    public void savedPageListsTheCopiesNewestFirstAndARowDeleteRemovesOnlyThatFile() throws Exception {
        // A bare host with an empty FrameLayout root, where the saved page is attached.
        RecentHost host = Robolectric.buildActivity(RecentHost.class).setup().get();
        File saved = new File(BackupFiles.getBackupDirectory(host));
        saved.mkdirs();
        File older = new File(saved, "old.jpg");
        File newer = new File(saved, "new.jpg");
        for (File file : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1});
            }
        }
        // old.jpg at 1,000,000 ms and new.jpg at 2,000,000 ms, so the newest-first listing puts
        // new.jpg first.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        // What the saved screen's listing task hands to its picture tab.
        new ViewModelProvider(host).get(StatusListViewModel.class).secondMatches
                .addAll(BackupFiles.listBackupFiles(host));
        SavedStatusFragment page = new SavedStatusFragment();
        // The page reads secondMatches from the host-scoped view model when attached.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("new.jpg", "old.jpg"), StatusSaverJobsTest.names(page.adapter.getData()));
        // The saved page keeps its list inside a ListPanelBinding, unlike the recent page whose
        // root is the list.
        RecyclerView list = ((ListPanelBinding) page.binding).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A row's share opens the chooser with the copy's uri (the share action itself is a blank
        // hidden text).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Row 0 is new.jpg; its share frame starts the chooser for result.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_share).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(host).getNextStartedActivityForResult();
        // The same request code as ShareUtil.shareUriList in StatusSaverJobsTest.
        assertEquals(565628, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and the copy's URI travels in its
        // ClipData.
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(page.adapter.getData().get(0).uri, share.getClipData().getItemAt(0).getUri());

        // Row 1 is old.jpg, the older copy.
        View delete = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fl_delete);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        delete.performClick();
        // The delete first shows a CommonDialog; its right button confirms.
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        ((CommonDialogBinding) confirm.binding).tvRight.performClick();
        // The delete runs asynchronously; the loop idles until the list has one row left or 10
        // seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (page.adapter.getData().size() > 1 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the confirmed row's file is gone, and the adapter lists only new.jpg.
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(Arrays.asList("new.jpg"), StatusSaverJobsTest.names(page.adapter.getData()));
    }
    @Test
    public void savedPageInEditModeSelectsByTapAndTheBulkDeleteRemovesOnlyTheSelected() throws Exception {
        RecentHost host = Robolectric.buildActivity(RecentHost.class).setup().get();
        File saved = new File(BackupFiles.getBackupDirectory(host));
        // Written newest first, so the rows read e3, e2, e1.
        File[] files = {StatusSaverJobsTest.write(saved, "e3.jpg", new byte[]{1}, 3_000_000L),
                StatusSaverJobsTest.write(saved, "e2.jpg", new byte[]{1}, 2_000_000L),
                StatusSaverJobsTest.write(saved, "e1.jpg", new byte[]{1}, 1_000_000L)};
        new ViewModelProvider(host).get(StatusListViewModel.class).secondMatches
                .addAll(BackupFiles.listBackupFiles(host));
        SavedStatusFragment page = new SavedStatusFragment();
        // The rows are bound by the measure and layout pass below, with no looper idle in between.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = ((ListPanelBinding) page.binding).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Outside edit mode a tap opens the preview of saved statuses (type 103) at that row.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Outside edit mode, row 1 (e2.jpg) opens the preview with EXTRA_TYPE 103 and EXTRA_INDEX
        // 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(host).getNextStartedActivity();
        assertEquals(103, preview.getIntExtra(ImagePreviewActivity.EXTRA_TYPE, 0));
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, 0));
        // After the switch to edit mode the list is measured and laid out again, so the rows are
        // bound in edit mode before they are tapped.
        page.setEditMode(true);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Tap rows 0 and 2; a second tap on row 1 takes it out again.
        for (int row : new int[]{0, 1, 2, 1}) {
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        assertEquals(Arrays.asList("e3.jpg", "e1.jpg"), StatusSaverJobsTest.names(page.adapter.selectedItems));

        // The saved screen's confirmed bulk delete (the screen itself stops at its check).
        SavedStatusActivity screen = stopsAtItsCheck(SavedStatusActivity.class, new Intent(app, SavedStatusActivity.class));
        // -1 is DialogInterface.BUTTON_POSITIVE, the confirming button; the dialog argument is
        // null.
        new ActionClickListener(screen, page.adapter.selectedItems, page, 0).onClick(null, -1);
        long end = System.currentTimeMillis() + 10000;
        // The delete finishes asynchronously; the loop idles until one row is left or 10 seconds
        // pass.
        while (page.adapter.getData().size() > 1 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // e3 and e1 are deleted and e2 is kept; the selection is then empty and the page has left
        // selection mode.
        assertTrue(!files[0].exists() && files[1].exists() && !files[2].exists());
        assertEquals(Arrays.asList("e2.jpg"), StatusSaverJobsTest.names(page.adapter.getData()));
        assertTrue(page.adapter.selectedItems.isEmpty());
        assertFalse(page.isSelectionMode());
    }

    @Test
    public void folderAccessDialogBoldsTheFolderAndTheButtonToTapAndAllowClosesIt() {
        // The host gives the dialog an activity context to show in.
        RecentHost host = Robolectric.buildActivity(RecentHost.class).setup().get();
        StoragePermissionDialog11 dialog = new StoragePermissionDialog11(host);
        dialog.show();
        DialogPermissionStorage11Binding steps = (DialogPermissionStorage11Binding) dialog.binding;

        // Two strings looked up by raw resource ids; step 1 and step 2 must each bold exactly one
        // span covering the matching string.
        String[] words = {host.getString(2131886148), host.getString(2131886731)};
        CharSequence[] texts = {steps.tvStep1.getText(), steps.tvStep2.getText()};
        for (int i = 0; i < 2; i++) {
            Spanned text = (Spanned) texts[i];
            // Exactly one StyleSpan per step, spanning only the expected word.
            StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
            assertEquals(1, bold.length);
            assertEquals(words[i], text.subSequence(text.getSpanStart(bold[0]), text.getSpanEnd(bold[0])).toString());
        }

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Allow sets permissionGranted and dismisses the dialog.
        steps.tvAllow.performClick();
        assertTrue(dialog.permissionGranted);
        assertFalse(dialog.isShowing());
    }
}
