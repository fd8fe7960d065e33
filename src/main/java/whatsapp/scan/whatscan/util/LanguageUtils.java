package whatsapp.scan.whatscan.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

import app.settings.ThemeSettings;

/**
 * The app's languages. The stored language index (ThemeSettings) is the ordinal of
 * {@link Language}; an index out of range (-1: none chosen) follows the system language.
 */
public final class LanguageUtils {

    public enum Language {
        English(new Locale("en", "US"), "English", "\uD83C\uDDFA\uD83C\uDDF8"),
        Indy(new Locale("hi", "IN"), "हिन्दी", "\uD83C\uDDEE\uD83C\uDDF3"),
        Spain(new Locale("es", "ES"), "Español", "\uD83C\uDDEA\uD83C\uDDF8"),
        Spain_mexico(new Locale("es", "MX"), "Español (México)", "\uD83C\uDDF2\uD83C\uDDFD"),
        Indonesia(new Locale("in", "ID"), "Bahasa Indonesia", "\uD83C\uDDEE\uD83C\uDDE9"),
        Melayu(new Locale("ms", "MY"), "Bahasa Melayu", "\uD83C\uDDF2\uD83C\uDDFE"),
        Arab(new Locale("ar", "SA"), "العربية", "\uD83C\uDDF8\uD83C\uDDE6"),
        Portugues(new Locale("pt", "BR"), "Português", "\uD83C\uDDE7\uD83C\uDDF7");

        public final Locale locale;
        public final String name;
        public final String emoji;

        Language(Locale locale, String name, String emoji) {
            this.locale = locale;
            this.name = name;
            this.emoji = emoji;
        }
    }

    /** The system locale at start. */
    public static final Locale defaultLocale = Locale.getDefault();
    /** The locale last applied. */
    public static Locale locale = defaultLocale;
    public static Locale currentLocale = defaultLocale;

    private LanguageUtils() {
    }

    /** Sets the locale of the given index (or the system one) on these resources. */
    public static void applyLanguage(Resources resources, int index) {
        Language[] languages = Language.values();
        Locale target = index >= 0 && index < languages.length ? languages[index].locale : defaultLocale;
        locale = target;
        currentLocale = target;
        Configuration configuration = resources.getConfiguration();
        if (target.equals(configuration.locale)) {
            return;
        }
        configuration.setLocale(target);
        configuration.setLayoutDirection(target);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void applyLocale(Resources resources, int index) {
        applyLanguage(resources, index);
    }

    public static void updateResources(Resources resources, int index) {
        applyLanguage(resources, index);
    }

    /** Stores the chosen language and applies it to the context's resources. */
    public static void setLocale(Context context, int index) {
        ThemeSettings.getInstance(context).setLanguageIndex(index);
        applyLanguage(context.getResources(), index);
    }

    public static void setLanguage(Context context, int index) {
        setLocale(context, index);
    }

    /** The locale the context's resources use now. */
    public static Locale getLocale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }

    public static Locale getCurrentLocale(Context context) {
        return getLocale(context);
    }
}
