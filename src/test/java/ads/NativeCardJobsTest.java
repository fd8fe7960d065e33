package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import adloader.NativeAdLoader;
import adunits.AdUnits;
import adsource.AdSource;
import app.ads3.BannerAdProvider;
import callbacks.AdLoadCallback;
import kg.ui.resources.DimenValue;
import kg.ui.resources.IconResource;
import model.AdRequestConfig;
import nativead.MainNativeAdCache;

/** The home screen's native card: its waterfall, and showing what the waterfall gave. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeCardJobsTest {

    @After
    public void clear() {
        MainNativeAdCache cache = MainNativeAdCache.getInstance();
        cache.currentView = null;
        cache.pendingView = null;
        cache.pendingLoader = null;
        cache.currentLoader = null;
        cache.listener = null;
    }

    /** The waterfall: exchange unit, native units high to low (null left out), then the fallback. */
    @Test
    public void waterfallKeepsItsOrderAndLeavesOutMissingUnits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<AdRequestConfig> steps = AdUnits.buildRequests(activity, 7, "home",
                new adx.AdxAdUnit("adx"), null, new DimenValue(0f), new adicon.AdIcon(3),
                new IconResource(activity, "high"), null, new IconResource(activity, "low"),
                new fallback.FallbackAdUnit(activity, "app", "backup"));
        assertEquals(4, steps.size());
        assertEquals(AdSource.ADX, steps.get(0).adapterClassName);
        assertEquals("high", steps.get(1).config.a);
        assertEquals("low", steps.get(2).config.a);
        assertEquals(AdSource.BACKUP, steps.get(3).adapterClassName);
    }

    /**
     * The home screen's card request (MainActivity.onResume's preload): each of its five steps
     * (exchange unit, three native units, fallback) loads through a view adapter to the AdMob
     * stand-in's no fill, and the screen waiting on the card hears one failure.
     */
    @Test
    public void homeCardRequestWalksEveryStepThenFailsOnce() {
        whatsapp.scan.whatscan.MyApp.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] failures = {0};
        MainNativeAdCache cache = MainNativeAdCache.getInstance();
        cache.listener = new AdLoadCallback() {
            public void onAdLoaded() { }
            public void onAdFailed() { failures[0]++; }
        };
        AdHelper.preloadMainNativeAd(activity);
        NativeAdLoader loader = cache.pendingLoader;
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, failures[0]);
        assertEquals(5, loader.requestList.size());
        assertEquals(5, loader.index);
        assertTrue(loader.adapter instanceof BannerAdProvider);
    }

    /** With nothing loaded the card's container is hidden. */
    @Test
    public void noAdHidesTheContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        assertFalse(AdHelper.showMainNativeAd(activity, container));
        assertEquals(View.GONE, container.getVisibility());
    }

    /** A loaded card waiting in the cache is moved into the container and shown. */
    @Test
    public void loadedCardIsShown() {
        // no app of an earlier test decides the user's ad state here
        whatsapp.scan.whatscan.MyApp.instance = null;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View card = new TextView(activity);
        MainNativeAdCache.getInstance().pendingView = card;
        FrameLayout container = new FrameLayout(activity);
        assertTrue(AdHelper.showMainNativeAd(activity, container));
        assertSame(card, container.getChildAt(0));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(card, MainNativeAdCache.getInstance().currentView);
    }
}
