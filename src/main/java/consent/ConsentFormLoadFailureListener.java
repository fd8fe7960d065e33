/*
 * Logs a consent form load failure and forwards the same text to the given callbacks' onError,
 * when there are callbacks.
 */
package consent;

import android.content.Context;

import consentsdk.ConsentError;
import consentsdk.FormLoadFailureListener;
import logging.AppLogger;

public class ConsentFormLoadFailureListener implements FormLoadFailureListener {
    public final Context context;
    public final ConsentCallbacks callbacks;

    public ConsentFormLoadFailureListener(ConsentManager _manager, Context _context, ConsentCallbacks _callbacks) {
        context = _context;
        callbacks = _callbacks;
    }

    @Override
    public void onConsentFormLoadFailure(ConsentError formError) {
        // This detail-free text is the fallback for a null formError. A non-null error replaces it
        // with its own prefix plus the error's message.
        String _errorMsg = androidx.window.layout.d_2.q("NG88cwluIU0ubjdnLHJ4bx9DXG46ZSB0C28xbXRvB2QxYTtsGXJl", "dHwRlUyE");
        if (formError != null) {
            _errorMsg = androidx.window.layout.d_2.q("L28rc1JuDk0ubjdnLHJ4bx9DXG46ZSB0C28xbXRvB2QqYSxsQnIfOg==", "GflE7z4U") + formError.message;
        }
        AppLogger.getInstance().log(_errorMsg);
        if (callbacks != null) {
            callbacks.onError(_errorMsg);
        }
    }
}
