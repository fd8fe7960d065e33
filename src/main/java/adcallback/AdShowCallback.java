package adcallback;

import android.content.Context;

import model.AdError;
import model.AdInfo;

/** Hears what happens to a full-screen ad once it is asked to show. */
public interface AdShowCallback {
    void onAdShown(Context context, AdInfo info);

    void onAdClicked(Context context, AdInfo info);

    void onAdFailedToShow(AdError error);

    void onAdDismissed(Context context);
}
