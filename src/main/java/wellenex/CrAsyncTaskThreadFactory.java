/*
 * Names each new thread "CrAsyncTask #" plus a counter that starts at 1 and rises atomically.
 * Concurrent calls therefore get distinct numbers: 1, 2, 3 and so on.
 */
package wellenex;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;


public final class CrAsyncTaskThreadFactory implements ThreadFactory {
    public final AtomicInteger counter = new AtomicInteger(1);

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "CrAsyncTask #" + this.counter.getAndIncrement());
    }
}
