/*
 * Wraps a fixed-size SimplePool so that acquire and release each run under one shared lock and can
 * be called from several threads.
 */
package app.pool

import androidx.core.util.Pools

open class SynchronizedPool<T : Any>(size: Int) : Pools.SimplePool<T>(size) {
    @JvmField
    val lock = Any()

    override fun release(instance: T) = synchronized(lock) { super.release(instance) }

    override fun acquire() = synchronized(lock) { super.acquire() }
}
