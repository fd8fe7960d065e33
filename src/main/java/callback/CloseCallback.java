package callback;

/** Hears how a prompt or a full-screen ad ended: answered (canceled or not), or closed. */
public interface CloseCallback {
    void onResult(boolean canceled);

    void onClose();
}
