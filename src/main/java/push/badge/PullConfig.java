/*
 * Parses a pull response JSON string into settings: request intervals, a debug flag, AB and push
 * identifiers, push content items and an optional red badge, stamping each item and the badge with
 * the caller's request id. Two static helpers write event extras and next-push state into existing
 * JSON objects.
 */
package push.badge;

import android.text.TextUtils;

import com.ss.android.pull.constants.PullVersion;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pullsupport.PullSupport;

public final class PullConfig {
    public final long requestIntervalSec;
    public final long loopIntervalSec;
    public final long redBadgeIntervalSec;
    public final boolean debugMode;
    public final String abVersion;
    public final String pushSign;
    public final String pushStr;
    public final JSONArray contentList;
    public final ArrayList contentItems;
    public final RedBadgeBody redBadge;
    public final String rawJson;
    //local push request interval
    public final long localPushIntervalSec;
    //push show interval
    public final int showIntervalSec;

    public String tag;
    public String note;

    public PullConfig(String strConfig, long requestId) throws JSONException {
        rawJson = strConfig;
        JSONObject result = new JSONObject(strConfig);
        // Under pull version V1 a missing or non-positive value becomes 1800 seconds, e.g. -1
        // gives 1800 and 600 stays 600; other versions keep the value, -1 included.
        long origRequestInterval = result.optLong("request_interval_in_second",-1);
        redBadgeIntervalSec = result.optLong("red_badge_request_interval_in_second",-1);
        localPushIntervalSec = result.optLong("local_push_request_interval_in_second",-1);
        //if host version.not use pull v2, should use default request interval 30min
        requestIntervalSec = (PullSupport.getInstance().getPullVersion() == PullVersion.V1) &&
                origRequestInterval <= 0 ? 30*60 : origRequestInterval;

        // Unlike the intervals above, a missing loop interval reads as 0.
        loopIntervalSec = result.optLong("loop_request_interval_in_second");

        // Any positive debug_mode enables debug.
        int debugModeInt = result.optInt("debug_mode");
        debugMode = (debugModeInt > 0);
        abVersion = result.optString("ab_version");
        pushSign = result.optString("push_sign");
        pushStr = result.optString("push_str");
        JSONObject redBadgeObj = result.optJSONObject("red_badge");
        JSONObject pushObj = null;
        contentItems = new ArrayList<>();
        // A non-empty push_str overrides the push object; if it is not valid JSON the constructor
        // throws instead of falling back.
        if (!TextUtils.isEmpty(pushStr)) {
            pushObj = new JSONObject(pushStr);
        }
        if (pushObj == null) {
            pushObj = result.optJSONObject("push");
        }
        if (pushObj != null) {
            // A missing interval reads as 0, matching the case with no push object.
            showIntervalSec = pushObj.optInt("show_interval_in_second");
            JSONArray tmpContentList = pushObj.optJSONArray("content_list");
            if (tmpContentList != null) {
                contentList = tmpContentList;
                for (int i = 0; i < contentList.length(); i++) {
                    // A non-object entry makes the cast throw out of the constructor; stamped
                    // entries are the same objects held in contentList, so both show the added
                    // fields.
                    JSONObject tmp = (JSONObject) contentList.get(i);
                    tmp.put("arrive_time",System.currentTimeMillis());
                    tmp.put("request_id",requestId);  //add request_id
                    contentItems.add(tmp);
                }
            }else {
                contentList = new JSONArray();
            }
        }else {
            showIntervalSec = 0;
            contentList = new JSONArray();
        }
        if(redBadgeObj != null) {
            // Mutates the caller's red_badge object before RedBadgeBody keeps it.
            redBadgeObj.put("request_id",requestId); //add request_id
            redBadge = new RedBadgeBody(redBadgeObj);
        }else {
            redBadge = null;
        }
    }

    /**
     * merge the entries of eventExtra into the ttpush_event_extra object of pushObj
     */
    public static void mergeEventExtra(JSONObject pushObj, JSONObject eventExtra) {
        // Keys from eventExtra overwrite equal keys; errors, such as a null argument, are printed
        // and ignored.
        try {
            JSONObject dstEventExtra = pushObj.optJSONObject("ttpush_event_extra");
            if (dstEventExtra == null) {
                dstEventExtra = new JSONObject();
            }
            Iterator<String> keys = eventExtra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                dstEventExtra.put(key, eventExtra.get(key));
            }
            pushObj.put("ttpush_event_extra", dstEventExtra);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A rule without a numeric id stores 0 as next_rule_id.
     */
    public static void setNextPushState(JSONObject origData, JSONObject matchedRule, long showIntervalSec) {
        try {
            origData.put("next_push_show_interval", showIntervalSec);
            origData.put("next_rule_id", matchedRule.optLong("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the input string, so fields added during parsing are absent.
     */
    @Override
    public String toString() {
        return rawJson;
    }
}
