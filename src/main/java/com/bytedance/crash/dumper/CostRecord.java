package com.bytedance.crash.dumper;

import com.bytedance.crash.util.CrashLog;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cost statistics of a recorded message, serialized as a JSONObject.
 * Only types 2 and 4 with a non-zero cost are serialized.
 */
public final class CostRecord {
    public long cost;
    public long longMsgEnd;
    public int type;
    public long when;
    public long what;
    public String target;
    public String logTag;
    public String logMessage;

    /**
     * Returns null, not an empty object, when cost is zero or the type is neither 2 nor 4, so
     * callers must check for null.
     */
    public final JSONObject toJson() {
        if (cost == 0L || (type != 2 && type != 4)) {
            return null;
        }

        JSONObject json = new JSONObject();
        try {
            json.put("cost", cost);
            json.put("longMsgEnd", longMsgEnd);

            // Type 2 records stop after cost and longMsgEnd; only type 4 adds when, what and
            // target.
            if (type == 4) {
                // type 4 also carries the message details
                json.put("when", when);
                json.put("what", what);
                json.put("target", target);
                CrashLog.appendToJson(json, logTag, logMessage);
            }
        } catch (JSONException e) {
            // ignored, the partially filled object is returned
        }

        return json;
    }

}
