/*
 * Stand-in for Firebase encoders' JSON data encoder (not served), under the name the app's code
 * uses: writes a request body as its JSON text.
 */
package jsonencoding;

import java.io.IOException;
import java.io.Writer;

import descriptors.Encoder;
import payload.JsonPayload;

public class EncoderFactory implements Encoder {
    public void encode(JsonPayload payload, Writer writer) throws IOException {
        writer.write(payload.json);
        writer.flush();
    }
}
