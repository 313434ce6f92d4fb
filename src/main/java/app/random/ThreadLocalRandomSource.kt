/*
 * Adapts Kotlin's Random API to ThreadLocalRandom by fetching current() on every call, so each
 * thread draws from its own generator and the instance holds no state. The file-level Suppress is
 * what allows subclassing the library-internal AbstractPlatformRandom. Bounds follow
 * ThreadLocalRandom, which throws IllegalArgumentException for empty ranges.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(fromIndex: Int, toIndex: Int): Int {
        return ThreadLocalRandom.current().nextInt(fromIndex, toIndex)
    }

    override fun nextDouble(maxExclusive: Double): Double = ThreadLocalRandom.current()
        .nextDouble(maxExclusive)


    override fun nextLong(maxExclusive: Long): Long {
        return ThreadLocalRandom.current().nextLong(maxExclusive)
    }

    override fun nextLong(minInclusive: Long, maxExclusive: Long): Long {
        return ThreadLocalRandom.current().nextLong(minInclusive, maxExclusive)
    }
}
