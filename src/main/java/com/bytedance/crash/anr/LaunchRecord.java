/*
 * Holds a launch, leave and badge time and converts them to and from a JSON object keyed "launch",
 * "leave" and "badge", and also turns a leading decimal number into a byte count.
 */
package com.bytedance.crash.anr;

import org.json.JSONObject;

public final class LaunchRecord {
    public long launchTime;
    public long leaveTime;
    public long badgeTime;

    /**
     * Always returns a record; bad JSON is printed, and missing keys leave their fields at 0.
     */
    public static LaunchRecord fromJson(String json) {
        LaunchRecord result = new LaunchRecord();

        try {
            JSONObject obj = new JSONObject(json);

            result.launchTime = obj.optLong("launch", 0L);
            result.leaveTime = obj.optLong("leave", 0L);
            result.badgeTime = obj.optLong("badge", 0L);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads digits from start up to the first non-digit; for example, start 6 in "Size: 12MB"
     * gives 12, that is 12582912 bytes, and no digits gives 0.
     */
    public static long parseMegabytes(int start, String raw) {
        int value = 0;
        for (int i = start; i < raw.length(); i++) {
            int tmp = raw.charAt(i);

            if (tmp >= '0' && tmp <= '9') {
                value = value * 10 + (tmp - '0');
            } else {
                break;
            }
        }

        return value * 1024L * 1024;
    }

    /**
     * Any error from put is swallowed, so the object may come back partly filled.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            json.put("launch", this.launchTime);
            json.put("leave", this.leaveTime);
            json.put("badge", this.badgeTime);
        } catch (Throwable e) {

        }
        return json;
    }
}
