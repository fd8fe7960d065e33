package web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatDelegate;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.binding.TalviTraSetEmailBinding;
import app.settings.ThemeSettings;
import binding.PermissionDialogBinding;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSetEmailActivity;
import whatsapp.scan.whatscan.ui.dialog.PermissionRequireDialog;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * First-commit parts that the screens now join: the email page's keyboard listener
 * (KeyboardLayoutListener) and the permission dialog's dark-theme text colours
 * (DialogTextColorizer).
 */
@RunWith(RobolectricTestRunner.class)
public class FirstCommitPartsJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MMKV.initialize(app);
        ThemeSettings.instance = null;
        ThemeSettings.store = null;
    }

    @After
    public void tearDown() {
        // this test's activities, which the night mode reset would otherwise recreate
        ((java.util.Collection<?>) org.robolectric.util.ReflectionHelpers.getStaticField(AppCompatDelegate.class,
                "sActivityDelegates")).clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void theEmailFormScrollsUpWhenTheKeyboardRises() {
        TalviTraSetEmailActivity email = Robolectric.buildActivity(TalviTraSetEmailActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View decor = email.getWindow().getDecorView();
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        ScrollView form = ((TalviTraSetEmailBinding) email.binding).scrollView;
        assertEquals(0, form.getScrollY());

        // the keyboard covers the lower 300 px and the resized form is shorter than its content
        decor.setBottom(decor.getBottom() + 300);
        form.setBottom(form.getTop() + 1);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(form.getScrollY() > 0);
    }

    @Test
    public void theRefusedPermissionDialogShowsLightTextOnADarkSurfaceInTheDarkTheme() {
        ActivityController<FeedBackActivity> screen = Robolectric.buildActivity(FeedBackActivity.class);
        try {
            screen.create();
            fail("the signature check let a build signed otherwise through");
        } catch (RuntimeException expected) {
            // the check stays in force; the dialog is tried behind it, built as the screen builds it
        }
        // the dark theme as AppActivityCallbacks gives it to a screen (under Robolectric MyApp takes its
        // sub-process branch, which registers no such callbacks)
        ThemeSettings.getInstance(app).setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        screen.get().setTheme(R.style.BaseDarkTheme);
        PermissionRequireDialog dialog = new PermissionRequireDialog.Builder(screen.get()).build();
        dialog.show();
        PermissionDialogBinding views = dialog.binding;
        assertEquals(Color.WHITE, views.titleText.getCurrentTextColor());
        assertEquals(Color.WHITE, views.firstText.getCurrentTextColor());
        assertNotEquals(Color.WHITE, ((ColorDrawable) views.root.getBackground()).getColor());
    }
}
