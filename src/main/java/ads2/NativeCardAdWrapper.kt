package ads2

/** The native ad adapter of the card slots (the default native card layout). */
class NativeCardAdWrapper : NativeAdProvider()
