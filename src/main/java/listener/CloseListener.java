package listener;

/** A screen that changes when the ads-removed (premium) state changes; BaseMvpActivity calls it. */
public interface CloseListener {
    void onStateChanged(boolean adsRemoved);
}
