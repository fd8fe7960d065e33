package app.web;

public final class ToggleRunnable implements Runnable {
    public final WebBridge host;
    public final boolean visible;

    public ToggleRunnable(WebBridge host, boolean visible) {
        this.host = host;
        this.visible = visible;
    }

    @Override
    public final void run() {
        WebBridge host = this.host;
        boolean visible = this.visible;
        host.host.setLoadingShown(visible);
    }
}
