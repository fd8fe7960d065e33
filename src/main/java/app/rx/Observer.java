package app.rx;

import io.reactivex.disposables.Disposable;

/**
 * An RxJava observer whose subclasses handle only the values they need; completion, errors and the
 * subscription are ignored.
 */
public abstract class Observer<T> implements io.reactivex.Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
