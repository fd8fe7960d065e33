package whatsapp.scan.whatscan.ui.activity;

import static androidx.window.layout.d_2.q;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.g;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import app.ads4.AdManager;
import adrequest.AdRequestBuilder;
import ads.AdHelper;
import analytics.FirebaseEventHelper;
import app.tool.decode.Decoder;
import ui.base.BaseActivity;
import app.binding.SwitchableBinding;
import app.ads.MultiActionHandler;
import config.RemoteConfig;
import consent.ConsentManager;
import delayed.DelayedShowAction;
import dialog.NegativeClickListener;
import dialog.OpenUrlClickListener;
import flags.RemoteFeatureFlags;
import launch.DelayedLaunchRunnable;
import app.overlay.InterstitialAdHolder;
import config.ConfigStore;
import registry.ActivityHook;
import registry.ActivityRegistry;
import sdk.DebugConfig;
import app.settings.ThemeSettings;
import show.ShowAction;
import app.guide.ui.SplashAnimationListener;
import app.guide.ui.SplashLoadCallback;
import app.tasks2.SwitchRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lib.flutter.encrypt.NativeSplashApi;
import com.tencent.mmkv.MMKV;

import java.io.File;

import whatsapp.scan.whatscan.MyApp;
import whatsapp.scan.whatscan.ads.flutter.ActivityExtendKt;
import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.db.WhatsAccountDbHelper;
import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore;
import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockCheckingActivity;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.NameFragmentFilter;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.scan.whatscan.view.LottieNoSaveView;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity implements NativeSplashApi {
    public SwitchableBinding binding;

    public boolean resumeNavigate = false;
    public boolean paused = false;

    public boolean restoring = false;
    public int progress = 0;
    public long delayMillis;
    public long startTime;
    public long durationMillis = 0;

    public boolean adReady = false;
    public boolean adLoadEnabled = false;
    public boolean hasFocus = false;
    public boolean isSpecialDevice = false;
    public boolean pendingFocusAction = false; // 标记是否有待执行的焦点动作

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GO_NEXT_SCREEN:
                    goToNextScreen();
                    break;
                case MSG_UPDATE_PROGRESS:
                    if (durationMillis <= 0) {
                        progress = 100;
                    } else {
                        progress++;
                    }
                    if (progress < 100) {
                        sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, durationMillis / 100);
                    }
                    break;
                case MSG_CHECK_GO_NEXT:
                    // 超时后延迟跳转
                    removeMessages(MSG_GO_NEXT_SCREEN);
                    sendEmptyMessageDelayed(MSG_GO_NEXT_SCREEN, 500L);
                    break;
                case MSG_CHECK_LANGUAGE_CHOICE:
                    if (adLoadEnabled) {
                        AppLog.logInfo(q("", ""));
                        RemoteConfig.getInstance().fetch(MyApp.instance, new SplashLoadCallback(SplashActivity.this));
                    }
                    break;
                default:
                    break;
            }
        }
    };
    public boolean finished = false;
    private static final int MSG_GO_NEXT_SCREEN = 100;
    private static final int MSG_CHECK_GO_NEXT = 102;
    private static final int MSG_UPDATE_PROGRESS = 103;
    private static final int MSG_CHECK_LANGUAGE_CHOICE = 104;

    public static final int initialCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 检查是否为任务根
        boolean isTaskRoot = isTaskRoot();
        if (!isTaskRoot) {
            AppLog.logInfo(q("", ""));
            finish();
            return;
        }
        MmkvStore.Holder.INSTANCE.putBoolean(q("", ""), false);
        try {
            DebugConfig.Options options = new DebugConfig.Options();
            options.value = q("", "");
            AdRequestBuilder.prepare();
            DebugConfig.init(this, options);
        } catch (Exception e) {
            AppLog.logErr(e.getMessage(), e);
        }
        AppLog.logInfo(q("", ""));
        if (savedInstanceState != null) {
            restoring = savedInstanceState.getBoolean(q("", ""));
            resumeNavigate = savedInstanceState.getBoolean(q("", ""));
        }

        String storedConfig = ConfigStore.getInstance(null).getString(q("", ""), "");
        AppLog.logVerbose(q("", "") + storedConfig);

        View rootView = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // 查找子控件，缺失时报出对应的资源名
        int missingId = R.id.iv_loading;
        LottieNoSaveView ivLoading = ViewBindings.findChildViewById(rootView, R.id.iv_loading);
        LottieNoSaveView progressView = null;
        if (ivLoading != null) {
            missingId = R.id.progress;
            progressView = ViewBindings.findChildViewById(rootView, R.id.progress);
        }
        if (progressView == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException(q("", "")
                    .concat(resourceName));
        }
        binding = new SwitchableBinding((ConstraintLayout) rootView, ivLoading, progressView, 0);
        if (!restoring) {
            try {
                // 1. 请求无标题
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                // 2. 设置全屏 1024
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
                AppLog.logErr(e.getMessage(), e);
            }
        }
        // 刘海屏处理
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
            AppLog.logErr(e.getMessage(), e);
        }

        // 深色浅色变化
        boolean nightModeActive = ThemeSettings.getInstance(this).isNightModeActive(this);
        if (nightModeActive) {
            setTheme(R.style.BaseDarkTheme);
        } else {
            setTheme(R.style.BaseLightTheme);
        }

        setContentView(binding.getRoot());
        //控制插件当前页面的生命周期
        NativeSplashApi.Companion.setCommonImpl(this);

        // 隐藏状态栏,导航栏
        Window window = getWindow();
        final WindowInsetsControllerCompat controller =
                new WindowInsetsControllerCompat(window, binding.getRoot());
        controller.hide(WindowInsetsCompat.Type.systemBars()); // 取消状态栏
        controller.setSystemBarsBehavior(
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE); // 滑动显示状态栏/导航栏

        boolean decoderReady;
        if (Decoder.loaded) {
            decoderReady = true;
        } else {
            // 解码库不可用：上报事件并提示前往商店
            Context applicationContext = getApplicationContext();
            String packageName = getPackageName();
            String eventName = q("", "");
            String[] keys = {q("", ""), q("", "")};
            String[] values = {"load zoe error", packageName};
            if (applicationContext != null && FirebaseEventHelper.isEnabled(applicationContext)) {
                try {
                    Bundle params = new Bundle();
                    for (int index = 0; index < 2; index++) {
                        if (values[index] instanceof String) {
                            params.putString(FirebaseEventHelper.formatKey(keys[index]),
                                    FirebaseEventHelper.formatValue(values[index]));
                        } else if ((Object) values[index] instanceof Long) {
                            params.putLong(FirebaseEventHelper.formatKey(keys[index]), (Long) (Object) values[index]);
                        }
                    }
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(applicationContext);
                    analytics.logEvent(FirebaseEventHelper.formatKey(eventName), params);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(2131886509);
            builder.setPositiveButton(2131886114,
                    new OpenUrlClickListener("https://play.google.com/store/apps/details?id=whatsapp.web.whatscan.whatsweb.qrscan",
                            this));
            builder.setNegativeButton(2131886112, new NegativeClickListener());
            builder.setCancelable(false);
            builder.create().show();
            decoderReady = false;
        }
        if (!decoderReady) {
            return;
        }

        if (restoring) {
            ((LottieNoSaveView) binding.firstView).setVisibility(View.GONE);
            return;
        }
        if (savedInstanceState == null) {
            if (AdManager.adStatus == 1) {
                String flagKeyName = q("", "");
                String flagKey = androidx.window.layout.d_2.u(flagKeyName);
                boolean flagSet = MmkvStore.Holder.INSTANCE.getBoolean2(flagKey, false);

                if (flagSet) {
                    AppLog.logDirect(AdManager.logTag, q("", ""));
                    AdManager.adStatus = 0;
                    AppLog.logDirect(AdManager.logTag, q("", ""));
                }
            }
        }

        if (AdManager.isAdReady()) {
            Event.getInstance().registerLifecycle(this, new MultiActionHandler(this, 10), q("", ""));
        }

        String manufacturer = Build.MANUFACTURER;
        isSpecialDevice = Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 32 &&
                (q("", "").equalsIgnoreCase(manufacturer) || q("", "").equalsIgnoreCase(manufacturer) ||
                        q("", "").equalsIgnoreCase(manufacturer) ||
                        q("", "").equalsIgnoreCase(manufacturer));
        ThemeSettings settings = ThemeSettings.getInstance(this);

        boolean isFirstRun = settings.isRemoteFeatureEnabled(this);
        if (!isFirstRun) {
            int defaultConfig = -100;
            int configValue = RemoteConfig.getInstance().getInt(this, q("", ""), defaultConfig);

            boolean isConfigDefault = configValue == defaultConfig;

            boolean isRemoteFeatureEnabled = settings.isRemoteFeatureEnabled(this);

            AppLog.logInfo(q("", "") + isConfigDefault
                    + q("", "") + isRemoteFeatureEnabled);

            adLoadEnabled = isConfigDefault && isRemoteFeatureEnabled;
            if (adLoadEnabled) {
                AppLog.logInfo(q("", ""));
                handler.sendEmptyMessageDelayed(MSG_CHECK_LANGUAGE_CHOICE, 10 * 1000);
            }
        }

        boolean isNightMode = ThemeSettings.getInstance(this).isNightModeActive(this);
        LottieAnimationView firstView = (LottieNoSaveView) binding.firstView;
        String str1;
        String str2;
        if (isNightMode) {
            str1 = "HXAfYSJoKG4hZyN0fWoVb24=";
            str2 = "2aNyg8CT";
        } else {
            str1 = "HXAfYSJoKGwhZyN0fWoVb24=";
            str2 = "1napYMdo";
        }
        firstView.setAnimation(q(str1, str2));
        ((LottieNoSaveView) binding.secondView).setAnimation(q("", ""));
        binding.getRoot().setBackgroundResource(isNightMode ? R.color.black : R.color.white);
        // 监听动画
        ((LottieNoSaveView) binding.firstView).addAnimatorListener(new SplashAnimationListener(this));
        ((LottieNoSaveView) binding.firstView).playAnimation();
        delayMillis = ConsentManager.getInstance().config.getSplashTimeout(this);
        startTime = System.currentTimeMillis();
        handler.sendEmptyMessageDelayed(MSG_CHECK_GO_NEXT, delayMillis);

        AdHelper.trackAdEvent(this, q("", ""), q("", ""));

        MmkvStore store = MmkvStore.Holder.INSTANCE;
        boolean firstV = store.getBoolean2(q("", ""), true);
        if (firstV) {
            WhatsAccountDbHelper.getInstance(this).updateAccounts();
            store.putBoolean(q("", ""), false);
        }


        // 检测文件
        String logFileName = "";
        try {
            File parentDirectory;
            // 获取父目录
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                parentDirectory = getDataDir();
            } else {
                parentDirectory = getFilesDir().getParentFile();
            }
            if (parentDirectory != null) {
                File[] matchingFiles = parentDirectory.listFiles(NameFragmentFilter.INSTANCE);
                if (null != matchingFiles && 0 != matchingFiles.length) {
                    // 构建文件名字符串
                    if (1 == matchingFiles.length) {
                        logFileName = matchingFiles[0].getName();
                    } else {
                        for (int i = 0; i < matchingFiles.length; i++) {
                            if (i == matchingFiles.length - 1) {
                                // 最后一个文件,直接添加文件名
                                logFileName += matchingFiles[i].getName();
                            } else {
                                // 非最后一个文件,添加文件名和分隔符
                                logFileName += matchingFiles[i].getName() + q("", "");
                            }
                        }
                    }
                    // 记录日志
                    AppLog.logInfo(q("", "") + logFileName);

                    // 记录事件
                    AnalyticsUtils.logEvent(this, q("", ""), logFileName);
                }
            }
        } catch (Exception e) {
            AppLog.logErr(e.getMessage(), e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (NativeSplashApi.Companion.getCommonImpl() == this) {
            NativeSplashApi.Companion.setCommonImpl(null);
        }
        if (AdManager.pendingShowA > 0) {
            AdManager.pendingShowA = 0;
            AppLog.logDirect(AdManager.logTag, q("", ""));
        }
        // 进行相应的清理操作
        if (this.binding != null && binding.firstView != null) {
            ((LottieNoSaveView) binding.firstView).removeAllAnimatorListeners();
        }
        handler.removeMessages(MSG_GO_NEXT_SCREEN);
        handler.removeMessages(MSG_CHECK_GO_NEXT);
        handler.removeMessages(MSG_UPDATE_PROGRESS);
        handler.removeMessages(MSG_CHECK_LANGUAGE_CHOICE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 展示闪屏页面广告
        AdManager.showAd(this, q("", ""));
        paused = false;
        if (restoring || resumeNavigate) {
            AppLog.logInfo(q("", ""));
            goToNextScreen();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(q("", ""), restoring);
        outState.putBoolean(q("", ""), resumeNavigate);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.hasFocus = hasFocus;
        AppLog.logInfo(q("", ""));
        // 获得焦点时，检测待执行的操作，进行跳转操作
        if (hasFocus && this.pendingFocusAction && this.isSpecialDevice) {
            long delay = (q("", "").equalsIgnoreCase(Build.MANUFACTURER) ? 2500 : 1000);
            // 延迟后再跳转
            handler.postDelayed(new SwitchRunnable(this, 7), delay);
        }
    }

    public void showSplashAd() {
        AppLog.logWarn(q("", ""));
        if (!hasFocus && isSpecialDevice) {
            this.pendingFocusAction = true;
        } else {
            if (isSpecialDevice) {
                ActivityExtendKt.launchWhenResumeDelayed(this, new DelayedShowAction(this, 6), 600);
            } else {
                ActivityExtendKt.launchWhenResume(this, new ShowAction(this, 7));
            }
        }
    }

    /** The step a splash runnable waits for: no longer waiting for focus, go to the next screen. */
    public void openNextScreen() {
        pendingFocusAction = false;
        goToNextScreen();
    }

    public void launchNext() {
        AppLog.logWarn(q("", ""));
        if (adReady) {
            showPrivacyIfNeeded();
            ActivityExtendKt.launchWhenResume(this, new g(this, 5));
        } else {
            Runnable cfg = new DelayedLaunchRunnable(this, 6);
            if (binding == null || binding.getRoot() == null) {
                cfg.run();
            } else {
                binding.getRoot().postDelayed(cfg, 500);
            }
            waitingForAd = true;
        }
    }

    public final void showPrivacyIfNeeded() {
        if (!ThemeSettings.getInstance(this).isRemoteFeatureEnabled(this)) {
            boolean filterAds = false;
            if (RemoteFeatureFlags.isEnabled() && ConsentManager.getInstance().config.isDebugEnabled(this)) {
                DebugPreferenceDataStore debugStore = DebugPreferenceDataStore.getInstance();
                MMKV mmkv = debugStore.mmkv;
                int adConfig;
                if (mmkv != null) {
                    adConfig = mmkv.getInt(q("", ""), 0);
                } else {
                    adConfig = 0;
                }
                // 0，跟随远程配置，1.过滤广告， 2.显示所有广告
                switch (adConfig) {
                    case 1:
                        filterAds = true;
                        break;
                    case 2:
                        filterAds = false;
                        break;
                    default:
                    case 0:
                        filterAds = AdRequestBuilder.shouldFilterAds();
                        break;
                }
            } else {
                filterAds = AdRequestBuilder.shouldFilterAds();
            }
            boolean shouldLoadAds = !filterAds && InterstitialAdHolder.getInstance().ad == null;
            if (shouldLoadAds) {
                AdHelper.preloadMainNativeAd(this);
            }
        }
    }

    public boolean waitingForAd = false;

    public final void goToNextScreen() {
        if (paused) {
            restoring = true;
            AppLog.logInfo(q("", ""));
            return;
        }

        showPrivacyIfNeeded();

        boolean shouldShowAds = PolicyNavigator.shouldShowAds(this);
        if (shouldShowAds) {
            ActivityRegistry activityRegistry = (ActivityRegistry) ActivityRegistry.holder.getInstance(this);
            ActivityHook hook = activityRegistry.hook;
            if (hook != null) {
                hook.attach(this);
            }
        }

        ThemeSettings settings = ThemeSettings.getInstance(this);
        boolean isFirstRun = settings.isRemoteFeatureEnabled(this);
        if (isFirstRun) {
            startActivity(new Intent(this, LanguageChoiceActivity.class));
        } else {
            if (settings.isRemoteFeatureEnabled(this)) {
                settings.setDarkHintShown(true);
                settings.setScreenMode(2);
            }
            if (shouldShowAds) {
                SubscribeActivity.start(this, q("", ""));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        boolean gestureEnabled = MmkvStore.Holder.INSTANCE.getBoolean2(q("", ""), false);
        android.support.v4.media.session.b_2.h("PXAfYSJoNmM8aT1pJ3lGcBVvFHIRbRxvGmsYaUZPP2UAIE4g", "y85O4RmH",
                new StringBuilder(), gestureEnabled);
        if (gestureEnabled) {
            startActivity(new Intent(this, GestureLockCheckingActivity.class));
        }

        finish();
        finished = true;
        restoring = false;
        StringBuilder builder = new StringBuilder().append(q("", ""));
        boolean filterAds = true;
        if (RemoteFeatureFlags.isEnabled() && ConsentManager.getInstance().config.isDebugEnabled(this)) {
            DebugPreferenceDataStore debugStore = DebugPreferenceDataStore.getInstance();
            MMKV mmkv = debugStore.mmkv;
            int adConfig;
            if (mmkv != null) {
                adConfig = mmkv.getInt(q("", ""), 0);
            } else {
                adConfig = 0;
            }
            // 0，跟随远程配置，1.过滤广告， 2.显示所有广告
            switch (adConfig) {
                case 1:
                    break;
                case 2:
                    filterAds = false;
                    break;
                default:
                case 0:
                    filterAds = AdRequestBuilder.shouldFilterAds();
                    break;
            }
        } else {
            filterAds = AdRequestBuilder.shouldFilterAds();
        }
        AppLog.logWarn(builder.append(filterAds).toString());
    }
}
