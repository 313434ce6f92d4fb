/*
 * Adds wall and thread-time durations to a pending record and appends both to its JSON after the
 * inherited fields.
 */
package app.belvaren;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedMessageInfo extends PendingRecord {
    public long duration;
    public long cpuDuration;

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);
        json.put("duration", duration);
        json.put("cpuDuration", cpuDuration);
    }
}
