/*
 * Stand-in for OkHttp's pooled connection (OkHttp is not in this build), under the name the app's
 * merged ConnectionAllocation uses: its sockets, the allocations holding it and its use counts.
 */
package net.melroro;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public final class RealConnection {
    public final Socket rawSocket;
    public final Socket socket;
    public final List<Reference<ConnectionAllocation>> allocations = new ArrayList<>();
    public int successCount;
    public long idleAtNanos = Long.MAX_VALUE;
    public boolean noNewExchanges;

    public RealConnection(Socket rawSocket, Socket socket) {
        this.rawSocket = rawSocket;
        this.socket = socket;
    }
}
