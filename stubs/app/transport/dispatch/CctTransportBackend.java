/*
 * Stand-in for Firebase datatransport's CctTransportBackend (not served), under the name the
 * app's merged dispatcher uses: the parts its send step reads.
 */
package app.transport.dispatch;

import java.net.URL;

import descriptors.Encoder;
import payload.JsonPayload;

public class CctTransportBackend {
    /** The request body encoder. */
    public final Encoder a_5;
    /** Read timeout in milliseconds. */
    public final int g;

    public CctTransportBackend(Encoder encoder, int readTimeoutMs) {
        this.a_5 = encoder;
        this.g = readTimeoutMs;
    }

    /** A request: the address, the body and the API key (null for none). */
    public static final class a_2 {
        public final URL a;
        public final JsonPayload b;
        public final String c;

        public a_2(URL url, JsonPayload body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    /** A response: the HTTP status, the redirect address and the wait before the next request. */
    public static final class b_2 {
        public final int a;
        public final URL b;
        public final long c;

        public b_2(int status, URL redirect, long nextRequestMillis) {
            this.a = status;
            this.b = redirect;
            this.c = nextRequestMillis;
        }
    }
}
