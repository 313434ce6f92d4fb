/*
 * A runnable unit of work that also reports the AsyncTaskType category it belongs to.
 */
package app.asynctask;

import com.bytedance.monitor.util.thread.AsyncTaskType;

public interface AsyncTask extends Runnable {
    AsyncTaskType getTaskType();
}
