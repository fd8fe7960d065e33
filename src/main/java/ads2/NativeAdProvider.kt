package ads2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import adapters.AdController
import adapters.BannerAdLoader as AdProvider
import logging.AppLogger
import model.AdError
import model.AdInfo
import model.AdRequestConfig
import prefs.PrefsStore
import androidx.appcompat.widget.i_2
import androidx.window.layout.d_2.q
import app.ads3.AdManager
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import whatsapp.web.whatscan.whatsweb.qrscan.R

open class NativeAdProvider : AdProvider() {
    lateinit var callback: AdController.AdCallback

    lateinit var request: i_2
    @JvmField var nativeAd: NativeAd? = null
    var autoShow: Boolean = false

    var adIndex = 1
    @JvmField var layoutRes: Int = R.layout.ad_native_card
    var mute: Boolean = false
    @JvmField var placementId: String = ""

    var hideVideo: Boolean = false
    var maxWidth: Float = 0f

    @JvmField var adUnitId = ""

    var mediaAspectRatio = 1.7758986f

    val logTag: String = q("", "")

    override fun getTag(): String {
        return "$logTag@${formatAdUnitId(adUnitId)}"
    }

    companion object {
        val KEY_AD_INDEX = q("", "")
        val KEY_LAYOUT_RES= q("", "")
        val KEY_AUTO_SHOW = q("", "")
        val KEY_PLACEMENT_ID = q("", "")
        val KEY_MUTE = q("", "")
        val KEY_HIDE_VIDEO= q("", "")

        val KEY_MAX_WIDTH = q("", "")
    }

    @Synchronized
    override fun destroy(activity: Activity) {
        try {
            nativeAd?.destroy()
            nativeAd = null
        } catch (e: Throwable) {
            AppLogger.getInstance().logError(e)
        }
    }

    override fun load(activity: Activity?, config: AdRequestConfig, callback: AdController.AdCallback?) {
        AppLogger.getInstance().log(logTag + q("", ""))

        if (activity == null || config.config == null || callback == null) {
            if (callback != null) {
                val error = q(
                    "",
                    ""
                )
                callback.onAdLoadFailed(activity, AdError(logTag + error))
            } else {
                throw IllegalArgumentException(
                    logTag + q(
                        "",
                        ""
                    )
                )
            }
            return
        }
        this.callback = callback
        val configExtraValue = config.config
        this.request = configExtraValue!!

        if (request.b != null) {
            autoShow = (request.b as Bundle).getBoolean(KEY_AUTO_SHOW)

            adIndex = (request.b as Bundle).getInt(KEY_AD_INDEX, 1)
            layoutRes = (request.b as Bundle).getInt(KEY_LAYOUT_RES, R.layout.ad_native_card)
            placementId = (request.b as Bundle).getString(KEY_PLACEMENT_ID, "")
            hideVideo = (request.b as Bundle).getBoolean(KEY_HIDE_VIDEO, this.hideVideo)
            maxWidth = (request.b as Bundle).getFloat(
                KEY_MAX_WIDTH,
                (activity.resources.displayMetrics.widthPixels * 0.9f)
            )
            mute = (request.b as Bundle).getBoolean(KEY_MUTE)
        }
        if (autoShow) {
            AdsInitializer.initializeMobileAds()
        }
        AdManager.initialize(
            activity,
            mute,
            NativeAdListener(
                activity,
                this,
                callback
            )
        )
    }

    @Synchronized
    fun createView(activity: Activity, layoutId: Int, forcedNomedia: Boolean): View? {
        var adView: NativeAdView? = null
        var context: Context = activity.applicationContext
        AppLogger.getInstance().log(logTag + q("", ""))
        try {
            val currentNativeAd = nativeAd
            if (currentNativeAd != null && !PrefsStore.isTextBlocked(
                    context,
                    "${currentNativeAd.headline} ${currentNativeAd.body}"
                )
            ) {
                if (!forcedNomedia) {
                    val imageList = currentNativeAd.images
                    var mainImg: NativeAd.Image? = if (imageList.isNotEmpty()) {
                        imageList[0]
                    } else {
                        null
                    }
                    if (mainImg != null) {
                        try {
                            val drawable = mainImg.drawable
                            if (drawable != null) {
                                val mainImgAspectRatio =
                                    drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                                if (mainImgAspectRatio in 1.25f..2.0f) {
                                    mediaAspectRatio = mainImgAspectRatio
                                }
                                AppLogger.getInstance()
                                    .log(logTag + q("", "") + "${drawable.intrinsicWidth}/${drawable.intrinsicHeight}" + q(
                                        "",
                                        ""
                                    ) + mainImgAspectRatio)
                            }
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                    }

                    // Video ads are skipped when hidden by the request or limited in the preferences.
                    try {
                        val mediaContent = currentNativeAd.mediaContent
                        if (mediaContent != null && mediaContent.hasVideoContent()) {
                            if (hideVideo) {
                                return null
                            }
                            val playtimeLimited =
                                PrefsStore.getInt(context, "ban_native_video", 0) == 1
                            if (playtimeLimited) {
                                return null
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

                val inflater = LayoutInflater.from(activity)
                val rootView = inflater.inflate(layoutId, null)
                adView = NativeAdView(context.applicationContext)
                adView.addView(rootView)

                adView.headlineView = rootView.findViewById(R.id.ad_title_textview)
                adView.bodyView = rootView.findViewById(R.id.ad_describe_textview)
                adView.callToActionView = rootView.findViewById(R.id.ad_action_button)
                val iconImageView: View = rootView.findViewById<View>(R.id.ad_icon_imageview)!!
                adView.setIconView(iconImageView)


                // Set the Media View.
                if (!forcedNomedia) {
                    val coverImg: ImageView = rootView.findViewById<ImageView>(R.id.ad_cover_imageview)!!
                    coverImg.visibility = View.GONE
                    val coverImgGroup: LinearLayout =
                        rootView.findViewById<LinearLayout>(R.id.ad_cover_mediaview)!!
                    coverImgGroup.visibility = View.VISIBLE
                    val mediaView = MediaView(context)
                    mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                    val lay = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (maxWidth / mediaAspectRatio).toInt()
                    )
                    mediaView.layoutParams = lay
                    coverImgGroup.addView(mediaView)
                    mediaView.setOnHierarchyChangeListener(MediaViewHierarchyListener())
                    adView.setMediaView(mediaView)
                    currentNativeAd.mediaContent?.let { mediaView.setMediaContent(it) }
                }

                (adView.headlineView as TextView).text = currentNativeAd.headline
                (adView.bodyView as TextView).text = currentNativeAd.body
                (adView.callToActionView as TextView).text = currentNativeAd.callToAction


                val icon = currentNativeAd.icon
                if (icon != null) {
                    (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                } else {
                    (adView.iconView as ImageView).visibility = View.GONE

                }
                adView.setNativeAd(currentNativeAd)
            }

        } catch (e: Throwable) {
            AppLogger.getInstance().logError(e)
            return null
        }

        return adView

    }

    fun getAdInfo(): AdInfo {
        return AdInfo(q("", ""), q("", ""), adUnitId, null)
    }


    class MediaViewHierarchyListener :
        ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            if (child is ImageView) {
                child.adjustViewBounds = true
            }
        }

        override fun onChildViewRemoved(parent: View, child: View) {
        }
    }

}
