/*
 * Stand-in for OkHttp's connection pool (OkHttp is not in this build), under the name the app's
 * merged ConnectionAllocation uses: the pooled connections and how many idle ones it keeps.
 */
package net.melroro;

import java.util.ArrayDeque;
import java.util.Deque;

public final class RealConnectionPool {
    public final Deque<RealConnection> connections = new ArrayDeque<>();
    public final int maxIdleConnections;

    public RealConnectionPool(int maxIdleConnections) {
        this.maxIdleConnections = maxIdleConnections;
    }
}
