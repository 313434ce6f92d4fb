/*
 * Runs only when a monitor and the crash context's app context are both set; otherwise the queue
 * is left as it is. Each polled entry lowers the shared sampledCount, and the whole batch goes to
 * the file in one append.
 */
package events;

import com.bytedance.crash.CrashContext;
import com.bytedance.crash.monitor.BaseMonitor;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * A monitor's flush task: moves its sampled events out of the buffer and appends them, one JSON
 * line each, to "npth/events/<session>.log" under the app's files. Nothing is sent anywhere.
 */
public class CrashReporter implements Runnable {
    public final BaseMonitor monitor;

    public CrashReporter(BaseMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        BaseMonitor target = monitor;
        if (target == null || CrashContext.getInstance().context == null) {
            return;
        }
        EventBuffer buffer = target.getEventBuffer();
        StringBuilder lines = new StringBuilder();
        EventEntry entry;
        while ((entry = buffer.sampledEvents.poll()) != null) {
            // Keeps the count shared by all buffers in step with entries leaving this queue.
            EventBuffer.sampledCount.decrementAndGet();
            JSONObject json = new JSONObject();
            try {
                // If a put throws, the exception is swallowed and the line keeps the fields set
                // before it.
                json.put("thread", entry.threadName).put("timestamp", entry.timestamp).put("summary", entry.summary)
                        .put("type", entry.type).put("log", entry.log).put("extra_log", entry.extraLog);
            } catch (Exception ignored) {
            }
            lines.append(json).append('\n');
        }
        // An empty queue creates no file or folder.
        if (lines.length() == 0) {
            return;
        }
        File file = new File(CrashContext.getInstance().context.getFilesDir(), "npth/events/" + target.getSessionId() + ".log");
        file.getParentFile().mkdirs();
        // Append mode keeps earlier lines, so repeated flushes of the same session grow one file.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(lines.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }
}
