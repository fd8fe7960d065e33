package functions;

import android.os.Build;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.binding.TabTextBinding;
import whatsapp.scan.whatscan.ui.activity.staussaver.saved.SavedStatusActivity;

/** Kind 13: sets up each tab of the saved-status pager with its title view (as the recent screen does). */
public final class ObservableFunction implements TabLayoutMediator.TabConfigurationStrategy {
    public final SavedStatusActivity activity;
    public final int kind;

    public ObservableFunction(SavedStatusActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        TabTextBinding page = activity.pages.get(position);
        page.tvText.setText(activity.titles.get(position));
        tab.view.setLongClickable(false);
        if (Build.VERSION.SDK_INT >= 26) {
            tab.view.setTooltipText("");
        }
        tab.setCustomView(page.rootView);
    }
}
