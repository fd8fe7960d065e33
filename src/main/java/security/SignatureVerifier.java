package security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import kotlin.random.Random;

/**
 * Reads the app's signing certificate (as Signature.toCharsString, hex text) for the screens'
 * signature checks, which compare a slice of it with a constant. fail() reports a mismatch; the
 * caller then aborts.
 */
public final class SignatureVerifier {
    public static final Random random = Random.Default;

    private SignatureVerifier() {
    }

    /** The first signing certificate as hex text; "" when the package shows none. */
    public static String getSignature(Context context) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= 28) {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
        } else {
            signatures = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        }
        return signatures == null || signatures.length == 0 ? "" : signatures[0].toCharsString();
    }

    public static void fail() {
        android.util.Log.e("SignatureVerifier", "signature mismatch");
    }
}
