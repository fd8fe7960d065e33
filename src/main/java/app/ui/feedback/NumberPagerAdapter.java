/*
 * Pager adapter that builds one WebHowToFragment per Integer item, storing the integer in the
 * fragment's arguments under the key returned by d_2.q.
 */
package app.ui.feedback;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.howto2.WebHowToFragment;

public class NumberPagerAdapter extends FragmentPagerAdapterBase<Integer, WebHowToFragment> {

    public NumberPagerAdapter(FragmentActivity activity, List<Integer> items) {
        super(activity, items);
    }

    @Override
    public WebHowToFragment createFragment(Integer integer, int position) {
        Bundle bundle = new Bundle();
        // The Integer is unboxed here, so a null item fails.
        bundle.putInt(androidx.window.layout.d_2.q("KHJQXzVvCWk7aTlu", "mEI7EzzU"), integer);
        WebHowToFragment webHowToFragment = new WebHowToFragment();
        webHowToFragment.setArguments(bundle);
        return webHowToFragment;
    }

}
