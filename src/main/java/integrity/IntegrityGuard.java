package integrity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Random;

/**
 * Tamper check used by the lock screens: reads the app's real signing certificate through
 * PackageManager as hex text; the screens compare a slice of it with a constant and call
 * {@link #fail()} on a mismatch, which stops the screen.
 */
public class IntegrityGuard {
    public static final Random random = new Random();

    protected IntegrityGuard() {
    }

    @SuppressWarnings("deprecation")
    public static String fingerprint(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] signatures = info.signatures;
        if (signatures == null || signatures.length == 0) {
            throw new SecurityException("no signing certificate");
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : signatures[0].toByteArray()) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }

    public static String getSignature(Context context) throws PackageManager.NameNotFoundException {
        return fingerprint(context);
    }

    /** The certificate does not match: the screen stops here. */
    public static void fail() {
        throw new SecurityException("signature mismatch");
    }
}
