package interceptor;

/** A screen that says whether the app-open ad may show over it when the app comes back. */
public interface BackInterceptor {
    boolean allowOpenAd();
}
