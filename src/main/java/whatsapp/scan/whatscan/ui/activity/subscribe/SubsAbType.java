package whatsapp.scan.whatscan.ui.activity.subscribe;

/**
 * The paywall's A/B groups. key is what is stored and what remote config names; productId is the
 * subscription the page sells (the product the app queries); freeTag is the offer tag of a free
 * trial (none known). currentSubType is the group picked in this process.
 */
public enum SubsAbType {
    Default("Default"),
    Sub_A("Sub_A"),
    Sub_B("Sub_B"),
    Sub_B_Review("Sub_B_Review");

    public static SubsAbType currentSubType;

    public final String key;
    public final String productId;
    public final String freeTag;

    SubsAbType(String key) {
        this.key = key;
        this.productId = androidx.window.layout.d_2.q("ImgLdDtjMW4QcCRlJGktbQ==", "9jUjHPCu");
        this.freeTag = "";
    }

    /** The group stored under this key; an unknown key gives Default. */
    public static SubsAbType getAbTypeFromType(String key) {
        for (SubsAbType type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return Default;
    }
}
