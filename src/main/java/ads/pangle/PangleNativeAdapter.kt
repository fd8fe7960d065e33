package ads.pangle

/** The Pangle native adapter of the card slots: a native slot with the default card layout. */
class PangleNativeAdapter : NativeAdSlot()
