/*
 * Receives native ad load results as a PAGNativeAdLoadListener and turns a loaded ad into a view
 * for the slot's callback. On success it stores the ad on the shared NativeAdSlot, fills the
 * slot's ad layout with the ad's text and icon, registers the click views, and wraps the result in
 * the slot's root layout. A missing view or any throw while building is reported through
 * onAdLoadFailed instead. Load errors are handed to AdShowRunnable on the activity's UI thread.
 */
package ads.pangle

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.util.ImageLoader
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import adapters.AdController.AdCallback
import logging.AppLogger
import model.AdError
import model.AdInfo
import whatsapp.web.whatscan.whatsweb.qrscan.R

class NativeAdLoader(
    val adHolder: NativeAdSlot,
    val context: Context,
    val activity: Activity,
) : PAGNativeAdLoadListener {

    /**
     * The ad is stored before the callback check, so the slot keeps it even when no callback is
     * set and no view is built.
     */
    override fun onAdLoaded(ad: PAGNativeAd) {
        adHolder.nativeAd = ad
        AppLogger.getInstance().log("${adHolder.tag}:onAdLoaded")
        // Without a callback nothing is inflated or registered.
        val callback: AdCallback = adHolder.adCallback ?: return
        val appContext = activity.applicationContext

        // Null when the ad carries no native data; a throw while building reports the failure and returns.
        val adView = try {
            val nativeAdData = adHolder.nativeAd?.nativeAdData
            if (nativeAdData == null) {
                null
            } else {
                val adLayout = LayoutInflater
                    .from(appContext)
                    .inflate(adHolder.layoutId, null) as ViewGroup
                // A layout that lacks any of these ids makes `!!` throw. The catch below reports
                // that as a load failure.
                val titleView = adLayout.findViewById<TextView>(R.id.ad_title_textview)!!
                val describeView = adLayout.findViewById<TextView>(R.id.ad_describe_textview)!!
                val actionButton = adLayout.findViewById<Button>(R.id.ad_action_button)!!
                val iconImageView = adLayout.findViewById<ImageView>(R.id.ad_icon_imageview)!!
                val adChoicesLinearLayout =
                    adLayout.findViewById<LinearLayout>(R.id.ad_choices_linearLayout)!!
                // The icon is loaded asynchronously through ImageLoadCallback, so it may appear
                // after the view has been handed to the callback.
                ImageLoader.loadImage(
                    activity,
                    nativeAdData.icon.imageUrl,
                    ImageLoadCallback(adHolder, iconImageView),
                    true,
                )

                // Show the network's ad logo only when one is provided
                val adLogoView = nativeAdData.adLogoView
                adLogoView?.let {
                    adChoicesLinearLayout.visibility = View.VISIBLE
                    // Clearing first keeps exactly one logo in the container.
                    adChoicesLinearLayout.removeAllViews()
                    adChoicesLinearLayout.addView(it)
                }

                titleView.text = nativeAdData.title
                describeView.text = nativeAdData.description
                actionButton.text = nativeAdData.buttonText
                // All four views react to clicks, but only the action button is passed as a
                // creative view.
                val clickViews = mutableListOf<View>(titleView, describeView, actionButton, iconImageView)
                val creativeViews = mutableListOf<View>(actionButton)
                adHolder.nativeAd?.registerViewForInteraction(
                    adLayout, clickViews, creativeViews, null,
                    AdInteractionListener(appContext, adHolder)
                )
                // Wrap the ad layout in the banner root container
                val adBannerLayout = LayoutInflater
                    .from(activity)
                    .inflate(adHolder.rootLayoutId, null)
                // A root layout without this id, or with a non-LinearLayout under it, throws here
                // and is reported as a failure.
                val adBannerContainer =
                    adBannerLayout.findViewById<View>(R.id.ad_native_banner_root_linearLayout) as LinearLayout
                adBannerContainer.addView(adLayout)
                adBannerLayout
            }
        } catch (e: Throwable) {
            // Catching Throwable also covers errors, not just exceptions. Returning skips the
            // branch below, so the callback gets exactly one report.
            AppLogger.getInstance().logException(e)
            adHolder.adCallback?.onAdLoadFailed(
                appContext,
                AdError("${adHolder.tag}:getAdView exception $e}")
            )
            return
        }

        if (adView != null) {
            callback.onAdLoaded(
                activity,
                adView,
                AdInfo(
                    "PG",
                    "NB",
                    adHolder.adUnitId,
                    null
                ),
            )
        } else {
            // Reached only when the ad carries no nativeAdData.
            callback.onAdLoadFailed(context, AdError("${adHolder.tag}:getAdView return null"))
        }
    }

    /**
     * The error code and message go to AdShowRunnable, which runs on the activity's UI thread
     * rather than the thread that called onError.
     */
    override fun onError(code: Int, message: String) {
        activity.runOnUiThread(
            AdShowRunnable(
                adHolder, context, code, message
            )
        )
    }
}
