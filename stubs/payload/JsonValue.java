/* Stand-in for datatransport's log response (not served): the wait before the next request. */
package payload;

public class JsonValue {
    public final long value;

    public JsonValue(long value) {
        this.value = value;
    }
}
