package whatsapp.scan.whatscan.util

object Timestamps {
    @JvmField
    var timestamp: Long = 0
}
