package whatsapp.scan.whatscan.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a_2;
import androidx.fragment.app.x_2;
import androidx.lifecycle.Lifecycle;

import java.util.List;

import common.CollectionUtil;
import ui.base.BaseMvpFragment;

public class FragmentUtils {

    /**
     *
     * @return 是否处理成功
     */
    public static boolean replaceFragment(x_2 fragmentManager, int id, Fragment fragment, String tag) {
        if (fragment == null) return false;

        try {
            a_2 ft = new a_2(fragmentManager);
            ft.f(id, fragment,  tag);

            List<Fragment> fragments = fragmentManager.M();
            if (CollectionUtil.isNotEmpty(fragments)) {
                for (Fragment fragment1 : fragments) {
                    if (fragment1 instanceof BaseMvpFragment && !fragment1.equals(fragment)) {
                        ft.q(fragment1, Lifecycle.State.STARTED);
                        ft.m(fragment1);
                        fragment1.y1(false);
                    }
                }
            }

            if (fragment.J0()) {
                ft.r(fragment);
            } else {
                ft.f(id, fragment,  tag);
            }

            ft.q(fragment, Lifecycle.State.RESUMED);
            fragment.y1(true);

            if (!ft.a_5.isEmpty()) {
                ft.d();
                return true;
            }
        } catch (Exception e) {
            AppLog.onError(e.getMessage(), e);
        }
        return false;
    }

}
