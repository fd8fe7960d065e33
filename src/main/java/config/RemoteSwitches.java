package config;

/** Switches read once from the stored config; null until read. */
public final class RemoteSwitches {
    public static Boolean analyticsEnabled;

    private RemoteSwitches() {
    }
}
