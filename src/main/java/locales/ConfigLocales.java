/*
 * A thin wrapper giving a configuration's locale list, in preference order, through
 * ConfigurationCompat on every API level.
 */
package locales;

import android.content.res.Configuration;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

/** The locales of a configuration (ConfigurationCompat). */
public final class ConfigLocales {
    private ConfigLocales() {
    }

    public static LocaleListCompat getLocales(Configuration configuration) {
        return ConfigurationCompat.getLocales(configuration);
    }
}
