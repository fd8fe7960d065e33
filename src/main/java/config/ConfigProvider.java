/*
 * Declares the settings that the consent and scan code reads, each through a Context argument, so
 * an implementation can look the value up on every call instead of caching it. Values come back
 * typed: switches as boolean, counts and short timings as int, longer timings as long, and text as
 * String. Nothing here says where the values live or what defaults apply; that belongs to the
 * implementation handed in.
 */
package config;

import android.content.Context;

/**
 * The settings source of the consent and scan code: the debug screens hand in
 * app.debug.DebugConfigProvider, which reads each value from the debug data store.
 */
public interface ConfigProvider {
    String getLastUploadTag(Context context);

    long getRetryIntervalMs(Context context);

    boolean isTrackingEnabled(Context context);

    int getMaxCacheMinutes(Context context);

    boolean isAutoScanEnabled(Context context);

    boolean isDebugLogEnabled(Context context);

    boolean isNotificationEnabled(Context context);

    int getPollIntervalMs(Context context);

    int getRetryCount(Context context);

    boolean logDiagnostics(Context context);

    long getReadTimeoutMs(Context context);

    boolean isBackgroundSyncEnabled(Context context);

    boolean isHistoryEnabled(Context context);

    boolean isAvailable(Context context);

    String getDefaultLabel(Context context);

    boolean isOfflineModeEnabled(Context context);

    int getBatchTimeoutMs(Context context);

    int getSampleCount(Context context);

    int getSyncIntervalMs(Context context);

    boolean isVerboseLoggingEnabled(Context context);

    boolean isDiagnosticsEnabled(Context context);

    boolean isCacheEnabled(Context context);

    long getFlushIntervalMs(Context context);

    boolean isLegacyModeEnabled(Context context);

    int getPeriodMinutes(Context context);

    int getRetryDelaySec(Context context);

    String getServerHost(Context context);

    int getWindowMs(Context context);

    boolean isCompressionEnabled(Context context);

    /**
     * The only method that returns an array, giving several hours at once; callers must handle an
     * empty or null result as far as the implementation allows one.
     */
    int[] getScheduleHours(Context context);

    int getIdleTimeoutMs(Context context);

    int getBackoffMs(Context context);

    boolean isRemoteConfigEnabled(Context context);

    boolean isMetricsEnabled(Context context);

    boolean isAnalyticsEnabled(Context context);

    boolean isDryRunEnabled(Context context);
}
