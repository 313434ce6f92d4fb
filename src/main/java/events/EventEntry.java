package events;

import org.json.JSONObject;

/**
 * One event a monitor recorded: on which thread and when, its summary and type, and its logs.
 */
public final class EventEntry {
    public String threadName;
    public long timestamp;
    public String summary;
    public int type;
    public JSONObject log;
    public JSONObject extraLog;
}
