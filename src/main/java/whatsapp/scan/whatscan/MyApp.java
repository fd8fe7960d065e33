/*
 * Application subclass that sets up process-wide services at startup: logging, MMKV storage with a
 * one-time move of the old SharedPreferences data, a crash handler, activity lifecycle callbacks
 * and night mode. Only in the main process, whose name equals the package name, does it go on to
 * reset saved activity state and per-account flags, load remote config, register the Flutter
 * engine, count launches and record install versions, set theme and language defaults, start
 * RemoteConfig, add process lifecycle observers and request the "first_app_show" ad. Every other
 * process runs SubProcessInitializer instead. The static instance is set first, so code run later
 * during startup can already reach it.
 */
package whatsapp.scan.whatscan;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.window.layout.d_2;

import app.activitycallbacks.AppActivityCallbacks;
import adconfig.AdManager;
import app.tool.decode.Decoder;
import appbase.BaseApplication;
import appconfig.ConfigLoader;
import appconfig.ConfigSettings;
import logging.AppLogger;
import lifecycle2.AppLifecycleCallbacks;
import config.DebugConfig;
import app.debug.CrashReportHandler;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import kk.callbacks.ActionCallback;
import install.InstallRepository;
import installdata.InstallInfo;
import logging.LogDispatcher;
import logtree.DefaultLogTree;
import config.RemoteConfig;
import app.settings.ThemeSettings;
import subprocess.SubProcessInitializer;
import sync.SyncManager;
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import com.lib.flutter.encrypt.EngineHelper;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.tencent.mmkv.MMKV;

import java.util.Objects;

import whatsapp.scan.whatscan.ads.flutter.FlutterEncryptConfig;
import whatsapp.scan.whatscan.base.holder.DefaultStatusProvider;
import whatsapp.scan.whatscan.base.holder.StatusViewHelper;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.firebase.hosting.HostingLifecycleObserver;
import whatsapp.scan.whatscan.util.ActivityManager;
import whatsapp.scan.whatscan.util.ApplicationLife;
import whatsapp.scan.whatscan.util.LanguageUtils;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.ProcessUtil;
import whatsapp.scan.whatscan.util.MmkvStore;

public class MyApp extends BaseApplication {

    /**
     * Assigned at the very start of onCreate, so it stays null until the application has been
     * created.
     */
    public static MyApp instance;

    /**
     * Super updates the configuration first; the stored language index is then applied again, so
     * the app keeps the user's chosen language instead of the one in the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //set app language on language change
        LanguageUtils.applyLanguage(getResources(), ThemeSettings.getInstance(this).getLanguageIndex());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Forced off before the startup log line below, so that line always reports isDebug:false.
        DebugConfig.isDebug = false;

        // 初始化日志
        LogDispatcher.addTree(new DefaultLogTree());

        // 获取当前进程名称
        String processName = ProcessUtil.getProcessName(this);
        // 获取应用程序的包名
        String packageName = getPackageName();

        // 记录应用启动信息
        AppLog.logInfo("==================onApp Create version:1.4.6 progressName:" + processName + "  isDebug:" + DebugConfig.isDebug + "==================");


        // A failure to clear WebView data is only logged, and startup carries on.
        try{
            AppUtils.clearWebViewData(this);
        }
        catch (Exception e)
        {
            AppLog.logError(e.getMessage(),e);
        }

        Debuger.disable();

        MmkvStore mmkvStore = MmkvStore.Holder.INSTANCE;
        // MMKV must be initialized before initStore and the import can use it. The prefs are
        // cleared right after the import, and commit writes this synchronously, so later launches
        // find the file empty and import nothing.
        try
        {
            MMKV.initialize(getApplicationContext());
            mmkvStore.initStore();
            // 把旧的 SharedPreferences 数据导入 MMKV 后清空
            SharedPreferences sharedPreferences = getSharedPreferences(MmkvStore.PREFS_NAME, 0);
            mmkvStore.mmkv.importFromSharedPreferences(sharedPreferences);
            sharedPreferences.edit().clear().commit();
        }
        catch (Throwable ex)
        {
            // The exception is rethrown, which ends onCreate, only when Decoder.isLoaded is true;
            // otherwise it is logged and startup carries on.
            if(Decoder.isLoaded) {
                AppLog.logException(ex);
                Log.e("ZoeSoLoaded","ZoeSo loaded success, throw mmkv this exception");
                throw ex;
            }
            else
            {
                Log.e("ZoeSoLoaded","ZoeSo not loaded, ignore mmkv this exception");
            }
        }

        //崩溃收集
        if (!CrashReportHandler.crashReportEnabled) {
            CrashReportHandler.crashReportEnabled = true;
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(defaultHandler));
        }

        // Both callbacks are registered in every process, in this order, before the process split
        // below.
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());
        registerActivityLifecycleCallbacks(new AppActivityCallbacks());
        // 应用夜间模式
        ThemeSettings.getInstance(this).setNightMode(ThemeSettings.getInstance(this).getNightMode2());

        // A secondary process has a name that differs from the package name, so it takes this
        // branch and skips all of the main-process setup.
        if (!TextUtils.equals(packageName, processName)) {
            // 主进程之外的其他进程
            SubProcessInitializer.init(this);
        } else {
            // Each write is guarded separately because storage may be null; when it is set, the
            // saved activity list, the saved activity and the last activity index are all reset.
            ActivityManager activityManager = ActivityManager.getInstance();
            if (activityManager.storage != null) {
                activityManager.storage.putString(ActivityManager.KEY_ACTIVITIES,"");
            }
            if (activityManager.storage != null) {
                activityManager.storage.putString(ActivityManager.KEY_SAVED_ACTIVITY,"");
            }
            if (activityManager.storage != null) {
                activityManager.storage.putInt(ActivityManager.KEY_LAST_ACTIVITY,0);
            }
            //进程存储
            for(WhatsAccount.UserAccount userAccount: WhatsAccount.UserAccount.values())
            {
                mmkvStore.putBoolean2("sp_process_" + userAccount.name(), false);
            }

            StatusViewHelper.getInstance().provider = new DefaultStatusProvider();

            PlayerFactory.setPlayManager(Exo2PlayerManager.class);

            // A sync update runs only after a successful config load; on failure nothing happens.
            ConfigLoader.LoadListener loadListener = new ConfigLoader.LoadListener() {
                @Override
                public void onResult(boolean isSucc) {
                    if (isSucc) {
                        SyncManager.getInstance().update(MyApp.this, false);
                    }

                }
            };

            ConfigSettings.getInstance().enabled = true;

            // At this point first run means the InstallInfo has installTime -1 or installVersion
            // 0. If reading it throws, the flag stays false. The value only decides the
            // initStoredVersion call below, and it is then replaced by the launch-count result.
            boolean isFirstRun=false;
            try {
                if (((InstallInfo) InstallRepository.getInstance().getInfo()).installTime == -1L
                        || ((InstallInfo) InstallRepository.getInstance().getInfo()).installVersion == 0) {
                    isFirstRun= true;
                }
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
            // The loader returned here is kept in DebugConfig.configHelper.
            DebugConfig.configHelper = ConfigLoader.load(loadListener);

            if (isFirstRun) {
                app.util.AppUtils.initStoredVersion(this);
            }

            // Uses the same policy as the MMKV block: the exception is rethrown only when
            // Decoder.isLoaded is true.
            try
            {
                EngineHelper.INSTANCE.registerEngine(this,false, FlutterEncryptConfig.configList, FlutterEncryptConfig.callback);
            }
            catch (Throwable ex)
            {
                if(Decoder.isLoaded)
                {
                    AppLog.logException(ex);
                    throw ex;
                }
                else
                {
                    AppLog.logInfo("ZoeSo not loaded, ignore this exception");
                }
            }


            // Both objects add no members of their own; they are only assigned so that the fields
            // are not null.
            AdManager.appCallback = new AdManager.AppCallback() {

            };

            AppLogger.getInstance().sLogListener = new AppLogger.LogListener() {

            };

            // The launch counter decides first run from now on. For example, a stored 0 becomes 1,
            // so first run is true; a stored 3 becomes 4, so it is false.
            try {
                int newCount = mmkvStore.getInt2("SP_START_APP_COUNT", 0) + 1;
                mmkvStore.putInt2("SP_START_APP_COUNT",newCount);
                isFirstRun=newCount<=1;

                // On first run, auto switch is turned on, screen mode is set to 1, and an adStatus
                // of -1 is changed to 1.
                if (isFirstRun) {
                    ThemeSettings.getInstance(this).setAutoSwitchEnabled(true);
                    ThemeSettings.getInstance(this).setScreenMode(1);
                    Objects.requireNonNull(ThemeSettings.getInstance(this));
                    if(app.ads4.AdManager.adStatus == -1)
                    {
                        app.ads4.AdManager.adStatus = 1;
                        AppLog.logDirect(app.ads4.AdManager.logTag,d_2.q("iryy5dGL3qze5O6AsqzM6PiblKjEIDpwGGE2aHk-GWEGbg==","2upctETt"));
                    }
                }
                else {
                    // On later runs, a language choice of -1 turns auto switch off and sets screen
                    // mode 0. Any other choice turns auto switch on only when the choice is 1, and
                    // screen mode is left as it is.
                    if (ThemeSettings.getInstance(this).getLanguageChoice() == -1) {
                        ThemeSettings.getInstance(this).setAutoSwitchEnabled(false);
                        ThemeSettings.getInstance(this).setScreenMode(0);
                        Objects.requireNonNull(ThemeSettings.getInstance(this));
                    }
                    else
                    {
                        ThemeSettings.getInstance(this).setAutoSwitchEnabled(ThemeSettings.getInstance(this).getLanguageChoice() == 1);
                        Objects.requireNonNull(ThemeSettings.getInstance(this));
                    }
                }

                // The first-install version gets 46 on first run. On a later run it gets 20, but
                // only if the value is still missing (-1). The active version is raised to 46 only
                // when the stored value is lower, for example -1 becomes 46, while 46 stays
                // unchanged.
                int userFirstInstallVersion = mmkvStore.getInt2("SP_USER_FIRST_INSTALL_VERSION", -1);
                int updateCheckVersionCode = mmkvStore.getInt2("SP_USER_ACTIVE_INSTALL_VERSION", -1);
                if (isFirstRun || userFirstInstallVersion == -1) {
                    if(isFirstRun) {
                        mmkvStore.putInt2("SP_USER_FIRST_INSTALL_VERSION",46);
                    }
                    else {
                        mmkvStore.putInt2("SP_USER_FIRST_INSTALL_VERSION", 20);
                    }
                }
                int versionCode = 46;
                if (versionCode > updateCheckVersionCode) {
                    mmkvStore.putInt2("SP_USER_ACTIVE_INSTALL_VERSION",versionCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // init setting
            LanguageUtils.applyLanguage(getResources(), ThemeSettings.getInstance(this).getLanguageIndex());


            Context applicationContext = getApplicationContext();
            RemoteConfig conf = RemoteConfig.getInstance();
            // The three strings are stored on RemoteConfig before init. The callback is set both
            // as a field and as the init argument.
            String configSource = d_2.q("B3RGcAU6Fi8FaDd0J3MOYSktRmR4MyouNWUtLjBwcA==","t1eXBOQD");
            String configName = d_2.q("GGUBczhvGS4icyRu","60l5GeG6");
            String configKey = d_2.q("L28XbSduK2MgbjBpLi4ycx5u","v9LzHtz1");
            ActionCallback remoteHostingConfigActionCallback = new ActionCallback(applicationContext);
            Log.e("RemoteHosting", "init");
            conf.configSource = configSource;
            conf.configName = configName;
            conf.configKey = configKey;
            conf.callback = remoteHostingConfigActionCallback;
            conf.init(applicationContext, remoteHostingConfigActionCallback);
            // Observers run in the order they were added, so HostingLifecycleObserver gets each
            // process lifecycle event before ApplicationLife.
            androidx.lifecycle.Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
            lifecycle.addObserver(new HostingLifecycleObserver());
            ApplicationLife applicationLife = ApplicationLife.INSTANCE;
            lifecycle.addObserver(applicationLife);
            // Requested last, after remote config and the lifecycle observers are in place.
            app.ads4.AdManager.showAd(this,"first_app_show");

        }

    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Forwards the trim level to Glide so it can release image memory.
        com.bumptech.glide.Glide.get(this).trimMemory(level);
    }
    /**
     * Holds only an owner reference and adds no behaviour of its own.
     */
    public static class PaidEventCallback implements app.ads3.AdManager.AppCallback { public MyApp owner; }
}
