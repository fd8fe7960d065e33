package app.store;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import whatsapp.scan.whatscan.util.AppLog;

/** Follows the removal of deleted files' account links: a failure is logged, nothing else waits on it. */
public class DownloadFileObserver implements Observer<Object> {
    public final DownloadFileDao dao;

    public DownloadFileObserver(DownloadFileDao dao) {
        this.dao = dao;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object deleted) {
    }

    @Override
    public void onError(Throwable e) {
        AppLog.logError(e.getMessage(), e);
    }

    @Override
    public void onComplete() {
    }
}
