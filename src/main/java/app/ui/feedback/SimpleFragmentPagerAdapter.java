package app.ui.feedback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import lorretro.LorreTroHowToFragment;
import lorretro.LorreTroPermissionFragment;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapterBase {
    public SimpleFragmentPagerAdapter(FragmentActivity activity, List<Integer> list) {
        super(activity, list);
    }

    @Override // app.ui.feedback.FragmentPagerAdapterBase
    public Fragment createFragment(Object item, int position) {
        if (position == 0) {
            Bundle bundle = new Bundle();
            LorreTroHowToFragment lorreTroHowToFragment = new LorreTroHowToFragment();
            lorreTroHowToFragment.setArguments(bundle);
            return lorreTroHowToFragment;
        }
        Bundle bundle2 = new Bundle();
        LorreTroPermissionFragment lorreTroPermissionFragment = new LorreTroPermissionFragment();
        lorreTroPermissionFragment.setArguments(bundle2);
        return lorreTroPermissionFragment;
    }
}
