package app.tasks;

import androidx.preference.Preference;

/**
 * Preference change listener of the debug ad page (DebugAdPreferenceFragment): accepting a change
 * lets the preference write it to the debug data store.
 */
public final class TabConfigurator implements Preference.OnPreferenceChangeListener {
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
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
