// Stand-in for the push SDK's base of its event builders: add puts a key and value into an event's
// JSON (a value JSON can't hold is left out).
package com.bytedance.common.push;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJson {
    public void add(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
