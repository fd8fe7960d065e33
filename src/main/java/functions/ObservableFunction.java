/*
 * TabLayoutMediator calls this once per tab position. It picks the host screen's title list and
 * its prebuilt tab views by kind, writes that position's title into the view, and installs the
 * view's root as the tab's custom view. Any kind other than 9 is handled as the saved-status
 * screen.
 */
package functions;

import android.os.Build;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import app.binding.TabTextBinding;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;
import whatsapp.scan.whatscan.ui.activity.staussaver.saved.SavedStatusActivity;

/**
 * Sets up each tab of a screen's pager with its title view, as the recent-status screen does:
 * kind 9 the deleted-messages screen, kind 13 the saved-status screen.
 */
public final class ObservableFunction implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object activity;
    public final int kind;

    public ObservableFunction(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        List<String> titles;
        TabTextBinding page;
        if (kind == 9) {
            LorreTroActivity lorreTroActivity = (LorreTroActivity) activity;
            titles = lorreTroActivity.titles;
            // Titles and tab views are read at the same position, so both lists need an entry for
            // every tab.
            page = lorreTroActivity.tabViews.get(position);
        } else {
            SavedStatusActivity savedStatusActivity = (SavedStatusActivity) activity;
            titles = savedStatusActivity.titles;
            page = savedStatusActivity.pages.get(position);
        }
        page.tvText.setText(titles.get(position));
        tab.view.setLongClickable(false);
        // Long-click is turned off and the tooltip is cleared; setTooltipText needs API 26, hence
        // the version check.
        if (Build.VERSION.SDK_INT >= 26) {
            tab.view.setTooltipText("");
        }
        tab.setCustomView(page.rootView);
    }
}
