package callback;

/** The page of saved statuses that owns a status adapter and delegate (SavedStatusFragment). */
public interface SavedStatusListener {
    void onVisibilityChanged(boolean isVisibleToUser);
}
