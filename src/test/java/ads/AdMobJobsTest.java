package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.i_2;

import com.google.ads.ADRequestList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ads.loader.BannerLoader;
import app.ads3.BannerAdProvider;
import app.ads3.RewardedManager;
import callbacks.AdLoadCallback;
import listeners.BannerListener;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.mmkv.MMKV;
import whatsapp.scan.whatscan.util.MmkvStore;

/**
 * The AdMob steps of the ad waterfalls, run against the AdMob stand-in (every load ends as no
 * fill): the placements hear the failure and go on; a premium user's rewarded unlock asks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdMobJobsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MMKV.initialize(activity);
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static AdRequestConfig step(Class<?> adapter, String unit) {
        return new AdRequestConfig(adapter.getName(), "entry", new i_2(unit));
    }

    /** Two AdMob banner units, both without fill: the banner placement hears one failure and no ad. */
    @Test
    public void admobBannerWaterfallEndsInOneFailure() {
        List<AdError> failures = new ArrayList<>();
        List<View> loaded = new ArrayList<>();
        ADRequestList list = new ADRequestList(new BannerListener() {
            public void onAdLoaded(Context context, View view, AdInfo info) { loaded.add(view); }
            public void onAdClicked(Context context, AdInfo info) { }
            public void onAdFailed(AdError error) { failures.add(error); }
        });
        list.add(step(BannerAdProvider.class, "banner-1"));
        list.add(step(BannerAdProvider.class, "banner-2"));

        BannerLoader loader = new BannerLoader(false);
        loader.start(activity, list, false);
        idle();

        assertEquals(1, failures.size());
        assertTrue(loaded.isEmpty());
        assertEquals(2, loader.index);
    }

    /** The bottom banner shows nothing when its AdMob waterfall fails; the container keeps no view. */
    @Test
    public void bottomBannerStaysEmptyWithoutFill() {
        FrameLayout container = new FrameLayout(activity);
        List<AdRequestConfig> requests = new ArrayList<>();
        requests.add(step(BannerAdProvider.class, "native-banner"));
        boolean[] failed = {false};
        nativeads.AdLoader.getInstance().listener = new nativeads.AdLoadListener() {
            @Override
            public void onAdFailed() { failed[0] = true; }
        };
        nativeads.AdLoader.getInstance().load(activity, requests);
        nativeads.AdLoader.getInstance().show(activity, container);
        idle();

        assertTrue(failed[0]);
        assertEquals(0, container.getChildCount());
        assertNull(nativeads.AdLoader.getInstance().adView);
    }

    /**
     * Rewarded unlock for a free user (the request UnsubUserDialog builds): its step reaches
     * RewardedManager's load, gets no fill, the dialog hears it and nothing shows.
     */
    @Test
    public void rewardedUnlockFailsWithoutFill() {
        MmkvStore.Holder.INSTANCE.putBoolean2(premiumKey(), false);
        int[] outcome = {0};
        ads3.AdManager manager = new ads3.AdManager();
        manager.loadAd(activity, adrequest.AdRequestBuilder.build(activity, "unlock", 0, false), new AdLoadCallback() {
            public void onAdLoaded() { outcome[0] = 1; }
            public void onAdFailed() { outcome[0] = -1; }
        });
        RewardedManager step = (RewardedManager) manager.adSession.adapter;
        idle();

        assertEquals(adrequest.AdRequestBuilder.REWARDED_UNIT, step.adUnitId);
        assertEquals(-1, outcome[0]);
        assertFalse(manager.isAdLoaded());
        assertFalse(manager.showAd(activity, null));
    }

    /** A premium user asks for no rewarded ad at all: no outcome, no session held. */
    @Test
    public void premiumUserLoadsNoRewardedAd() {
        MmkvStore.Holder.INSTANCE.putBoolean2(premiumKey(), true);
        int[] outcome = {0};
        ArrayList<AdRequestConfig> requests = new ArrayList<>();
        requests.add(step(RewardedManager.class, "rewarded-1"));
        ads3.AdManager manager = new ads3.AdManager();
        manager.loadAd(activity, requests, new AdLoadCallback() {
            public void onAdLoaded() { outcome[0] = 1; }
            public void onAdFailed() { outcome[0] = -1; }
        });
        idle();

        assertEquals(0, outcome[0]);
        assertNull(manager.adSession);
    }

    /** The key PolicyNavigator.isTermsAccepted reads the premium flag under (hidden text, as it is). */
    private static String premiumKey() {
        return androidx.window.layout.d_2.q("PFBtSSVfa0U_TwBFC0FE", "m3C3Umfi");
    }

    /** A placement with no interstitial ready lets the screen go on: its close step runs at once. */
    @Test
    public void placementWithoutAdGoesOn() {
        boolean[] closed = {false};
        app.ads2.AdGate.showAdWithCheck(activity, "", () -> closed[0] = true);

        assertTrue(closed[0]);
        assertFalse(app.ads2.AdGate.canShow(activity));
        assertFalse(app.ads2.AdGate.isLoaded());
    }

    /** The first-launch app-open event is reported once per reason, however often it is asked for. */
    @Test
    public void firstLaunchEventReportedOnce() {
        app.ads4.AdManager.adStatus = 1;
        int before = FirebaseAnalytics.recordedEvents.size();
        app.ads4.AdManager.showAd(activity, "first_app_show");
        app.ads4.AdManager.showAd(activity, "first_app_show");

        assertEquals(before + 1, FirebaseAnalytics.recordedEvents.size());
        assertEquals("first_app_show", FirebaseAnalytics.recordedEvents.get(before).params.getString("source"));
    }
}
