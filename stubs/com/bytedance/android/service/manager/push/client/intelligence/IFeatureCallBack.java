// Stand-in for the push SDK's callback of the client feature service: the client's features as
// JSON, or null when there are none.
package com.bytedance.android.service.manager.push.client.intelligence;

import org.json.JSONObject;

public interface IFeatureCallBack {
    void onFeatureCallBack(JSONObject feature);
}
