// Stand-in for the push SDK's click listener: called when the user opens a push notification.
package com.bytedance.push.interfaze;

import android.content.Context;

import com.bytedance.push.PushBody;

import org.json.JSONObject;

public interface OnPushClickListener {
    JSONObject onClickPush(Context context, int type, PushBody body, String openUrl);
}
