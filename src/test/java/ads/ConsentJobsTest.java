/*
 * Runs the consent manager through Robolectric: one consent-info request is wired the way the home
 * screen wires it, and one form-load callback is given no information at all. Static state on
 * ConsentManager and ConsentState is cleared before each test, so no singleton or flag is carried
 * over from an earlier test. The request test idles the main looper before asserting, so any
 * callbacks queued there have run by the time status, ad permission and form are checked.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.ump.ConsentInformation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import consent.ConsentCallbacks;
import consent.ConsentFormLoadCallback;
import consent.ConsentInfoFailureListener;
import consent.ConsentInfoUpdateListener;
import consent.ConsentManager;
import consentcallback.DefaultConsentCallback;
import consentrequest.RequestParams;
import gdpr.ConsentState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentJobsTest {

    /**
     * Static fields outlive a single test in the same JVM, so the singleton and both flags are
     * reset here before every test.
     */
    @Before
    public void reset() {
        ConsentManager.instance = null;
        ConsentState.initialized = false;
        ConsentState.dialogShowing = false;
    }

    /** The home screen's request, joined as MainActivity joins it: no consent needed, no form. */
    @Test
    public void consentRequestEndsAsNotRequired() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity.getApplicationContext();
        ConsentManager manager = ConsentManager.getInstance();
        // Nothing has been requested yet, so ads may not be requested; this is the baseline the
        // request must change.
        assertFalse(manager.canRequestAds(activity));
        DefaultConsentCallback callback = new DefaultConsentCallback();
        manager.callbacks = callback;
        RequestParams.Builder builder = new RequestParams.Builder();
        // The request says the user is not under the age of consent.
        builder.underAgeOfConsent = false;
        (manager.consentInformation = zzc.zza(context).zzb())
                .requestConsentInfoUpdate(activity, new RequestParams(builder),
                        new ConsentInfoUpdateListener(manager, context, callback),
                        new ConsentInfoFailureListener(manager, context, callback));
        // Callbacks queued on the main looper run here, before the status checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ConsentInformation.NOT_REQUIRED, manager.consentInformation.getConsentStatus());
        assertTrue(manager.canRequestAds(activity));
        // No consent form is loaded when consent is not required.
        assertNull(manager.consentForm);
        assertTrue(ConsentState.initialized);
    }

    /** A form result with no error but no consent information reports an error, not a crash. */
    @Test
    public void formResultWithoutInformationReportsError() {
        ConsentManager manager = ConsentManager.getInstance();
        List<String> errors = new ArrayList<>();
        manager.callbacks = new ConsentCallbacks() {
            public void onFormLoaded() { }
            public void onShowRequested() { }
            public void onError(String msg) { errors.add(msg); }
            public void onStatusChanged(int status) { }
        };
        // Both arguments are null; the test expects exactly one onError call rather than an
        // exception.
        new ConsentFormLoadCallback(manager, null).onResult(null);
        assertEquals(1, errors.size());
    }
}
