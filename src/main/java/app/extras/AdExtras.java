package app.extras;

/** The extra text a native request of an ad-config list carries (GifDrawableEncoder.parseEntries). */
public class AdExtras {
    public final String value;

    public AdExtras(String value) {
        this.value = value;
    }
}
