package whatsapp.scan.whatscan.ads.flutter

import adcallback.LoadListener
import android.app.Activity
import android.content.Context
import app.ads.loader.InterstitialLoader
import app.ads2.AdScheduler
import com.google.ads.ADRequestList
import listeners.InterstitialListener
import model.AdError
import model.AdInfo
import model.AdRequestConfig

/**
 * Loads the Flutter pages' interstitial into the scheduler unless one is held: the waterfall's
 * outcome goes to listener, and the scheduler keeps the loaded ad for its timed show.
 */
fun AdScheduler.load(activity: Activity, requests: List<AdRequestConfig>, listener: LoadListener) {
    if (ad != null) {
        return
    }
    val list = ADRequestList(object : InterstitialListener {
        override fun onAdLoaded(context: Context, info: AdInfo) {
            loadTime = System.currentTimeMillis()
            listener.onAdLoaded()
        }

        override fun onAdClicked(context: Context, info: AdInfo) {}

        override fun onAdFailed(error: AdError) {
            ad = null
            listener.onAdLoadFailed()
        }

        override fun onAdClosed(context: Context) {}
    })
    list.addAll(requests)
    val loader = InterstitialLoader()
    ad = loader
    host = activity
    loader.start(activity, list, false)
}
