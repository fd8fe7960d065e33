/*
 * Stand-in for Firebase datatransport (not served): the client metrics its event store reports.
 */
package com.google.android.datatransport.runtime.firebase.transport;

public final class TimeWindow {
    public final long startMs;
    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
