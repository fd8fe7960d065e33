package app.ads3;

import static androidx.window.layout.d_2.q;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class PaidEventForwarder implements OnPaidEventListener {
    public final InterstitialLoadCallback2 loadCallback;

    public PaidEventForwarder(InterstitialLoadCallback2 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onPaidEvent(AdValue value) {
        AdManager.logPaidEvent(loadCallback.context, value, loadCallback.manager.adUnitId, loadCallback.manager.interstitialAd.getResponseInfo() != null ? loadCallback.manager.interstitialAd.getResponseInfo().getResponseId() : "", q("L2QebzNPB2UmQWQ=", "1cQlmO0y"), loadCallback.manager.requestId);
    }
}
