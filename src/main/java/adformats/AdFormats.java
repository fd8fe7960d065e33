package adformats;

/** The ad format names of the page ad config entries ("pg-b..." banner, "pg-n..." native). */
public final class AdFormats {
    public static final String BANNER = "banner";
    public static final String NATIVE = "native";

    private AdFormats() {
    }
}
