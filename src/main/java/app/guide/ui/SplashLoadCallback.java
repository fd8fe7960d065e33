/*
 * Records in SplashActivity whether ads may load, based on the RemoteConfig callback. onReady and
 * onSuccess set adLoadEnabled to true. onFailure sets it false and logs the exception. Each path
 * writes an info log line.
 */
package app.guide.ui;

import static androidx.window.layout.d_2.q;

import config.RemoteConfig;
import whatsapp.scan.whatscan.ui.activity.SplashActivity;
import whatsapp.scan.whatscan.util.AppLog;

public class SplashLoadCallback implements RemoteConfig.Callback {

    public final SplashActivity activity;

    public SplashLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        AppLog.logInfo(q("G3AXYSVlJWUlbz9lEG8IZg5nSW8eVjVyQ2kDbnpvDUMGYR1nNGRXIA==", "0l4yeMvU"));
        activity.adLoadEnabled = true;
    }

    @Override
    public void onFailure(Exception exception) {
        activity.adLoadEnabled = false;
        AppLog.logInfo(q("G3AXYSVlJWUlbz9lEG8IZg5nSW8eRjFpH3UeZVEg", "slqhzSmD") + exception);
    }

    @Override
    public void onSuccess(String str) {
        AppLog.logInfo(q("G3AXYSVlJWUlbz9lEG8IZg5nSW8eUyVjAmUXc0wg", "adl99Lpj"));
        activity.adLoadEnabled = true;
    }
}
