package app.ui.listener;

/** A screen that hears a tap on one of its preview fragments. */
public interface HostCallback {
    void onHostAction();
}
