package dispatch;

import androidx.preference.Preference;

/**
 * Change listener of a debug ad page text preference: accepting the change lets the debug data
 * store (the page's PreferenceDataStore) keep the new value.
 */
public final class DispatchListener implements Preference.OnPreferenceChangeListener {
    public final Object target;
    public final int kind;

    public DispatchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
