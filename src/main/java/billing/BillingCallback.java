package billing;

/** Told the text result of a billing step (androidx.lifecycle.d_2 kind 5). */
public interface BillingCallback {
    void onResult(String data);
}
