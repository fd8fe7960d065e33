package tabconfig;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.debug.LookupKeys;

/** Titles the debug screens' tabs with the page keys the pager is built from. */
public final class DebugTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final DebugTabStrategy INSTANCE = new DebugTabStrategy();

    private DebugTabStrategy() {
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(LookupKeys.keys.get(position));
    }
}
