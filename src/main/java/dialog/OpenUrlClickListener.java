/*
 * Opens the stored address with an ACTION_VIEW intent when the dialog button is pressed; when no
 * installed app can handle that intent, the failure is logged and nothing else happens.
 */
package dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import whatsapp.scan.whatscan.util.AppLog;

/** A dialog button that opens an address (the store page) in whichever app shows it. */
public class OpenUrlClickListener implements DialogInterface.OnClickListener {
    public final String url;
    public final Activity activity;

    public OpenUrlClickListener(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught, so a device without a matching app does
            // not crash on this click.
            AppLog.logError(e.getMessage(), e);
        }
    }
}
