package whatsapp.scan.whatscan.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.p_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.window.layout.d_2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.ads.ADRequestList;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.material.snackbar.Snackbar;
import com.tencent.mmkv.MMKV;

import app.account.AccountUtil;

import action.ResumeAction;

import adloader.NativeAdLoader;

import adrequest.AdRequestBuilder;

import adsetting.AdImageMappingHolder;
import interceptor.BackInterceptor;

import model.AdRequestConfig;

import app.backup.BackupFiles;

import app.ads.loader.BannerLoader;

import ui.base.BaseMvpActivity;

import app.billing.SubscriptionSync;

import binding.MainBinding;
import app.binding.TabBinding;

import androidx.viewbinding.ViewBinding;

import click.UpdateActionListener;

import app.compat.ActionDispatcher;

import config.RemoteConfig;

import consent.ConsentCallbacks;
import consent.ConsentFormLoadCallback;
import consent.ConsentInfoFailureListener;
import consent.ConsentInfoUpdateListener;
import consent.ConsentManager;

import consentcallback.DefaultConsentCallback;

import consentrequest.RequestParams;

import logging.AppLogger;

import app.dialog.ExitBeSpiedOnDialog;
import app.dialog.ExitDialog;
import dialog.NotificationPermissionDialog;

import feature.FeatureEntry;
import feature.FeatureEntryManager;

import flags.RemoteFeatureFlags;

import gdpr.ConsentState;

import app.guide.ui.BannerCallback;
import app.guide.ui.ErrorLogCallback;
import app.guide.ui.CompleteLogCallback;
import app.guide.ui.FailureLogCallback;
import app.guide.ui.InstallStateListener;
import app.guide.ui.MeasureListener;
import guide.PermissionDialogListener;
import app.guide.ui.UpdateResultListener;

import app.util2.CommonUtils;

import adicon.AdIcon;
import ads.AdHelper;

import info.AppInfo;

import listener.CloseListener;

import app.measure.HeightCallback;

import app.monitor.FileWatcher;
import app.monitor.ScanServiceHelper;

import observer.SimpleObserver;

import kg.ui.resources.IconResource;
import kg.ui.resources.DimenValue;

import org.json.JSONException;
import org.json.JSONObject;

import overlay.ExitAdListener;
import overlay.ExitAdManager;
import app.overlay.InterstitialAdHolder;
import overlay.PendingAdHolder;

import fallback.FallbackAdUnit;

import prepare.PrepareInit;

import app.billing2.BillingManager;

import adconfig.AdConfigHolder;

import adx.AdxAdUnit;

import app.rx.RxSchedulers;

import app.settings.ThemeSettings;

import startup.StartupInit;


import support.UpdateManager;

import task.UpdateTask;

import tips.TipsManager;

import app.web.HomeLauncher;


import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import whatsapp.scan.whatscan.MyApp;
import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.bean.WaUserBean;
import whatsapp.scan.whatscan.db.WhatsAccountDbHelper;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore;
import whatsapp.scan.whatscan.notication.NotificationUtil;
import whatsapp.scan.whatscan.notication.WorkManagerUtil;
import whatsapp.scan.whatscan.ui.activity.account.WhatsAccountActivity;
import whatsapp.scan.whatscan.ui.activity.bespiedon.BeSpiedOnActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockCheckingActivity;
import whatsapp.scan.whatscan.ui.activity.savedfiles.SavedFilesActivity;
import whatsapp.scan.whatscan.ui.activity.staussaver.StatusSaverHomeActivity;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebActivity1;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebFaqActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.FormatUtils;
import whatsapp.scan.whatscan.util.LanguageUtils;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.PermissionHelper;
import whatsapp.scan.whatscan.util.AdGate;
import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class MainActivity extends BaseMvpActivity implements CloseListener, BackInterceptor {

    public static String pendingNotificationType;
    public static String notificationExtraKey = d_2.q("", "");
    public ExitDialog exitDialog;
    public ExitBeSpiedOnDialog promoDialog;
    public ViewGroup adContainer;
    public LottieAnimationView loadingAnimation;
    public boolean configFetched = false;
    public boolean allowPrompt = true;

    public final DebouncedClickListener2 clickListener = new DebouncedClickListener2() {
        @Override
        public void onDebouncedClick(View v) {
            if (v.getId() == R.id.iv_main_slide_bar) {
                DrawerLayout drawerLayout = ((MainBinding) binding).drawerLayout;
                drawerLayout.openDrawer(((MainBinding) binding).leftDrawer);
            } else if (v.getId() == R.id.whats_web) {
                MmkvStore store = MmkvStore.Holder.INSTANCE;
                if (store.getBoolean(d_2.q("", ""), false)) {
                    store.putBoolean(d_2.q("", ""), false);
                    Activity activity = MainActivity.this;
                    Intent intent = new Intent(activity, WhatsAccountActivity.class);
                    intent.putExtra(d_2.q("", ""), false);
                    activity.startActivity(intent);
                    AnalyticsUtils.logEvent(MainActivity.this, d_2.q("", ""),
                            d_2.q("", ""));
                } else {
                    if (!AppUtils.checkWebView(MainActivity.this, true)) return;
                    MainActivity.this.startActivity(new Intent(MainActivity.this, WhatsWebActivity1.class));
                    AnalyticsUtils.logEvent(MainActivity.this, d_2.q("", ""),
                            d_2.q("", ""));
                }
            } else if (v.getId() == R.id.ll_root0) {
                if (!AppUtils.checkWebView(MainActivity.this, true)) return;
                FeatureEntry entry = FeatureEntryManager.Companion.getInstance(MainActivity.this);
                ((FeatureEntryManager) entry).start(MainActivity.this, 
                        () -> startActivity(new Intent(MainActivity.this, WhatsAccountActivity.class)));
                AnalyticsUtils.logEvent(MainActivity.this, d_2.q("", ""),
                        d_2.q("", ""));
            } else if (v.getId() == R.id.being_watched) {
                AnalyticsUtils.logDefaultEvent(MainActivity.this, d_2.q("", ""));
                startActivity(new Intent(MainActivity.this, BeSpiedOnActivity.class));
                AnalyticsUtils.logEvent(MainActivity.this, d_2.q("", ""),
                        d_2.q("", ""));
            } else if (v.getId() == R.id.whats_deleted) {
                AnalyticsUtils.logDefaultEvent(MainActivity.this, d_2.q("", ""));
                AnalyticsUtils.logEvent(MainActivity.this, d_2.q("", ""),
                        d_2.q("", ""));
                startActivity(new Intent(MainActivity.this, LorreTroActivity.class));
            } else if (v.getId() == R.id.status_saver) {
                AnalyticsUtils.logDefaultEvent(MainActivity.this, d_2.q("", ""));
                openActivity(StatusSaverHomeActivity.class);
                AnalyticsUtils.logEvent(MainActivity.this, d_2.q("", ""),
                        d_2.q("", ""));
            } else if (v.getId() == R.id.saved_files) {
                AnalyticsUtils.logDefaultEvent(MainActivity.this, d_2.q("", ""));
                startActivity(new Intent(MainActivity.this, SavedFilesActivity.class));
                AnalyticsUtils.logEvent(MainActivity.this, d_2.q("", ""),
                        d_2.q("", ""));
            } else if (v.getId() == R.id.direct_chat) {
                AnalyticsUtils.logDefaultEvent(MainActivity.this, d_2.q("", ""));
                startActivity(new Intent(MainActivity.this, DirectChatActivity.class));
                AnalyticsUtils.logEvent(MainActivity.this, d_2.q("", ""),
                        d_2.q("", ""));
            } else if (v.getId() != R.id.main_nav_remove_ad && v.getId() != R.id.tv_remove_ad) {
                MainBinding mainBinding = (MainBinding) binding;
                if (v != mainBinding.mainNav.llVersion) {
                    if (v == mainBinding.mainNav.mainNavFaqApp) {
                        startActivity(new Intent(MainActivity.this, WhatsWebFaqActivity.class));
                    } else if (v == mainBinding.ivNotification || v == mainBinding.mainNav.mainNavNotification) {
                        allowPrompt = false;
                        NotificationUtil.INSTANCE.requestPermission(MainActivity.this);
                    }
                }
            } else {
                openActivity(SubscribeActivity.class);
            }
        }
    };

    @Override
    public boolean allowOpenAd() {
        return allowPrompt;
    }

    @Override
    public void onStateChanged(boolean purchased) {
        boolean expired = p_2.h0(this);
        int visibility = (expired || purchased) ? View.GONE : View.VISIBLE;
        ((MainBinding) binding).tvRemoveAd.setVisibility(visibility);
        ((MainBinding) binding).mainNav.mainNavRemoveAd.setVisibility(visibility);
        if (purchased) {
            loadingAnimation.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        AppLog.d(d_2.q("", ""));
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        int missingId;
        // Every child view is looked up by id; a missing one is reported by its resource name
        missing:
        {
            missingId = R.id.being_watched;
            LinearLayout beingWatched = (LinearLayout) ij.r.d(view, missingId);
            if (beingWatched == null) break missing;
            missingId = R.id.cl_main_slide_bar;
            ConstraintLayout clMainSlideBar = (ConstraintLayout) ij.r.d(view, missingId);
            if (clMainSlideBar == null) break missing;
            missingId = R.id.direct_chat;
            LinearLayout directChat = (LinearLayout) ij.r.d(view, missingId);
            if (directChat == null) break missing;
            DrawerLayout drawerLayout = (DrawerLayout) view;
            missingId = R.id.iv_ad_loading1;
            LottieAnimationView ivAdLoading1 = (LottieAnimationView) ij.r.d(view, missingId);
            if (ivAdLoading1 == null) break missing;
            missingId = R.id.iv_ad_loading2;
            LottieAnimationView ivAdLoading2 = (LottieAnimationView) ij.r.d(view, missingId);
            if (ivAdLoading2 == null) break missing;
            missingId = R.id.iv_main_slide_bar;
            ImageView ivMainSlideBar = (ImageView) ij.r.d(view, missingId);
            if (ivMainSlideBar == null) break missing;
            missingId = R.id.iv_main_slide_bar_red_dot;
            AppCompatImageView ivMainSlideBarRedDot = (AppCompatImageView) ij.r.d(view, missingId);
            if (ivMainSlideBarRedDot == null) break missing;
            missingId = R.id.iv_notification;
            AppCompatImageView ivNotification = (AppCompatImageView) ij.r.d(view, missingId);
            if (ivNotification == null) break missing;
            missingId = R.id.iv_whats_account;
            AppCompatImageView ivWhatsAccount = (AppCompatImageView) ij.r.d(view, missingId);
            if (ivWhatsAccount == null) break missing;
            missingId = R.id.iv_whats_web;
            AppCompatImageView ivWhatsWeb = (AppCompatImageView) ij.r.d(view, missingId);
            if (ivWhatsWeb == null) break missing;
            missingId = R.id.iv_whats_web0;
            AppCompatImageView ivWhatsWeb0 = (AppCompatImageView) ij.r.d(view, missingId);
            if (ivWhatsWeb0 == null) break missing;
            missingId = R.id.iv_whats_web_red_dot;
            AppCompatImageView ivWhatsWebRedDot = (AppCompatImageView) ij.r.d(view, missingId);
            if (ivWhatsWebRedDot == null) break missing;
            missingId = R.id.left_drawer;
            FrameLayout leftDrawer = (FrameLayout) ij.r.d(view, missingId);
            if (leftDrawer == null) break missing;
            missingId = R.id.ll_ad_root1;
            LinearLayout llAdRoot1 = (LinearLayout) ij.r.d(view, missingId);
            if (llAdRoot1 == null) break missing;
            missingId = R.id.ll_ad_root2;
            LinearLayout llAdRoot2 = (LinearLayout) ij.r.d(view, missingId);
            if (llAdRoot2 == null) break missing;
            missingId = R.id.ll_feedback;
            LinearLayout llFeedback = (LinearLayout) ij.r.d(view, missingId);
            if (llFeedback == null) break missing;
            missingId = R.id.ll_root0;
            LinearLayout llRoot0 = (LinearLayout) ij.r.d(view, missingId);
            if (llRoot0 == null) break missing;
            missingId = R.id.ll_root1;
            LinearLayout llRoot1 = (LinearLayout) ij.r.d(view, missingId);
            if (llRoot1 == null) break missing;
            missingId = R.id.ll_root2;
            LinearLayout llRoot2 = (LinearLayout) ij.r.d(view, missingId);
            if (llRoot2 == null) break missing;
            missingId = R.id.ll_root3;
            LinearLayout llRoot3 = (LinearLayout) ij.r.d(view, missingId);
            if (llRoot3 == null) break missing;
            missingId = R.id.main_nav;
            View mainNavView = ij.r.d(view, missingId);
            if (mainNavView == null) break missing;
            int missingNavId;
            navMissing:
            {
                missingNavId = R.id.cl_setting;
                ConstraintLayout clSetting = (ConstraintLayout) ij.r.d(mainNavView, missingNavId);
                if (clSetting == null) break navMissing;
                missingNavId = R.id.drawer_top;
                View drawerTop = ij.r.d(mainNavView, missingNavId);
                if (drawerTop == null) break navMissing;
                missingNavId = R.id.iv_get_premium;
                AppCompatImageView ivGetPremium = (AppCompatImageView) ij.r.d(mainNavView, missingNavId);
                if (ivGetPremium == null) break navMissing;
                missingNavId = R.id.iv_nav_title;
                AppCompatImageView ivNavTitle = (AppCompatImageView) ij.r.d(mainNavView, missingNavId);
                if (ivNavTitle == null) break navMissing;
                missingNavId = R.id.iv_notification;
                AppCompatImageView ivNavNotification = (AppCompatImageView) ij.r.d(mainNavView, missingNavId);
                if (ivNavNotification == null) break navMissing;
                missingNavId = R.id.iv_notification_toggle;
                AppCompatImageView ivNotificationToggle = (AppCompatImageView) ij.r.d(mainNavView, missingNavId);
                if (ivNotificationToggle == null) break navMissing;
                missingNavId = R.id.iv_red_dot;
                AppCompatImageView ivRedDot = (AppCompatImageView) ij.r.d(mainNavView, missingNavId);
                if (ivRedDot == null) break navMissing;
                missingNavId = R.id.iv_setting;
                ImageView ivSetting = (ImageView) ij.r.d(mainNavView, missingNavId);
                if (ivSetting == null) break navMissing;
                missingNavId = R.id.ll_version;
                LinearLayoutCompat llVersion = (LinearLayoutCompat) ij.r.d(mainNavView, missingNavId);
                if (llVersion == null) break navMissing;
                missingNavId = R.id.main_nav_faq_app;
                LinearLayout mainNavFaqApp = (LinearLayout) ij.r.d(mainNavView, missingNavId);
                if (mainNavFaqApp == null) break navMissing;
                missingNavId = R.id.main_nav_feedback;
                LinearLayout mainNavFeedback = (LinearLayout) ij.r.d(mainNavView, missingNavId);
                if (mainNavFeedback == null) break navMissing;
                missingNavId = R.id.main_nav_notification;
                ConstraintLayout mainNavNotification = (ConstraintLayout) ij.r.d(mainNavView, missingNavId);
                if (mainNavNotification == null) break navMissing;
                missingNavId = R.id.main_nav_remove_ad;
                LinearLayout mainNavRemoveAd = (LinearLayout) ij.r.d(mainNavView, missingNavId);
                if (mainNavRemoveAd == null) break navMissing;
                missingNavId = R.id.main_nav_setting;
                ConstraintLayout mainNavSetting = (ConstraintLayout) ij.r.d(mainNavView, missingNavId);
                if (mainNavSetting == null) break navMissing;
                missingNavId = R.id.main_nav_share_app;
                LinearLayout mainNavShareApp = (LinearLayout) ij.r.d(mainNavView, missingNavId);
                if (mainNavShareApp == null) break navMissing;
                missingNavId = R.id.tv_version;
                TextView tvVersion = (TextView) ij.r.d(mainNavView, missingNavId);
                if (tvVersion == null) break navMissing;
                TabBinding mainNav = new TabBinding((RelativeLayout) mainNavView, clSetting, drawerTop, ivGetPremium,
                        ivNavTitle, ivNavNotification, ivNotificationToggle, ivRedDot, ivSetting, llVersion,
                        mainNavFaqApp, mainNavFeedback, mainNavNotification, mainNavRemoveAd, mainNavSetting,
                        mainNavShareApp, tvVersion);
                missingId = R.id.saved_files;
                LinearLayout savedFiles = (LinearLayout) ij.r.d(view, missingId);
                if (savedFiles == null) break missing;
                missingId = R.id.status_saver;
                LinearLayout statusSaver = (LinearLayout) ij.r.d(view, missingId);
                if (statusSaver == null) break missing;
                missingId = R.id.tv_account_name;
                AppCompatTextView tvAccountName = (AppCompatTextView) ij.r.d(view, missingId);
                if (tvAccountName == null) break missing;
                missingId = R.id.tv_feedback;
                TextView tvFeedback = (TextView) ij.r.d(view, missingId);
                if (tvFeedback == null) break missing;
                missingId = R.id.tv_remove_ad;
                AppCompatTextView tvRemoveAd = (AppCompatTextView) ij.r.d(view, missingId);
                if (tvRemoveAd == null) break missing;
                missingId = R.id.tv_whats_web;
                AppCompatTextView tvWhatsWeb = (AppCompatTextView) ij.r.d(view, missingId);
                if (tvWhatsWeb == null) break missing;
                missingId = R.id.tv_whats_web0;
                AppCompatTextView tvWhatsWeb0 = (AppCompatTextView) ij.r.d(view, missingId);
                if (tvWhatsWeb0 == null) break missing;
                missingId = R.id.whats_deleted;
                LinearLayout whatsDeleted = (LinearLayout) ij.r.d(view, missingId);
                if (whatsDeleted == null) break missing;
                missingId = R.id.whats_web;
                LinearLayout whatsWeb = (LinearLayout) ij.r.d(view, missingId);
                if (whatsWeb == null) break missing;
                return new MainBinding(drawerLayout, beingWatched, clMainSlideBar, directChat, drawerLayout,
                        ivAdLoading1, ivAdLoading2, ivMainSlideBar, ivMainSlideBarRedDot, ivNotification,
                        ivWhatsAccount, ivWhatsWeb, ivWhatsWeb0, ivWhatsWebRedDot, leftDrawer, llAdRoot1,
                        llAdRoot2, llFeedback, llRoot0, llRoot1, llRoot2, llRoot3, mainNav, savedFiles,
                        statusSaver, tvAccountName, tvFeedback, tvRemoveAd, tvWhatsWeb, tvWhatsWeb0,
                        whatsDeleted, whatsWeb);
            }
            String resourceName = mainNavView.getResources().getResourceName(missingNavId);
            throw new NullPointerException(d_2.q("", "")
                    .concat(resourceName));
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(d_2.q("", "")
                .concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StartupInit.init(this);
        PrepareInit.init(this);
        if (savedInstanceState != null) {
            configFetched = savedInstanceState.getBoolean("", false);
        }
        if (!ConsentState.initialized) {
            ConsentState.contextRef = new WeakReference<>(getApplicationContext());
            AppLog.i(ConsentState.TAG, d_2.q("", ""));
            ConsentManager consentManager = ConsentManager.getInstance();
            DefaultConsentCallback consentCallback = new DefaultConsentCallback();
            Context applicationContext = getApplicationContext();
            consentManager.callbacks = consentCallback;
            try {
                AppLogger.getInstance().log(d_2.q("", ""));
                RequestParams.Builder paramsBuilder = new RequestParams.Builder();
                paramsBuilder.underAgeOfConsent = false;
                (consentManager.consentInformation = zzc.zza(applicationContext).zzb())
                        .requestConsentInfoUpdate(this, new RequestParams(paramsBuilder),
                                new ConsentInfoUpdateListener(consentManager, applicationContext, consentCallback),
                                new ConsentInfoFailureListener(consentManager, applicationContext, consentCallback));
            } catch (Throwable e) {
                AppLogger.getInstance().recordException(e);
                consentCallback.onError(d_2.q("", "") + e.getMessage());
            }
        }

        adContainer = ((MainBinding) binding).llAdRoot2;
        loadingAnimation = ((MainBinding) binding).ivAdLoading2;

        findViewById(R.id.iv_main_slide_bar).setOnClickListener(clickListener);
        findViewById(R.id.whats_web).setOnClickListener(clickListener);
        findViewById(R.id.ll_root0).setOnClickListener(clickListener);
        findViewById(R.id.being_watched).setOnClickListener(clickListener);
        findViewById(R.id.whats_deleted).setOnClickListener(clickListener);
        findViewById(R.id.status_saver).setOnClickListener(clickListener);
        findViewById(R.id.saved_files).setOnClickListener(clickListener);
        findViewById(R.id.direct_chat).setOnClickListener(clickListener);
        ((MainBinding) binding).ivNotification.setOnClickListener(clickListener);
        ((MainBinding) binding).llFeedback.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                startActivity(new Intent(MainActivity.this, FeedBackActivity.class));
            }
        });

        ((MainBinding) binding).mainNav.llVersion.setOnClickListener(clickListener);
        ((MainBinding) binding).mainNav.root.setOnClickListener(clickListener);
        ((MainBinding) binding).mainNav.mainNavFaqApp.setOnClickListener(clickListener);
        ((MainBinding) binding).mainNav.mainNavNotification.setOnClickListener(clickListener);

        findViewById(R.id.main_nav_setting).setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                MmkvStore store = MmkvStore.Holder.INSTANCE;
                if (store.getBoolean(d_2.q("", ""), true)) {
                    store.putBoolean(d_2.q("", ""), false);
                    ((MainBinding) binding).ivMainSlideBarRedDot.setVisibility(View.GONE);
                    ((MainBinding) binding).mainNav.ivRedDot.setVisibility(View.GONE);
                }
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });
        findViewById(R.id.main_nav_share_app).setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                MainActivity activity = MainActivity.this;
                String appName = activity.getString(R.string.app_name);
                String shareContent = MainActivity.this.getString(R.string.share_content);
                try {
                    Intent intent = new Intent(d_2.q("", ""));
                    intent.setType(d_2.q("", ""));
                    intent.putExtra(d_2.q("", ""),
                            shareContent + "\n"
                                    + d_2.q("",
                                    ""));
                    activity.startActivity(Intent.createChooser(intent, appName));
                } catch (Exception e) {
                    AppLog.e(e.getMessage(), e);
                }
            }
        });

        findViewById(R.id.main_nav_remove_ad).setOnClickListener(clickListener);
        findViewById(R.id.tv_remove_ad).setOnClickListener(clickListener);
        findViewById(R.id.main_nav_feedback).setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                startActivity(new Intent(MainActivity.this, FeedBackActivity.class));
            }
        });

        ((MainBinding) binding).mainNav.tvVersion.setText(d_2.q("", ""));
        ((MainBinding) binding).mainNav.root.setBackgroundResource(AppUtils.isRtlLayout(this) ? R.drawable.shape_drawlayout_bg_rtl : R.drawable.shape_drawlayout_bg);
        ((MainBinding) binding).mainNav.drawerTop.setBackgroundResource(AppUtils.isRtlLayout(this) ? R.drawable.shape_drawlayout_top_bg_rtl : R.drawable.shape_drawlayout_top_bg);
        ((MainBinding) binding).mainNav.ivGetPremium.setImageResource(ThemeSettings.getInstance(this).isDarkMode() ? R.drawable.ic_get_premium_night : R.drawable.ic_get_premium);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((MainBinding) binding).mainNav.ivGetPremium.getLayoutParams();
        boolean isRtl = AppUtils.isRtlLayout(this);
        int small = getResources().getDimensionPixelOffset(R.dimen.cm_dp_5);
        int big = getResources().getDimensionPixelOffset(R.dimen.cm_dp_13);
        params.setMarginStart(isRtl ? small : big);
        params.setMarginEnd(isRtl ? big : small);
        ((MainBinding) binding).mainNav.ivGetPremium.setLayoutParams(params);

        // An in-app update is started when the remote minimum version is above 46
        boolean needUpdate = false;
        if (!configFetched) {
            String key = d_2.q("", "");
            String json = RemoteConfig.getInstance().getString(this, key, "");
            int minCode;
            if (!TextUtils.isEmpty(json)) {
                String field = d_2.q("", "");
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.has(field)) {
                        minCode = object.getInt(field);
                    } else {
                        minCode = 46;
                    }
                } catch (JSONException e) {
                    AppLog.e(e.getMessage(), e);
                    minCode = 46;
                }
            } else {
                minCode = 46;
            }
            if (46 < minCode) {
                UpdateManager updateManager = new UpdateManager(this);
                UpdateTask updateTask = updateManager.getUpdateInfo();
                updateTask.addSuccessListener(new UpdateResultListener(this, updateManager));
                updateTask.addFailureListener(FailureLogCallback.INSTANCE);
                updateTask.addCompleteListener(CompleteLogCallback.INSTANCE);
                updateTask.addCanceledListener(ErrorLogCallback.INSTANCE);
                updateManager.registerListener(new InstallStateListener(this));
                configFetched = true;
                needUpdate = true;
            }
        }
        boolean updateDialogShown = false;
        if (!needUpdate) {
            if (!ConsentState.dialogShowing) {
                int count = MmkvStore.Holder.INSTANCE.getInt(d_2.q("", ""), 0);
                AppLog.d(d_2.q("", "") + count);
                if (count == 5) {
                    updateDialogShown = AdGate.showFeedback(this, 2);
                }
            }
        }
        AppLog.d(d_2.q("", ""));
        if (updateDialogShown) {
            AppLog.d(d_2.q("", ""));
        } else {
            MmkvStore store = MmkvStore.Holder.INSTANCE;
            if (store.getBoolean(d_2.q("", ""), false)) {
                AppLog.d(d_2.q("", ""));
            } else {
                NotificationUtil notificationUtil = NotificationUtil.INSTANCE;
                if (notificationUtil.hasPermission(this)) {
                    WorkManagerUtil.INSTANCE.scheduleRegularWorkers();
                } else if (!store.getBoolean(d_2.q("", ""), false)) {
                    AppLog.d(d_2.q("", ""));
                    notificationUtil.requestPermission(this);
                    store.putBoolean(d_2.q("", ""), true);
                }
            }
        }
        AdHelper.trackAdEvent(this, d_2.q("", ""), d_2.q("", ""));

        // Gives all home cards the same minimum height
        HeightCallback callback = new HeightCallback() {
            public void onMaxHeight(int height) {
                ((MainBinding) binding).whatsWeb.setMinimumHeight(height);
                ((MainBinding) binding).whatsDeleted.setMinimumHeight(height);
                ((MainBinding) binding).statusSaver.setMinimumHeight(height);
                ((MainBinding) binding).beingWatched.setMinimumHeight(height);
                ((MainBinding) binding).savedFiles.setMinimumHeight(height);
                ((MainBinding) binding).directChat.setMinimumHeight(height);
            }
        };

        ViewGroup[] targets = new ViewGroup[3];
        targets[0] = ((MainBinding) binding).llRoot1;
        targets[1] = ((MainBinding) binding).llRoot2;
        targets[2] = ((MainBinding) binding).llRoot3;
        int[] waitIndex = {0};
        int[] maxHeight = {0};
        for (int i = 0; i < 3; i++) {
            ViewGroup container = targets[i];
            container.getViewTreeObserver().addOnGlobalLayoutListener(
                    new MeasureListener(this, container, maxHeight, waitIndex, targets, callback));
        }

        String text = getString(R.string.whatsweb_faq_qr);
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((MainBinding) binding).tvFeedback.setText(spannable);

        onStateChanged(PolicyNavigator.isTermsAccepted(this));

        SubscriptionSync.syncIfNotCached(this);

        if (BackupFiles.hasStoragePermission(this) && ScanServiceHelper.isNotificationListenerEnabled(this)) {
            ScanServiceHelper.restartService(this);
        }

        // Reports the folder size once from day 3 to day 6 and once from day 7 on
        if (ScanServiceHelper.isScanEnabled()) {
            long nowAt = System.currentTimeMillis();
            MmkvStore store = MmkvStore.Holder.INSTANCE;
            long startAt = store.getLong(d_2.q("", ""), 0L);
            boolean needDay7;
            boolean needDay3;
            if (startAt != 0L && nowAt > startAt) {
                int days = (int) ((nowAt - startAt) / 86400000L);
                if (3 <= days && days < 7) {
                    needDay3 = store.getBoolean(d_2.q("", ""), true);
                    needDay7 = false;
                } else if (days >= 7) {
                    needDay7 = store.getBoolean(d_2.q("", ""), true);
                    needDay3 = false;
                } else {
                    needDay3 = false;
                    needDay7 = false;
                }
            } else {
                needDay3 = false;
                needDay7 = false;
            }
            if (needDay3 || needDay7) {
                String dmDir = FileWatcher.getDownloadDirectory(this);
                File folder = new File(dmDir);
                if (folder.exists() && folder.isDirectory()) {
                    long size = folder.length() + 0L;
                    File[] files = folder.listFiles();
                    if (files != null) {
                        for (File f : files) {
                            AppLog.d(d_2.q("", "") + f.length());
                            size += f.length();
                        }
                    }
                    StringBuilder sizeLog = new StringBuilder()
                            .append(d_2.q("", ""));
                    DecimalFormat format = FormatUtils.DECIMAL_FORMAT;
                    AppLog.d(sizeLog.append(size < 1024L
                            ? size + d_2.q("", "")
                            : size < 1048576L
                            ? com.google.android.gms.internal.measurement.a_2.b(size, 1024.0, format, new StringBuilder(),
                            "Sw==", "8tUbNdcm")
                            : size < 1073741824L
                            ? com.google.android.gms.internal.measurement.a_2.b(size, 1.048576E06, format, new StringBuilder(),
                            "TQ==", "qIclnBOl")
                            : size < 1099511627776L
                            ? com.google.android.gms.internal.measurement.a_2.b(size, 1.073741824E09, format,
                            new StringBuilder(), "Rw==", "STiClwwk")
                            : size < 1125899906842624L
                            ? com.google.android.gms.internal.measurement.a_2.b(size, 1.099511627776E12, format,
                            new StringBuilder(), "VA==", "GLFGRaKN")
                            : com.google.android.gms.internal.measurement.a_2.b(size, 1.125899906842624E15, format,
                            new StringBuilder(), "UA==", "2Kvw0H9h")).toString());
                    String appVersion = AppInfo.getVersionName(this);
                    if (needDay3) {
                        AnalyticsUtils.logEventWithParams(this, d_2.q("", ""),
                                new String[]{d_2.q("", ""),
                                        d_2.q("", "")}, new String[]{appVersion, "" + size});
                        MmkvStore.Holder.INSTANCE.putBoolean(d_2.q("", ""),
                                false);
                    } else if (needDay7) {
                        AnalyticsUtils.logEventWithParams(this, d_2.q("", ""),
                                new String[]{d_2.q("", ""),
                                        d_2.q("", "")}, new String[]{appVersion, "" + size});
                        MmkvStore.Holder.INSTANCE.putBoolean(d_2.q("", ""),
                                false);
                    }
                }
            }
        }

        SubscriptionSync.queryPurchases(this, null);

        Event.getInstance().registerForFragment(this,
                new ActionDispatcher(this), d_2.q("", ""));

        handleIntent(getIntent());
    }

    public final void showAdDialog() {
        if (!resumed) return;
        if (AdGate.isDialogActive()) return;
        Dialog exit = exitDialog;
        boolean blocked = true;
        if (exit == null || !exit.isShowing()) {
            Dialog promo = promoDialog;
            if (promo == null || !promo.isShowing()) {
                if (!ConsentState.dialogShowing) {
                    blocked = false;
                }
            }
        }
        if (blocked) return;
        AppLog.i(ConsentState.TAG,
                d_2.q("", "") + ConsentState.initialized);
        if (ConsentState.initialized) {
            ConsentManager consentManager = ConsentManager.getInstance();
            Context applicationContext = getApplicationContext();
            try {
                if (consentManager.consentForm != null) {
                    ConsentCallbacks consentCallback = consentManager.callbacks;
                    if (consentCallback != null) {
                        consentCallback.onShowRequested();
                    }
                    consentManager.consentForm.show(this, new ConsentFormLoadCallback(consentManager, applicationContext));
                } else {
                    ConsentCallbacks consentCallback = consentManager.callbacks;
                    if (consentCallback != null) {
                        consentCallback.onError(d_2.q("", ""));
                    }
                }
            } catch (Throwable e) {
                AppLogger.getInstance().recordException(e);
                ConsentCallbacks consentCallback = consentManager.callbacks;
                if (consentCallback != null) {
                    consentCallback.onError(d_2.q("", "")
                            + e.getMessage());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InterstitialAdHolder.getInstance().listener = null;
        InterstitialAdHolder.getInstance().destroy(this);
        BillingManager.getInstance().release();
        WorkManagerUtil.INSTANCE.scheduleRegularWorkers();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            DrawerLayout drawerLayout = ((MainBinding) binding).drawerLayout;
            if (drawerLayout.isDrawerOpen(8388611)) {
                ((MainBinding) binding).drawerLayout.closeDrawers();
                return true;
            }
            boolean notExpired = !p_2.h0(this);
            boolean hasAds = !PolicyNavigator.isTermsAccepted(this) && notExpired;
            if (ThemeSettings.getInstance(this).isDefaultFeatureOn() && hasAds) {
                MmkvStore store = MmkvStore.Holder.INSTANCE;
                boolean shownBefore = store.getBoolean(d_2.q("", ""), false);
                boolean exitShown = store.getBoolean(d_2.q("",
                        ""), false);
                int count = store.getInt(d_2.q("", ""),
                        0);
                if (!shownBefore && !exitShown && count == 0) {
                    ExitBeSpiedOnDialog dialog = new ExitBeSpiedOnDialog(this);
                    promoDialog = dialog;
                    dialog.exitListener = new ExitBeSpiedOnDialog.ExitListener() {};
                    dialog.show();
                    store.putBoolean(d_2.q("", ""),
                            true);
                    return true;
                }
            }
            ExitAdManager exitAdManager = ExitAdManager.getInstance();
            if ((exitAdManager.pendingView != null || exitAdManager.currentView != null) && hasAds) {
                (exitDialog = new ExitDialog(this, new ExitDialog.ExitListener() {})).show();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DrawerLayout drawerLayout = ((MainBinding) binding).drawerLayout;
        if (drawerLayout.isDrawerOpen(8388611)) {
            ((MainBinding) binding).drawerLayout.closeDrawers();
        }
        if (!handleIntent(intent)) {
            recreate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1911) {
            if (NotificationUtil.INSTANCE.hasPermission(this)) {
                ((MainBinding) binding).ivNotification.setVisibility(View.GONE);
                ((MainBinding) binding).mainNav.mainNavNotification.setVisibility(View.GONE);
            } else {
                ((MainBinding) binding).ivNotification.setVisibility(View.VISIBLE);
                ((MainBinding) binding).mainNav.mainNavNotification.setVisibility(View.VISIBLE);
                PermissionHelper.requestPermission(this, requestCode,
                        d_2.q("", ""),
                        grantResults, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onDenied() {
                                NotificationPermissionDialog dialog = new NotificationPermissionDialog(MainActivity.this,
                                        new PermissionDialogListener(this));
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        allowPrompt = true;
                                    }
                                });
                                dialog.show();
                            }

                            @Override
                            public void onGranted() {
                                ((MainBinding) binding).root.postDelayed(() -> WorkManagerUtil.INSTANCE.scheduleRegularWorkers(), 500L);
                            }

                            @Override
                            public void onBlocked() {
                                allowPrompt = false;
                                NotificationUtil.INSTANCE.openSettings(MainActivity.this);
                            }
                        });
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        MmkvStore store = MmkvStore.Holder.INSTANCE;
        String multiKey = d_2.q("", "");
        if (store.getBoolean(multiKey, false)) {
            ((MainBinding) binding).llRoot0.setVisibility(View.VISIBLE);
            adContainer = ((MainBinding) binding).llAdRoot1;
            loadingAnimation = ((MainBinding) binding).ivAdLoading1;
            ((MainBinding) binding).ivWhatsAccount.setImageResource(R.drawable.ic_accountsettings);

            Locale locale = LanguageUtils.getLocale(this);
            String labelFull = getString(R.string.zall_card_title);
            if (locale.getLanguage().equals(d_2.q("", ""))) {
                float textWidth = ((MainBinding) binding).tvWhatsWeb.getPaint().measureText(labelFull);
                int screenWidth = getResources().getDisplayMetrics().widthPixels;
                int marginWidth = getResources().getDimensionPixelOffset(R.dimen.dp_18);
                int spaceWidth = getResources().getDimensionPixelOffset(R.dimen.dp_15);
                int halfWidth = screenWidth / 2;
                int doubleMargin = marginWidth * 2;
                int maxWidth = halfWidth - doubleMargin - spaceWidth - doubleMargin;
                AppLog.d(d_2.q("", "")
                        + textWidth + d_2.q("", "") + maxWidth
                        + d_2.q("", "") + labelFull
                        + d_2.q("", "") + screenWidth);
                if (textWidth > maxWidth) {
                    ((MainBinding) binding).tvWhatsWeb.setText(d_2.q("", ""));
                } else {
                    ((MainBinding) binding).tvWhatsWeb.setText(labelFull);
                }
            } else {
                ((MainBinding) binding).tvWhatsWeb.setText(labelFull);
            }

            String currentKey = d_2.q("", "");
            WhatsAccount.UserAccount account = WhatsAccount.UserAccount.USER_1;
            int savedId = store.getInt(currentKey, account.getId());
            int accountId = (WaUserBean) store.getObject(d_2.q("",
                    "") + savedId) == null ? account.getId() : savedId;
            RxSchedulers.applySchedulers(WhatsAccountDbHelper.getInstance(this).getAccountDao().getAccountSingle(accountId))
                    .subscribe(new SimpleObserver() {
                        @Override
                        public void onNext(Object o) {
                            WhatsAccount whatsAccount = (WhatsAccount) o;
                            String name = TextUtils.isEmpty(whatsAccount.name)
                                    ? MainActivity.this.getString(2131886732, String.valueOf(whatsAccount.userAccount.getId()))
                                    : whatsAccount.name;
                            MainActivity activity = MainActivity.this;
                            ((MainBinding) activity.binding).tvAccountName.setTextDirection(AppUtils.isRtlLayout(activity) ? 4 : 3);
                            ((MainBinding) MainActivity.this.binding).tvAccountName.setText(name);
                        }
                    });
            ((MainBinding) binding).ivWhatsWebRedDot
                    .setVisibility(store.getBoolean(d_2.q("", ""),
                            true) ? View.VISIBLE : View.GONE);
        } else {
            ((MainBinding) binding).llRoot0.setVisibility(View.GONE);
            ((MainBinding) binding).ivWhatsWebRedDot.setVisibility(View.GONE);
            adContainer = ((MainBinding) binding).llAdRoot2;
            loadingAnimation = ((MainBinding) binding).ivAdLoading2;
            ((MainBinding) binding).ivWhatsAccount.setImageResource(R.drawable.ic_home_dualapp);
            ((MainBinding) binding).tvWhatsWeb.setText(R.string.home_web_message_text);
        }
        showAdDialog();
        AnalyticsUtils.logDefaultEvent(this, d_2.q("", ""));
        FeatureEntryManager entryManager = (FeatureEntryManager) FeatureEntryManager.Companion.getInstance(this);
        FeatureEntry delegate = entryManager.delegate;
        if (delegate != null) {
            delegate.onActivityResume(this);
        }
        AnalyticsUtils.logEvent(this, d_2.q("", ""), d_2.q("", ""));

        // Exit-dialog native ads are preloaded here
        if (AdConfigHolder.getInstance().config.isAdEnabled(this)) {
            float adWidth = 0.0F;
            try {
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                float widthFloat = width;
                if (height * 1.0F / widthFloat <= 1.5) {
                    adWidth = widthFloat / 2.0F;
                }
            } catch (Exception e) {
                AppLog.e(e.getMessage(), e);
            }
            ExitAdManager exitAdManager = ExitAdManager.getInstance();
            String placement = d_2.s(this);
            boolean featureOn = ThemeSettings.getInstance(this).isDefaultFeatureOn();
            String regionCode = CommonUtils.detectCountryCode(this);
            int hashCode = regionCode.hashCode();
            int region;
            if (hashCode != 2341) {
                if (hashCode == 2718 && regionCode.equals(d_2.q("", ""))) {
                    region = 1;
                } else {
                    region = -1;
                }
            } else if (regionCode.equals(d_2.q("", ""))) {
                region = 0;
            } else {
                region = -1;
            }
            ArrayList<AdRequestConfig> list;
            if (region != 0) {
                if (region != 1) {
                    if (featureOn) {
                        list = AdRequestBuilder.buildExitRequests(this, R.layout.ad_native_card_exit, placement,
                                new AdxAdUnit(AdRequestBuilder.EXIT_NATIVE_DEFAULT_ALT), new AdHelper(-1.0F),
                                new DimenValue(adWidth), new AdIcon(R.mipmap.ic_launcher),
                                new IconResource(this, AdRequestBuilder.EXIT_UNIT_DEFAULT_ALT_HIGH),
                                new IconResource(this, AdRequestBuilder.EXIT_UNIT_DEFAULT_ALT_MID),
                                new IconResource(this, AdRequestBuilder.EXIT_UNIT_DEFAULT_ALT_LOW),
                                new FallbackAdUnit(this, AdRequestBuilder.PARTNER_APP_ID, AdRequestBuilder.PARTNER_EXIT_DEFAULT_ALT));
                    } else {
                        list = AdRequestBuilder.buildExitRequests(this, R.layout.ad_native_card_exit, placement,
                                new AdxAdUnit(AdRequestBuilder.EXIT_NATIVE_DEFAULT), new AdHelper(-1.0F),
                                new DimenValue(adWidth), new AdIcon(R.mipmap.ic_launcher),
                                new IconResource(this, AdRequestBuilder.EXIT_UNIT_DEFAULT_HIGH),
                                new IconResource(this, AdRequestBuilder.EXIT_UNIT_DEFAULT_MID),
                                new IconResource(this, AdRequestBuilder.EXIT_UNIT_DEFAULT_LOW),
                                new FallbackAdUnit(this, AdRequestBuilder.PARTNER_APP_ID, AdRequestBuilder.PARTNER_EXIT_DEFAULT));
                    }
                } else if (featureOn) {
                    list = AdRequestBuilder.buildExitRequests(this, R.layout.ad_native_card_exit, placement,
                            new AdxAdUnit(AdRequestBuilder.EXIT_NATIVE_REGION_SECOND_ALT), new AdHelper(-1.0F),
                            new DimenValue(adWidth), new AdIcon(R.mipmap.ic_launcher),
                            new IconResource(this, AdRequestBuilder.EXIT_UNIT_REGION_SECOND_ALT_HIGH),
                            new IconResource(this, AdRequestBuilder.EXIT_UNIT_REGION_SECOND_ALT_MID),
                            new IconResource(this, AdRequestBuilder.EXIT_UNIT_REGION_SECOND_ALT_LOW),
                            new FallbackAdUnit(this, AdRequestBuilder.PARTNER_APP_ID, AdRequestBuilder.PARTNER_EXIT_REGION_SECOND_ALT));
                } else {
                    list = AdRequestBuilder.buildExitRequests(this, R.layout.ad_native_card_exit, placement,
                            new AdxAdUnit(AdRequestBuilder.EXIT_NATIVE_REGION_SECOND), new AdHelper(-1.0F),
                            new DimenValue(adWidth), new AdIcon(R.mipmap.ic_launcher),
                            new IconResource(this, AdRequestBuilder.EXIT_UNIT_REGION_SECOND_HIGH),
                            new IconResource(this, AdRequestBuilder.EXIT_UNIT_REGION_SECOND_MID),
                            new IconResource(this, AdRequestBuilder.EXIT_UNIT_REGION_SECOND_LOW),
                            new FallbackAdUnit(this, AdRequestBuilder.PARTNER_APP_ID, AdRequestBuilder.PARTNER_EXIT_REGION_SECOND));
                }
            } else if (featureOn) {
                list = AdRequestBuilder.buildExitRequests(this, R.layout.ad_native_card_exit, placement,
                        new AdxAdUnit(AdRequestBuilder.EXIT_NATIVE_REGION_FIRST_ALT), new AdHelper(-1.0F),
                        new DimenValue(adWidth), new AdIcon(R.mipmap.ic_launcher), null, null,
                        new IconResource(this, AdRequestBuilder.EXIT_UNIT_REGION_FIRST_ALT_LOW),
                        new FallbackAdUnit(this, AdRequestBuilder.PARTNER_APP_ID, AdRequestBuilder.PARTNER_EXIT_REGION_FIRST_ALT));
            } else {
                list = AdRequestBuilder.buildExitRequests(this, R.layout.ad_native_card_exit, placement,
                        new AdxAdUnit(AdRequestBuilder.EXIT_NATIVE_REGION_FIRST), new AdHelper(-1.0F),
                        new DimenValue(adWidth), new AdIcon(R.mipmap.ic_launcher), null, null,
                        new IconResource(this, AdRequestBuilder.EXIT_UNIT_REGION_FIRST_LOW),
                        new FallbackAdUnit(this, AdRequestBuilder.PARTNER_APP_ID, AdRequestBuilder.PARTNER_EXIT_REGION_FIRST));
            }
            synchronized (exitAdManager) {
                if (PolicyNavigator.isTermsAccepted(this)) {
                    exitAdManager.destroy(this);
                } else {
                    if (list.isEmpty()) {
                        String tag = ExitAdManager.TAG;
                        StringBuilder builder = new StringBuilder()
                                .append(d_2.q("",
                                        ""));
                        boolean adsDisabled;
                        if (RemoteFeatureFlags.isDebugBuild() && AdConfigHolder.getInstance().config.isAdEnabled(this)) {
                            DebugPreferenceDataStore debugStore = DebugPreferenceDataStore.getInstance();
                            String debugKey = d_2.q("", "");
                            MMKV mmkv = debugStore.mmkv;
                            int debugValue;
                            if (mmkv != null) {
                                debugValue = mmkv.getInt(debugKey, 0);
                            } else {
                                debugValue = 0;
                            }
                            adsDisabled = debugValue != 1 ? debugValue != 2 ? AdRequestBuilder.isAdsDisabled() : false : true;
                        } else {
                            adsDisabled = AdRequestBuilder.isAdsDisabled();
                        }
                        AppLog.i(tag, builder.append(adsDisabled).toString());
                    }
                    boolean adsDisabled;
                    if (RemoteFeatureFlags.isDebugBuild() && AdConfigHolder.getInstance().config.isAdEnabled(this)) {
                        DebugPreferenceDataStore debugStore = DebugPreferenceDataStore.getInstance();
                        String debugKey = d_2.q("", "");
                        MMKV mmkv = debugStore.mmkv;
                        int debugValue;
                        if (mmkv != null) {
                            debugValue = mmkv.getInt(debugKey, 0);
                        } else {
                            debugValue = 0;
                        }
                        adsDisabled = debugValue != 1 ? debugValue != 2 ? AdRequestBuilder.isAdsDisabled() : false : true;
                    } else {
                        adsDisabled = AdRequestBuilder.isAdsDisabled();
                    }
                    if (adsDisabled) {
                        AppLog.i(ExitAdManager.TAG, d_2.q("", ""));
                    } else if (exitAdManager.pendingView != null) {
                        AppLog.i(ExitAdManager.TAG,
                                d_2.q("", ""));
                    } else if (exitAdManager.nextLoader != null) {
                        AppLog.i(ExitAdManager.TAG,
                                d_2.q("", ""));
                    } else {
                        ADRequestList requestList = new ADRequestList(new ExitAdListener(exitAdManager));
                        requestList.addAll(list);
                        NativeAdLoader nextLoader = new NativeAdLoader();
                        exitAdManager.nextLoader = nextLoader;
                        nextLoader.load(this, requestList, true);
                        System.currentTimeMillis();
                    }
                }
            }
        }
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        remoteConfig.fetch(this, remoteConfig.callback);
        if (PendingAdHolder.getInstance().pending) {
            PendingAdHolder.getInstance().show(this);
        }
        p_2.v0(this);
        if (AdConfigHolder.getInstance().config.isBannerLoaderEnabled(this) && AdConfigHolder.getInstance().config.showBottomBanner(this)) {
            new BannerLoader().start(this,
                    AdRequestBuilder.buildBannerRequests(this, R.layout.ad_native_banner,
                            AdImageMappingHolder.getInstance(this).enabled ? AdImageMappingHolder.getInstance(this).bannerId : "",
                            -1.0F, R.mipmap.ic_launcher, ThemeSettings.getInstance(this).isDefaultFeatureOn()), false);
        }

        // Adjusts the loading animation size on wide screens
        try {
            int width = getResources().getDisplayMetrics().widthPixels;
            if (getResources().getDisplayMetrics().heightPixels * 1.0F / width <= 1.5) {
                ViewGroup.LayoutParams lp = loadingAnimation.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = (int) getResources().getDimension(R.dimen.cm_dp_200);
            }
        } catch (Exception e) {
            AppLog.e(e.getMessage(), e);
        }
        InterstitialAdHolder.getInstance().listener = new BannerCallback(this);
        if (InterstitialAdHolder.getInstance().isLoaded()) {
            boolean bannerShown = AdHelper.showMainNativeAd(this, adContainer);
            adContainer.setVisibility(bannerShown ? View.VISIBLE : View.GONE);
            loadingAnimation.setVisibility(View.GONE);
        } else {
            boolean adsDisabled;
            if (RemoteFeatureFlags.isDebugBuild() && AdConfigHolder.getInstance().config.isAdEnabled(this)) {
                DebugPreferenceDataStore debugStore = DebugPreferenceDataStore.getInstance();
                String debugKey = d_2.q("", "");
                MMKV mmkv = debugStore.mmkv;
                int debugValue;
                if (mmkv != null) {
                    debugValue = mmkv.getInt(debugKey, 0);
                } else {
                    debugValue = 0;
                }
                adsDisabled = debugValue != 1 ? debugValue != 2 ? AdRequestBuilder.isAdsDisabled() : false : true;
            } else {
                adsDisabled = AdRequestBuilder.isAdsDisabled();
            }
            if (!adsDisabled) {
                loadingAnimation.setVisibility(View.VISIBLE);
                boolean isDarkMode = ThemeSettings.getInstance(this).isDarkMode();
                boolean isRtl = AppUtils.isRtlLayout(this);
                String animation;
                String animationKey;
                if (isDarkMode) {
                    if (isRtl) {
                        animation = "GXMfZA5uHmcgdBRyJ2xIahRvbg==";
                        animationKey = "vJPZkdeS";
                    } else {
                        animation = "GXMfZA5uHmcgdGVqIG9u";
                        animationKey = "5rf2B7kA";
                    }
                } else if (isRtl) {
                    animation = "T3NbZCtkInkQciJsZ2orb24=";
                    animationKey = "lC87tCVV";
                } else {
                    animation = "D3MiZBlkKXlhaiVvbg==";
                    animationKey = "yKxNFHs4";
                }
                loadingAnimation.setAnimation(d_2.q(animation, animationKey));
                loadingAnimation.playAnimation();
                AdHelper.preloadMainNativeAd(this);
            } else {
                AppLog.i(d_2.q("", ""), d_2.q("", ""));
            }
        }
        int visibility = (!p_2.h0(this) && !PolicyNavigator.isTermsAccepted(this)) ? View.VISIBLE : View.GONE;
        ((MainBinding) binding).tvRemoveAd.setVisibility(visibility);
        ((MainBinding) binding).mainNav.mainNavRemoveAd.setVisibility(visibility);

        if (NotificationUtil.INSTANCE.hasPermission(this)) {
            ((MainBinding) binding).ivNotification.setVisibility(View.GONE);
            ((MainBinding) binding).mainNav.mainNavNotification.setVisibility(View.GONE);
        } else {
            ((MainBinding) binding).ivNotification.setVisibility(View.VISIBLE);
            ((MainBinding) binding).mainNav.mainNavNotification.setVisibility(View.VISIBLE);
        }

        ((MainBinding) binding).root.postDelayed(new ResumeAction(this, 5), 500L);

        TipsManager.getInstance().check(this);
        boolean showRedDot = MmkvStore.Holder.INSTANCE.getBoolean(d_2.q("", ""), true);
        ((MainBinding) binding).ivMainSlideBarRedDot.setVisibility(showRedDot ? View.VISIBLE : View.GONE);
        ((MainBinding) binding).mainNav.ivRedDot.setVisibility(showRedDot ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("", configFetched);
    }

    public final void showSnackbar() {
        UpdateManager updateManager = new UpdateManager(this);
        String message = getString(R.string.update_message);
        // Snackbar.make finds the CoordinatorLayout or content frame above the root itself
        Snackbar snackbar = Snackbar.make(((MainBinding) binding).root, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.update_action), new UpdateActionListener(updateManager, 2));
        snackbar.setActionTextColor(getResources().getColor(R.color.accent_color));
        snackbar.show();
    }

    public final boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        if (intent.hasExtra(notificationExtraKey)) {
            if (intent.getBooleanExtra(notificationExtraKey, false)) {
                AppLog.i(d_2.q("", ""), d_2.q("", ""));
                intent.putExtra(notificationExtraKey, false);
                ToastUtil.showDarkToast(this, getString(R.string.mini_window_permission_granted), R.drawable.ic_thanks);
                return true;
            }
        } else if (!TextUtils.isEmpty(pendingNotificationType)) {
            String type = pendingNotificationType;
            AppLog.i(d_2.q("", ""),
                    d_2.q("", "") + type);
            NotificationUtil.NotificationType nType = NotificationUtil.NotificationType.valueOf(type);
            pendingNotificationType = null;
            if (nType != NotificationUtil.NotificationType.WebMessageNotification
                    && nType != NotificationUtil.NotificationType.RegularNotification) {
                if (nType == NotificationUtil.NotificationType.DeleteMessageNotification) {
                    Intent deletedIntent = new Intent(this, LorreTroActivity.class);
                    LorreTroActivity.notificationType = type;
                    startActivity(deletedIntent);
                } else if (nType == NotificationUtil.NotificationType.ActionNotification) {
                    AnalyticsUtils.logEvent(MyApp.instance, d_2.q("", ""),
                            d_2.q("", ""));
                }
            } else if (AppUtils.checkWebViewAndNotify(this, false, false, true)) {
                MmkvStore store = MmkvStore.Holder.INSTANCE;
                String currentKey = d_2.q("", "");
                WhatsAccount.UserAccount account = WhatsAccount.UserAccount.USER_1;
                int savedId = store.getInt(currentKey, account.getId());
                int accountId = (WaUserBean) store.getObject(d_2.q("",
                        "") + savedId) == null ? account.getId() : savedId;
                Class<?> cls = AccountUtil.INSTANCE.activityClassFor(WhatsAccount.UserAccount.Companion.fromId(accountId));
                Intent waIntent = new Intent(this, cls);
                HomeLauncher.notificationType = type;
                startActivity(waIntent);
            }
            boolean needLock = MmkvStore.Holder.INSTANCE.getBoolean(d_2.q("", ""), false);
            AppLog.d(d_2.q("", "")
                    + type + d_2.q("", "") + needLock);
            if (needLock) {
                startActivity(new Intent(this, GestureLockCheckingActivity.class));
            }
            return true;
        }
        return false;
    }
}
