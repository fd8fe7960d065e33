/*
 * Checks the account slots, the browse-mode orientation setting and slot lookup by id on a plain
 * Application, so the manifest's app class does not run. The account list is read once from the
 * DAO's stream, and orientation is applied through ScreenHelper, which also stores the choice in
 * MMKV.
 */
package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.ActivityInfo;

import androidx.window.layout.d_2;

import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;

import app.screen.ScreenHelper;
import whatsapp.scan.whatscan.util.MmkvStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import whatsapp.scan.whatscan.db.WhatsAccountDbHelper;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebClientJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void accountListShowsTheFiveSlotsWithTheFirstInUse() {
        // blockingFirst takes the first emission, so the five rows must already exist on a fresh
        // database.
        List<WhatsAccount> accounts = WhatsAccountDbHelper.getInstance(app).getAccountDao().getAllAccounts().blockingFirst();
        assertEquals(5, accounts.size());
        for (int i = 0; i < 5; i++) {
            // Ids run from 1 to 5 in list order.
            assertEquals(i + 1, accounts.get(i).userAccount.getId());
        }
        // Only the first slot is selected at the start.
        assertTrue(accounts.get(0).selected);
        assertFalse(accounts.get(1).selected);
    }

    @Test
    public void browseModeIsStoredAndApplied() {
        // MMKV is initialized here because the plain Application does not do it and ScreenHelper
        // writes to it.
        MMKV.initialize(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        // true requests landscape on the activity that owns the dialog.
        ScreenHelper.applyOrientation(dialog, true, 0, 4);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // stored where the browse-mode dialog reads it
        assertTrue(MmkvStore.InstanceHolder.INSTANCE.getBoolean2(d_2.q("", ""), false));
        ScreenHelper.applyOrientation(dialog, false, 0, 4);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // The default of true here shows that false was actually written, not merely absent.
        assertFalse(MmkvStore.InstanceHolder.INSTANCE.getBoolean2(d_2.q("", ""), true));
    }

    @Test
    public void slotComesFromTheStoredAccountId() {
        assertSame(WhatsAccount.UserAccount.USER_3, WhatsAccount.UserAccount.fromId(3));
        assertSame(WhatsAccount.UserAccount.USER_5, WhatsAccount.UserAccount.fromId(5));
        // nothing stored, or a value of no slot: the first account
        assertSame(WhatsAccount.UserAccount.USER_1, WhatsAccount.UserAccount.fromId(0));
        // 9 lies beyond the five slots, so it falls back to the first slot just as 0 does.
        assertSame(WhatsAccount.UserAccount.USER_1, WhatsAccount.UserAccount.fromId(9));
    }
}
