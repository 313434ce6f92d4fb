/*
 * Forwards coroutine blocks to the scheduler field, which subclasses must set before any dispatch;
 * normal and yield dispatch differ only in the int passed.
 */
package dispatch;

import kotlinx.coroutines.w0;

public abstract class SchedulerDispatcher extends w0 {

    public Scheduler scheduler;

    @Override
    public final void dispatch(kotlin.coroutines.h_2 context, Runnable block) {

        Scheduler.dispatchTask(scheduler, block, 6);
    }

    @Override
    public final void dispatchYield(kotlin.coroutines.h_2 context, Runnable block) {

        Scheduler.dispatchTask(scheduler, block, 2);
    }
}
