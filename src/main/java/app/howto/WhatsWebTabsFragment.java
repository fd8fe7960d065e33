/*
 * Shows the how-to screen's first step as two tabs over a ViewPager2, with pages built by
 * HowToPagerAdapter and tab views taken from two inflated tab bindings. pageChangeListener dims
 * the previously selected tab view and brightens the new one. The Next button asks the host
 * WhatsWebHowToActivity to switch to its guide fragment.
 */
package app.howto;

import com.google.android.material.tabs.TabLayoutMediator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.binding.TabAndroidBinding;
import app.binding.TabIosBinding;
import app.binding.TabsBinding;

import app.util2.CommonUtils;

import ui.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebHowToActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class WhatsWebTabsFragment extends BaseMvpFragment implements View.OnClickListener {

    public static final int FIRST_TAB_INDEX = 0;

    public h2.a_2 currentPage = null;

    /**
     * tabPositions feeds the adapter and pageFragments supplies the tab views; both are filled in
     * initViews, and entry i of each belongs to position i.
     */
    public final List<Integer> tabPositions = new ArrayList<>();
    public final List<h2.a_2> pageFragments = new ArrayList<>();

    // Highlights the selected page and dims the previous one
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // For example, moving from position 0 to 1 sets pageFragments[1] to alpha 1.0 and the
            // previous page to 0.7; on the first call currentPage is null, so only the new page
            // changes.
            final h2.a_2 page = pageFragments.get(position);
            page.b().setAlpha(1.0f);

            if (currentPage != null) {
                currentPage.b().setAlpha(0.7f);
            }
            currentPage = page;
        }
    };

    @Override
    public h2.a_2 createBinding(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.fragment_layout_whats_web_howto_1, null, false);
        // id follows the lookup in progress, so the exception names the first of tab_layout,
        // tv_next and view_pager that is missing.
        int id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) CommonUtils.findViewInChildren(rootView, R.id.tab_layout);

        if (tabLayout != null) {
            id = R.id.tv_next;
            AppCompatTextView tvNext = (AppCompatTextView) CommonUtils.findViewInChildren(rootView, R.id.tv_next);
            if (tvNext != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = (ViewPager2) CommonUtils.findViewInChildren(rootView, R.id.view_pager);
                if (viewPager != null) {
                    return new TabsBinding((ConstraintLayout) rootView, tabLayout, tvNext, viewPager);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pDGhJSXI6IA==",
                        "oGPLxi6j").concat(missingId));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Clearing first keeps each list at exactly two entries when initViews runs again for a
        // recreated view.
        tabPositions.clear();
        pageFragments.clear();
        tabPositions.add(0);
        pageFragments.add(TabAndroidBinding.inflate(getLayoutInflater()));
        tabPositions.add(1);
        pageFragments.add(TabIosBinding.inflate(getLayoutInflater()));

        // The pager is set not to save and restore its own state, and an offscreen limit of 2
        // keeps both pages attached.
        HowToPagerAdapter pagerAdapter = new HowToPagerAdapter(this, tabPositions);
        ((TabsBinding) binding).viewPager.setSaveEnabled(false);
        ((TabsBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((TabsBinding) binding).viewPager.setOffscreenPageLimit(2);

        // Tab i gets the Android or iOS label, with pageFragments[i].b() as its custom view, so
        // pageFragments must be filled before attach.
        TabLayoutMediator tabs =
                new TabLayoutMediator(((TabsBinding) binding).tabLayout, ((TabsBinding) binding).viewPager,
                        true, true,
                        (tab, position) -> tab.setText(position == 0
                                ? R.string.whatsweb_scan_use_platform_android
                                : R.string.whatsweb_scan_use_platform_ios)
                                .setCustomView(pageFragments.get(position).b()));
        tabs.attach();
        ((TabsBinding) binding).viewPager.registerOnPageChangeCallback(pageChangeListener);

        ((TabsBinding) binding).tvNext.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The callback is a field that refers to this fragment, so it is unregistered once the
        // view goes away; the null checks skip this when no binding exists.
        if (binding != null && ((TabsBinding) binding).viewPager != null) {
            ((TabsBinding) binding).viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onClick(View v) {
        // Only the Next button is handled, and only when the host is a WhatsWebHowToActivity.
        if (v == ((TabsBinding) binding).tvNext) {
            if (getActivity() instanceof WhatsWebHowToActivity) {
                final WhatsWebHowToActivity activity = (WhatsWebHowToActivity) getActivity();
                activity.showFragment(activity.guideFragmentTag);
            }
        }
    }
}
