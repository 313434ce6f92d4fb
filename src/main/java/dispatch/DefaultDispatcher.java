package dispatch;

import kotlinx.coroutines.internal.n;
import kotlinx.coroutines.w;

/**
 * Target parallelism for its [limitedParallelism] is limited to the core pool size of this dispatcher,
 * so that calls like `Dispatchers.Default.limitedParallelism(Integer.MAX_VALUE)` are very cheap
 * as they do not require any additional dispatchers and the resulting parallelism
 * is still as large as the core pool of this dispatcher.
 */
public final class DefaultDispatcher extends SchedulerDispatcher {
    /**
     * Assigned only in the static initializer below, after its scheduler has been built.
     */
    public static final DefaultDispatcher INSTANCE;

    /**
     * Returns a view of this dispatcher that allows to [limitedParallelism] on top of it, while
     * optimizing the case when [parallelism] is at least [SchedulerConfig.corePoolSize].
     */
    @Override
    public final w limitedParallelism(int parallelism, String name) {
        kotlinx.coroutines.internal.b.b(parallelism);
        // At or above the core pool size no extra limit is needed: without a name this dispatcher
        // itself is returned, with a name a new n over it.
        if (parallelism >= SchedulerConfig.corePoolSize) {
            return name != null ? new n(this, name) : this;
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final void close() {
        // Always throws, so the shared instance and its scheduler cannot be shut down through
        // close.
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    static {
        int corePoolSize = SchedulerConfig.corePoolSize;
        int maxPoolSize = SchedulerConfig.maxPoolSize;
        long idleWorkerKeepAliveNs = SchedulerConfig.idleWorkerKeepAliveNs;
        String schedulerName = SchedulerConfig.schedulerName;
        // The scheduler must be set before INSTANCE is published, because dispatch passes it to
        // Scheduler.dispatchTask without a null check.
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        dispatcher.scheduler = new Scheduler(
            corePoolSize,
            maxPoolSize,
            idleWorkerKeepAliveNs,
            schedulerName
        );
        INSTANCE = dispatcher;
    }
}
