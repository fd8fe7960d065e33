/*
 * Stand-in for Firebase datatransport's EventInternal (not served), under the name the app's
 * merged tasks use: a stored event's transport name, payload and metadata.
 */
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventInternal(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    public Builder toBuilder() {
        Builder builder = new Builder(transportName, payload);
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class Builder {
        private final String transportName;
        private final byte[] payload;
        private final Map<String, String> metadata = new HashMap<>();

        public Builder(String transportName, byte[] payload) {
            this.transportName = transportName;
            this.payload = payload;
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventInternal build() {
            return new EventInternal(transportName, payload, metadata);
        }
    }
}
