// Stand-in for the APM SDK's trace event (R8 moved it to the package "monitorevent"): a monitor
// event of a type and service whose category, metric and extra data (each optional) go into its
// JSON form, queued for the event dispatcher.
package monitorevent;

import app.monitor.report.ReportEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class TraceEvent extends ReportEvent {
    public final JSONObject category;
    public final JSONObject metric;
    public final int flags;

    public TraceEvent(String type, String subType, JSONObject category, JSONObject metric, JSONObject extra, int flags) {
        super(type, subType, extra);
        this.category = category;
        this.metric = metric;
        this.flags = flags;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            if (category != null) {
                json.put("category", category);
            }
            if (metric != null) {
                json.put("metric", metric);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
