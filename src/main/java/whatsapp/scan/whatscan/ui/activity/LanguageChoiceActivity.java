/*
 * Language-selection screen: it verifies the app's signing data, fills a list with a default set
 * of languages that puts the device language first, and on confirm saves the chosen locale and
 * opens the next screen. The activity registers itself as the NativeGuideLanApi instance in
 * initViews and clears it in onDestroy. The adShowing flag is set by onClick or loadNativeAd and
 * decides in onDestroy whether ad resources are released. onStateChanged hides the ad containers
 * on error, and onResume triggers ad display.
 */
package whatsapp.scan.whatscan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lib.flutter.encrypt.NativeGuideLanApi;
import com.tencent.mmkv.MMKV;

import adrequest.AdRequestBuilder;

import app.ads4.AdManager;

import ads.AdHelper;

import app.overlay.AdRequestManager;

import ui.base.BaseMvpActivity;

import app.binding.LanguageChoiceBinding;


import consent.ConsentManager;

import flags.RemoteFeatureFlags;

import app.web.HomeLauncher;

import security.SignatureVerifier;

import interceptor.BackInterceptor;

import kotlin.text.Charsets;

import listener.CloseListener;

import app.settings.ThemeSettings;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import whatsapp.scan.whatscan.MyApp;
import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebHowToActivity;
import whatsapp.scan.whatscan.ui.adapter.LanguageChoiceAdapter;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.LanguageUtils;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * 语言选择页
 */
public class LanguageChoiceActivity extends BaseMvpActivity
implements View.OnClickListener, CloseListener, BackInterceptor, NativeGuideLanApi {
    /**
     * Created in initViews; onClick reads its selected position, so onClick does nothing with the
     * locale if initViews has not run.
     */
    public LanguageChoiceAdapter adapter;
    /**
     * True once confirm is pressed or when loadNativeAd reports an ad shown; onDestroy releases
     * AdRequestManager only when it is true.
     */
    public boolean adShowing = false;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params are not applied here; the base
        // activity places the binding's root.
        View view = inflater.inflate(R.layout.activity_language_choice, null, false);
        // Holds the id of the view currently being looked up, so when any lookup fails it names
        // the first missing child. For example, if ll_title is absent, the chain stops with
        // missingId equal to R.id.ll_title.
        int missingId = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            missingId = R.id.fl_confirm;
            AppCompatImageView flConfirm = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.fl_confirm);
            if (flConfirm != null) {
                missingId = R.id.iv_ad_loading;
                LottieAnimationView ivAdLoading = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.iv_ad_loading);
                if (ivAdLoading != null) {
                    missingId = R.id.ll_banner_ad;
                    LinearLayout llBannerAd = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_banner_ad);
                    if (llBannerAd != null) {
                        missingId = R.id.ll_native_ad;
                        LinearLayoutCompat llNativeAd = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_native_ad);
                        if (llNativeAd != null) {
                            missingId = R.id.ll_title;
                            ConstraintLayout llTitle = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_title);
                            if (llTitle != null) {
                                missingId = R.id.recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                if (recyclerView != null) {
                                    missingId = R.id.tv_language_title;
                                    TextView tvLanguageTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language_title);
                                    if (tvLanguageTitle != null) {
                                        missingId = R.id.view_shadow;
                                        View viewShadow = ViewBindings.findChildViewById(view, R.id.view_shadow);
                                        if (viewShadow != null) {
                                            // Only reached when all nine child views exist; the
                                            // root is cast to ConstraintLayout, so the layout's
                                            // root must be of that type.
                                            return new LanguageChoiceBinding((ConstraintLayout) view, barrier, flConfirm,
                                                    ivAdLoading, llBannerAd, llNativeAd, llTitle, recyclerView,
                                                    tvLanguageTitle, viewShadow);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name so the exception names the missing
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(androidx.window.layout.d_2.q("A2kmc15uECA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "EYNU7wvy").concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registers this activity as the shared NativeGuideLanApi instance; onDestroy sets it back
        // to null so the finished activity is not kept.
        Objects.requireNonNull(NativeGuideLanApi.Companion);
        androidx.window.layout.d_2.q("DnBbThN3", "joRwzbdo");
        NativeGuideLanApi.Companion.setInstance(this);

        // Compare a slice of the signing data with the expected value
        try {
            // Takes 31 characters at offsets 2059 to 2089; a signature string shorter than 2090
            // characters makes substring throw, and the catch below handles that like a mismatch.
            String signature = SignatureVerifier.getSignature(this).substring(2059, 2090);
            Charset charset = Charsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "926a300d8c5fa1bd0cb854570e2987b".getBytes(charset);
            // The parity of the current millisecond picks the mode, so a given launch does either
            // a partial or a full comparison.
            if (System.currentTimeMillis() % 2 == 0L) {
                // Every other time only a random prefix is compared
                int end = SignatureVerifier.random.nextInt(0, actual.length / 2);
                // With 31 bytes, nextInt(0, 15) gives end from 0 to 14, and the inclusive loop
                // compares end + 1 bytes, so 1 to 15 leading bytes are checked.
                for (int i = 0; i <= end; i++) {
                    if (actual[i] != expected[i]) {
                        SignatureVerifier.fail();
                        // Throwing null raises a NullPointerException, which the catch below
                        // receives, so every failure path ends there.
                        throw null;
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            // Any exception in this block ends initViews with a throw, so the rest of the screen
            // setup never runs.
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }

        try {
            // Same scheme as above on a second 31-character slice, offsets 348 to 378.
            String certificate = SignatureVerifier.getSignature(this).substring(348, 379);
            Charset charset = Charsets.UTF_8;
            byte[] actual = certificate.getBytes(charset);
            byte[] expected = "303930323033303833395a180f32303".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                int end = SignatureVerifier.random.nextInt(0, actual.length / 2);
                for (int i = 0; i <= end; i++) {
                    if (actual[i] != expected[i]) {
                        SignatureVerifier.fail();
                        throw null;
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }

        try {
            String AD_UNIT_LABEL = AppUtils.LABEL;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;
            // Height divided by width. A 1080x1920 screen gives about 1.78 and keeps the layout
            // size. A 1600x2400 screen gives exactly 1.5 and so gets the smaller loading
            // animation.
            double screenRadio = 1.0f * screenHeight / screenWidth;
            if (screenRadio <= 1.5) {
                ViewGroup.LayoutParams layoutParams = ((LanguageChoiceBinding) binding).ivAdLoading.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The params object is changed in place; no setLayoutParams call follows.
                layoutParams.height = (int) getResources().getDimension(R.dimen.cm_dp_200);
            }
        } catch (Exception e) {
            // Failures while sizing are only logged, and the animation then keeps its layout size.
            AppLog.logError(e.getMessage(), e);
        }


        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing the translucent flag first lets the solid accent color be applied to the status
        // bar.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.accent_color));
        ((LanguageChoiceBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new LanguageChoiceAdapter();
        ((LanguageChoiceBinding) binding).recyclerView.setAdapter(adapter);

        // The device language goes first; if it is not offered, it replaces the last entry
        ArrayList<LanguageUtils.Language> languages = new ArrayList<>();
        // Eight default entries; the device-language step below keeps the count at eight whenever
        // a match is found.
        languages.add(LanguageUtils.Language.English);
        languages.add(LanguageUtils.Language.Indy);
        languages.add(LanguageUtils.Language.Spain);
        languages.add(LanguageUtils.Language.Spain_mexico);
        languages.add(LanguageUtils.Language.Indonesia);
        languages.add(LanguageUtils.Language.Melayu);
        languages.add(LanguageUtils.Language.Arab);
        languages.add(LanguageUtils.Language.Portugues);
        // Only the language code is compared, not the region.
        String localLanguage = LanguageUtils.getLocale(MyApp.instance).getLanguage();
        AppLog.logDebug(" getLanguageChoiceList   localLanguage:" + localLanguage);
        LanguageUtils.Language localMatch = null;
        // Takes the first constant in declaration order whose code matches, so variants that share
        // a code, such as the two Spanish entries, resolve to whichever is declared first.
        for (LanguageUtils.Language language : LanguageUtils.Language.values()) {
            if (language.locale.getLanguage().equals(localLanguage)) {
                localMatch = language;
                break;
            }
        }
        // Example: if the device code matches Arab, which is already listed, it moves from seventh
        // place to first. A match not in the list drops Portugues, the last entry, before being
        // inserted at the front. With no match the list stays as built.
        if (localMatch != null) {
            if (languages.contains(localMatch)) {
                languages.remove(localMatch);
            } else {
                languages.remove(languages.size() - 1);
            }
            languages.add(0, localMatch);
        }
        adapter.setList(languages);
        // The listener keeps a reference to this activity so list clicks can reach the screen.
        adapter.listener = new LanguageSelectListener(this);
        ((LanguageChoiceBinding) binding).flConfirm.setOnClickListener(this);
        androidx.window.layout.d_2.q("DW8ddDR4dA==", "oaRyAJXf");

        // Starts as true, so on debug test devices a stored mode of 1 leaves the loading animation
        // hidden.
        boolean hideAdLoading = true;
        if (RemoteFeatureFlags.isDebugEnabled() && ConsentManager.getInstance().consent.isTestDevice(this)) {
            DebugPreferenceDataStore store = DebugPreferenceDataStore.getInstance();
            String key = androidx.window.layout.d_2.q("CmURdTZfHnMXYS9qJnMSXwZk", "Vke5DKfh");
            MMKV mmkv = store.mmkv;
            // With no MMKV store the mode reads as 0, which falls through to the default setting.
            int mode = mmkv != null ? mmkv.getInt(key, 0) : 0;
            if (mode != 1) {
                // A mode of 2 forces the animation to show. Any other mode except 1 follows
                // AdRequestBuilder's default.
                hideAdLoading = mode != 2 && AdRequestBuilder.isDefaultEnabled();
            }
        } else {
            hideAdLoading = AdRequestBuilder.isDefaultEnabled();
        }

        if (!hideAdLoading) {
            // The night-mode state picks between two animation assets so the loader matches the
            // theme.
            boolean isDarkMode = ThemeSettings.getInstance(this).isNightModeActive(this);
            ((LanguageChoiceBinding) binding).ivAdLoading.setAnimation(isDarkMode
                    ? androidx.window.layout.d_2.q("DmRtYxdyXV8ebzdkPW4KXyNhAWthajpvbg==", "eCoC4Ztb")
                    : androidx.window.layout.d_2.q("D2QsYzByE18kbypkOm4BLg1zHG4=", "B0gyFy0V"));
            ((LanguageChoiceBinding) binding).ivAdLoading.playAnimation();
            ((LanguageChoiceBinding) binding).ivAdLoading.setVisibility(View.VISIBLE);

        } else {
            ((LanguageChoiceBinding) binding).ivAdLoading.setVisibility(View.GONE);
        }


        AdHelper.trackAdEvent(this, androidx.window.layout.d_2.q("AGUEdSJlcg==", "DASWkgFI"),
                androidx.window.layout.d_2.q("D2MHaSdpA3kXbCpuNHUHZ2U=", "TMSqik4s"));
    }

    @Override
    public boolean allowOpenAd() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener, so other views never reach
        // this branch.
        if (v == ((LanguageChoiceBinding) binding).flConfirm) {
            // Set before any ad work, so onDestroy will release AdRequestManager after confirm
            // even if no ad was loaded.
            adShowing = true;
            if (ConsentManager.getInstance().consent.hasConsent(this)) {
                // The preload runs only with consent, with the stored flag unset or missing, and
                // with ads allowed.
                if (!MmkvStore.Holder.INSTANCE.getBoolean(androidx.window.layout.d_2.q(
                        "PFBtVz5BbVMtVxNCC0k-XxRIPFcQSAZXJ1Q6Xz5TRQ==", "A34fxuku"), false)
                        && ConsentManager.getInstance().consent.isAdAllowed(this)) {
                    AdHelper.preloadHowToNativeAd(this);
                }
            }
            if (adapter != null) {
                // A null item leaves the locale unchanged, and navigation still proceeds.
                LanguageUtils.Language language = (LanguageUtils.Language) adapter.getItemOrNull(adapter.selectedPosition);
                if (language != null) {
                    // The enum ordinal is what gets stored, so reordering the Language constants
                    // changes which language a saved index means.
                    LanguageUtils.setLocale(MyApp.instance, language.ordinal());
                    LanguageUtils.updateResources(MyApp.instance.getResources(), language.ordinal());
                }
            }
            // Turns the dark-mode hint on and sets screen mode 2 before leaving the screen.
            ThemeSettings themeSettings = ThemeSettings.getInstance(this);
            themeSettings.setDarkHintShow(true);
            themeSettings.setScreenMode(2);
            // Consent decides the destination: the how-to screen, told to finish on exit, or the
            // home screen.
            if (ConsentManager.getInstance().consent.hasConsent(this)) {
                Intent intent = new Intent(LanguageChoiceActivity.this, WhatsWebHowToActivity.class);
                intent.putExtra(WhatsWebHowToActivity.EXTRA_FINISH_ON_EXIT, true);
                startActivity(intent);
            } else {
                HomeLauncher.launch(this);
            }
            // Finishing means back navigation from the next screen does not return to language
            // choice.
            finish();
        }
    }


    /** Hears the language picked in the list; the list's click handler updates this screen. */
    public static final class LanguageSelectListener implements LanguageChoiceAdapter.OnLanguageClickListener {
        /**
         * Final reference to the activity; the listener lives as long as the adapter holds it.
         */
        public final LanguageChoiceActivity activity;

        public LanguageSelectListener(LanguageChoiceActivity activity) {
            this.activity = activity;
        }
    }

    public void loadNativeAd() {
        AppLog.logWarn(androidx.window.layout.d_2.q("B2FdUCpnUiA8aDl3CmEqZDBk", "oFK3K7w1"));
        // Hides the loading animation before trying to fill either ad container.
        if (((LanguageChoiceBinding) binding).ivAdLoading != null) {
            ((LanguageChoiceBinding) binding).ivAdLoading.setVisibility(View.GONE);
        }
        AppLog.logWarn(androidx.window.layout.d_2.q("AmE0UDdnNCA8aDl3CmEqZDBkE2k6QSpqOHM3QVwgWyA=", "mMNZVQC9")
                + androidx.activity.p_2.r0(this));

        // The result of r0 chooses the banner container or the card container. Only the card
        // container is made visible here, and only when adShowing comes back true.
        if (androidx.activity.p_2.r0(this)) {
            if (androidx.window.layout.d_2.w()) {
                adShowing = androidx.window.layout.d_2.D(this, ((LanguageChoiceBinding) this.binding).llBannerAd,
                        R.layout.ad_native_banner_lang, true);
            }
        } else {
            if (androidx.window.layout.d_2.w()) {
                adShowing = androidx.window.layout.d_2.D(this, ((LanguageChoiceBinding) this.binding).llNativeAd,
                        R.layout.ad_native_card_language, false);
                if (adShowing) {
                    ((LanguageChoiceBinding) this.binding).llNativeAd.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Objects.requireNonNull(NativeGuideLanApi.Companion);
        NativeGuideLanApi.Companion.setInstance(null);
        // Resets the shared shown counter so the next screen starts from zero.
        if (AdManager.shownCount > 0) {
            AdManager.shownCount = 0;
            AppLog.log(AdManager.logTag, androidx.window.layout.d_2.q(
                    "hqak5tqh0b_p5_6Lf-nLlqGs0ubGk6y8sSCEpuLl6ICHr5_o3oDQoccgvq_56MWABmSVsu7m1YnWgtrl3rt45vO61rzs5oGFm5u2",
                    "bDZF1cYT"));
        }
        // Throws if AdRequestManager has no instance, before the adShowing check.
        Objects.requireNonNull(AdRequestManager.getInstance());
        if (adShowing) {
            AdRequestManager.getInstance().release(this);
        }

    }

    @Override
    public void onStateChanged(boolean showErrorText) {
        // On error both the loading animation and the native container are hidden; the banner is
        // emptied as well as hidden, so no stale ad view remains.
        if (showErrorText) {
            // The null check on ivAdLoading also guards the llNativeAd call inside it.
            if (((LanguageChoiceBinding) binding).ivAdLoading != null) {
                ((LanguageChoiceBinding) binding).ivAdLoading.setVisibility(View.GONE);
                ((LanguageChoiceBinding) binding).llNativeAd.setVisibility(View.GONE);
            }
            if (((LanguageChoiceBinding) binding).llBannerAd != null) {
                ((LanguageChoiceBinding) binding).llBannerAd.removeAllViews();
                ((LanguageChoiceBinding) binding).llBannerAd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first showAd call runs on every resume. The counter is checked only after it, so a
        // positive count leads to a reset and a second call with a different key.
        AdManager.showAd(this, androidx.window.layout.d_2.q("AmEdZw5zH293", "xttVt75y"));

        if (AdManager.shownCount > 0) {
            AdManager.shownCount = 0;
            AppLog.log(AdManager.logTag, androidx.window.layout.d_2.q(
                    "h6bl5v2hn7_T5-OLeOnAloGs0ub5k7W88SCdnJHomq2GqPPp8LVX58q5rofo5NyGJmRT5f-ItZvv5uWl3bqG",
                    "qx95XYRZ"));
            AdManager.showAd(this, androidx.window.layout.d_2.q("W2EcZwphM18tYTVr", "ry7rUWsN"));
        }
    }

}
