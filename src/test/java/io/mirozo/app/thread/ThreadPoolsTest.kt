/*
 * Fills a pool from CoreIOThreadPoolExecutor.newThreadPool with tasks that block on one latch,
 * then submits one more task. Its thread's name must start with lk-reject-, showing it ran on the
 * reject pool and was not dropped.
 */
package io.mirozo.app.thread

import io.mirozo.app.until
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's thread pools: a task that a full pool rejects still runs, on the reject pool. */
@RunWith(RobolectricTestRunner::class)
class ThreadPoolsTest {

    @Test
    fun aTaskTheFullIoPoolRejectsRunsOnTheRejectPool() {
        val pool = CoreIOThreadPoolExecutor.newThreadPool("test-io")
        val release = CountDownLatch(1)
        repeat(pool.maximumPoolSize) { pool.execute { release.await() } }
        val ranOn = AtomicReference<String>()
        pool.execute { ranOn.set(Thread.currentThread().name) }
        until { ranOn.get() != null }
        // The latch opens only after the extra task has run, so the pool stayed full while that
        // task was submitted.
        release.countDown()
        assertTrue(ranOn.get(), ranOn.get().startsWith("lk-reject-"))
    }
}
