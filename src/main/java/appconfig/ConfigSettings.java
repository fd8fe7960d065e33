package appconfig;

/** Whether the remote app config is loaded at start. */
public class ConfigSettings {
    private static final ConfigSettings INSTANCE = new ConfigSettings();
    public boolean enabled;

    public static ConfigSettings getInstance() {
        return INSTANCE;
    }
}
