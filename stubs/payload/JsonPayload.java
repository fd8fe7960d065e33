/* Stand-in for datatransport's batched log request (not served): the body as JSON text. */
package payload;

public class JsonPayload {
    public final String json;

    public JsonPayload(String json) {
        this.json = json;
    }
}
