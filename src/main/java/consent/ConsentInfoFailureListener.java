/*
 * Turns a failed consent information update into a logged message, which is also passed to the
 * callbacks' onError.
 */
package consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

import consentsdk.ConsentError;
import logging.AppLogger;

public class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Context context;
    public final ConsentCallbacks callbacks;

    public ConsentInfoFailureListener(ConsentManager _manager, Context _context, ConsentCallbacks _callbacks) {
        context = _context;
        callbacks = _callbacks;
    }

    @Override
    public void onConsentInfoUpdateFailure(ConsentError formError) {
        // formError must be non-null here, since its message is read without a check.
        final String _errorMsg = androidx.window.layout.d_2.q("MG8Icy1uDU0ubjdnLHJ4Rh5yXkU7ciFyOg==", "sysfHyBz") + formError.message;
        AppLogger.getInstance().log(_errorMsg);
        if (callbacks != null) {
            callbacks.onError(_errorMsg);
        }
    }
}
