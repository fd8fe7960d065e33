/*
 * Holds one process-wide WebView TracingConfig, null until assigned.
 */
package whatsapp.scan.whatscan.util;

import android.webkit.TracingConfig;

/**
 * 全局持有 TracingConfig
 */
public class TracingConfigHolder {

    public static TracingConfig config = null;
}
