package app.jobs;

import java.io.File;

import app.tasks.AccountDownloadTask;
import app.web.BlobDownloadObserver;
import app.web.FileOpenObserver;
import app.web.WebBridge;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;

/**
 * Runs on the UI thread after a blob was saved as a new file (kind 1): stored as a row linked to the
 * current account by the first commit's AccountDownloadTask, then offered by FileOpenObserver. A
 * file saved before is offered by androidx.lifecycle.d_2 kind 7 instead.
 */
public final class SavedFileTask implements Runnable {
    public final BlobDownloadObserver observer;
    public final File file;
    public final String name;
    public final int kind;

    public SavedFileTask(BlobDownloadObserver observer, File file, String name, int kind) {
        this.observer = observer;
        this.file = file;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBridge bridge = observer.host;
        DownloadFileEntity entity = DownloadFileEntity.createFromFile(file, name, DownloadFileEntity.FROM_DOWNLOAD);
        Observable.just(entity)
                .map(new AccountDownloadTask(bridge, entity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileOpenObserver(bridge, file));
    }
}
