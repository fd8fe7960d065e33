/* Stand-in for UMP's OnConsentFormLoadSuccessListener. */
package consentsdk;

public interface FormLoadSuccessListener {
    void onConsentFormLoadSuccess(LoadedConsentForm form);
}
