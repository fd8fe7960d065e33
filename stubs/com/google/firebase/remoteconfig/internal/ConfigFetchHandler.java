/*
 * Stand-in for Firebase Remote Config's fetch handler (not served): there is no config server,
 * so a fetch hands back the finished task it was given.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

import app.tasks.TaskResult;

public class ConfigFetchHandler {
    /** Backoff minutes by attempt, as the library keeps them. */
    public static final int[] j = {2, 4, 8, 16, 32, 64, 128, 256};

    public Object b(TaskResult task, long minimumFetchIntervalSeconds, Map<String, String> customKeys) {
        return task;
    }
}
