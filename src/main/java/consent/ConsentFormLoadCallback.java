/*
 * Handles a consent form result: on an error, or when the manager has no consent information, it
 * logs a message and sends it to the manager's callbacks. Otherwise it logs the status by name and
 * passes the raw status to onStatusChanged. It reads the shared ConsentManager fields at call
 * time.
 */
package consent;

import android.content.Context;

import consentsdk.ConsentError;
import consentsdk.LoadedConsentForm;
import logging.AppLogger;

public class ConsentFormLoadCallback implements LoadedConsentForm.FormResultListener {
    public final ConsentManager manager;
    public final Context context;

    public ConsentFormLoadCallback(ConsentManager _manager, Context _context) {
        manager = _manager;
        context = _context;
    }

    @Override
    public void onResult(ConsentError consentError) {
        // A null consentInformation counts as failure because the success path reads the status
        // from it. The SDK detail is empty when consentError is null.
        if (consentError != null || manager.consentInformation == null) {
            final String _errorMsg = androidx.window.layout.d_2.q("JG8pc1FuQ00ubjdnLHJ4bx9DXG46ZSB0C28xbXxpFW0OczRlUDo=", "JUgG47lY") + (consentError != null ? consentError.message : "");
            AppLogger.getInstance().log(_errorMsg);
            if (manager.callbacks != null) {
                manager.callbacks.onError(_errorMsg);
            }
            return;
        }

        AppLogger.getInstance().log(
            androidx.window.layout.d_2.q("LW8dczRuA00pbipnNnJGQwhuAGUedAN0KHQ-czo=", "IKMrrnah") + ConsentManager.statusName(manager.consentInformation.getConsentStatus())
        );

        if (manager.callbacks != null) {
            manager.callbacks.onStatusChanged(manager.consentInformation.getConsentStatus());
        }
    }
}
