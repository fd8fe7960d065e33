/*
 * Shows the subscription paywall, picks one of four page presenters by an A/B type, and starts or
 * restores a subscription through the billing manager. initViews first checks a fragment of the
 * app signature. It then resolves the A/B type from a stored count, a persisted key, remote config
 * and a random draw, caches it in SubsAbType.currentSubType and MMKV, and builds the presenter
 * that receives selection, price, purchase and restore calls. Purchases are gated by
 * isReadyForPurchase and isPurchasing, and every billing callback clears isPurchasing. Close and
 * back go through finishToNext, success through finishAfterDelay, and onResume re-checks billing
 * feature support and syncs subscription status.
 */
package whatsapp.scan.whatscan.ui.activity.subscribe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.android.billingclient.api.Purchase;
import com.tencent.mmkv.MMKV;

import adcore.ActivityRegistry;
import adcore.AdManager;
import interceptor.BackInterceptor;
import ui.base.BaseMvpActivity;
import billingcallback.BillingCallback;
import billingcallback.RestoreCallback;
import app.billing2.BillingManager;
import app.purchase.PurchaseHelper;
import app.binding.SubscribeBinding;
import app.layoututil.ViewFinder;
import charsets.AppCharsets;
import config.RemoteConfig;
import adconfig.AdConfigHolder;
import app.device.StatusBarUtils;
import fullscreenad.AdPreloader;
import integrity.IntegrityGuard;
import listener.CloseListener;
import app.billing2.FeatureSupportHandler;
import paywall.NoScrollTouchListener;
import page.SubscribePageBase;
import app.subscribe.SubscribeDefaultPage;
import app.subscribe.SubscribeVariantA;
import app.subscribe.SubscribeVariantB;
import app.subscribe.SubscribeVariantBPage;
import app.billing.PurchaseStarter;
import app.billing.SubscriptionSync;
import security.SecurityInit;
import app.tasks2.SwitchRunnable;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.scan.whatscan.view.SubView;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Registered as the click listener for most paywall views, and as the CloseListener whose
 * onStateChanged closes the page once a purchase is reported.
 */
public class SubscribeActivity extends BaseMvpActivity
        implements View.OnClickListener, CloseListener, BackInterceptor {

    /**
     * Chosen once in initViews and never reassigned, so every listener and callback below relies
     * on initViews having run first.
     */
    public SubscribePageBase presenter;
    /**
     * Its productId is the product bought on continue; while null, the continue click returns
     * before isPurchasing is set, so no flow starts.
     */
    public SubsAbType subsType;
    /**
     * Set just before the product query so repeated continue taps cannot start a second flow;
     * cleared by each billing callback and again in onResume, so a flow left without any callback
     * does not keep the button blocked.
     */
    public boolean isPurchasing = false;
    /**
     * Kept in a field so showTopToast can cancel the pending hide by identity before posting a new
     * one; a fresh lambda on each call could not be removed.
     */
    public final Runnable hideToastRunnable = () -> ((SubscribeBinding) binding).topToast.setVisibility(View.GONE);

    /**
     * Intent extra key carrying the caller's source, written by start and read back into source in
     * initViews.
     */
    public static final String EXTRA_SOURCE =
            androidx.window.layout.d_2.q("IHgjcgVfDnIgbQ==", "dmeWdHAC");
    /**
     * Compared by start to decide whether the stored counter is decremented.
     */
    public static final String SOURCE_WELCOME;
    /**
     * Also checked in finishToNext, finishAfterDelay, onResume and initViews; this source changes
     * how the page closes and turns on ad preloading.
     */
    public static final String SOURCE_GUIDE;

    static {
        androidx.window.layout.d_2.q("KVJ9TSlXcUEmUwlXEUI=", "fZhDiGu3");
        androidx.window.layout.d_2.q("KVJ9TSlXcUEmUwlEEUwoVAJfN0kOTAZH", "DOdeyAUm");
        SOURCE_WELCOME = androidx.window.layout.d_2.q("KVJ9TSlPaUU8XxdE", "UwvfLmVg");
        SOURCE_GUIDE = androidx.window.layout.d_2.q("ElIKTWtTNUwOU0g=", "u9TE4epk");
    }

    /**
     * Starts empty and may become null when the intent has no extra; every comparison calls equals
     * on a constant, so a null source just matches nothing.
     */
    public String source = "";

    //whether page can be purchase
    public boolean isReadyForPurchase = true;
    /**
     * Tells the first onResume, which runs a full product sync, from later ones, which sync only
     * when nothing is cached.
     */
    public boolean hasResume = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Title removal and fullscreen are requested before super.onCreate because
        // supportRequestWindowFeature must be called before any content is added to the window.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getThemeResId() {
        return 1;
    }

    /**
     * Launches the page with the source extra. For the welcome and guide sources it then
     * decrements a stored counter that defaults to 2, so successive launches store 1, 0, -1 and
     * onward with no lower bound. The decrement happens after startActivity whether or not the
     * page is shown.
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, SubscribeActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
        if (SOURCE_WELCOME.equals(source) || SOURCE_GUIDE.equals(source)) {
            MmkvStore mmkvStore = MmkvStore.InstanceHolder.INSTANCE;
            int var = mmkvStore.getInt(androidx.window.layout.d_2.q("PFBtTyZFd18hVRRTC0EuVA5WNl8MTxxOVA==", "rlUzkK2x"), 2);
            var -= 1;
            mmkvStore.putInt(androidx.window.layout.d_2.q("PFBtTyZFd18hVRRTC0EuVA5WNl8MTxxOVA==", "wZA8zzJT"), var);
        }
    }

    @Override
    public void onStateChanged(boolean purchased) {
        if (purchased) {
            // The guard keeps a second purchased notification from calling finish again on a page
            // already closing.
            if (isFinishing()) return;
            finish();
        }
    }

    @NonNull
    @Override
    public SubscribeBinding createBinding(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's own layout params come from the layout file
        // alone.
        View rootView = inflater.inflate(R.layout.activity_subscribe, null, false);
        // id of the view that is looked up; reported when it is missing
        int id;
        // Each lookup stores its id in id before searching, so a break leaves id naming the first
        // missing view and skips the return, falling through to the throw.
        missingView:
        {
            id = R.id.cl_pay_type_weekly;
            ConstraintLayout clPayTypeWeekly = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (clPayTypeWeekly == null) break missingView;
            id = R.id.cl_pay_type_year;
            ConstraintLayout clPayTypeYear = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (clPayTypeYear == null) break missingView;
            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // throws ClassCastException here, not the missing-view error below.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.cl_week_subs;
            ConstraintLayout clWeekSubs = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (clWeekSubs == null) break missingView;
            id = R.id.cl_year_subs;
            ConstraintLayout clYearSubs = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (clYearSubs == null) break missingView;
            id = R.id.iv_first;
            AppCompatImageView ivFirst = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivFirst == null) break missingView;
            id = R.id.iv_page_close;
            AppCompatImageView ivPageClose = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivPageClose == null) break missingView;
            id = R.id.iv_week_check;
            AppCompatImageView ivWeekCheck = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivWeekCheck == null) break missingView;
            id = R.id.iv_year_check;
            AppCompatImageView ivYearCheck = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivYearCheck == null) break missingView;
            id = R.id.ll_access_all;
            LinearLayoutCompat llAccessAll = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (llAccessAll == null) break missingView;
            id = R.id.ll_bottom;
            LinearLayoutCompat llBottom = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (llBottom == null) break missingView;
            id = R.id.ll_enjoy_vip;
            LinearLayoutCompat llEnjoyVip = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (llEnjoyVip == null) break missingView;
            id = R.id.ll_recommend;
            LinearLayoutCompat llRecommend = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (llRecommend == null) break missingView;
            id = R.id.ll_remove_ad;
            LinearLayoutCompat llRemoveAd = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (llRemoveAd == null) break missingView;
            id = R.id.ll_restore;
            LinearLayoutCompat llRestore = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (llRestore == null) break missingView;
            id = R.id.ll_scroll;
            LinearLayoutCompat llScroll = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (llScroll == null) break missingView;
            id = R.id.no_scrollview;
            NestedScrollView noScrollview = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
            if (noScrollview == null) break missingView;
            id = R.id.restore_purchase1;
            AppCompatTextView restorePurchase1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (restorePurchase1 == null) break missingView;
            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(rootView, id);
            if (scrollView == null) break missingView;
            id = R.id.sub_week;
            SubView subWeek = (SubView) ViewFinder.findChildViewById(rootView, id);
            if (subWeek == null) break missingView;
            id = R.id.sub_year;
            SubView subYear = (SubView) ViewFinder.findChildViewById(rootView, id);
            if (subYear == null) break missingView;
            id = R.id.top_toast;
            LinearLayout topToast = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (topToast == null) break missingView;
            id = R.id.tv_1;
            AppCompatTextView tv1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tv1 == null) break missingView;
            id = R.id.tv_100_free_label;
            AppCompatTextView tv100FreeLabel = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tv100FreeLabel == null) break missingView;
            id = R.id.tv_2;
            AppCompatTextView tv2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tv2 == null) break missingView;
            id = R.id.tv_3;
            AppCompatTextView tv3 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tv3 == null) break missingView;
            id = R.id.tv_continue;
            AppCompatTextView tvContinue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvContinue == null) break missingView;
            id = R.id.tv_limited_version;
            AppCompatTextView tvLimitedVersion = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvLimitedVersion == null) break missingView;
            id = R.id.tv_privacy_policy;
            AppCompatTextView tvPrivacyPolicy = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) break missingView;
            id = R.id.tv_restore_purchase;
            AppCompatTextView tvRestorePurchase = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvRestorePurchase == null) break missingView;
            id = R.id.tv_subs_title;
            AppCompatTextView tvSubsTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSubsTitle == null) break missingView;
            id = R.id.tv_terms_of_use;
            AppCompatTextView tvTermsOfUse = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTermsOfUse == null) break missingView;
            id = R.id.tv_test_a_weekly_price;
            AppCompatTextView tvTestAWeeklyPrice = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTestAWeeklyPrice == null) break missingView;
            id = R.id.tv_toast;
            TextView tvToast = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvToast == null) break missingView;
            id = R.id.tv_week_price_desc;
            AppCompatTextView tvWeekPriceDesc = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvWeekPriceDesc == null) break missingView;
            id = R.id.tv_week_title;
            AppCompatTextView tvWeekTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvWeekTitle == null) break missingView;
            id = R.id.tv_year_price_desc;
            AppCompatTextView tvYearPriceDesc = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvYearPriceDesc == null) break missingView;
            id = R.id.tv_year_title;
            AppCompatTextView tvYearTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvYearTitle == null) break missingView;
            id = R.id.view_padding_1;
            View viewPadding1 = ViewFinder.findChildViewById(rootView, id);
            if (viewPadding1 == null) break missingView;
            id = R.id.view_padding_2;
            View viewPadding2 = ViewFinder.findChildViewById(rootView, id);
            if (viewPadding2 == null) break missingView;
            // Arguments must follow SubscribeBinding's constructor order exactly; root is passed
            // twice, once as the binding root and once as the root layout.
            return new SubscribeBinding(root, clPayTypeWeekly, clPayTypeYear,
                    root, clWeekSubs, clYearSubs, ivFirst, ivPageClose,
                    ivWeekCheck, ivYearCheck, llAccessAll, llBottom, llEnjoyVip,
                    llRecommend, llRemoveAd, llRestore, llScroll,
                    noScrollview, restorePurchase1, scrollView, subWeek, subYear,
                    topToast, tv1, tv100FreeLabel, tv2, tv3,
                    tvContinue, tvLimitedVersion, tvPrivacyPolicy, tvRestorePurchase, tvSubsTitle,
                    tvTermsOfUse, tvTestAWeeklyPrice, tvToast, tvWeekPriceDesc, tvWeekTitle,
                    tvYearPriceDesc, tvYearTitle, viewPadding1, viewPadding2);
        }
        // With tv_toast absent, for example, id still holds R.id.tv_toast and its full resource
        // name is appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("KmlEczhuASA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "DBg7QfOp").concat(resourceName));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews(Bundle savedInstanceState) {
        // compare a fragment of the signing certificate with the expected value
        try {
            // Takes 31 characters, index 564 through 594, to match the 31-character expected
            // literal. A signature shorter than 595 characters throws, and the catch below treats
            // that as a failed check.
            String signature = IntegrityGuard.getSignature(this).substring(564, 595);
            Charset charset = AppCharsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "632e3110300e060355040b1307416e6".getBytes(charset);
            // The clock's parity picks the check: an even millisecond compares a random prefix, an
            // odd one compares all 31 bytes.
            long mode = System.currentTimeMillis() % 2;
            if (mode == 0L) {
                // check a random-length prefix only
                int end = IntegrityGuard.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                // Ends with 134217728 when every compared byte matches and 16 at the first
                // mismatch.
                while (true) {
                    if (index > end) {
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // 134217728 is the same value as 0x8000000, so the XOR is zero only in the
                // all-match case; 16 gives a non-zero result and fails.
                if ((result ^ 0x8000000) != 0) {
                    IntegrityGuard.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityGuard.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityGuard.fail();
            throw null;
        }
        // Runs only after the signature comparison has passed without throwing.
        SecurityInit.init(this);
        MmkvStore store = MmkvStore.InstanceHolder.INSTANCE;
        String countKey = androidx.window.layout.d_2.q("PFBtVSVFa180SQRTAF8kThRUMkwDXx9FE1MTT04=", "2AtDAZLA");
        MMKV mmkv = store.getMmkv();
        // Stays -1 when no MMKV instance is available, which falls below 21 and forces the Default
        // type.
        int storedCount = -1;
        if (mmkv != null) {
            storedCount = store.getInt(countKey, -1);
        }
        AppLog.logInfo(androidx.window.layout.d_2.q("BnN8ZQFVSmUARiRvOSBXIA==", "1k2zuVci") + storedCount
                + androidx.window.layout.d_2.q("TiAacx9lAFU7ZTk6", "LYhH0qIA") + (storedCount >= 21));
        SubsAbType abt;
        // Any count below 21, including the -1 fallback, always uses Default and never consults
        // stored keys or remote config.
        if (storedCount < 21) {
            AppLog.logInfo(androidx.window.layout.d_2.q("I24TdBt1UHNvQTQgOmUsVhBsRmV0Pm5vIWRjVUtlcg==", "G7JzH2rl"));
            abt = SubsAbType.Default;
        } else {
            // A type already resolved in this process is reused as is, skipping storage and the
            // random draw.
            abt = SubsAbType.currentSubType;
            if (abt == null) {
                // A previously saved key is reused so the user keeps the same variant across
                // launches; only an empty key leads to a new decision.
                String abTypeKey = store.getString(androidx.window.layout.d_2.q("AVBtUzNCCl8OQglVGkUKXyVZY0U=", "PnR2fYHq"), null);
                boolean needPutSubType = false;
                if (TextUtils.isEmpty(abTypeKey)) {
                    // An empty value is replaced by a fixed fallback, then parsed below as the
                    // draw limit.
                    String countryCode = AdConfigHolder.getInstance().config.getPageTitles(this);
                    if (TextUtils.isEmpty(countryCode)) {
                        countryCode = androidx.window.layout.d_2.q("XzAw", "fBsarwrz");
                    }
                    AppLog.logInfo(androidx.window.layout.d_2.q("B24adAJ1FXNoQSkgOGUfUxJiAFIVdjllFFJUbglvFT0-", "c5mxhbik") + countryCode);
                    // Remote config defaults to the Sub_B key, and an empty result is forced back
                    // to Sub_B as well.
                    String configKey = RemoteConfig.getInstance().getString(this,
                            androidx.window.layout.d_2.q("BWUKXzBiKHU7ZTlfIHUEczh0CnBl", "eUYOMJMS"), SubsAbType.Sub_B.key);
                    AppLog.logInfo(androidx.window.layout.d_2.q("B24adAJ1FXNoQSkgPG4KaQllJWEcdTU9Pg==", "7zLjlMEa") + configKey);
                    if (TextUtils.isEmpty(configKey)) {
                        configKey = SubsAbType.Sub_B.key;
                    }
                    // With a limit of 30, nextInt(100) yields 0 to 99, so draws 0 to 29 (30 in
                    // 100) choose the review type. A limit of 100 or more always does, and 0 never
                    // does.
                    int limit = AppUtils.parseIntOrDefault(countryCode, 100);
                    int nextInt = new Random().nextInt(100);
                    long startTime = 0L;
                    long time;
                    try {
                        // The deadline is a start time from a string resource plus the configured
                        // minutes; for 10 minutes, 10 * 60 * 1000 = 600000 ms is added. If parsing
                        // fails, time falls back to startTime, which stays 0, so after is false.
                        startTime = Long.parseLong(getResources().getString(2131886128));
                        int ten = AdConfigHolder.getInstance().config.getRefreshMinutes(this);
                        AppLog.logVerbose(androidx.window.layout.d_2.q("B24adAJ1FXNoQSkgIHUEczVlBWkVdwRpG2UTPSA=", "v3UMSX6w") + ten);
                        time = ten * 60 * 1000L + startTime;
                        AppLog.logVerbose(androidx.window.layout.d_2.q("Km4hdBZ1E3NvQTQgO2UuaRR3dm4tVCdtKCB-IA==", "iiCHEqIP")
                                + new SimpleDateFormat(androidx.window.layout.d_2.q("P3kBeRRNfi0rZHZIATo1bUtzQCBa", "4hFx93wb"),
                                Locale.ENGLISH).format(new Date(time)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        time = startTime;
                    }
                    // True while the current time is still before the computed deadline.
                    boolean after = time > System.currentTimeMillis();
                    AppLog.logInfo(androidx.window.layout.d_2.q("Dm4AdBt1NXNvQTQgO2E2ZB5tZWEldSs9Pg==", "8dgiHWvv") + limit
                            + androidx.window.layout.d_2.q("TnxTbD5jFmwaYSVkPG1bPg==", "T5kEtOie") + nextInt
                            + androidx.window.layout.d_2.q("bnxMZjpyKmUdZSBpLHcLdRNzEz0g", "lKNlUIiH") + after);
                    // Either a lucky draw or an unexpired deadline overrides the remote key with
                    // Sub_B_Review.
                    if (nextInt < limit || after) {
                        configKey = SubsAbType.Sub_B_Review.key;
                    }
                    // Only a freshly decided key is flagged for saving; a key already loaded from
                    // storage is not written back.
                    needPutSubType = true;
                    abTypeKey = configKey;
                }
                // Both stored and newly decided keys go through the same mapping to an enum value.
                abt = SubsAbType.getAbTypeFromType(abTypeKey);
                if (needPutSubType) {
                    MmkvStore.InstanceHolder.INSTANCE.putString(
                            androidx.window.layout.d_2.q("PFBtUyNCal8zQglVB0U_XxNZI0U=", "Tw3JgETM"), abTypeKey);
                }
                SubsAbType.currentSubType = abt;
                AppLog.logInfo(androidx.window.layout.d_2.q("B24adAJ1FXNoQSkgIGUSVgZsBmVNPg==", "rB5Ag4dF") + abt.key);
            }
        }
        subsType = abt;
        SubscribeBinding sb = (SubscribeBinding) binding;
        // Sub_A, Sub_B and Sub_B_Review each get their own presenter; Default, and any other type,
        // gets the default page.
        if (SubsAbType.Sub_A == abt) {
            presenter = new SubscribeVariantA(this, sb);
        } else if (SubsAbType.Sub_B == abt) {
            presenter = new SubscribeVariantB(this, sb);
        } else if (SubsAbType.Sub_B_Review == abt) {
            presenter = new SubscribeVariantBPage(this, sb);
        } else {
            presenter = new SubscribeDefaultPage(this, sb);
        }
        //Cutout area
        try {
            // Display cutout mode exists only from API 28. Short-edges mode lets the layout extend
            // into a cutout on the short edges, and translucent status keeps the fullscreen page
            // under the status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, leaving source null rather
            // than empty.
            source = intent.getStringExtra(EXTRA_SOURCE);
        }

        // The top toast is pushed below the status bar by setting its top margin to the status bar
        // height; layouts whose params carry no margins are left as they are.
        ViewGroup.LayoutParams layoutParams = ((SubscribeBinding) binding).topToast.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        }
        ((SubscribeBinding) binding).clYearSubs.setOnClickListener(this);
        ((SubscribeBinding) binding).clWeekSubs.setOnClickListener(this);
        ((SubscribeBinding) binding).tvTermsOfUse.setOnClickListener(this);
        ((SubscribeBinding) binding).tvPrivacyPolicy.setOnClickListener(this);
        ((SubscribeBinding) binding).restorePurchase1.setOnClickListener(this);
        ((SubscribeBinding) binding).tvTermsOfUse.setOnClickListener(this);

        ((SubscribeBinding) binding).ivPageClose.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // finish only schedules the close, so the presenter can still be told about it on
                // the next line.
                finishToNext();
                presenter.onCloseClicked();
            }
        });
        ((SubscribeBinding) binding).tvLimitedVersion.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                // The limited-version label closes the page exactly like the close icon.
                finishToNext();
                presenter.onCloseClicked();
            }
        });
        ((SubscribeBinding) binding).tvContinue.setOnClickListener(this);
        ((SubscribeBinding) binding).noScrollview.setOnTouchListener(NoScrollTouchListener.INSTANCE);
        ((SubscribeBinding) binding).llRecommend.setBackgroundResource(AppUtils.isRtlLayout(this) ? R.drawable.shape_subs_recommend_bg_rtl :
                R.drawable.shape_subs_recommend_bg);
        // The current selection is drawn before prices are requested, so the page shows a selected
        // plan while prices load.
        presenter.updateSelection();
        if (presenter != null) {
            presenter.loadPrices();
        }
        // These event names are the ones onEvent2 reacts to. The guide source with preloading
        // enabled registers a different set of three names in place of the single default one.
        String[] refreshEvent = {androidx.window.layout.d_2.q("KlZ3TiJfalUwUwlQBk8pVQRULEQOVAhfBFAUQWxF", "FuT6QP8R")};
        if (SOURCE_GUIDE.equals(source) && AdPreloader.isEnabled()) {
            refreshEvent = new String[]{androidx.window.layout.d_2.q("KlZ3TiJfalUwUwlQBk8pVQRULEQOVAhfPFAhQSNF", "OwRQiewO"),
                    androidx.window.layout.d_2.q("K1Y2TgVfOE4XRh5MH18nRDhDP0kzSw9GIFInVDxQFU8tRSBT", "itcGJV0m"),
                    androidx.window.layout.d_2.q("K1Y2TgVfOE4XUxtMElMuXyZELEM8SRNLakYsUhZUblA8TzBFAlM=", "5eE1tU6V")};
        }
        Event.getInstance().registerForFragment(this, this, refreshEvent);
        // The presenter is told the page is shown only after listeners are set and prices
        // requested.
        presenter.onPageShown();
    }

    @Override
    public boolean allowOpenAd() {
        // Always declines open ads for this page.
        return false;
    }

    @Override
    public void onEvent2(String event, Intent intent) {
        super.onEvent2(event, intent);
        // Events arriving after the page starts closing are ignored, so no price reload or ad load
        // touches a dying activity.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (androidx.window.layout.d_2.q("J1YBThxfMVUNUwlQG08cVTJUbEQIVA9fGFAHQWxF", "BubDHbNR").equals(event)) {
            if (presenter != null) {
                presenter.loadPrices();
            }
            presenter.updateSelection();
        } else if (androidx.window.layout.d_2.q("K1Y2TgVfOE4XUxtMElMuXyZELEM8SRNLBkYgUjlUNFA8TzBFAlM=", "YijkaXw6").equals(event)
                || androidx.window.layout.d_2.q("K1Y2TgVfOE4XRh5MH18nRDhDP0kzSw9GBFIZVBVQCE8tRSBT", "MJJZ0uXr").equals(event)) {
            if (!isFinishing() && !isDestroyed()) {
                // Counts ad reloads made from this page; onDestroy logs and resets the counter
                // when it is above zero.
                AdPreloader.reloadCount++;
                AppLog.logPair(AdPreloader.TAG,
                        androidx.window.layout.d_2.q("h6bl5v2hn7_T5-OLeOnAloGs0ub5k7W86SCWnMnoxKKHmPbp8LVX58q5rofo5NyGJmQ=",
                                "isajPqKv"));
                AdPreloader.load(this, androidx.window.layout.d_2.q("HXURXzBkKGMkaShr", "RsAGZ8N0"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A plan click records the choice in the presenter and then redraws both plan rows.
        if (v == ((SubscribeBinding) binding).clWeekSubs) {
            presenter.selectWeekly();
            presenter.updateSelection();
        } else if (v == ((SubscribeBinding) binding).clYearSubs) {
            presenter.selectYearly();
            presenter.updateSelection();
        } else if (v == ((SubscribeBinding) binding).tvContinue) {
            // A page not ready for purchase shows a message and leaves isPurchasing untouched.
            if (!isReadyForPurchase) {
                showTopToast(getString(2131886446));
                return;
            }
            if (isPurchasing) {
                return;
            }
            SubsAbType typ = subsType;
            if (typ == null) return;
            isPurchasing = true;
            String productId = typ.productId;
            // The plan comes from the presenter's current selection, while the product comes from
            // the A/B type.
            String planId = presenter.getSelectedPlanId();
            // Every callback path clears isPurchasing. Success also reports to the presenter, logs
            // an analytics event for one particular source, shows a success toast and closes
            // through finishAfterDelay.
            BillingCallback callback = new BillingCallback() {
                @Override
                public void onPurchased(List<Purchase> purchases) {
                    presenter.onPurchaseSuccess();
                    if (androidx.window.layout.d_2.q("KVJ9TSlXcUEmUwlEEUwoVAJfN0kOTAZH", "EjN4uxwU").equals(source)) {
                        AnalyticsUtils.logEvent(SubscribeActivity.this,
                                androidx.window.layout.d_2.q("GWgSdCJfE2UkZT9l", "TWagwurI"),
                                androidx.window.layout.d_2.q("QXIfXxJuIW8sawlzPGM=", "7Q1pgMhC"));
                    }
                    isPurchasing = false;
                    ToastUtil.showSuccessToast(SubscribeActivity.this.getApplicationContext(), getString(2131886868));
                    finishAfterDelay(SubscribeActivity.this);
                }

                @Override
                public void onFailed(String errMsg) {
                    isPurchasing = false;
                    showTopToast(getString(2131886867));

                }

                @Override
                public void onCancelled(String userCancelled) {
                    isPurchasing = false;
                    showTopToast(getString(2131886867));
                }
            };
            // An empty product or plan fails synchronously through the same callback, so the flag
            // is reset and the failure toast shown at once.
            if(TextUtils.isEmpty(productId)||TextUtils.isEmpty(planId)){
                callback.onFailed(SubscriptionSync.eventTag);
            }else{
                BillingManager manager = BillingManager.getInstance();
                Context applicationContext = getApplicationContext();
                String productType = androidx.window.layout.d_2.q("QHUHcw==", "r13ehqgc");
                // The starter is the receiver of the product query and holds the product, plan,
                // activity and callback.
                PurchaseStarter starter = new PurchaseStarter(productId, planId, this, callback);
                // Uses the same manager lock as the feature check in onResume, so these two blocks
                // never run at the same time.
                synchronized (manager) {
                    ArrayList<String> productIds = new ArrayList<>();
                    productIds.add(productId);
                    manager.queryProductDetails(applicationContext, productIds, productType, starter);
                }
            }
            // Reported after the request is issued, even when it failed at once for an empty id.
            presenter.onPurchaseClicked();
        } else if (v == ((SubscribeBinding) binding).tvPrivacyPolicy) {
            PolicyNavigator.openPrivacyPolicy(this);
        } else if (v == ((SubscribeBinding) binding).restorePurchase1) {
            restorePurchases();
        } else if (v == ((SubscribeBinding) binding).tvTermsOfUse) {
            PolicyNavigator.openWebPage(this);
        }
    }

    /**
     * wait 500ms finish
     */
    public static void finishAfterDelay(SubscribeActivity activity) {
        // The guide source closes at once through finishToNext; any other source waits 500 ms
        // before running SwitchRunnable on the root view.
        if (SOURCE_GUIDE.equals(activity.source)) {
            activity.finishToNext();
        } else {
            ((SubscribeBinding) activity.binding).root.postDelayed(new SwitchRunnable(activity, 8), 500);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through finishToNext so the ad registry runs first; other
        // keys get the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finishToNext();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SOURCE_GUIDE.equals(source)) {
            // Only the guide source preloads an ad on each resume.
            AdPreloader.load(this, androidx.window.layout.d_2.q("HHVQXwVoVnc=", "Gd2hokBN"));
        }
        // Cleared on each resume so a purchase flow abandoned without a callback does not block
        // the next continue tap.
        isPurchasing = false;
        BillingManager manager = BillingManager.getInstance();
        String feature = androidx.window.layout.d_2.q("PmZm", "qkXlKjlg");
        PurchaseHelper handler = new PurchaseHelper(this);
        synchronized (manager) {
            Context applicationContext = getApplicationContext();
            manager.log(applicationContext, "checkSupportFeature:" + feature);
            // The support check waits until the billing client is ready; its result goes to the
            // PurchaseHelper built for this activity.
            manager.runWhenReady(applicationContext, new FeatureSupportHandler(manager, feature, handler, applicationContext));
        }
        ActivityRegistry registry = (ActivityRegistry) ActivityRegistry.provider.get(this);
        androidx.window.layout.d_2.q("WGMzaTdpBXk=", "mw9GAqdW");
        AdManager adManager = registry.delegate;
        // The registry may have no ad manager attached; resume is forwarded only when one exists.
        if (adManager != null) {
            adManager.onActivityResumed(this);
        }
        // The first resume always syncs product status; later resumes sync only when nothing is
        // cached.
        if (!hasResume) {
            hasResume = true;
            SubscriptionSync.syncProductStatus(this);
        }else{
            SubscriptionSync.syncIfNotCached(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs once and resets the reload counter that onEvent2 increases.
        if (AdPreloader.reloadCount > 0) {
            AdPreloader.reloadCount = 0;
            AppLog.logPair(AdPreloader.TAG,
                    androidx.window.layout.d_2.q("k6b75pWhgL_U5_6LYun-lpeskubAk6u8zSCkpoPl2oCSrs_poYWBofogvq7r6cCFMGTVsujm0omqgvrlv7tK5ua6ibyj5tCFppu2",
                            "I1zm9h9p"));
        }
        // The shared billing manager is released after the base class has torn down.
        BillingManager.getInstance().release();
    }

    public final void finishToNext() {
        // The guide source opens MainActivity and finishes only inside the runnable passed to
        // showThen, so both wait for the registry. Other sources pass no runnable and finish right
        // away.
        if (SOURCE_GUIDE.equals(source)) {
            ((ActivityRegistry) ActivityRegistry.provider.get(this)).showThen(this, new Runnable() {
                @Override
                public void run() {
                    openActivity(MainActivity.class);
                    finish();
                }
            });
        } else {
            ((ActivityRegistry) ActivityRegistry.provider.get(this)).showThen(this, null);
            finish();
        }
    }

    /**
     * The presenter hears about the restore before the query starts. Failure and error show the
     * same message, and success mirrors a successful purchase. Each callback is skipped once the
     * page is closing.
     */
    public void restorePurchases() {
        presenter.onRestoreClicked();
        SubscriptionSync.queryPurchases(this, new RestoreCallback() {
            @Override
            public void onFailed(String message) {
                if (!isFinishing() && !isDestroyed()) {
                    showTopToast(getString(2131886846));
                }
            }

            @Override
            public void onError(String message) {
                if (!isFinishing() && !isDestroyed()) {
                    showTopToast(getString(2131886846));
                }
            }

            @Override
            public void onRestored(ArrayList<Purchase> purchases) {
                if (!isFinishing() && !isDestroyed()) {
                    presenter.onRestoreSuccess();
                    ToastUtil.showSuccessToast(SubscribeActivity.this.getApplicationContext(), getString(2131886513));
                    finishAfterDelay(SubscribeActivity.this);
                }
            }
        });
    }

    public void showTopToast(String msg) {
        SubscribeBinding sb = (SubscribeBinding) binding;
        sb.tvToast.setText(msg);
        sb.tvToast.setTextDirection(AppUtils.isRtlLayout(this) ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        // A visible toast is hidden first so that making it visible again replays the layout
        // animation.
        if (sb.topToast.getVisibility() == View.VISIBLE) {
            sb.topToast.setVisibility(View.GONE);
        }
        AnimationSet set = new AnimationSet(true);
        //alpha
        Animation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(250);
        set.addAnimation(alphaAnimation);
        //translation
        Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(150);
        set.addAnimation(translateAnimation);

        // A delay of 0.25 starts each child a quarter of the animation's duration after the
        // previous one.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.25f);
        sb.topToast.setLayoutAnimation(controller);
        sb.topToast.setVisibility(View.VISIBLE);
        // Removing the earlier hide gives the newest message its full 3000 ms instead of vanishing
        // on the old timer.
        sb.topToast.removeCallbacks(hideToastRunnable);
        sb.topToast.postDelayed(hideToastRunnable, 3000);
    }
}
