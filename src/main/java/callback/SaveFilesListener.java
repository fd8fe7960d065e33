package callback;

/** The saved-files list screen as its presenter and adapters see it: load results and errors. */
public interface SaveFilesListener {
    void onComplete();

    void onError(Throwable e);
}
