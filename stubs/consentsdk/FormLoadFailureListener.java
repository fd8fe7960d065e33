/* Stand-in for UMP's OnConsentFormLoadFailureListener. */
package consentsdk;

public interface FormLoadFailureListener {
    void onConsentFormLoadFailure(ConsentError error);
}
