/*
 * Receives the Pangle banner load result. A loaded ad is stored on the adapter and given an
 * interaction listener before the mediation listener hears success or failure. Load errors are
 * handed to a task posted to the UI thread.
 */
package ads.pangle

import android.app.Activity
import android.content.Context
import model.AdError
import model.AdInfo
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener

class BannerAdLoadListener(val adSlot: PangleBannerAdapter, val activity: Activity, val context: Context) : PAGBannerAdLoadListener {
    override fun onAdLoaded(ad: PAGBannerAd?) {
        adSlot.bannerAd = ad
        ad?.setAdInteractionListener(BannerInteractionListener(context, adSlot))
        // A null ad, or an ad without a banner view, is reported as a load failure rather than a
        // success.
        if (ad?.bannerView == null) {
            adSlot.mediationListener?.onAdLoadFailed(context, AdError(adSlot.tag + ":bannerView == null"))
        } else {
            adSlot.mediationListener?.onAdLoaded(activity, adSlot.bannerAd?.bannerView, AdInfo("PG", "B", adSlot.codeId, null))
        }
    }

    override fun onError(code: Int, message: String) {
        activity.runOnUiThread(BannerErrorTask(adSlot, context, code, message))
    }
}
