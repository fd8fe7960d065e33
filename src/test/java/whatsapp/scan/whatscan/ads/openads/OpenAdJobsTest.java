package whatsapp.scan.whatscan.ads.openads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import adloader.OpenAdLoader;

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
}
