/*
 * Holds one shared, mutable click timestamp that starts at zero.
 */
package whatsapp.scan.whatscan.util

object Timestamps {
    @JvmField
    var lastClickTime: Long = 0
}
