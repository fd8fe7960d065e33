/*
 * Stores a loaded consent form on the shared ConsentManager, then tells the callbacks the form is
 * ready.
 */
package consent;

import consentsdk.FormLoadSuccessListener;
import consentsdk.LoadedConsentForm;

public class ConsentFormLoadListener implements FormLoadSuccessListener {
    public final ConsentManager manager;
    public final ConsentCallbacks callbacks;

    public ConsentFormLoadListener(ConsentManager _manager, ConsentCallbacks _callbacks) {
        manager = _manager;
        callbacks = _callbacks;
    }

    @Override
    public void onConsentFormLoadSuccess(LoadedConsentForm consentForm) {
        // The form is stored first so that a callback reacting to onFormLoaded already finds
        // manager.consentForm set.
        manager.consentForm = consentForm;
        if (callbacks != null) {
            callbacks.onFormLoaded();
        }
    }
}
