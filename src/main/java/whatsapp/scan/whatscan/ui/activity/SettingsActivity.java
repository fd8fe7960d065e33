/*
 * Builds and runs the settings screen, whose rows open a language dialog, a theme dialog, the
 * terms and privacy pages, and one of two program-lock screens. createBinding inflates the layout
 * and collects each required child view into an ActivitySettingsBinding, failing fast if one is
 * absent; initViews then runs a signature integrity check and wires the click listeners onto that
 * binding. The two dialog fields are shared by the show methods and onDestroy, so that only the
 * latest dialog of each kind is tracked and any still on screen is dismissed when the activity is
 * destroyed. Back and toolbar-home presses both go through the activity registry before the
 * default back handling.
 */
package whatsapp.scan.whatscan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import registry.ActivityRegistry;
import ui.base.BaseMvpActivity;
import app.binding.ActivitySettingsBinding;
import app.binding.TitleBarBinding;
import app.dialog.LanguageDialog;
import app.dialog.ThemeDialog;

import ij.r;

import java.nio.charset.Charset;
import java.util.Arrays;

import security.ProtectionGuard;

import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraGuideActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSettingActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Screen activity whose view binding comes from createBinding and whose setup happens in
 * initViews.
 */
public class SettingsActivity extends BaseMvpActivity {

    /**
     * Holds the most recent ThemeDialog so it can be cancelled before a new one opens and
     * dismissed in onDestroy; null until the theme row is first clicked.
     */
    @Nullable
    public ThemeDialog secondaryDialog;

    /**
     * Holds the most recent LanguageDialog, managed the same way as the theme dialog field.
     */
    @Nullable
    public LanguageDialog primaryDialog;

    public SettingsActivity() {
    }

    @Override
    public h2.a_2 createBinding(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the RelativeLayout root becomes the binding's root view.
        View root = inflater.inflate(R.layout.activity_settings, null, false);
        // missingId is set to each id just before that id is looked up, so when a lookup returns
        // null the exception below names exactly that view.
        int missingId = R.id.cl_program_lock;
        ConstraintLayout clTalviTra = (ConstraintLayout) r.d(root, R.id.cl_program_lock);
        if (clTalviTra != null) {
            missingId = R.id.iv_program_lock;
            AppCompatImageView ivTalviTra = (AppCompatImageView) r.d(root, R.id.iv_program_lock);
            if (ivTalviTra != null) {
                missingId = R.id.iv_program_lock_red_dot;
                AppCompatImageView ivTalviTraRedDot = (AppCompatImageView) r.d(root, R.id.iv_program_lock_red_dot);
                if (ivTalviTraRedDot != null) {
                    missingId = R.id.ll_banner_ad;
                    LinearLayout llBannerAd = (LinearLayout) r.d(root, R.id.ll_banner_ad);
                    if (llBannerAd != null) {
                        missingId = R.id.settings_language;
                        LinearLayout settingsLanguage = (LinearLayout) r.d(root, R.id.settings_language);
                        if (settingsLanguage != null) {
                            missingId = R.id.settings_more_apps;
                            LinearLayout settingsMoreApps = (LinearLayout) r.d(root, R.id.settings_more_apps);
                            if (settingsMoreApps != null) {
                                missingId = R.id.settings_privacy_policy;
                                LinearLayout settingsPrivacyPolicy = (LinearLayout) r.d(root, R.id.settings_privacy_policy);
                                if (settingsPrivacyPolicy != null) {
                                    missingId = R.id.settings_program_lock;
                                    ConstraintLayout settingsTalviTra = (ConstraintLayout) r.d(root,
                                            R.id.settings_program_lock);
                                    if (settingsTalviTra != null) {
                                        missingId = R.id.settings_terms_of_use;
                                        LinearLayout settingsTermsOfUse = (LinearLayout) r.d(root, R.id.settings_terms_of_use);
                                        if (settingsTermsOfUse != null) {
                                            missingId = R.id.settings_theme;
                                            LinearLayout settingsTheme = (LinearLayout) r.d(root, R.id.settings_theme);
                                            if (settingsTheme != null) {
                                                missingId = R.id.toolbar;
                                                View toolbar = r.d(root, R.id.toolbar);
                                                if (toolbar != null) {
                                                    // The toolbar is an included layout, so it gets its
                                                    // own TitleBarBinding rather than a plain view
                                                    // reference.
                                                    TitleBarBinding titleBar = TitleBarBinding.bind(toolbar);
                                                    return new ActivitySettingsBinding((RelativeLayout) root, clTalviTra,
                                                            ivTalviTra, ivTalviTraRedDot, llBannerAd, settingsLanguage,
                                                            settingsMoreApps, settingsPrivacyPolicy, settingsTalviTra,
                                                            settingsTermsOfUse, settingsTheme, titleBar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup failed; the resource name of the last id tried is appended to
        // the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException(androidx.window.layout.d_2.q("dGkRcwxuNSA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "ZW9beRlv").concat(resourceName));
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        AnalyticsUtils.logDefaultEvent(this, SettingsActivity.class.getSimpleName());
        // Integrity check against the expected value
        try {
            // Takes a fixed slice of the signature string; if the signature is shorter than the
            // end index, substring throws and the catch below treats that as tampering.
            String signature = ProtectionGuard.getSignature(this).substring(1904, 1935);
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "fe54ddaa5689fd43f9628872562490f".getBytes(charset);
            // The parity of the current time picks which of the two comparisons runs on this call.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compare only a randomly sized prefix
                int last = ProtectionGuard.random.nextInt(0, actual.length / 2);
                for (int index = 0; index <= last; index++) {
                    if (actual[index] != expected[index]) {
                        ProtectionGuard.onTampered();
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                ProtectionGuard.onTampered();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ProtectionGuard.onTampered();
        }
        // The binding field comes from the base class and holds what createBinding returned, which
        // is why this cast holds.
        ActivitySettingsBinding settingsBinding = (ActivitySettingsBinding) binding;
        settingsBinding.languageSetting.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
                SettingsActivity.this.showLanguageDialog();
            }
        });
        settingsBinding.themeSetting.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
                SettingsActivity.this.showThemeDialog();
            }
        });
        settingsBinding.termsOfUse.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
                PolicyNavigator.openWebPage(SettingsActivity.this);
            }
        });
        settingsBinding.privacyPolicy.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
                PolicyNavigator.openPrivacyPolicy(SettingsActivity.this);
            }
        });


        settingsBinding.titleBar.backButton.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
                onBackPressed();
            }
        });

        // The red dot defaults to visible when the stored flag has never been written.
        boolean showRedDot = MmkvStore.Holder.INSTANCE.getBoolean2(androidx.window.layout.d_2.q("BnN0aQRzTVMXdCJpOmcubC5jGFA9by5yLW0PbyVr", "LlZcLCFc"), true);
        settingsBinding.talviTraRedDot.setVisibility(showRedDot ? View.VISIBLE : View.GONE);

        settingsBinding.talviTraSetting.setOnClickListener(new DebouncedClickListener2() {

            @Override
            public void onDebouncedClick(View view) {

                // The listener fetches the store on each click, so it sees values written since
                // initViews ran.
                MmkvStore store = MmkvStore.Holder.INSTANCE;
                // When the flag read here is still true, false is written and the dot is hidden at
                // once instead of waiting for the next visit to the screen.
                if (store.getBoolean2(androidx.window.layout.d_2.q("BnN0aQRzTVMXdCJpOmcubC5jGFA9by5yCG1-b1Fr", "Rwvci22K"), true)) {
                    store.putBoolean2(androidx.window.layout.d_2.q("BnN0aQRzTVMXdCJpOmcubC5jGFA9by5yEW10bxBr", "csOpp8sx"), false);
                    ((ActivitySettingsBinding) binding).talviTraRedDot.setVisibility(View.GONE);
                }
                AnalyticsUtils.logEvent(SettingsActivity.this, androidx.window.layout.d_2.q("PWUHdDhuEHM=", "VbgSAQTG"), androidx.window.layout.d_2.q("Am8Qaw5jG2kraw==", "GzrOS8yT"));
                // A second stored flag, false by default, picks the target screen:
                // TalviTraSettingActivity when true, otherwise TalviTraGuideActivity.
                if (store.getBoolean2(androidx.window.layout.d_2.q("B3MgZSV0Hm4vUDlvNHIHbStvEGs=", "cBbSaKFn"), false)) {
                    Context context = SettingsActivity.this;
                    androidx.window.layout.d_2.q("B28mdAN4dA==", "7zdHfvJb");
                    context.startActivity(new Intent(context, TalviTraSettingActivity.class));
                } else {
                    Context context = SettingsActivity.this;
                    androidx.window.layout.d_2.q("DW8ddDR4dA==", "jQ5LFLqg");
                    context.startActivity(new Intent(context, TalviTraGuideActivity.class));
                }
            }
        });
        // Sets the toolbar title from a string resource id.
        settingsBinding.titleBar.title.setText(2131886355);
    }

    private void showThemeDialog() {
        try {
            // A dialog that is still showing is cancelled before the reference is replaced, so the
            // old one is not left open with nothing tracking it; a failure here is only logged and
            // the new dialog still opens.
            if (secondaryDialog != null && secondaryDialog.isShowing()) {
                secondaryDialog.cancel();
            }
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
        }
        // A new ThemeDialog is built on every click rather than reused.
        secondaryDialog = new ThemeDialog(this);
        secondaryDialog.show();
    }

    private void showLanguageDialog() {
        try {
            // Same replace-and-cancel pattern as the theme dialog, applied to the language dialog.
            if (primaryDialog != null && primaryDialog.isShowing()) {
                primaryDialog.cancel();
            }
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
        }
        primaryDialog = new LanguageDialog(this);
        primaryDialog.show();
    }


    @Override
    public void onBackPressed() {
        // The registry shows its exit ad, if any; super.onBackPressed runs either way.
        ActivityRegistry registry = (ActivityRegistry) ActivityRegistry.holder.getInstance(this);
        androidx.window.layout.d_2.q("D2MHaSdpA3k=", "z5dhoxsJ");
        // handleBack runs first, before super.onBackPressed starts the default back handling.
        registry.handleBack(this);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed here so they do not outlive the activity window;
        // null fields, meaning dialogs never opened, are skipped.
        if (secondaryDialog != null && secondaryDialog.isShowing()) {
            secondaryDialog.dismiss();
        }
        if (primaryDialog != null && primaryDialog.isShowing()) {
            primaryDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar home item goes through onBackPressed, so it gets the same registry handling
        // as the system back key, and returning true marks the event as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
