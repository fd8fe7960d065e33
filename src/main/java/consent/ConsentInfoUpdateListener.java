/*
 * Runs after consent information has been updated. It logs the status, then reports an error and
 * stops when the status is 3 or 1. Otherwise, when a form is available, it starts loading it
 * through zzc.zza(context).zzc().zzb. That call uses a ConsentFormLoadListener and a
 * ConsentFormLoadFailureListener sharing this listener's manager and callbacks. Nothing happens
 * when the manager has no consentInformation, and nothing is reported when no form is available.
 */
package consent;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.ump.ConsentInformation;

import logging.AppLogger;

public class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager manager;
    public final Context context;
    public final ConsentCallbacks callbacks;

    public ConsentInfoUpdateListener(ConsentManager _manager, Context _context, ConsentCallbacks _callbacks) {
        manager = _manager;
        context = _context;
        callbacks = _callbacks;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (manager.consentInformation != null) {
            AppLogger.getInstance().log(
                    androidx.window.layout.d_2.q("LW8dczRuA00pbipnNnJGQwhuAGUedAN0VHQ-czo=", "5Kk5xsrH") + ConsentManager.statusName(manager.consentInformation.getConsentStatus())
            );

            // Nesses dois estados o formulário não é carregado
            if (manager.consentInformation.getConsentStatus() == 3
                    || manager.consentInformation.getConsentStatus() == 1) {
                // Statuses 3 and 1 end the flow with onError rather than a status change.
                if (callbacks != null) {
                    callbacks.onError(androidx.window.layout.d_2.q("Km8AJwYgXWUqZHZ0JiA0bxBkE2Ymcm0=", "F9nnr3ok"));
                }
                return;
            }

            AppLogger.getInstance().log(
                androidx.window.layout.d_2.q("LG9ccxNuTU0TbjdnMXJNaTRGHHIiQT9hHmwsYjtlOg==", "TZupwMWk") + manager.consentInformation.isConsentFormAvailable()
            );
            if (manager.consentInformation.isConsentFormAvailable()) {
                // Any Throwable from the load call, Errors included, is logged and reported
                // through onError with its message appended. It is not rethrown.
                try {
                    ConsentFormLoadListener _loadListener = new ConsentFormLoadListener(manager, callbacks);
                    ConsentFormLoadFailureListener _failureListener = new ConsentFormLoadFailureListener(manager, context, callbacks);
                    // The outcome arrives later on the two listeners: one stores the form on the
                    // manager, the other reports the failure.
                    zzc.zza(context).zzc().zzb(_loadListener, _failureListener);
                } catch (Throwable e) {
                    AppLogger.getInstance().logException(e);
                    if (callbacks != null) {
                        callbacks.onError(androidx.window.layout.d_2.q("Am8SZBdvBW1oZTNjNnASaQhuIA==", "0ZWRrA2U") + e.getMessage());
                    }
                }
            }
        }
    }
}
