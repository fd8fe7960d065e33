package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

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

import adapters.BannerAdLoader;
import app.ads.loader.BannerLoader;
import listeners.BannerListener;
import model.AdError;
import model.AdInfo;
import model.AdRequestConfig;

/**
 * The banner waterfall: each step's adapter is created by name and asked for its unit; a step
 * that gets no fill hands over to the next, and the listener hears once when none is left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWaterfallJobsTest {

    /** A network adapter that, like every network here, has no ad to give. */
    public static class NoFillAdapter extends BannerAdLoader {
        static final List<String> requestedUnits = new ArrayList<>();

        @Override
        public void load(Activity activity, AdRequestConfig requestConfig, AdCallback callback) {
            requestedUnits.add((String) requestConfig.config.a);
            callback.onAdLoadFailed(activity, new AdError("No fill"));
        }

        @Override
        public void destroy(Activity activity) {
        }

        @Override
        public String getTag() {
            return "NoFill";
        }
    }

    private final List<AdError> failures = new ArrayList<>();
    private final BannerListener listener = new BannerListener() {
        public void onAdLoaded(Context context, View view, AdInfo info) { }
        public void onAdClicked(Context context, AdInfo info) { }
        public void onAdFailed(AdError error) { failures.add(error); }
    };
    private Activity activity;

    @Before
    public void setUp() {
        NoFillAdapter.requestedUnits.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ADRequestList waterfall(String... units) {
        ADRequestList list = new ADRequestList(listener);
        for (String unit : units) {
            list.add(new AdRequestConfig(NoFillAdapter.class.getName(), "entry", new i_2(unit)));
        }
        return list;
    }

    /** Every step fails as no fill: each unit is asked in order, then the placement hears one failure. */
    @Test
    public void noFillWalksEveryStepThenFails() {
        BannerLoader loader = new BannerLoader();
        loader.start(activity, waterfall("unit-1", "unit-2"), false);
        assertEquals(List.of("unit-1", "unit-2"), NoFillAdapter.requestedUnits);
        assertEquals(1, failures.size());
        assertNull(loader.activity);
    }

    /** A step whose adapter is not in the app ends the waterfall with a failure. */
    @Test
    public void unknownAdapterFails() {
        ADRequestList list = new ADRequestList(listener);
        list.add(new AdRequestConfig("no.such.Adapter", "entry", new i_2("unit")));
        new BannerLoader().start(activity, list, false);
        assertEquals(1, failures.size());
    }

    /** After a click on one of its ads, an unforced load is held back; a forced one goes on. */
    @Test
    public void clickHoldsBackUnforcedLoads() {
        BannerLoader clicked = new BannerLoader();
        clicked.recordClick(activity);
        clicked.start(activity, waterfall("unit-1"), false);
        assertTrue(NoFillAdapter.requestedUnits.isEmpty());
        assertEquals(1, failures.size());

        new BannerLoader().start(activity, waterfall("unit-2"), true);
        assertEquals(List.of("unit-2"), NoFillAdapter.requestedUnits);
    }
}
