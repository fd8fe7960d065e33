package ads2

import android.content.Context
import model.AdError
import logging.AppLogger
import androidx.window.layout.d_2.q
import com.google.android.gms.ads.LoadAdError
import o8.a_2

class AdLoadCallback2(
    val owner: InterstitialAdManager,
    val context: Context
) :
    a_2.a_3() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        synchronized(owner.lock) {
            owner.interstitialAd = null
            owner.showCallback.onAdLoadFailed(
                context,
                AdError(owner.logTag + q("", "") + adError.message)
            )

            AppLogger.getInstance().log(owner.logTag + q("", "") + adError.message)
        }
    }

    override fun onAdLoaded(ad: Any) {
        val loadedAd = ad as a_2
        synchronized(owner.lock) {
            owner.interstitialAd = loadedAd
            owner.loadTimeMillis = System.currentTimeMillis()
            owner.showCallback.onAdLoaded(context, null, owner.getAdInfo())
            owner.interstitialAd?.setOnPaidEventListener(
                DeletedMediaCollector(
                    context,
                    owner
                )
            )

            AppLogger.getInstance().log(owner.logTag + q("", ""))
        }
    }
}
