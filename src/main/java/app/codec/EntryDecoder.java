package app.codec;

import decoding.DecodeOptions;
import decoding.DecodeResult;
import decoding.Observer;

import parsing.ByteReader;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class EntryDecoder extends Observer {
    @Override
    public DecodeResult decode(DecodeOptions options, ByteBuffer buffer) {
        // Reads the backing array from index 0 up to limit. array() throws for buffers without an
        // accessible array.
        byte[] array = buffer.array();
        return new DecodeResult(parse(new ByteReader(array, buffer.limit())));
    }

    /**
     * Field order must match EntryEncoder: key, value, start, end, then payload.
     */
    public Entry parse(ByteReader reader) {
        String string = reader.readString();
        Objects.requireNonNull(string);
        String string2 = reader.readString();
        Objects.requireNonNull(string2);
        // Remaining bytes after the two strings and two longs are the payload
        return new Entry(string, string2, reader.readLong(), reader.readLong(), Arrays.copyOfRange(reader.bytes, reader.position, reader.limit));
    }
}
