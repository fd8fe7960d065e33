package app.pool

open class SynchronizedPool<T>(size: Int) : BasePool<T>(size) {
    @JvmField
    val lock = Any()

    override fun release(instance: T) = synchronized(lock) { super.release(instance) }

    override fun acquire() = synchronized(lock) { super.acquire() }
}
