package cache

import java.io.File

/** Decides whether a cached file is too old to keep. */
interface FileExpiryPolicy {
    fun isExpired(file: File): Boolean
}
