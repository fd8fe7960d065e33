package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An RxJava observer that only needs onNext: errors are logged, the rest is ignored. */
public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        whatsapp.scan.whatscan.util.AppLog.logError(e.getMessage(), e);
    }

    @Override
    public void onComplete() {
    }
}
