package app.ui.feedback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.ui.deletechat.LorreTroChatFragment;
import kl.lorretro.LorreTroMediaFragment;
import app.savedfiles.SavedFilesFragment;

public class ModeFragmentPagerAdapter extends FragmentPagerAdapterBase {
    public final int pageType;

    public ModeFragmentPagerAdapter(FragmentActivity activity, List<?> list, int pageType) {
        super(activity, list);
        this.pageType = pageType;
    }

    @Override // app.ui.feedback.FragmentPagerAdapterBase
    public Fragment createFragment(Object item, int position) {
        switch (this.pageType) {
            case 0:
                String modeKey = SavedFilesFragment.MODE_KEY;
                Bundle bundle = new Bundle();
                bundle.putInt(SavedFilesFragment.MODE_KEY, position);
                SavedFilesFragment savedFilesFragment = new SavedFilesFragment();
                savedFilesFragment.setArguments(bundle);
                return savedFilesFragment;
            default:
                if (position == 0) {
                    int initialTab = LorreTroChatFragment.INITIAL_TAB;
                    Bundle bundle2 = new Bundle();
                    LorreTroChatFragment lorreTroChatFragment = new LorreTroChatFragment();
                    lorreTroChatFragment.setArguments(bundle2);
                    return lorreTroChatFragment;
                }
                int modeNone = LorreTroMediaFragment.MODE_NONE;
                Bundle bundle3 = new Bundle();
                LorreTroMediaFragment lorreTroMediaFragment = new LorreTroMediaFragment();
                lorreTroMediaFragment.setArguments(bundle3);
                return lorreTroMediaFragment;
        }
    }
}
