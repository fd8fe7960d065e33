package model;

import androidx.appcompat.widget.i_2;

/**
 * One step of an ad waterfall: the adapter class that loads it, the config entry it came from, and
 * the unit (id and options).
 */
public class AdRequestConfig {
    public final String adapterClassName;
    public final String entry;
    public final i_2 config;

    public AdRequestConfig(String adapterClassName, String entry, i_2 config) {
        this.adapterClassName = adapterClassName;
        this.entry = entry;
        this.config = config;
    }
}
