/*
 * Remote-config callback that logs start, failure and success. On success it also asks the
 * SyncManager singleton to run a sync with this callback's context.
 */
package kk.callbacks;

import android.content.Context;

import androidx.window.layout.d_2;

import config.RemoteConfig;

import sync.SyncManager;

import whatsapp.scan.whatscan.util.AppLog;

public class ActionCallback implements RemoteConfig.Callback {

    public final Context context;

    public ActionCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        AppLog.logInfo(d_2.q("", ""));
    }

    @Override
    public void onFailure(Exception e) {
        AppLog.logInfo(d_2.q("", "") + e.toString());
    }

    @Override
    public void onSuccess(String s) {
        AppLog.logInfo(d_2.q("", "") + s);
        // The sync runs only after a successful fetch, never on failure.
        SyncManager.getInstance().sync(context, false);
    }
}
