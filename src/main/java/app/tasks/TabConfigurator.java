package app.tasks;

import android.os.Build;

import androidx.preference.Preference;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.binding.TabTextBinding;
import io.reactivex.functions.Consumer;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;

/**
 * One callback object for several hosts; kind and the interface called pick what target is:
 * kind 9 configures the deleted-message screen's tabs (LorreTroActivity), kind 12 stops a
 * pull-to-refresh spinner once a reload delivers (RecentStatusActivity), and the one-argument form
 * accepts a debug preference change, which the debug data store then keeps.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy, Consumer<Object>,
        Preference.OnPreferenceChangeListener {
    public final Object target;
    public final int kind;

    public TabConfigurator(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public TabConfigurator(Object target) {
        this(target, -1);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        LorreTroActivity activity = (LorreTroActivity) target;
        TabTextBinding tabView = activity.tabViews.get(position);
        tabView.tvText.setText(activity.titles.get(position));
        tab.view.setLongClickable(false);
        // setTooltipText exists only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            tab.view.setTooltipText("");
        }
        tab.setCustomView(tabView.rootView);
    }

    @Override
    public void accept(Object result) {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) target;
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Accepting the change lets the preference write it to the debug data store.
        return true;
    }
}
