package callbacks;

import androidx.preference.Preference;

/**
 * Change listener of debug page preferences (the ad page switch, the web page text field):
 * accepting the change lets the debug data store (the page's PreferenceDataStore) keep it.
 */
public final class SwipeRefreshListener implements Preference.OnPreferenceChangeListener {
    public final Object target;
    public final int kind;

    public SwipeRefreshListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
