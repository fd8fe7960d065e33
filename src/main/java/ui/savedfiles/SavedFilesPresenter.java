/*
 * Holds the shared loading and edit-mode logic behind the document, image and video saved-file
 * screens. `loadFiles` queries the database for the subclass's folder and delivers the result on
 * the main thread, updating the holder status. It creates the adapter lazily on the first result,
 * then pushes the new list into it. The `selectable` flag is shared by `setEditMode`, `loadFiles`
 * and `refresh`. `refresh` copies it to the adapter and updates the toolbar. The view is cast to
 * both `SavedFilesFragment` and `BaseHolderFragment`, so it must be both.
 */
package ui.savedfiles;

import ads.AdHelper;
import app.database.ScanDatabaseHelper;
import app.rx.RxSchedulers;
import app.savedfiles.SavedFilesFragment;
import callback.SaveFilesListener;
import database.DownloadFileStore;
import app.rx.BaseObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ui.base.BaseHolderFragment;

import whatsapp.scan.whatscan.MyApp;
import whatsapp.scan.whatscan.ui.adapter.SaveFilesAdapter;
import whatsapp.scan.whatscan.util.ToastUtil;

import java.util.List;
import java.util.Objects;

public abstract class SavedFilesPresenter implements SavedFilesContract {

    public SaveFilesListener view;
    /**
     * Edit-mode flag. It is forced back to false whenever a load returns no files.
     */
    public boolean selectable;

    public SavedFilesPresenter(SaveFilesListener view) {
        this.view = view;
    }

    @Override
    public void setEditMode(boolean edit) {
        this.selectable = edit;
        // Applies the new mode right away if an adapter exists. The toolbar is updated either way.
        refresh();
    }

    public void loadFiles() {
        DownloadFileStore dao = ScanDatabaseHelper.getInstance(MyApp.instance).getDao();
        String mediaFolder = getMediaFolder();
        // Fails before any query is started if the subclass returns a null folder.
        Objects.requireNonNull(mediaFolder, "The item is null");
        // Of the two `subscribeOn` calls, the one nearest the source takes effect, so `getFiles`
        // runs on the IO scheduler and results arrive on the main thread. The `doOnError` and
        // `doOnNext` steps switch the holder status before the observer callbacks run.
        // `bindToLifecycle` ties the stream to the view's lifecycle.
        Observable.just(mediaFolder)
                .map(dao::getFiles)
                .subscribeOn(RxSchedulers.getIoScheduler())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(view::onError)
                .doOnNext(item -> view.onComplete())
                .compose(AdHelper.bindToLifecycle(view))
                .subscribe(new BaseObserver() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // By this point `doOnError` has already set the error status. This only
                        // adds a warning toast with the exception text.
                        ToastUtil.showWarningToast(((BaseHolderFragment) view).requireActivity(), e.toString());
                    }

                    @Override
                    public void onNext(Object o) {
                        List files = (List) o;
                        // The adapter is created on the first result and reused afterwards, so its
                        // layout manager and decoration are configured only once per fragment
                        // adapter.
                        if (((SavedFilesFragment) view).adapter == null) {
                            SaveFilesAdapter adapter = ((SavedFilesFragment) view).presenter.createAdapter(((SavedFilesFragment) view).binding.recyclerView);
                            ((SavedFilesFragment) view).adapter = adapter;
                            ((SavedFilesFragment) view).binding.recyclerView.setAdapter(adapter);
                        }
                        ((SavedFilesFragment) view).adapter.setNewData(files);
                        // For an empty list, the empty view is shown and edit mode is switched
                        // off, and `refresh` then disables selection and updates the toolbar. A
                        // non-empty list keeps the current mode.
                        if (files.isEmpty()) {
                            ((BaseHolderFragment) view).showEmptyView();
                            selectable = false;
                            refresh();
                        } else {
                            refresh();
                        }
                    }
                });

    }

    /**
     * Tolerates a null adapter, as before the first load completes, but always calls
     * `updateToolbar`.
     */
    public void refresh() {
        SaveFilesAdapter adapter = ((SavedFilesFragment) view).adapter;
        if (adapter != null) {
            adapter.setEditMode(selectable);
        }
        ((SavedFilesFragment) view).updateToolbar();
    }

    /**
     * The folder key passed to `getFiles`. It must not be null.
     */
    public abstract String getMediaFolder();

}
