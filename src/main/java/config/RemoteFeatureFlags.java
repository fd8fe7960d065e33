package config;

/** Remote switches the lock screens read; with no remote config served, the defaults hold. */
public final class RemoteFeatureFlags {
    private RemoteFeatureFlags() {
    }

    /** Screenshots of the lock screens: off unless a remote config turns them on. */
    public static boolean allowScreenshots() {
        return false;
    }

    public static boolean isScreenCaptureAllowed() {
        return allowScreenshots();
    }

    /** Ads switched off remotely: off unless a remote config turns it on. */
    public static boolean isAdFree() {
        return false;
    }
}
