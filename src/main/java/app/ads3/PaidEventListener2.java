package app.ads3;

import androidx.window.layout.d_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class PaidEventListener2 implements OnPaidEventListener {

    public final LoadCallback loadCallback;

    public PaidEventListener2(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdManager.logPaidEvent(loadCallback.context, adValue, loadCallback.ad.adUnitId,
                loadCallback.ad.rewardedAd.getResponseInfo() != null
                    ? loadCallback.ad.rewardedAd.getResponseInfo().getResponseId() : "",
            d_2.q("", ""), loadCallback.ad.savedAdUnitId);
    }

}
