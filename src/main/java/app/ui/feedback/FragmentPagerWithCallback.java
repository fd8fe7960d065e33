package app.ui.feedback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.window.layout.d_2;

import java.util.List;

import app.guide.ui.HowToUseFragment;
import app.guide.ui.WebGuideFragment;

public class FragmentPagerWithCallback extends FragmentPagerAdapterBase {
    public PageListener listener;

    public interface PageListener {
    }

    public FragmentPagerWithCallback(Fragment fragment, List<Integer> list, PageListener pageListener) {
        super(fragment, list);
        this.listener = pageListener;
    }

    @Override // app.ui.feedback.FragmentPagerAdapterBase
    public Fragment createFragment(Object item, int position) {
        Integer num = (Integer) item;
        Fragment fragment;
        if (position == 0) {
            int flags = HowToUseFragment.flags;
            Bundle bundle = new Bundle();
            bundle.putInt(d_2.q("", ""), num.intValue());
            HowToUseFragment howToUseFragment = new HowToUseFragment();
            fragment = howToUseFragment;
            fragment.setArguments(bundle);
            howToUseFragment.listener = this.listener;
        } else {
            int zeroIndex = WebGuideFragment.INITIAL_STATE;
            Bundle bundle2 = new Bundle();
            bundle2.putInt(d_2.q("", ""), num.intValue());
            WebGuideFragment webGuideFragment = new WebGuideFragment();
            fragment = webGuideFragment;
            fragment.setArguments(bundle2);
            webGuideFragment.callback = this.listener;
        }
        return fragment;
    }
}
