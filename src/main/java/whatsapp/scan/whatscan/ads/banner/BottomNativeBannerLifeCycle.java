/*
 * Lifecycle observer that shows a bottom banner ad in the given container while its activity is
 * resumed. The two flags are read once, in the constructor, from AdConfigHolder. onResume loads a
 * native banner request when adaptive banners are not used, then shows the ad in the container and
 * sets a load listener; onPause drops that listener. Both methods return early when consent does
 * not allow ad requests or the banner is turned off. onResume also clears and destroys the shared
 * AdLoader when PolicyNavigator.isTermsAccepted is true.
 */
package whatsapp.scan.whatscan.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.window.layout.d_2;

import adrequest.AdRequestBuilder;

import adui.AdTextConfig;

import adconfig.AdConfigHolder;
import consent.ConsentManager;

import nativeads.AdLoadListener;
import nativeads.AdLoader;

import app.settings.ThemeSettings;

import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class BottomNativeBannerLifeCycle implements DefaultLifecycleObserver {
    // Define a Activity variable
    public Activity activity;

    // Define a ViewGroup variable
    public ViewGroup bannerContainer;

    /**
     * The field defaults are overwritten by the constructor: showNativeBanner becomes true when
     * the config does not use adaptive banners.
     */
    public boolean showNativeBanner = false;
    public boolean isBannerEnabled = true;


    // Constructor that takes in an Activity and a ViewGroup
    public BottomNativeBannerLifeCycle(Activity activity, ViewGroup bannerContainer) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
        showNativeBanner = !AdConfigHolder.getInstance().config.useAdaptiveBanner(activity);
        //设置是否需要展示底部广告,为false 表示不展示
        isBannerEnabled = AdConfigHolder.getInstance().config.showBottomBanner(activity);
    }


    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // The terms check comes before the consent check, so the loader is cleaned up even when
        // ads cannot be requested.
        if(PolicyNavigator.isTermsAccepted(activity)) {
            AdLoader.getInstance().clear();
            AdLoader.getInstance().destroy(activity);
            return;
        }
        if (!ConsentManager.getInstance().canRequestAds(activity)) {
            return;
        }
        // Only the load depends on showNativeBanner; show is called in either case.
        if(!isBannerEnabled)
            return;
        // 为true表示加载原生广告
        if (showNativeBanner) {
            // 使用AdLoader加载一个广告,传入当前Activity和广告请求生成器
            AdLoader.getInstance().load(activity, AdRequestBuilder
                    .buildBannerRequests(activity, R.layout.ad_native_banner, AdTextConfig.getInstance(activity).enabled ? AdTextConfig.getInstance(activity).label : "", -1f,
                            R.mipmap.ic_launcher
                            , ThemeSettings.getInstance(activity).isDefaultFeatureOn()));
        }
        // 开始在指定容器中展示广告
        AdLoader.getInstance().show(activity, bannerContainer);
        // 设置广告加载监听器
        AdLoader.getInstance().listener = new AdLoadListener() {

        };
        AppLog.logInfo(d_2.q("", "") + activity.getComponentName());
    }


    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Unlike onResume, there is no terms check here; the listener is cleared only when consent
        // allows ads and the banner is enabled.
        if (!ConsentManager.getInstance().canRequestAds(activity)) {
            return;
        }

        if(!isBannerEnabled)
            return;
        AdLoader.getInstance().listener = null;
        AppLog.logInfo(d_2.q("", "") + activity.getComponentName());
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {}

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {}

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {}

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {}
}
