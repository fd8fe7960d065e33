package prefs;

import whatsapp.scan.whatscan.util.MmkvStore;

/** Static reads from the app's key-value store (MMKV), for callers without a Context. */
public final class KeyValueStore {
    private KeyValueStore() {
    }

    public static String getString(String key, String defaultValue) {
        return MmkvStore.Holder.INSTANCE.getString2(key, defaultValue);
    }
}
