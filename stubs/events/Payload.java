/*
 * Stand-in for Firebase datatransport's EncodedPayload (not served), under the name the app's
 * merged NativeAdCallback uses: an event's payload bytes and their encoding.
 */
package events;

import encoding.TextValue;

public final class Payload {
    public final TextValue encoding;
    public final byte[] bytes;

    public Payload(TextValue encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
