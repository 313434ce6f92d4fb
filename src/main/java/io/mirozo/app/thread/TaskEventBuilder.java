/*
 * Builds the JSON event that describes one task's queue wait and run time against its limits,
 * marking each limit that was exceeded.
 */
package io.mirozo.app.thread;

import android.util.Log;

import org.json.JSONObject;

public final class TaskEventBuilder {
    public static JSONObject genTaskEvent(String taskName, String poolName, long waitTime, long execTime, long maxWaitTime, long maxExecTime) {
        JSONObject event = new JSONObject();
        try {
            event.put("taskname", taskName);
            event.put("poolname", poolName);
            event.put("run_time", execTime);
            event.put("maxruntime", maxExecTime);
            // The test is strictly greater: run time 120 with limit 100 adds the overrun name,
            // while run time 100 does not.
            if (execTime > maxExecTime) {
                event.put("overruntaskname", taskName);
            }
            // With a wait limit of zero or less, the wait fields are left out entirely.
            if (maxWaitTime > 0) {
                event.put("poolqueuewaittime", waitTime);
                event.put("maxdispatchtime", maxWaitTime);
                if (waitTime > maxWaitTime) {
                    event.put("overwaittaskname", taskName);
                }
            }
            event.put("appbacktask", true);
        } catch (Exception e) {
            Log.e("CoreTaskMonitor", "genTaskEvent gen json failed");
        }
        return event;
    }
}
