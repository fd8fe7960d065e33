/*
 * Hashes a string with the MessageDigest algorithm named by an encoded constant and renders each
 * digest byte as two characters from HEX_CHARS, high nibble first, so the result is twice the
 * digest length.
 */
package app.ads.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexDigester {
    public static final String HEX_CHARS = androidx.window.layout.d_2.q("XjFBM2U1QTdwOSpiMGQDZg==", "uo5B0eQy");

    public String digestToHex(String input) {
        String hexCode = "";
        try {
            MessageDigest instance = MessageDigest.getInstance(androidx.window.layout.d_2.q("I0Q1", "Ho6buU5c"));
            // The bytes come from the platform default charset, so non-ASCII input can hash
            // differently under different charsets.
            instance.update(input.getBytes(), 0, input.getBytes().length);
            byte[] digest = instance.digest();
            if (digest != null) {
                StringBuffer hexBuffer = new StringBuffer(digest.length * 2);
                for (int i = 0; i < digest.length; i++) {
                    // The mask undoes sign extension: byte -89 gives (-89 >>> 4) & 15 = 10 and -89
                    // & 15 = 7, so HEX_CHARS indexes 10 and then 7 are appended.
                    hexBuffer.append(HEX_CHARS.charAt((digest[i] >>> 4) & 15)).append(HEX_CHARS.charAt(digest[i] & 15));
                }
                hexCode = hexBuffer.toString();
            }
            return hexCode;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // An unavailable algorithm yields an empty string rather than an exception.
            return "";
        }
    }
}
