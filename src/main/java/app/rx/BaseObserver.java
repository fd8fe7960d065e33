/*
 * An RxJava observer that ignores subscription, values and completion, and logs any error with its
 * message and the throwable.
 */
package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import whatsapp.scan.whatscan.util.AppLog;

/** Observer with empty callbacks; errors are logged. */
public class BaseObserver implements Observer<Object> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is passed along with its message, which can be null.
        AppLog.logError(e.getMessage(), e);
    }

    @Override
    public void onComplete() {
    }
}
