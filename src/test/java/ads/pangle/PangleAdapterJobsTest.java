/*
 * Tests the Pangle rewarded step by itself. Each test builds a request config whose bundle carries
 * the app id, passes it to a rewarded adapter, and counts the failures that a recording callback
 * receives. One test creates the adapter from its configured class name and idles the looper
 * before checking. The other calls the adapter directly and checks at once, with no idling.
 */
package ads.pangle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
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
 * Pangle waterfall steps: with the Pangle stand-in the SDK starts but no unit fills, so the
 * rewarded step reports the failure on the UI thread and holds nothing to show; a request
 * without an app id fails before the SDK is started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PangleAdapterJobsTest {

    /**
     * Keeps the text of each load failure and ignores every other callback; auto-refresh is
     * reported as off.
     */
    static class Recorder implements AdController.AdCallback {
        final List<String> failures = new ArrayList<>();

        public void onAdLoaded(Context context, View view, AdInfo info) { }
        public void onAdClicked(Context context, AdInfo info) { }
        public void onAdLoadFailed(Context context, AdError error) { failures.add(String.valueOf(error)); }
        public boolean isAutoRefresh() { return false; }
        public void onAdClosed(Context context) { }
        public void onRewarded(Context context) { }
        public void onAdImpression(Context context) { }
    }

    /**
     * Every request uses unit code "code-1" and puts the app id under "app_id" in the config's
     * bundle; the adapter class name comes from PangleInitializer.
     */
    private static AdRequestConfig request(String appId) {
        i_2 config = new i_2("code-1");
        ((Bundle) config.b).putString("app_id", appId);
        return new AdRequestConfig(PangleInitializer.INSTANCE.getRewardedClassName(), "entry", config);
    }

    @Test
    public void rewardedStepFailsWithNoFill() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter is created by reflection from the configured class name, as a waterfall step
        // would create it; the cast fails if that name is not PangleRewardedAdapter.
        PangleRewardedAdapter adapter = (PangleRewardedAdapter) Class.forName(PangleInitializer.INSTANCE.getRewardedClassName()).newInstance();
        Recorder recorder = new Recorder();
        adapter.load(activity, request("app-1"), recorder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, recorder.failures.size());
        // Once the load has failed the adapter holds nothing, so show returns false.
        assertFalse(adapter.isLoaded());
        assertFalse(adapter.show(activity));
    }

    @Test
    public void missingAppIdFailsAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        // An empty app id fails at once, with no looper idle, and the failure text names appId.
        new PangleRewardedAdapter().load(activity, request(""), recorder);
        assertEquals(1, recorder.failures.size());
        assertTrue(recorder.failures.get(0).contains("appId"));
    }
}
