package adconfig;

/**
 * Holds the ad settings in use: AdHelper's remote values unless a debug screen swaps them.
 * AdHelper is found by name, as the ad waterfall finds its adapters, so that the screens reading
 * the settings don't need the whole ad helper to build.
 */
public class AdConfigHolder {
    static final String DEFAULT_CONFIG = "ads.AdHelper";

    public static AdConfigHolder instance;

    public AdConfig config;

    public static synchronized AdConfigHolder getInstance() {
        if (instance == null) {
            instance = new AdConfigHolder();
            try {
                instance.config = (AdConfig) Class.forName(DEFAULT_CONFIG).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }
}
