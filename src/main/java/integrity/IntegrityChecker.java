package integrity;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.random.Random;

import security.SignatureVerifier;

/**
 * Signature check helper of one screen: the app's signing certificate as hex text, the random
 * source for the partial compare, and the mismatch report (the caller then aborts).
 */
public final class IntegrityChecker extends IntegrityGuard {
    public static final Random random = Random.Default;

    private IntegrityChecker() {
    }

    public static String getSignature(Context context) throws PackageManager.NameNotFoundException {
        return SignatureVerifier.getSignature(context);
    }

    public static String getSignatureString(Context context) throws PackageManager.NameNotFoundException {
        return SignatureVerifier.getSignature(context);
    }

    /** Reads the signing certificate; a package without one fails the check. */
    public static void verify(Context context) {
        try {
            fingerprint(context);
        } catch (Exception e) {
            fail();
        }
    }

    public static void onTampered() {
        SignatureVerifier.fail();
    }
}
