// Stand-in for the APM SDK's common monitor event: a log type (with an optional subtype) and its
// data, queued for the event dispatcher.
package app.monitor.report;

import org.json.JSONException;
import org.json.JSONObject;

import app.queue.QueuedMessage;

public class ReportEvent extends QueuedMessage {
    public final String type;
    public final String subType;
    public final JSONObject data;

    public ReportEvent(String logType, JSONObject data) {
        this(logType, "", data);
    }

    public ReportEvent(String type, String subType, JSONObject data) {
        this.type = type;
        this.subType = subType;
        this.data = data;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getSubType() {
        return subType;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = data != null ? data : new JSONObject();
        try {
            json.put("log_type", type);
            if (subType != null && !subType.isEmpty()) {
                json.put("service", subType);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
