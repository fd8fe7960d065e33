/*
 * Acts on a result delivered to onSuccess for MainActivity. It first logs result.a, result.b and
 * result.a(0) with fixed labels. When result.a is 2 and result.a(0) holds, it starts a flow
 * through the stored manager with constant 10072. When result.a is 3 and result.b is 11, it shows
 * the activity's snackbar.
 */
package app.guide.ui;

import static androidx.window.layout.d_2.q;

import android.content.IntentSender;

import java.util.Objects;

import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.util.AppLog;

public final class UpdateResultListener implements ca.e_2 {

    public final MainActivity activity;
    public final lb.b_2 updateManager;

    public UpdateResultListener(MainActivity activity, lb.b_2 updateManager) {

        this.activity = activity;
        this.updateManager = updateManager;
    }

    @Override
    public final void onSuccess(Object value) {

        MainActivity activity = this.activity;
        lb.b_2 manager = this.updateManager;
        lb.a_2 result = (lb.a_2) value;
        String notificationType = MainActivity.pendingNotificationType;
        Objects.requireNonNull(activity);
        StringBuilder builder = new StringBuilder();
        builder.append(q("DGhXYx1BSXA8ZTNkAXAJYTNlU2ErZAZuKnUvYytzF0wGc0ZlGGVLIAdwMmEgZSx2JmkfYS1pJWkNeWw9IA==", "OX2PyLNd"));
        android.support.v4.media.session.b_2.i(builder, result.a, "T2lccwJhVWwhdDd0IXNNPSA=", "3gCMGPnz");
        AppLog.logVerbose(builder.append(result.b)
                .append(q("T2lBVQZkWHQXVC9wMUEBbCh3FmRvPSA=", "CgvE1XIL")).append(result.a(0))
                .toString());
        if (result.a == 2 && result.a(0)) {
            try {
                lb.o_2 optionsBuilder = (lb.o_2) lb.c_2.c(0);
                optionsBuilder.b = true;
                // OR keeps any bits already set in c while adding 2.
                optionsBuilder.c |= 2;
                manager.d(result, activity, optionsBuilder.a(), 10072);
            } catch (IntentSender.SendIntentException e) {
                AppLog.logError(e.getMessage(), e);
            }
        } else if (result.a == 3 && result.b == 11) {
            activity.showSnackbar();
        }

    }
}
