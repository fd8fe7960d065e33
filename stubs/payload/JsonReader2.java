/*
 * Stand-in for datatransport's log response parser (not served): reads nextRequestWaitMillis
 * from the response JSON; a missing field gives 0.
 */
package payload;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class JsonReader2 {
    private JsonReader2() {
    }

    public static Object parse(Reader reader) throws IOException {
        long wait = 0;
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                if ("nextRequestWaitMillis".equals(json.nextName())) {
                    wait = Long.parseLong(json.nextString());
                } else {
                    json.skipValue();
                }
            }
            json.endObject();
        } finally {
            json.close();
        }
        return new JsonValue(wait);
    }
}
