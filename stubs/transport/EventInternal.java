/*
 * Stand-in for Firebase datatransport's EventInternal (not served), under the name the app's
 * merged tasks use: a stored event's transport name, times, payload, code and metadata.
 */
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import events.Payload;

/**
 * The builder gathers fields, and build copies metadata into an unmodifiable map, so later builder
 * edits never reach the event; toBuilder copies fields back. Unlike datatransport's builder, build
 * never throws when name, payload or times are unset.
 */
public final class EventInternal {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Payload payload;
    public final Integer code;
    public final Map<String, String> metadata;

    private EventInternal(Builder builder) {
        this.transportName = builder.transportName;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.payload = builder.payload;
        this.code = builder.code;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(builder.metadata));
    }

    public static Builder builder() {
        return new Builder();
    }

    public Builder toBuilder() {
        Builder builder = builder().setName(transportName).setTime(eventMillis).setDuration(uptimeMillis).setPayload(payload);
        builder.code = code;
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class Builder {
        private String transportName;
        private long eventMillis;
        private long uptimeMillis;
        private Payload payload;
        public Integer code;
        private final Map<String, String> metadata = new HashMap<>();

        public Builder setName(String transportName) {
            this.transportName = transportName;
            return this;
        }

        public Builder setTime(long eventMillis) {
            this.eventMillis = eventMillis;
            return this;
        }

        public Builder setDuration(long uptimeMillis) {
            this.uptimeMillis = uptimeMillis;
            return this;
        }

        public Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public EventInternal build() {
            return new EventInternal(this);
        }
    }
}
