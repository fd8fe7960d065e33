/*
 * Stand-in for the UMP internals the app calls inline (consent_sdk.zzc): zza(context).zzb() is
 * getConsentInformation, zza(context).zzc().zzb(..) is loadConsentForm. With no consent needed,
 * there is no form to load: the failure listener hears so.
 */
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import consentsdk.ConsentError;
import consentsdk.FormLoadFailureListener;
import consentsdk.FormLoadSuccessListener;

public class zzc {
    private static zzc instance;
    private final ConsentInformation information = new ConsentInformation();

    public static synchronized zzc zza(Context context) {
        if (instance == null) {
            instance = new zzc();
        }
        return instance;
    }

    public ConsentInformation zzb() {
        return information;
    }

    public zzc zzc() {
        return this;
    }

    public void zzb(FormLoadSuccessListener onLoaded, FormLoadFailureListener onFailed) {
        new Handler(Looper.getMainLooper()).post(() ->
                onFailed.onConsentFormLoadFailure(new ConsentError(1, "No available form can be built.")));
    }
}
