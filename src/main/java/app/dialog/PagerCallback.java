/*
 * Page-change callback for the how-to-use pager. It brings the selected page to full opacity, dims
 * the previous one, and records the selection in the dialog.
 */
package app.dialog;

import androidx.viewpager2.widget.ViewPager2;


import java.util.List;

public class PagerCallback extends ViewPager2.OnPageChangeCallback {
    public final WebHowToUseDialog fragment;
    public final List<h2.a_2> pages;

    public PagerCallback(WebHowToUseDialog fragment, List<h2.a_2> pages) {
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public void onPageSelected(int position) {
        // position indexes pages directly, so the list must match the pager's order and size.
        h2.a_2 page = pages.get(position);

        page.getRoot().setAlpha(1f);

        // The previous page dims to 0.7 before binding2 is replaced. On the first selection
        // binding2 is null, so nothing dims.
        if (fragment.binding2 != null) {
            fragment.binding2.getRoot().setAlpha(0.7f);
        }

        fragment.binding2 = page;
        fragment.setObstacleDistance(position);
    }
}
