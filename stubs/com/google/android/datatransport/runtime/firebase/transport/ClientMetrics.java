/*
 * Stand-in for Firebase datatransport (not served): the client metrics its event store reports.
 */
package com.google.android.datatransport.runtime.firebase.transport;

import java.util.ArrayList;
import java.util.List;

public final class ClientMetrics {
    public final TimeWindow window;
    public final List<LogSourceMetrics> logSourceMetrics;
    public final GlobalMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List<LogSourceMetrics> logSourceMetrics, GlobalMetrics globalMetrics,
            String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }

    /**
     * This builder has only public fields, with no setters and no build method, unlike the
     * library's.
     */
    public static final class Builder {
        public TimeWindow window;
        public final List<LogSourceMetrics> logSourceMetrics = new ArrayList<>();
        public GlobalMetrics globalMetrics;
        public String appNamespace = "";
    }
}
