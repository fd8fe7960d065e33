/*
 * Builds the pages of the how-to ViewPager2: position 0 gets a WhatsWebUseAndroidFragment and
 * every other position a SecondPageFragment, each with an empty argument Bundle.
 */
package app.howto;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.ui.feedback.FragmentPagerAdapterBase;

/**
 * Pager adapter creating one how-to page per item.
 */
public class HowToPagerAdapter extends FragmentPagerAdapterBase {

    public HowToPagerAdapter(Fragment fragment, List<?> items) {
        super(fragment, items);
    }

    @Override
    public Fragment createFragment(Object object, int position) {
        // The page choice depends only on position; items must still be Integers, or this cast
        // throws ClassCastException.
        Integer item = (Integer) object;
        final Fragment fragment;
        if (position == 0) {
            int pageIndex = WhatsWebUseAndroidFragment.FIRST_PAGE_INDEX;
            final Bundle args = new Bundle();
            fragment = new WhatsWebUseAndroidFragment();
            fragment.setArguments(args);
        } else {
            int pageIndex = SecondPageFragment.SECOND_PAGE_INDEX;
            final Bundle args = new Bundle();
            fragment = new SecondPageFragment();
            fragment.setArguments(args);
        }
        return fragment;
    }
}
