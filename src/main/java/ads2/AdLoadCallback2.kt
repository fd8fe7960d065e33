package ads2

import android.content.Context
import model.AdError
import logging.AppLogger
import androidx.window.layout.d_2.q
import com.google.android.gms.ads.LoadAdError
import app.ads3.InterstitialManager
import com.google.android.gms.ads.appopen.AppOpenAd

class AdLoadCallback2(
    val owner: InterstitialManager,
    val context: Context
) :
    AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        synchronized(owner.lock) {
            owner.interstitialAd = null
            owner.callback.onAdLoadFailed(
                context,
                AdError(owner.tag + q("", "") + adError.message)
            )

            AppLogger.getInstance().log(owner.tag + q("", "") + adError.message)
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        val loadedAd = ad
        synchronized(owner.lock) {
            owner.interstitialAd = loadedAd
            owner.loadTimeMillis = System.currentTimeMillis()
            owner.callback.onAdLoaded(context, null, owner.getAdInfo())
            owner.interstitialAd?.setOnPaidEventListener(
                app.ads3.PaidEventForwarder(
                    app.ads3.InterstitialLoadCallback2(owner, context)
                )
            )

            AppLogger.getInstance().log(owner.tag + q("", ""))
        }
    }
}
