package ads2

import android.content.Context
import model.AdError
import logging.AppLogger
import androidx.window.layout.d_2.q
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdEventListener constructor(
    val context: Context,
    val provider: NativeAdProvider
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        AppLogger.getInstance().log(provider.logTag + q("", ""))
        provider.callback.onAdClicked(context, provider.getAdInfo())
    }

    override fun onAdClosed() {
        super.onAdClosed()
        AppLogger.getInstance().log(provider.logTag + q("", ""))
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Handle the failure
        super.onAdFailedToLoad(adError)
        AppLogger.getInstance().log(
            provider.logTag +
                    q("", "") +
                    "${adError.code}" + q("", "") + adError.message
        )
        provider.callback.onAdLoadFailed(
            context,
            AdError("${provider.logTag}${q("Dm8IQSxGE2kjZTJUJkw3YRUgVnI7bzxDImQmOg==", "gC4fHrTW")}${adError.code}${q("Ti1NIA==", "CnkBaCQA")}${adError.message}")
        )
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLogger.getInstance().log(provider.logTag + q("", ""))
        provider.callback.onAdImpression(context)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        AppLogger.getInstance().log(provider.logTag + q("", ""))
    }

    override fun onAdOpened() {
        super.onAdOpened()
        AppLogger.getInstance().log(provider.logTag + q("", ""))
    }
}
