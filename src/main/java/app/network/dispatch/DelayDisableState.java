/*
 * Holds a configurable delay after which priority control is switched off. scheduleDisable queues
 * a DisableTimeoutTask on the network task scheduler, and cancelDisable pulls that same task back
 * out of the scheduler's maps and queue before it can fire. Subclasses supply only the mode type,
 * and both request hooks pass requests through untouched.
 */
package app.network.dispatch;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.frameworks.baselib.network.asynctask.NetworkAsyncTaskType;
import com.bytedance.retrofit2.p0_2;
import com.bytedance.ttnet.priority.TTHttpCallPriorityControl$ModeType;

import tasks.NetworkTaskScheduler;

import client.Request;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONObject;

public abstract class DelayDisableState implements p0_2 {
    /**
     * Delay in milliseconds before the disable task runs; applyConfig keeps it above zero.
     */
    public int disableDelayMs = 1000;
    public DisableTimeoutTask disableTask = null;
    public abstract TTHttpCallPriorityControl$ModeType getModeType();

    @Override // com.bytedance.retrofit2.p0_2
    public Request b(Request request2) {
        return request2;
    }

    @Override // com.bytedance.retrofit2.p0_2
    public void d(Request request2) {
    }

    /**
     * Returns false and changes nothing when state_name is absent or empty. Otherwise it reads
     * delay_disable_time_ms and maps any value of zero or below to 1000, so 0 gives 1000 while 250
     * stays 250.
     */
    public boolean applyConfig(JSONObject config) {
        if (TextUtils.isEmpty(config.optString("state_name", ""))) {
            return false;
        }
        config.optInt("state", -1);
        int delay = config.optInt("delay_disable_time_ms", 1000);
        this.disableDelayMs = delay;
        if (delay <= 0) {
            delay = 1000;
        }
        this.disableDelayMs = delay;
        return true;
    }

    public void scheduleDisable() {
        this.disableTask = new DisableTimeoutTask(this.disableDelayMs, 0L);
        NetworkTaskScheduler.getInstance(NetworkAsyncTaskType.NETWORK).schedule(this.disableTask);
    }

    /**
     * Does nothing unless scheduleDisable has stored a task. Any failure while removing the task
     * is logged rather than thrown, so callers never receive an exception from here.
     */
    public void cancelDisable() {
        if (this.disableTask != null) {
            NetworkTaskScheduler scheduler = NetworkTaskScheduler.getInstance(NetworkAsyncTaskType.NETWORK);
            DisableTimeoutTask disableTimeoutTask = this.disableTask;
            try {
                // Drop the queued runnable and cancel the scheduled future, if any
                Runnable runnable = scheduler.taskRunnables.remove(disableTimeoutTask);
                if (runnable != null) {
                    scheduler.runQueue.remove(runnable);
                }
                Future future = (ScheduledFuture) scheduler.scheduledFutures.remove(disableTimeoutTask);
                if (future != null) {
                    future.cancel(true);
                }
            } catch (Throwable e) {
                Logger.e("b", "removeTask failed", e);
            }
        }
    }
}
