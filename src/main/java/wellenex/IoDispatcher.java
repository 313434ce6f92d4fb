/*
 * Coroutine dispatcher shown as Dispatchers.IO that sends every block to one shared scheduler,
 * with the last flag set only for yields.
 */
package wellenex;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        SchedulerHolder.INSTANCE.scheduler.dispatch(block, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        SchedulerHolder.INSTANCE.scheduler.dispatch(block, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        ParallelismChecks.checkParallelism(parallelism);
        // A parallelism at or above maxPoolSize returns this dispatcher itself, or a
        // NamedDispatcher wrapping it when a name is given; smaller values go to the base-class
        // implementation.
        return parallelism >= SchedulerConfig.maxPoolSize ? (name != null ? new NamedDispatcher(this, name) : this) :
                super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
