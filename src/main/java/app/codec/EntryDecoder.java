/*
 * Decodes a metadata sample laid out as two NUL-terminated strings, two longs and trailing bytes,
 * the same order EntryEncoder writes.
 */
package app.codec;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class EntryDecoder extends SimpleMetadataDecoder {
    @Override
    public Metadata decode(MetadataInputBuffer options, ByteBuffer buffer) {
        byte[] array = buffer.array();
        // Only bytes up to the buffer's limit are parsed, even if the backing array is longer.
        return new Metadata(parse(new ParsableByteArray(array, buffer.limit())));
    }

    /**
     * Fields are read as scheme id, value, duration, then id; everything from the current position
     * to the limit becomes the message data.
     */
    public EventMessage parse(ParsableByteArray reader) {
        String string = reader.readNullTerminatedString();
        // A missing string makes decoding throw NullPointerException instead of building an
        // EventMessage with a null field.
        Objects.requireNonNull(string);
        String string2 = reader.readNullTerminatedString();
        Objects.requireNonNull(string2);
        // Remaining bytes after the two strings and two longs are the payload
        return new EventMessage(string, string2, reader.readLong(), reader.readLong(), Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.limit()));
    }
}
