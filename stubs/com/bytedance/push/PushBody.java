// Stand-in for the push SDK's message body: a push message is a JSON object; the fields the app
// reads are taken from it, and the raw JSON stays in originData (it travels in the click intent).
package com.bytedance.push;

import org.json.JSONException;
import org.json.JSONObject;

public class PushBody {
    public final String originData;
    public final long id;
    public final String title;
    public final String text;
    public final String open_url;
    public final String extra;
    public final int imageType;
    public final String imageUrl;
    public final String androidGroup;
    public final int groupFoldNum;
    public final String mNotificationChannelId;
    public final boolean revoke;

    public PushBody(String originData) throws JSONException {
        JSONObject json = new JSONObject(originData);
        this.originData = originData;
        this.id = json.optLong("id");
        this.title = json.optString("title", null);
        this.text = json.optString("text", null);
        this.open_url = json.optString("open_url", null);
        this.extra = json.optString("extra", null);
        this.imageType = json.optInt("image_type", 0);
        this.imageUrl = json.optString("image_url", null);
        this.androidGroup = json.optString("android_group", null);
        this.groupFoldNum = json.optInt("group_fold_num", 0);
        this.mNotificationChannelId = json.optString("channel_id", null);
        this.revoke = json.optBoolean("revoke", false);
    }
}
