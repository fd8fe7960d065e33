/*
 * Serializes an EventMessage into the byte layout EntryDecoder reads.
 */
package app.codec;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EntryEncoder {
    /**
     * One buffer and stream are reused across calls, so calls on one instance must not overlap.
     */
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);
    public final DataOutputStream output = new DataOutputStream(buffer);

    public byte[] encode(EventMessage entry) {
        // Resetting drops the previous entry, so the returned bytes hold only this one.
        buffer.reset();
        try {
            // Strings are written NUL-terminated
            output.writeBytes(entry.schemeIdUri);
            output.writeByte(0);
            String str = entry.value;
            // A null value is written as an empty string, so decoding yields "" rather than null.
            if (str == null) {
                str = "";
            }
            output.writeBytes(str);
            output.writeByte(0);
            output.writeLong(entry.durationMs);
            output.writeLong(entry.id);
            output.write(entry.messageData);
            output.flush();
            return buffer.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
