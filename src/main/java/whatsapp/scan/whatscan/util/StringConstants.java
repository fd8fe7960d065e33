/*
 * Holds one string constant computed at class load from two literals.
 */
package whatsapp.scan.whatscan.util;

public class StringConstants {
    public static final String CONFIG_VALUE = androidx.window.layout.d_2.q("GGhTdAVjWG4UZTNkNmEOawdnHmEmbGdjAm0=", "NximmFyZ");
}
