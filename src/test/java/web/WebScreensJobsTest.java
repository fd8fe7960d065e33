/*
 * Tests single parts of the web client under the plain Application that Config sets, so the
 * manifest's own application class is not used. Each part is built directly: the file mover on
 * real files in the files dir, the FAQ screen, the account switch popup in a bare
 * FragmentActivity, and the one-input rename dialog. Each test makes its own objects, so the tests
 * need no shared state and no call order.
 */
package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ads2.DownloadFileMover;
import app.binding.AccountSwitchPopupBinding;
import app.binding.InputBinding;
import app.binding.ActivityWhatsWebFaqBinding;
import app.ui.popup.AccountSwitchPopup;
import callback.SaveFilesListener;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebFaqActivity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;
import whatsapp.scan.whatscan.ui.dialog.OneInputDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebScreensJobsTest {

    /**
     * The plain Application set by Config; its files dir holds the files of the move test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Saved files: a document renamed from its options moves on disk and the entity follows it. */
    @Test
    public void renamedDocumentMovesAndKeepsItsNewName() throws Exception {
        File source = new File(app.getFilesDir(), "report.pdf");
        // A three-byte file is written so the first move works on a file that exists.
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        DownloadFileEntity entity = new DownloadFileEntity();
        entity.filePath = source.getAbsolutePath();
        entity.fileName = source.getName();
        // The listener does nothing; the adapter only needs one in order to be built.
        DocumentSavedFileAdapter adapter = new DocumentSavedFileAdapter(new SaveFilesListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        new RecyclerView(app).setAdapter(adapter);
        File target = new File(app.getFilesDir(), "minutes.pdf");

        // apply returns true when the move succeeds and points the entity at the target:
        // report.pdf becomes minutes.pdf, in both path and name.
        assertTrue(new DownloadFileMover(adapter, entity, target).apply(entity));
        assertFalse(source.exists());
        assertTrue(target.exists());
        assertEquals(target.getAbsolutePath(), entity.filePath);
        assertEquals("minutes.pdf", entity.fileName);
        // a file that is gone is not renamed
        entity.filePath = source.getAbsolutePath();
        assertFalse(new DownloadFileMover(adapter, entity, new File(app.getFilesDir(), "x.pdf")).apply(entity));
    }

    /** Web FAQ: a question opens its answer, a second tap closes it. */
    @Test
    public void faqQuestionTogglesItsAnswer() {
        WhatsWebFaqActivity activity = Robolectric.buildActivity(WhatsWebFaqActivity.class).setup().get();
        ActivityWhatsWebFaqBinding binding = (ActivityWhatsWebFaqBinding) activity.binding;
        assertEquals(View.GONE, binding.tvFaq1Content1.getVisibility());
        // The first click opens both answer lines of the first question and leaves the second
        // question's answer closed.
        binding.clFaq1.performClick();
        assertEquals(View.VISIBLE, binding.tvFaq1Content1.getVisibility());
        assertEquals(View.VISIBLE, binding.tvFaq1Content2.getVisibility());
        assertEquals(View.GONE, binding.tvFaq2Content1.getVisibility());
        binding.clFaq1.performClick();
        assertEquals(View.GONE, binding.tvFaq1Content1.getVisibility());
    }

    /** Account switch: one row per account, the add row only while a slot is free. */
    @Test
    public void switchPopupListsAccountsAndOffersAddWhileASlotIsFree() {
        // The activity is only created, because registerForActivityResult must be called before
        // the lifecycle reaches STARTED.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        ActivityResultLauncher<Intent> launcher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> { });
        // Two accounts in slots 1 and 2: rows 1 and 2 show, row 3 stays hidden, and the add row
        // shows while slots are free.
        List<WhatsAccount> accounts = new ArrayList<>();
        for (WhatsAccount.UserAccount slot : new WhatsAccount.UserAccount[]{WhatsAccount.UserAccount.USER_1, WhatsAccount.UserAccount.USER_2}) {
            WhatsAccount account = new WhatsAccount();
            account.setUserAccount(slot);
            accounts.add(account);
        }
        AccountSwitchPopupBinding binding = new AccountSwitchPopup(activity, accounts, false, launcher).binding;
        assertEquals(View.VISIBLE, binding.account2.getRoot().getVisibility());
        assertEquals(View.GONE, binding.account3.getRoot().getVisibility());
        assertEquals(View.VISIBLE, binding.accountAdd.getRoot().getVisibility());

        // Slots 3 to 5 make five accounts, so row 5 shows and the add row is hidden.
        WhatsAccount third = new WhatsAccount();
        third.setUserAccount(WhatsAccount.UserAccount.USER_3);
        accounts.add(third);
        for (WhatsAccount.UserAccount slot : new WhatsAccount.UserAccount[]{WhatsAccount.UserAccount.USER_4, WhatsAccount.UserAccount.USER_5}) {
            WhatsAccount account = new WhatsAccount();
            account.setUserAccount(slot);
            accounts.add(account);
        }
        // A new popup is built for the longer list, so the check reads a fresh binding.
        binding = new AccountSwitchPopup(activity, accounts, false, launcher).binding;
        assertEquals(View.VISIBLE, binding.account5.getRoot().getVisibility());
        assertEquals(View.GONE, binding.accountAdd.getRoot().getVisibility());
    }

    /** Account rename: the typed name reaches the listener; a longer name is cut at the limit. */
    @Test
    public void renameDialogHandsOverTheNameWithinItsLimit() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        int[] overLimit = {0};
        // The last argument, 5, is the length limit, so "Personal" is cut to "Perso" and
        // onMaxLengthReached fires.
        OneInputDialog dialog = new OneInputDialog(activity, "Rename", "", new OneInputDialog.Listener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onTextConfirmed(String text) {
                names.add(text);
            }

            @Override
            public void onMaxLengthReached() {
                overLimit[0]++;
            }
        }, 5);
        // The dialog is stored in OneInputDialog.instance, the static the account-list test reads
        // its open dialog from, before it is shown.
        OneInputDialog.instance = dialog;
        dialog.show();
        InputBinding binding = dialog.binding;
        binding.b.setText("Work");
        // One second is added to the clock before the confirm click, so the click debounce does
        // not drop it.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        binding.e.performClick();
        assertEquals(List.of("Work"), names);

        binding.b.setText("Personal");
        // Text past the limit is cut at five characters, and the overrun is reported at least
        // once.
        assertEquals("Perso", binding.b.getText().toString());
        assertTrue(overLimit[0] > 0);
        // Dismissing keeps the dialog from staying open after the test.
        dialog.dismiss();
    }
}
