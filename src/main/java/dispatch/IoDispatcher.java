/*
 * Sends coroutine blocks to the scheduler held by DefaultDispatcher.INSTANCE, so IO dispatch
 * shares that pool and relies on DefaultDispatcher's static setup having run first.
 */
package dispatch;

import kotlinx.coroutines.internal.n;
import kotlinx.coroutines.w;

public final class IoDispatcher extends w {

    // Instance.

    public static final IoDispatcher INSTANCE = new IoDispatcher();

    // Dispatcher implementation.

    @Override
    public final void dispatch(kotlin.coroutines.h_2 context, Runnable block) {

        DefaultDispatcher.INSTANCE.scheduler.submitTask(block, true, false);
    }

    @Override
    public final void dispatchYield(kotlin.coroutines.h_2 context, Runnable block) {

        // This is the same call as dispatch, except that the third argument is true.
        DefaultDispatcher.INSTANCE.scheduler.submitTask(block, true, true);
    }

    @Override
    public final w limitedParallelism(int parallelism, String name) {

        kotlinx.coroutines.internal.b.b(parallelism);

        // At or above SchedulerConfig.maxPoolSize, no limited view is built; if a name is given,
        // the result is an n built from this dispatcher and that name.
        if (parallelism >= SchedulerConfig.maxPoolSize) {

            return (name != null) ? new n(this, name) : this;
        }

        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {

        return "Dispatchers.IO";
    }
}
