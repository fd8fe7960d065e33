/*
 * Casts an untyped manager to LocaleManager and returns its application or system locale list; an
 * argument of any other type throws ClassCastException.
 */
package app.compat;

import android.app.LocaleManager;
import android.os.LocaleList;

public class LocaleManagerCompat {
    public static LocaleList getApplicationLocales2(Object manager) {
        return ((LocaleManager) manager).getApplicationLocales();
    }

    public static LocaleList getSystemLocales2(Object manager) {
        return ((LocaleManager) manager).getSystemLocales();
    }
}
