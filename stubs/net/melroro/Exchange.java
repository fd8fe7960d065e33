/*
 * Stand-in for OkHttp's exchange (OkHttp is not in this build), under the name the app's merged
 * ConnectionAllocation uses: one request and response on a connection, carried by a codec.
 */
package net.melroro;

public final class Exchange {
    public final RealConnection connection;
    public final Codec codec;

    public Exchange(RealConnection connection, Codec codec) {
        this.connection = connection;
        this.codec = codec;
    }

    public RealConnection connection() {
        return connection;
    }

    /** Writes the request and reads the response; cancel aborts them. */
    public interface Codec {
        void cancel();
    }
}
