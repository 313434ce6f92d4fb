// Stand-in for the APM SDK's log record handed to its reporting pipeline: a log type and its data.
package app.event;

import org.json.JSONObject;

public final class LogEvent {
    public final String logType;
    public final JSONObject data;

    public LogEvent(String logType, JSONObject data) {
        this.logType = logType;
        this.data = data;
    }
}
