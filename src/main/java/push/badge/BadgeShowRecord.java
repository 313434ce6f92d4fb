/*
 * Holds a badge show count and the last two show times, read from and written back to the same
 * three-key JSON string.
 */
package push.badge;

import org.json.JSONException;
import org.json.JSONObject;

public final class BadgeShowRecord {
    public int badgeShowTimes;
    public long lastBadgeShowTime;
    public long lastLastBadgeShowTime;


    /**
     * Missing keys read as 0; invalid JSON is printed and leaves every field at 0.
     */
    public BadgeShowRecord(String badgeShowHistory){
        try {
            JSONObject badgeShowHistoryObj = new JSONObject(badgeShowHistory);
            badgeShowTimes = badgeShowHistoryObj.optInt("badge_show_times",0);
            lastBadgeShowTime = badgeShowHistoryObj.optLong("last_badge_show_time",0);
            lastLastBadgeShowTime = badgeShowHistoryObj.optLong("last_last_badge_show_time",0);
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Writes the keys the constructor reads, so the output parses back to an equal record.
     */
    @Override
    public String toString() {
        JSONObject result = new JSONObject();
        try {
            result.put("badge_show_times",badgeShowTimes)
                    .put("last_badge_show_time",lastBadgeShowTime)
                    .put("last_last_badge_show_time",lastLastBadgeShowTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

}
