package app.ui.feedback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import recentstatus.RecentStatusFragment;

public class SingleFragmentPagerAdapter extends FragmentPagerAdapterBase {
    public SingleFragmentPagerAdapter(FragmentActivity activity, List<Object> list) {
        super(activity, list);
    }

    @Override // app.ui.feedback.FragmentPagerAdapterBase
    public Fragment createFragment(Object item, int position) {
        String keyMode = RecentStatusFragment.KEY_MODE;
        Bundle bundle = new Bundle();
        RecentStatusFragment recentStatusFragment = new RecentStatusFragment();
        bundle.putInt(RecentStatusFragment.KEY_MODE, position);
        recentStatusFragment.setArguments(bundle);
        return recentStatusFragment;
    }
}
