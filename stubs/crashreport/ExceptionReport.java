// Stand-in for the crash SDK's report of a caught exception (an SDK class R8 moved to the package
// "crashreport"): the throwable, its tag and thread, as the JSON an ensure report carries.
package crashreport;

import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExceptionReport {
    public final Throwable throwable;
    public final String message;
    public final int type;
    public final String tag;
    public final JSONObject extra;
    public final String threadName;
    public final long timestamp = System.currentTimeMillis();
    public StackTraceElement[] stack;

    public ExceptionReport(Throwable throwable, String message, int type, String tag, JSONObject extra, String threadName) {
        this.throwable = throwable;
        this.message = message;
        this.type = type;
        this.tag = tag;
        this.extra = extra;
        this.threadName = threadName;
    }

    /** A code path reached without an exception: the caller's stack, its message and custom data. */
    public ExceptionReport(Throwable throwable, @NonNull StackTraceElement[] stack, int type, String message, Map<String, String> extras,
            String threadName) {
        this(throwable, message, type, "ensure", extras == null ? null : new JSONObject(extras), threadName);
        this.stack = stack;
    }

    public JSONObject toJson(Object monitor) {
        JSONObject json = new JSONObject();
        try {
            json.put("event_type", "ensure");
            json.put("log_type", tag);
            json.put("message", message != null ? message : String.valueOf(throwable));
            json.put("stack", throwable == null && stack != null ? stackString() : Log.getStackTraceString(throwable));
            json.put("thread_name", threadName);
            json.put("timestamp", timestamp);
            json.put("ensure_type", type);
            if (extra != null) {
                json.put("custom", extra);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    private String stackString() {
        StringBuilder text = new StringBuilder();
        for (StackTraceElement element : stack) {
            text.append("\tat ").append(element).append('\n');
        }
        return text.toString();
    }
}
