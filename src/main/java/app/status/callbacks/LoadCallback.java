package app.status.callbacks;

/**
 * Progress of a load: a screen shows its loading, content or error state (BaseHolderActivity,
 * BaseHolderFragment, RxSchedulers), and a one-shot check reports its result (SplashStarter).
 * Each implementer overrides the calls it answers; the others do nothing.
 */
public interface LoadCallback {

    default void showLoading() {
    }

    default void onComplete() {
    }

    default void onError(Throwable e) {
    }

    default void onResult(boolean loaded) {
    }

    default void onFailure() {
    }
}
