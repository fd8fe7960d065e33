package app.ads3;

import static androidx.window.layout.d_2.q;

public class PaidEventForwarder implements m8.n_2 {
    public final InterstitialLoadCallback2 loadCallback;

    public PaidEventForwarder(InterstitialLoadCallback2 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void b(m8.g value) {
        AdManager.logPaidEvent(loadCallback.context, value, loadCallback.manager.adUnitId, loadCallback.manager.interstitialAd.getResponseInfo() != null ? loadCallback.manager.interstitialAd.getResponseInfo().a() : "", q("L2QebzNPB2UmQWQ=", "1cQlmO0y"), loadCallback.manager.requestId);
    }
}
