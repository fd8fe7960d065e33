package gdpr;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Where the home screen's consent request stands: initialized once the request has an answer,
 * dialogShowing while the consent form is on screen.
 */
public final class ConsentState {
    public static final String TAG = "ConsentState";
    public static boolean initialized;
    public static boolean dialogShowing;
    public static WeakReference<Context> contextRef;

    private ConsentState() {
    }
}
