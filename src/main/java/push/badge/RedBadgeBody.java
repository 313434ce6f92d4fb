/*
 * Wraps a red badge JSON object, exposing its rule, reuse flag, interval, scene and a normalized
 * badge count.
 */
package push.badge;

import android.support.v4.media.PullUtilsKtKt;
import android.text.TextUtils;

import org.json.JSONObject;

public final class RedBadgeBody {
    public final long ruleId;
    public final int allowReuse;
    public final long showIntervalAfterBackground;
    public final JSONObject json;
    public int contentValue;
    public String scene;
    public String branchScene;
    public RedBadgeBody(JSONObject json) {
        this.json = json;
        String content = json.optString("content");
        // -2 marks an empty or non-numeric content; only -1 and positive values survive, so "3"
        // gives 3, "-1" gives -1, and "0", "-5" or "abc" give 0.
        int value = -2;
        if (!TextUtils.isEmpty(content)) {
            try {
                value = Integer.parseInt(content);
            } catch (Throwable e) {
            }
        }
        if (value == -1 || value > 0) {
            this.contentValue = value;
        } else {
            this.contentValue = 0;
        }
        this.ruleId = json.optLong("rule_id");
        this.allowReuse = json.optInt("allow_reuse");
        this.scene = json.optString("scene");
        this.branchScene = json.optString("branch_scene");
        this.showIntervalAfterBackground =  json.optLong("show_interval_after_background_in_second");
    }

    /**
     * Writes non-empty scene and branchScene back into the wrapped object, mutating it, so later
     * edits to those fields show in the output.
     */
    @Override
    public String toString() {
        if (json == null) {
            return "";
        }
        try {
            if(!TextUtils.isEmpty(scene))json.put("scene",scene);
            if(!TextUtils.isEmpty(branchScene))json.put("branch_scene",branchScene);
        }catch (Throwable tr){
            PullUtilsKtKt.logError("RedbadgeBody", "error when toString:"+tr.getLocalizedMessage());
        }
        return json.toString();
    }
}
