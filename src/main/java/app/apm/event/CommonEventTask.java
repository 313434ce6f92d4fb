/*
 * Runs one event on whichever thread executes it, choosing a path by type. Type 0 passes logType
 * and extra to e.F and uploads pending data when that returns true. Type 1 wraps them in a
 * ReportEvent for the monitor dispatcher. Any other value reports them as EventData.
 */
package app.apm.event;

import android.text.TextUtils;

import app.monitor.events.MonitorEventDispatcher;
import app.monitor.report.ReportEvent;
import com.bytedance.apm6.hub.e;
import com.bytedance.crash.upload.UploadManager;
import app.log.ApmLogger;
import app.monitor.util.SdkMonitorUtils;
import app.cache.MemoryCacheHolder;
import app.report.EventReporter;
import app.event.data.EventData;

import org.json.JSONObject;

public final class CommonEventTask implements Runnable {

    public final int type;
    public final String logType;
    public final JSONObject extra;

    public CommonEventTask(int type, String logType, JSONObject extra) {
        this.type = type;
        this.logType = logType;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                try {
                    // Any Throwable from the check or the upload is swallowed, so type 0 never
                    // throws out of run.
                    if (e.F(logType, extra)) {
                        UploadManager.getInstance().uploadPending();
                    }
                } catch (Throwable ignored) {
                }
                return;
            case 1:
                MonitorEventDispatcher.getInstance().dispatchEvent(new ReportEvent(logType, extra));
                return;
            default:
                String str = logType;
                JSONObject json = extra;
                MemoryCacheHolder memoryCacheHolder = EventReporter.memoryCache;
                // A null or empty logType drops the event; the warning is logged only in debug
                // mode.
                if (TextUtils.isEmpty(str)) {
                    if (SdkMonitorUtils.isDebugMode()) {
                        ApmLogger.log("APM-CommonEvent", "logType must be not empty");
                    }
                    return;
                }
                EventData eventData = new EventData();
                eventData.logType = str;
                eventData.extra = json;
                EventReporter.report(eventData);
        }
    }
}
