package adicon;

/** The icon a native card shows when the ad has none (a drawable or mipmap id). */
public class AdIcon {
    public final int resId;

    public AdIcon(int resId) {
        this.resId = resId;
    }
}
