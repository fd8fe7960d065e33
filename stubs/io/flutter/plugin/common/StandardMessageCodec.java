/*
 * Stand-in for Flutter's StandardMessageCodec. With no Dart side to agree with, values (null,
 * booleans, numbers, strings, lists and maps of them) travel as Java serialization.
 */
package io.flutter.plugin.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

public class StandardMessageCodec implements MessageCodec<Object> {

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Any Serializable value is written here, whereas Flutter's codec throws for types
            // outside its own set.
            out.writeObject(message);
            out.close();
            ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.size());
            buffer.put(bytes.toByteArray());
            return buffer;
        } catch (IOException e) {
            throw new IllegalArgumentException("Unsupported value: " + message, e);
        }
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Rewinds first, whereas Flutter's codec reads from the buffer's current position.
        message.rewind();
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Message corrupted", e);
        }
    }
}
