package bridge

/** Waits for a value the Flutter side completes (EngineHelper.completeCallback). */
interface ValueCallback {
    fun onValue(value: String)

    fun onEmpty()
}
