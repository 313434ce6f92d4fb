// Stand-in for the APM SDK's common event record (a log type and its extra data) for its reporter.
package app.event.data;

import org.json.JSONObject;

public final class EventData {
    public String logType;
    public JSONObject extra;
}
