// Stand-in for the crash SDK's report of a caught exception (an SDK class R8 moved to the package
// "crashreport"): the throwable, its tag and thread, as the JSON an ensure report carries.
package crashreport;

import android.util.Log;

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

    public ExceptionReport(Throwable throwable, String message, int type, String tag, JSONObject extra, String threadName) {
        this.throwable = throwable;
        this.message = message;
        this.type = type;
        this.tag = tag;
        this.extra = extra;
        this.threadName = threadName;
    }

    public JSONObject toJson(Object monitor) {
        JSONObject json = new JSONObject();
        try {
            json.put("event_type", "ensure");
            json.put("log_type", tag);
            json.put("message", message != null ? message : String.valueOf(throwable));
            json.put("stack", Log.getStackTraceString(throwable));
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
}
