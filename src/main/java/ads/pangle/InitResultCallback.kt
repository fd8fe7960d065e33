/*
 * Single-method callback reporting whether SDK initialization succeeded.
 */
package ads.pangle

fun interface InitResultCallback {
    fun onInitResult(success: Boolean)
}
