package app.jobs;

import java.io.File;

import androidx.window.layout.d_2;

import app.database.ScanDatabaseHelper;
import app.web.BlobDownloadObserver;
import app.web.FileOpenObserver;
import app.web.WebBridge;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.util.MmkvStore;

/**
 * Runs on the UI thread after a blob was saved as a new file (kind 1): stored as a row linked to the
 * current account (the body that stood in app/tasks/AccountDownloadTask), then offered by
 * FileOpenObserver. A file saved before is offered by androidx.lifecycle.d_2 kind 7 instead.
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

    /** The account slot of the current web screen, from the stored current-account value. */
    public static WhatsAccount.UserAccount currentAccount() {
        int accountId = MmkvStore.Holder.INSTANCE.getInt2(d_2.q("JFAxQyBSMEUBVAlBCkMXVT9U", "7ywnubAu"),
                WhatsAccount.UserAccount.USER_1.getId());
        return WhatsAccount.UserAccount.Companion.fromId(accountId);
    }

    @Override
    public void run() {
        WebBridge bridge = observer.host;
        DownloadFileEntity entity = DownloadFileEntity.createFromFile(file, name, DownloadFileEntity.FROM_DOWNLOAD);
        Observable.fromCallable(() -> ScanDatabaseHelper.getInstance(bridge.activity).getDao()
                        .insertFile(entity, currentAccount()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileOpenObserver(bridge, file));
    }
}
