package recentstatus;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;

/**
 * "Go to settings" on the blocked-permission layout: opens the app's details page; the answer
 * comes back to RecentStatusActivity.onActivityResult with request code 1028.
 */
public class RecentStatusClickListener implements View.OnClickListener {
    public final RecentStatusActivity activity;

    public RecentStatusClickListener(RecentStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 1028);
    }
}
