/*
 * A report slot that the aggregator's commit fills and that is serialized to JSON. Its type is
 * chosen from the message count and the busy time.
 */
package app.belvaren;

import org.json.JSONException;
import org.json.JSONObject;

public final class LongestGroupInfo extends MessageInfoBase {
    public int longestGroupCount;
    public long longestGroupDuration;
    public long longestGroupCpuDuration;
    public long longestGroupDelay;
    public long wallTime;

    /**
     * Clears the inherited totals and the three group counters; commit sets wallTime and the fresh
     * figures right after.
     */
    @Override
    public final void reset() {
        super.reset();
        longestGroupCount = 0;
        longestGroupDuration = 0;
        longestGroupCpuDuration = 0;
    }

    @Override
    public final void toJson(JSONObject json) throws JSONException {
        super.toJson(json);
        // Count 0 gives type 1. A single message whose busy time (duration minus idleDuration)
        // exceeds 200 ms gives type 8, e.g. 350 − 100 = 250. Any other count gives type 9, which
        // is the only type that adds the group fields.
        int type = 1;
        if (count != 0) {
            if (count == 1 && duration - idleDuration > 200) {
                type = 8;
            } else {
                type = 9;
            }
        }

        if (type == 9) {
            json.put("LongestGroupMessageCount", longestGroupCount);
            json.put("LongestGroupDuration", longestGroupDuration);
            json.put("LongestGroupCpuDuration", longestGroupCpuDuration);
            json.put("LongestGroupDelay", longestGroupDelay);
            json.put("messageCount", count);
        }

        String target = "no message running";
        if (detail != null) target = detail;
        else if (summary != null) target = summary;

        json.put("msg", target);
        json.put("type", type);
    }
}
