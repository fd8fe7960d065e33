package tf;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.random.Random;

import security.SignatureVerifier;

/**
 * Signature check helper of the policy screen: the app's signing certificate as hex text, the
 * random source for the partial compare, and the mismatch report (the caller then aborts).
 */
public final class ResourceCheck {
    public static final Random random = Random.Default;

    private ResourceCheck() {
    }

    public static String getSignatureHex(Context context) throws PackageManager.NameNotFoundException {
        return SignatureVerifier.getSignature(context);
    }

    public static void fail() {
        SignatureVerifier.fail();
    }
}
