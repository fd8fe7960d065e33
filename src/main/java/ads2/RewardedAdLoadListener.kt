/*
 * Handles the load result of a Google interstitial ad for an InterstitialAdLoader. On success it
 * stores the ad on the loader, tells the loader's listener and hooks up revenue reporting. On
 * failure it sends the listener an AdError built from the error code and message. Both paths log
 * under the loader's tag.
 */
package ads2

import android.content.Context
import logging.AppLogger

class RewardedAdLoadListener(private val owner: InterstitialAdLoader, private val context: Context) : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(adError: com.google.android.gms.ads.LoadAdError) {
        super.onAdFailedToLoad(adError)
        val listener = owner.listener
        val builder = StringBuilder()
        androidx.activity.r.e(builder, owner.tag, "VW9cQRJGWGkeZTJUO0wCYSMgFnI9bztDImQ_Og==", "inuJMZEZ")
        android.support.v4.media.session.b_2.i(builder, adError.code, "bi10IA==", "mANJsqIo")
        val message = builder.append(adError.message).toString()
        listener.onAdLoadFailed(context, model.AdError(message))

        val logger = AppLogger.getInstance()
        androidx.activity.r.f(StringBuilder(), owner.tag, "V29aQQtGVmkjZTJUJkw3YWQ=", "VQm4o7DP", logger)
    }

    override fun onAdLoaded(rewardedAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
        super.onAdLoaded(rewardedAd)
        // The ad is stored before the listener is told, so the listener can already find it on the
        // loader. No view is passed.
        owner.ad = rewardedAd
        owner.listener.onAdLoaded(
            context,
            null,
            owner.getAdInfo()
        )
        // Paid events report revenue with the loader as source.
        owner.ad?.setOnPaidEventListener { adValue ->
            reportRevenue(context, owner, adValue)
        }
        val logger = AppLogger.getInstance()
        androidx.activity.r.f(StringBuilder(), owner.tag, "VG8dQTVMGGEsZWQ=", "nq2tzSoq", logger)
    }
}
