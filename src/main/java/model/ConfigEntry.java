package model;

/** A named config entry with an optional variant (CommonUtils.findMatchingEntry). */
public class ConfigEntry {
    public final String name;
    public final String variant;

    public ConfigEntry(String name, String variant) {
        this.name = name;
        this.variant = variant;
    }
}
