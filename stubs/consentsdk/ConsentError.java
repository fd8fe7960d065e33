/* Stand-in for UMP's FormError (named consentsdk.ConsentError by the app). */
package consentsdk;

public class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
