package app.exitinfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What one ApplicationExitInfo says of a process that ended. report() hands an exit event with
 * its custom fields to the crash reporter's event list (events); nothing leaves this machine.
 */
public final class ProcessSnapshot {
    public static final List<JSONObject> events = new CopyOnWriteArrayList<>();

    public String process;
    public long timestamp;
    public int pid;
    public int importance;
    public String reason;
    public int status;
    public long pss;
    public long rss;
    public String pssText;
    public String rssText;
    public String description;
    public String subReason;

    public static void report(JSONObject event, HashMap<String, String> customInfo) {
        try {
            JSONObject copy = new JSONObject(event.toString());
            JSONObject custom = new JSONObject();
            for (Map.Entry<String, String> entry : customInfo.entrySet()) {
                custom.put(entry.getKey(), entry.getValue());
            }
            copy.put("custom", custom);
            events.add(copy);
        } catch (JSONException ignored) {
        }
    }
}
