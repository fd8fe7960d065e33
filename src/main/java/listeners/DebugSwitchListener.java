package listeners;

import androidx.preference.Preference;

/** The debug switch of the "other" debug page: accepting the change lets the debug data store keep it. */
public final class DebugSwitchListener implements Preference.OnPreferenceChangeListener {
    public static final DebugSwitchListener INSTANCE = new DebugSwitchListener();

    private DebugSwitchListener() {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
