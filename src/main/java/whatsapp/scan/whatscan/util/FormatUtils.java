package whatsapp.scan.whatscan.util;

import java.text.DecimalFormat;

/** Number formats of the app's logs and labels. */
public final class FormatUtils {
    /** Sizes with at most two decimals. */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    private FormatUtils() {
    }
}
