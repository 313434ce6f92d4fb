/*
 * Shared base for aggregated intervals. It adds idle-time totals, writes them to JSON only when
 * idleCount is nonzero, and resets the inherited statistics along with the idle totals.
 */
package app.belvaren;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageInfoBase extends CountedMessageInfo {
    public long idleDuration;
    public long idleCpuDuration;
    public int idleCount;

    @Override
    public void toJson(JSONObject json) throws JSONException {
        super.toJson(json);
        if (idleCount != 0) {
            json.put("idleDuration", idleDuration);
            json.put("idleCpuDuration", idleCpuDuration);
            json.put("idleCount", idleCount);
        }
    }

    public void reset() {
        summary = null;
        detail = null;
        // MAX_VALUE marks that no delay has been taken yet, so later minimum checks accept the
        // first real value.
        delay = Long.MAX_VALUE;
        what = -1;
        duration = 0;
        cpuDuration = 0;
        count = 0;
        idleDuration = 0;
        idleCpuDuration = 0;
        idleCount = 0;
    }
}
