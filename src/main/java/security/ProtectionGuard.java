package security;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.random.Random;

/**
 * Signature check helper of the settings screen: the app's signing certificate as hex text, the
 * random source for the partial compare, and the mismatch report.
 */
public final class ProtectionGuard {
    public static final Random random = Random.Default;

    private ProtectionGuard() {
    }

    public static String getSignature(Context context) throws PackageManager.NameNotFoundException {
        return SignatureVerifier.getSignature(context);
    }

    /** A mismatch stops the screen: the settings screen calls this with nothing after it. */
    public static void onTampered() {
        SignatureVerifier.fail();
        throw new SecurityException("signature mismatch");
    }
}
