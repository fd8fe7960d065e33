package whatsapp.scan.whatscan.bean.type;

/**
 * The messenger whose notifications are captured. dbValue is what the message and chat rows store
 * in their chatPackage column; getDbValue() is the same value as a query argument.
 */
public enum ChatSupportApp {
    WhatsApp(1, "com.whatsapp", "com.whatsapp.w4b");

    public final int dbValue;
    public final String[] packageNames;

    ChatSupportApp(int dbValue, String... packageNames) {
        this.dbValue = dbValue;
        this.packageNames = packageNames;
    }

    public String getDbValue() {
        return String.valueOf(dbValue);
    }

    /** The supported messenger that posted under this package, or null. */
    public static ChatSupportApp fromPackage(String packageName) {
        for (ChatSupportApp app : values()) {
            for (String name : app.packageNames) {
                if (name.equals(packageName)) {
                    return app;
                }
            }
        }
        return null;
    }
}
