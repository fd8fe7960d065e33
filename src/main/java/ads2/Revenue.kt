@file:JvmName("Revenue")

package ads2

import android.content.Context
import app.ads3.AdManager
import com.google.android.gms.ads.AdValue

/**
 * Paid events of the ads2 adapters (banner, rewarded and interstitial), logged as the other
 * adapters log theirs (AdManager.logPaidEvent).
 */
fun reportRevenue(context: Context, owner: Any, adValue: AdValue) {
    when (owner) {
        is BannerAdWrapper -> AdManager.logPaidEvent(context, adValue, owner.adUnitId,
            owner.adView?.responseInfo?.responseId, owner.tag, owner.placement)
        is InterstitialAdWrapper -> AdManager.logPaidEvent(context, adValue, owner.adUnitId,
            owner.interstitialAd?.responseInfo?.responseId, owner.tag, owner.placement)
        is InterstitialAdLoader -> AdManager.logPaidEvent(context, adValue, owner.adUnitName,
            owner.ad?.responseInfo?.responseId, owner.tag, owner.adUnitId)
    }
}
