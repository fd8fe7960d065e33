/*
 * Byte-array helpers: a UTF-8 charset constant, a range comparison and a bounds check.
 */
package app.util2;

import java.nio.charset.Charset;

public final class ByteArrays {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Compares z bytes of a from x with b from y and returns true when z is 0 or less; indexes are
     * not checked, so out-of-range access throws.
     */
    public static boolean rangeEquals(byte[] a, int x, byte[] b, int y, int z) {
        for (int i = 0; i < z; i++) {
            if (a[i + x] != b[i + y]) {
                return false;
            }
        }
        return true;
    }

    public static void checkOffsetAndCount(long arrayLength, long offset, long count) {
        // offset | count is negative exactly when either is negative, and arrayLength - offset <
        // count avoids summing. Example: length 10, offset 8, count 3 gives 2 < 3, so it throws.
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, count));
        }
    }
}
