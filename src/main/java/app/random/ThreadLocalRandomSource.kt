package app.random

import base.AbstractRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : AbstractRandomSource() {
    override fun getRandom(): Random {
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
