package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.window.layout.d_2;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adapters.BannerAdLoader;
import app.ads.loader.BannerLoader;
import app.overlay.AdRequestManager;
import app.util2.CommonUtils;
import model.AdRequestConfig;
import whatsapp.scan.whatscan.util.MmkvStore;

/** The language page's held card (loaded, shown, dropped for a premium user) and the region the ad units are picked by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdHoldersJobsTest {

    /** An adapter that counts how often it is torn down. */
    public static class CountingBanner extends BannerAdLoader {
        int destroyed;

        @Override
        public void load(Activity activity, AdRequestConfig requestConfig, AdCallback callback) {
        }

        @Override
        public void destroy(Activity activity) {
            destroyed++;
        }

        @Override
        public String getTag() {
            return "counting";
        }
    }

    @After
    public void clear() {
        AdRequestManager.instance = null;
    }

    /** A loaded card moves from its old parent into the page's banner container, which shows. */
    @Test
    public void loadedCardIsShownInTheContainer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(activity);
        container.setVisibility(View.GONE);
        assertFalse(d_2.w());
        assertFalse(d_2.D(activity, container, 0, true));

        FrameLayout oldParent = new FrameLayout(activity);
        TextView card = new TextView(activity);
        oldParent.addView(card);
        AdRequestManager.getInstance().adView = card;

        assertTrue(d_2.w());
        assertTrue(d_2.D(activity, container, 0, true));
        assertSame(container, card.getParent());
        assertEquals(0, oldParent.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    /** A premium user's request drops the held waterfall and card: the adapter is torn down and nothing shows. */
    @Test
    public void premiumRefreshDropsTheHeldCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdRequestManager holder = AdRequestManager.getInstance();
        CountingBanner adapter = new CountingBanner();
        holder.loader = new BannerLoader(false);
        holder.loader.adapter = adapter;
        holder.adView = new TextView(activity);
        holder.loading = true;

        holder.refresh(activity);

        assertEquals(1, adapter.destroyed);
        assertNull(holder.loader);
        assertFalse(holder.loading);
        assertFalse(d_2.w());
        assertFalse(d_2.D(activity, new LinearLayout(activity), 0, false));
    }

    /** The stored country setting wins (upper-cased); without it the system locale's country is used. */
    @Test
    public void regionComesFromSettingThenLocale() {
        Context context = RuntimeEnvironment.getApplication();
        MMKV.initialize(context);
        String key = d_2.q("DmRtYxl1V3QAeQljO2Rl", "1lVtBbFZ");
        MmkvStore.Holder.INSTANCE.putString2(key, "");
        String fromLocale = CommonUtils.getRegionCode(context);
        assertEquals(android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0).getCountry().toUpperCase(), fromLocale);

        MmkvStore.Holder.INSTANCE.putString2(key, "de");
        assertEquals("DE", CommonUtils.detectCountryCode(context));
    }

    /** The bindings' lookup searches the children only, not the view itself. */
    @Test
    public void childLookupSkipsTheViewItself() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        root.setId(7);
        TextView child = new TextView(context);
        child.setId(8);
        root.addView(child);
        assertSame(child, CommonUtils.findChildViewById(root, 8));
        assertNull(CommonUtils.findChildViewById(root, 7));
        assertNull(CommonUtils.findChildViewById(child, 8));
    }
}
