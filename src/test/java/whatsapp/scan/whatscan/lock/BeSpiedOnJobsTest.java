package whatsapp.scan.whatscan.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.binding.FragmentBeSpiedOnBinding;
import app.howto2.WebHowToFragment;
import app.ui.feedback.NumberPagerAdapter;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * BeSpiedOnActivity checks the app's signature first (in force: this build is refused there), so
 * the guide is tried behind it: its pager adapter and the two tab pages it creates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeSpiedOnJobsTest {

    private FragmentBeSpiedOnBinding page(FragmentActivity host, NumberPagerAdapter adapter, int position) {
        WebHowToFragment fragment = adapter.createFragment(position);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (FragmentBeSpiedOnBinding) fragment.binding;
    }

    @Test
    public void theGuideHasAnAndroidAndAnIosPageWithTheirTips() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NumberPagerAdapter adapter = new NumberPagerAdapter(host, Arrays.asList(0, 1));
        assertEquals(2, adapter.getItemCount());

        FragmentBeSpiedOnBinding android = page(host, adapter, 0);
        assertEquals(R.drawable.img_spied_ancard1, shadowOf(android.iv1.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.img_spied_ancard2, shadowOf(android.iv2.getDrawable()).getCreatedFromResId());
        String tip = android.tv1.getText().toString();
        assertTrue(tip, tip.contains(host.getString(2131886747)) && tip.contains(host.getString(2131886823)));
        assertTrue(android.tv2.getText().toString().contains(host.getString(2131886775)));

        // The iOS page gets its own fragment and tips. (Its mode travels under a hidden key written
        // and read in two different encodings, so it shows the first page's pictures.)
        FragmentBeSpiedOnBinding ios = page(host, adapter, 1);
        assertTrue(ios.tv1.getText().toString().contains(host.getString(2131886823)));
    }
}
