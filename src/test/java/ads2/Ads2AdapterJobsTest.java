/*
 * Each test creates an ads2 adapter by reflection from a class name held in AdsInitializer, loads
 * it into a Robolectric activity with a Recorder as its callback, and then checks what the
 * Recorder saw. The interstitial and rewarded steps must report exactly one load failure and keep
 * no ad, and the main looper is drained first so that posted callbacks have run. The banner step
 * is given a null request, and its failure is checked without draining the looper.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.i_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import adapters.AdController;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;

/**
 * Waterfall steps of the ads2 adapters (as NotificationActions names them through AdsInitializer):
 * with the AdMob stand-in no unit fills, so each step reports a load failure and holds no ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Ads2AdapterJobsTest {

    /**
     * Counts successful loads and keeps each failure as String.valueOf text, so a null error still
     * adds one entry, "null". Clicks, closes, rewards and impressions are ignored, and
     * auto-refresh is reported off.
     */
    static class Recorder implements AdController.AdCallback {
        final List<String> failures = new ArrayList<>();
        int loads;

        public void onAdLoaded(Context context, View view, AdInfo info) { loads++; }
        public void onAdClicked(Context context, AdInfo info) { }
        public void onAdLoadFailed(Context context, AdError error) { failures.add(String.valueOf(error)); }
        public boolean isAutoRefresh() { return false; }
        public void onAdClosed(Context context) { }
        public void onRewarded(Context context) { }
        public void onAdImpression(Context context) { }
    }

    /**
     * Class.newInstance needs an accessible no-argument constructor, and it passes on checked
     * exceptions thrown by that constructor, hence throws Exception. A named class that is not an
     * AdController fails here with ClassCastException.
     */
    private static AdController adapterNamed(String className) throws Exception {
        return (AdController) Class.forName(className).newInstance();
    }

    @Test
    public void interstitialStepFailsWithNoFill() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdLoader loader = (InterstitialAdLoader) adapterNamed(AdsInitializer.interstitialClassName);
        Recorder recorder = new Recorder();
        loader.load(activity, new AdRequestConfig(AdsInitializer.interstitialClassName, "entry", new i_2("unit-1")), recorder);
        // Runs every task queued on the main looper, so a failure callback delivered through a
        // post reaches the Recorder before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.failures.size());
        assertEquals(0, recorder.loads);
        // Checks the adapter's own state as well as the callback, so a failed load must also leave
        // nothing cached.
        assertFalse(loader.isAdAvailable());
    }

    @Test
    public void rewardedStepFailsWithNoFill() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdWrapper wrapper = (InterstitialAdWrapper) adapterNamed(AdsInitializer.rewardedClassName);
        Recorder recorder = new Recorder();
        wrapper.load(activity, new AdRequestConfig(AdsInitializer.rewardedClassName, "entry", new i_2("unit-2")), recorder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.failures.size());
        assertNull(wrapper.interstitialAd);
        // With interstitialAd null, show must answer false rather than display anything.
        assertFalse(wrapper.show(activity));
    }

    @Test
    public void missingRequestIsReportedNotLoaded() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        // The null third argument leaves the request without the value the other tests pass, and
        // that alone must produce one failure.
        adapterNamed(AdsInitializer.bannerClassName).load(activity, new AdRequestConfig(AdsInitializer.bannerClassName, "entry", null), recorder);
        assertEquals(1, recorder.failures.size());
    }
}
