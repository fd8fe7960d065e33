/* Stand-in for UMP's ConsentRequestParameters (+ Builder), under the app's name. */
package consentrequest;

public class RequestParams {
    public final boolean underAgeOfConsent;

    public RequestParams(Builder builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }

    public static class Builder {
        public boolean underAgeOfConsent;
    }
}
