/*
 * Holds a JSON configuration that is persisted as a string in private SharedPreferences and serves
 * typed lookups from it. The first getInstance() call loads the stored string, using "{}" when
 * none is stored, and passes its "process_feature" entry to ProcessFeatureInterpreter.
 * setJsonObject later replaces both the stored and the in-memory object and repeats that hand-off.
 * initNativeJsonConfig sends the current object to the glue proxy, and TTWebContext must already
 * hold a Context before getInstance() is first called.
 */
package com.bytedance.wellenex_aab.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.wellenex_aab.TTWebContext;
import com.bytedance.wellenex_aab.glue.SdkToGlueProxy;
import com.bytedance.wellenex_aab.utils.LogManager;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigManager {
    public static final String START_WEB_ENGINE_OPT = "sdk_start_web_engine_opt";
    public static final String START_WEB_ENGINE_ASYNC = "sdk_start_web_engine_async";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile JsonConfigManager sInstance;
    private static final String JSON_CONFIG = "json_config";
    private static final String PROCESS_FEATURE = "process_feature";
    private static final String SHARED_PREFERENCES_NAME = "TTWeb_JsonConfig";

    /**
     * These fields are static, so initialize reads preferences only while mJsonObject is still
     * null.
     */
    private static JSONObject mJsonObject;
    private static SharedPreferences mSharedPreferences;

    private JsonConfigManager() {
        initialize();
    }

    public static JsonConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (JsonConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new JsonConfigManager();
                }
            }
        }

        return sInstance;
    }

    private JSONObject getJsonObject() {
        return mJsonObject;
    }

    private void initialize() {
        try {
            if (mJsonObject == null) {
                mSharedPreferences = TTWebContext.getInstance().getContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                // If the stored string is not valid JSON, the JSONException is caught below and
                // mJsonObject stays null.
                mJsonObject = new JSONObject(mSharedPreferences.getString(JSON_CONFIG,"{}"));
                ProcessFeatureInterpreter.updateProcessFeature(getStringByKey(PROCESS_FEATURE,""));
            }
        } catch (JSONException e) {
            LogManager.e("JsonConfigManager.initialize() failed! ",e);
        }
    }

    public boolean getBooleanByKey(String key) {
        return getBooleanByKey(key,false);
    }

    public int getIntByKey(String key) {
        return getIntByKey(key,0);
    }

    public String getStringByKey(String key,String def) {
        // optString returns def when the key is absent; for example, with {} stored,
        // getStringByKey("process_feature","") returns "".
        return getJsonObject().optString(key,def);
    }

    public void initNativeJsonConfig() {
        // Sends the object current at call time; a later setJsonObject updates preferences and
        // process features but does not call the proxy.
        SdkToGlueProxy.getInstance().setJsonObject(mJsonObject);
    }

    public void setJsonObject(JSONObject jsonObject) {
        // apply() writes to disk asynchronously, while the in-memory object is swapped on the next
        // line, so lookups see the new values immediately.
        mSharedPreferences.edit().putString(JSON_CONFIG,jsonObject.toString()).apply();
        mJsonObject = jsonObject;
        ProcessFeatureInterpreter.updateProcessFeature(getStringByKey(PROCESS_FEATURE,""));
    }

    public boolean getBooleanByKey(String key, boolean def) {
        return getJsonObject().optBoolean(key,def);
    }

    public int getIntByKey(String key,int def) {
        return getJsonObject().optInt(key,def);
    }
}
