package whatsapp.scan.whatscan.ads.openads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adloader.OpenAdLoader;
import app.ads3.InterstitialManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** The app-open ad on return to the app: with no ad to show, the loading screen goes away. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenAdJobsTest {

    @Test
    public void noLoadedAdMeansNothingToShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenAdManager manager = new OpenAdManager();
        manager.adLoader = new OpenAdLoader();
        assertFalse(manager.isAdAvailable(activity));
    }

    @Test
    public void failedLoadDropsTheLoader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenAdManager manager = new OpenAdManager();
        manager.adLoader = new OpenAdLoader();
        new OpenAdLoadListener(manager, activity).onAdFailed(new model.AdError("no fill"));
        assertNull(manager.adLoader);
    }

    /**
     * A loaded app-open ad shown by OpenAdManager: when the viewer closes it, the ad adapter's
     * close reaches the loader's show listener (OpenAdCallback), which drops the ad.
     */
    @Test
    public void closingAShownAdDropsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.tencent.mmkv.MMKV.initialize(activity);
        // not premium: PolicyNavigator.isTermsAccepted's key (hidden text, as it is)
        whatsapp.scan.whatscan.util.MmkvStore.Holder.INSTANCE.putBoolean2(
                androidx.window.layout.d_2.q("PFBtSSVfa0U_TwBFC0FE", "m3C3Umfi"), false);
        OpenAdManager manager = new OpenAdManager();
        OpenAdLoader loader = new OpenAdLoader();
        InterstitialManager adapter = new InterstitialManager();
        adapter.callback = loader.adListener;  // as the waterfall's load hands it on
        adapter.loadTimeMillis = System.currentTimeMillis();
        adapter.interstitialAd = new AppOpenAd() {
            @Override
            public void show(Activity a) {
                getFullScreenContentCallback().onAdShowedFullScreenContent();
            }
        };
        AppOpenAd ad = adapter.interstitialAd;
        loader.adapter = adapter;
        manager.adLoader = loader;

        manager.showAdIfReady(activity);
        assertNotNull(manager.adLoader);
        FullScreenContentCallback onScreen = ad.getFullScreenContentCallback();
        onScreen.onAdDismissedFullScreenContent();
        assertNull(manager.adLoader);
    }
}
