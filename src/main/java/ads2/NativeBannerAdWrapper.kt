package ads2

import whatsapp.web.whatscan.whatsweb.qrscan.R

/** The native ad adapter of the banner slots: a native ad laid out as a banner unless the request names a layout. */
class NativeBannerAdWrapper : NativeAdProvider() {
    init {
        layoutRes = R.layout.ad_native_banner
    }
}
