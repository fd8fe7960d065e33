/*
 * Adapts Kotlin's Random to ThreadLocalRandom by fetching the current thread's generator on each
 * call. This lets one instance serve many threads, and the suppression lets it extend the internal
 * AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import kotlin.random.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * impl is fetched again on every access rather than cached, so it always belongs to the
     * calling thread.
     */
    override val impl: Random get() {
        return ThreadLocalRandom.current()
    }

    override fun nextDouble(upperRange: Double): Double {
        return ThreadLocalRandom.current().nextDouble(upperRange)
    }

    override fun nextInt(i: Int, j: Int): Int {
        return ThreadLocalRandom.current().nextInt(i, j)
    }

    override fun nextLong(upperRange: Long): Long {
        return ThreadLocalRandom.current().nextLong(upperRange)
    }

    override fun nextLong(origin: Long, bound: Long): Long {
        return ThreadLocalRandom.current().nextLong(origin, bound)
    }
}
