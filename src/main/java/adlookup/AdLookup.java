package adlookup;

import java.util.List;

import model.AdRequestConfig;

/** Finds a known request entry of one network by its entry key. */
public final class AdLookup {
    private AdLookup() {
    }

    /** The first entry in candidates of network source under key, or null when there is none. */
    public static AdRequestConfig findRequest(String source, String key, List<?> candidates) {
        if (candidates == null || key == null) {
            return null;
        }
        for (Object item : candidates) {
            if (item instanceof AdRequestConfig) {
                AdRequestConfig config = (AdRequestConfig) item;
                if (key.equals(config.entry) && source != null && source.equals(config.adapterClassName)) {
                    return config;
                }
            }
        }
        return null;
    }
}
