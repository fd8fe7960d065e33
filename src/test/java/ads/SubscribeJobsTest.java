package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.MMKV;

import app.billing.SubscriptionCache;
import whatsapp.scan.whatscan.ui.activity.subscribe.SubsAbType;
import whatsapp.scan.whatscan.util.MmkvStore;

/** The paywall's choices behind the page's signature check: which page a stored group gets, and the price cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeJobsTest {

    /** A stored group key picks its page; an unknown or missing key gets the default page. */
    @Test
    public void storedGroupPicksPage() {
        for (SubsAbType type : SubsAbType.values()) {
            assertEquals(type, SubsAbType.getAbTypeFromType(type.key));
        }
        assertEquals(SubsAbType.Default, SubsAbType.getAbTypeFromType("no such group"));
        assertEquals(SubsAbType.Default, SubsAbType.getAbTypeFromType(null));
    }

    /** With nothing cached, a page shows no price and counts the trial as available. */
    @Test
    public void emptyCacheHasNoPriceAndAssumesTrial() {
        Context context = RuntimeEnvironment.getApplication();
        MMKV.initialize(context);
        assertEquals("", SubscriptionCache.getCachedString(context, "weekly"));
        assertEquals(0L, SubscriptionCache.getCachedLong(context, "weekly"));
        assertTrue(SubscriptionCache.hasUsedFreeTrial(context, SubsAbType.Sub_B));
        MmkvStore.Holder.INSTANCE.putString2("weekly", "$1.99");
        assertEquals("$1.99", SubscriptionCache.getCachedString(context, "weekly"));
        assertFalse(SubscriptionCache.getCachedString(context, "yearly").length() > 0);
    }
}
