/*
 * Stand-in for OkHttp's route planner (OkHttp is not in this build), under the name the app's
 * merged ConnectionAllocation uses: the connection it is still setting up, if any.
 */
package net.melroro;

public final class RoutePlanner {
    public RealConnection connectingConnection;
}
