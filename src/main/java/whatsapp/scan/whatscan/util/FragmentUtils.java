package whatsapp.scan.whatscan.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import ui.base.BaseMvpFragment;

public class FragmentUtils {

    /**
     *
     * @return 是否处理成功
     */
    public static boolean replaceFragment(FragmentManager fragmentManager, int id, Fragment fragment, String tag) {
        if (fragment == null) return false;

        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();

            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                for (Fragment fragment1 : fragments) {
                    if (fragment1 instanceof BaseMvpFragment && !fragment1.equals(fragment)) {
                        ft.setMaxLifecycle(fragment1, Lifecycle.State.STARTED);
                        ft.hide(fragment1);
                        fragment1.setUserVisibleHint(false);
                    }
                }
            }

            if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(id, fragment,  tag);
            }

            ft.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            fragment.setUserVisibleHint(true);

            if (!ft.isEmpty()) {
                ft.commitAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            AppLog.onError(e.getMessage(), e);
        }
        return false;
    }

}
