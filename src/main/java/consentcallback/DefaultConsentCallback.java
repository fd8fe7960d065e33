package consentcallback;

import consent.ConsentCallbacks;
import gdpr.ConsentState;
import logging.AppLogger;

/**
 * The home screen's consent callbacks: any answer to the request (form ready, no form needed, an
 * error, a new status) ends the request; the form counts as showing from its show request until
 * its status arrives.
 */
public class DefaultConsentCallback implements ConsentCallbacks {
    @Override
    public void onFormLoaded() {
        ConsentState.initialized = true;
    }

    @Override
    public void onShowRequested() {
        ConsentState.dialogShowing = true;
    }

    @Override
    public void onError(String _msg) {
        AppLogger.getInstance().log(_msg);
        ConsentState.initialized = true;
    }

    @Override
    public void onStatusChanged(int _status) {
        ConsentState.dialogShowing = false;
        ConsentState.initialized = true;
    }
}
