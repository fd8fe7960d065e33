/*
 * Drives the saved-file flow end to end under Robolectric: a blob handed to the web screen's
 * download listener and presenter becomes bytes on disk, and a blob that was already saved brings
 * up the guide and then a prompt to open it. The saved-files page is also built directly through
 * ModeFragmentPagerAdapter on a bare FragmentActivity, because the real screen's entry throws, and
 * it is exercised for open, preview, rename, share, delete and selection. The helpers chain: page
 * builds the host and fragment and seeds rows, row lays the list out so rows exist, and options
 * picks an action from a row's option sheet. Throughout, tap and await advance the fake clock and
 * looper so clicks pass the repeat-click guard and io-thread work lands before assertions.
 */
package web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.CommonDialogBinding;
import app.binding.CommonFileDialogBinding;
import app.database.ScanDatabaseHelper;
import app.dialog.CommonDialog;
import app.dialog.InputDialog;
import app.dialog.SavedFileOptionsDialog;
import app.savedfiles.SavedFilesFragment;
import app.ui.feedback.ModeFragmentPagerAdapter;
import app.web.BlobDownloadObserver;
import app.web.FileSaverSelector;
import app.web.HomeLauncher;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.ui.activity.savedfiles.SavedFilesActivity;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebActivity1;
import whatsapp.scan.whatscan.util.Timestamps;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * The saved files' jobs under the manifest's MyApp. The download starts on the web screen (behind the
 * home entry's WebView check, see WebRunJobsTest). The saved-files screen checks the app's
 * signature first (it stays in force): the tries go on behind it, at SavedFilesFragment and its
 * presenters, on a plain host activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedFilesRunJobsTest {

    /**
     * The Robolectric application, used for the external downloads folder and for reading started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resets process-wide statics before each test, since classes stay loaded across the tests of
     * one run.
     */
    @Before
    public void setUp() {
        // Dropped so that a getInstance call in this test does not reuse the helper a previous
        // test left behind.
        ScanDatabaseHelper.instance = null;
        // Zeroed so the first tap of a test is not taken as a repeat of the previous test's last
        // click.
        Timestamps.lastClickTime = 0;
        // Empties what ShadowDialog.getLatestDialog looks at, so lookups only see dialogs this
        // test opened.
        ShadowDialog.reset();
        try {
            // FileProvider keeps the folders of the first test's app
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            // sCache is a private static map, so it is reached by reflection; clearing it makes
            // the next FileProvider lookup rebuild its roots for the current test's app.
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // The test cannot run against stale roots, so a failed lookup aborts setUp.
            throw new AssertionError(e);
        }
        // The extensions these tests use are registered so that the open and share intents can
        // carry a MIME type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
    }

    /**
     * Advances the fake clock two seconds before each click so a guard against rapid repeat clicks
     * lets it through, then drains the main looper so the click's posted work and any dialog it
     * shows have run.
     */
    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (work of the io thread lands there). */
    private static void await(BooleanSupplier condition) {
        // Polls up to 150 times, sleeping between checks and draining the looper each round so
        // results posted back from the io thread are delivered; the final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            WebRunJobsTest.sleep();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void blobFromThePageEndsAsASavedFile() throws Exception {
        HomeLauncher web = Robolectric.buildActivity(WhatsWebActivity1.class).setup().get();
        ShadowWebView page = shadowOf(web.binding.webView);
        String url = "blob:https://web.example/1f2e";
        // Simulates the WebView reporting a blob download with an empty content disposition, the
        // image/png type and a length of 4, matching the four bytes decoded later.
        page.getDownloadListener().onDownloadStart(url, "agent", "", "image/png", 4);
        // stop: the first hidden address prefix is blank, so every download only shows its status line
        assertEquals(web.getString(2131886305, url, "image/png", URLUtil.guessFileName(url, "", "image/png")),
                web.binding.statusText.getText().toString());
        // No script was evaluated, so the listener did not start the blob fetch itself.
        assertNull(page.getLastEvaluatedJavascript());

        // behind it: the bridge asks the page for the blob, and the page script hands it back as base64
        web.presenter.getBase64FromBlobData(url, "1700.png", "1700.png");
        // Runs anything the bridge posted to the main thread before the script is checked.
        ShadowLooper.idleMainLooper();
        // The blob id from the url must appear in the evaluated script, which ties the fetch to
        // this download.
        assertTrue(page.getLastEvaluatedJavascript().contains("1f2e"));
        // The payload after the data-URL prefix is base64 for the bytes 1, 2, 3, 4.
        web.presenter.onBlobData("1700.png", "1700.png", "data:image/png;base64,AQIDBA==");
        // The file is expected under the app's external Downloads folder, named as handed to
        // onBlobData.
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "1700.png");
        // Waits twice, because the file can exist before the io thread has written all four bytes.
        await(saved::exists);
        await(() -> saved.length() == 4);
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(saved.toPath()));
        // stop: the download table's SQL is hidden (blank), so no row is stored for it
        ShadowLooper.idleMainLooper();
        assertNull(ScanDatabaseHelper.getInstance(app).getDao().findByName("1700.png"));
    }

    @Test
    public void fileSavedBeforeIsNotSavedAgainAndIsOfferedFirstWithTheGuideThenToOpen() throws Exception {
        HomeLauncher web = Robolectric.buildActivity(WhatsWebActivity1.class).setup().get();
        // The file is written first so that the later blob with the same name finds it already on
        // disk.
        File file = new FileSaverSelector().saveFile(web, "1800.pdf", new byte[]{1});
        // Builds the row that the name lookup would return for that file, marked as coming from a
        // download.
        DownloadFileEntity stored = DownloadFileEntity.createFromFile(file, "1800.pdf", DownloadFileEntity.FROM_DOWNLOAD);
        // the rating prompt of the second download came before
        whatsapp.scan.whatscan.util.AdGate.promptCountA = 2;
        // as on a fresh install: the guide's flag unset (its hidden key is blank, shared with other flags)
        whatsapp.scan.whatscan.util.MmkvStore.Holder.INSTANCE.getMmkv().remove(androidx.window.layout.d_2.q("", ""));
        // the page hands the same blob again; the row the name lookup would find is handed over
        BlobDownloadObserver blob = new BlobDownloadObserver(web.presenter, "1800.pdf", "CQ==", "1800.pdf");
        // The observer receives its lookup result wrapped in a ValueHolder; a set value means the
        // name was already stored.
        app.model.ValueHolder<DownloadFileEntity> found = new app.model.ValueHolder<>();
        found.value = stored;
        // First delivery: the file already exists, so it keeps its single byte 1 instead of taking
        // the blob's bytes, and the guide shows.
        blob.onNext(found);
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(file.toPath()));
        assertTrue(web.guide != null && web.guide.b());
        // The guide's view is the last child added to the decor view, so its text is read from
        // there.
        android.view.ViewGroup decor = (android.view.ViewGroup) web.getWindow().getDecorView();
        assertEquals("Open Saved files on the home screen to view, share or delete them.",
                ((TextView) decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.tv_content)).getText().toString());
        web.guide.a();

        // Second delivery after the guide: an AlertDialog prompt offers the saved file instead.
        blob.onNext(found);
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog prompt = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // the same blob again while the prompt shows: that prompt closes and a new one offers the file
        blob.onNext(found);
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        prompt = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The positive button opens the file, which starts a VIEW intent carrying the pdf type
        // registered in setUp.
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    @Config(qualifiers = "w900dp-h500dp-land")
    public void guideInLandscapeCapsItsContentAtHalfTheScreen() throws Exception {
        HomeLauncher web = Robolectric.buildActivity(WhatsWebActivity1.class).setup().get();
        File file = new FileSaverSelector().saveFile(web, "1900.pdf", new byte[]{1});
        whatsapp.scan.whatscan.util.MmkvStore.Holder.INSTANCE.getMmkv().remove(androidx.window.layout.d_2.q("", ""));
        app.model.ValueHolder<DownloadFileEntity> found = new app.model.ValueHolder<>();
        found.value = DownloadFileEntity.createFromFile(file, "1900.pdf", DownloadFileEntity.FROM_DOWNLOAD);
        // Delivering an existing row with the guide flag cleared shows the guide, here in a 900 by
        // 500 dp landscape window.
        new BlobDownloadObserver(web.presenter, "1900.pdf", "CQ==", "1900.pdf").onNext(found);
        ShadowLooper.idleMainLooper();
        assertTrue(web.guide != null && web.guide.b());
        android.view.ViewGroup decor = (android.view.ViewGroup) web.getWindow().getDecorView();
        View content = decor.getChildAt(decor.getChildCount() - 1).findViewById(R.id.ll_content);
        // The expected width is the smaller of the cm_dp_390 dimension and half of widthPixels, so
        // whichever is smaller in this wide window caps the content.
        assertEquals(Math.min(web.getResources().getDimensionPixelOffset(R.dimen.cm_dp_390),
                web.getResources().getDisplayMetrics().widthPixels / 2), content.getLayoutParams().width);
    }

    @Test
    public void savedFilesEntryStopsAtItsSignatureCheck() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.saved_files));
        Intent next = null;
        // Drains every started intent and keeps the last one that names a component, skipping
        // implicit intents.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) {
                next = i;
            }
        }
        assertEquals(SavedFilesActivity.class.getName(), next.getComponent().getClassName());
        try {
            // Setup is expected to throw a NullPointerException; any other exception still fails
            // the test.
            Robolectric.buildActivity(SavedFilesActivity.class, next).setup();
            fail("the signature check let the screen open");
        } catch (NullPointerException expected) {
            // the check's `throw null`: this build is not signed with the app's key
        }
    }

    /** The documents page behind the check, with files saved as the download saves them. */
    private SavedFilesFragment documents(String... names) throws Exception {
        // Position 2 is the documents entry in the title list that page builds.
        return page(2, names);
    }

    /**
     * Builds the pager's fragment for the given position on a bare FragmentActivity and waits for
     * its adapter. It then seeds the adapter with files saved in the order of names, so row
     * positions match the arguments.
     */
    private SavedFilesFragment page(int mode, String... names) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> titles = new ArrayList<>();
        titles.add("image");
        titles.add("video");
        titles.add("documents");
        // createFragment is called directly, with no ViewPager, so the fragment exists without the
        // signature-checked screen.
        SavedFilesFragment page = (SavedFilesFragment) new ModeFragmentPagerAdapter(host, titles, 0).createFragment(mode);
        // commitNow attaches the fragment synchronously, so its view exists before the wait below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // the presenter's query runs on the io thread; its table's SQL is hidden, so it finds no row
        await(() -> page.adapter != null);
        // The query found nothing, so the only rows shown are the ones set below.
        assertTrue(page.adapter.getData().isEmpty());

        List<DownloadFileEntity> files = new ArrayList<>();
        for (String name : names) {
            // Files are written through the same saver the download uses, so their paths match a
            // real download's.
            File file = new FileSaverSelector().saveFile(host, name, new byte[]{1, 2, 3});
            files.add(DownloadFileEntity.createFromFile(file, name, DownloadFileEntity.FROM_DOWNLOAD));
        }
        // the rows the query would give, handed over as the presenter hands its result
        page.adapter.setNewData(files);
        return page;
    }

    private static View row(SavedFilesFragment page, int position) {
        // RecyclerView creates child views only on layout, so the list is measured and laid out at
        // 1080 by 1920 before the layout manager is asked for the view.
        RecyclerView rows = page.binding.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return rows.getLayoutManager().findViewByPosition(position);
    }

    private static DownloadFileEntity file(SavedFilesFragment page, int position) {
        // Reads the entity behind a row; positions follow the order that setNewData received.
        return (DownloadFileEntity) page.adapter.getData().get(position);
    }

    /**
     * Taps the row's more button, checks that the option sheet appeared, taps the given action and
     * returns the dialog that action opened. The cast is unchecked, so a wrong type surfaces as a
     * ClassCastException at the caller.
     */
    private static <T extends Dialog> T options(SavedFilesFragment page, int position, int action) {
        tap(row(page, position).findViewById(R.id.fl_edit_or_more));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof SavedFileOptionsDialog);
        tap(shown.findViewById(action));
        // The option sheet must close before its follow-up dialog, so getLatestDialog below
        // returns the follow-up.
        assertFalse(shown.isShowing());
        @SuppressWarnings("unchecked")
        T next = (T) ShadowDialog.getLatestDialog();
        return next;
    }

    @Test
    public void documentOpensInAViewerFromItsRow() throws Exception {
        SavedFilesFragment page = documents("report.pdf");
        assertEquals("report.pdf", ((TextView) row(page, 0).findViewById(R.id.tv_file_name)).getText().toString());
        tap(row(page, 0));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A content-scheme URI with the pdf type shows that the file is handed over through the
        // file provider, not as a raw path.
        assertEquals("content", view.getData().getScheme());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void imageOpensInThePreviewAndIsDeletedAfterConfirm() throws Exception {
        // Position 0 is the image entry, and the two images give two rows.
        SavedFilesFragment page = page(0, "1700.png", "1701.png");
        // Tapping the second row opens the preview at index 1, the row's position.
        tap(row(page, 1));
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra(whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity.EXTRA_INDEX, -1));

        File file = new File(file(page, 0).filePath);
        // The row's own delete button opens a confirm dialog; tvRight confirms, and the deletion
        // finishes off the main thread, hence the await.
        tap(row(page, 0).findViewById(R.id.fl_delete));
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        tap(((CommonDialogBinding) confirm.binding).tvRight);
        await(() -> !file.exists());
    }

    @Test
    public void documentIsRenamedKeepingItsExtensionAndRefusesEmptyOrTakenNames() throws Exception {
        // taken.pdf exists, so a rename to taken must be refused.
        SavedFilesFragment page = documents("report.pdf", "taken.pdf");
        File original = new File(file(page, 0).filePath);
        InputDialog rename = options(page, 0, R.id.tv_rename);
        CommonFileDialogBinding input = (CommonFileDialogBinding) rename.binding;

        // An empty name keeps the dialog open and shows the empty-name alarm.
        input.inputEditText.setText("");
        tap(input.rightText);
        assertEquals(View.VISIBLE, input.alarmText.getVisibility());
        assertEquals("Enter a file name", input.alarmText.getText().toString());
        assertTrue(rename.isShowing());

        // The typed name has no extension and the original's .pdf is kept, so taken collides with
        // taken.pdf.
        input.inputEditText.setText("taken");
        tap(input.rightText);
        assertEquals(View.VISIBLE, input.alarmText.getVisibility());
        assertEquals("A file with this name already exists", input.alarmText.getText().toString());
        assertTrue(rename.isShowing());

        // A free name renames the file on disk to minutes.pdf in the same folder, removes the
        // original, and updates the row's fileName once the io work lands.
        input.inputEditText.setText("minutes");
        tap(input.rightText);
        File renamed = new File(original.getParentFile(), "minutes.pdf");
        await(renamed::exists);
        assertFalse(original.exists());
        await(() -> "minutes.pdf".equals(file(page, 0).fileName));
    }

    @Test
    public void documentIsSharedThroughTheFileProvider() throws Exception {
        SavedFilesFragment page = documents("report.pdf");
        options(page, 0, R.id.tv_share);
        // The share action starts a chooser for result; its inner intent carries the file as
        // ClipData with the pdf type.
        Intent chooser = shadowOf(page.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getClipData().getItemAt(0).getUri();
        assertEquals("whatsapp.web.whatscan.whatsweb.qrscan.fileprovider", uri.getAuthority());
        assertEquals("application/pdf", share.getType());
    }

    @Test
    public void documentDeletedAfterConfirmLeavesTheDisk() throws Exception {
        SavedFilesFragment page = documents("report.pdf");
        File file = new File(file(page, 0).filePath);
        // Delete from the option sheet goes through the same confirm dialog as the row's delete
        // button.
        CommonDialog confirm = options(page, 0, R.id.tv_delete);
        tap(((CommonDialogBinding) confirm.binding).tvRight);
        await(() -> !file.exists());
    }

    @Test
    public void longPressStartsSelectionAndTapsToggleIt() throws Exception {
        SavedFilesFragment page = documents("a.pdf", "b.pdf");
        // A long press enters edit mode and selects the pressed row.
        assertTrue(row(page, 0).performLongClick());
        ShadowLooper.idleMainLooper();
        assertTrue(page.isEditMode());
        assertEquals(1, page.adapter.selectedItems.size());
        // In edit mode a tap toggles selection instead of opening, so the second tap on row 1
        // removes it again.
        tap(row(page, 1));
        assertEquals(2, page.adapter.selectedItems.size());
        tap(row(page, 1));
        assertEquals(1, page.adapter.selectedItems.size());
        // leaving edit mode clears the selection
        page.setEditMode(false);
        assertTrue(page.adapter.selectedItems.isEmpty());
        // Leaving edit mode also clears each entity's isSelect flag, not only the adapter's set.
        assertFalse(file(page, 0).isSelect);
    }
}
