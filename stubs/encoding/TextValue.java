/*
 * Stand-in for Firebase datatransport's Encoding (not served), under the name the app's merged
 * NativeAdCallback uses: the name of the format an event's payload is encoded in.
 */
package encoding;

public final class TextValue {
    public final String name;

    public TextValue(String name) {
        this.name = name;
    }
}
