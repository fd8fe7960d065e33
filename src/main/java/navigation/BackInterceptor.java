package navigation;

/** A screen that decides whether its bottom banner shows. */
public interface BackInterceptor {
    boolean shouldShowBanner();
}
