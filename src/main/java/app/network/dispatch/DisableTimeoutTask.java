/*
 * A delayed task that, once its delay elapses, disables the shared PriorityController instance;
 * DelayDisableState schedules it and may cancel it first.
 */
package app.network.dispatch;

import priority.PriorityController;

import tasks.DelayedTask;

public final class DisableTimeoutTask extends DelayedTask {
    public DisableTimeoutTask(long delayMs, long intervalMs) {
        super(delayMs, intervalMs);
    }

    @Override
    public final void run() {
        PriorityController controller = PriorityController.getInstance();
        controller.disable();
    }
}
