package observe;

import io.reactivex.disposables.Disposable;

import whatsapp.scan.whatscan.util.AppLog;

/** RxJava observer with empty callbacks (errors logged); subclasses override what they need. */
public abstract class Observer<T> implements io.reactivex.Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        AppLog.logError(e.getMessage(), e);
    }

    @Override
    public void onComplete() {
    }
}
