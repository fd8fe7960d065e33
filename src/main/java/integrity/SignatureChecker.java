package integrity;

/** The feedback screen's name for the signature check of {@link IntegrityGuard}. */
public final class SignatureChecker extends IntegrityGuard {
    private SignatureChecker() {
    }
}
