/*
 * Keeps the outcome of the latest load attempt in static state and turns it into a JSON report.
 * setLoadResult stores a result and marks the report stale. getLoadInfo rebuilds the JSONObject
 * only when it is stale, so repeated reads return the same object until the next result is set.
 */
package com.bytedance.wellenex_aab.load;

import com.android.webview.chromium.glue.Version;
import com.bytedance.wellenex_aab.utils.LogManager;

import org.json.JSONObject;

public class LoadInfo {
    private static JSONObject sLoadInfo;
    private static LoadResult sLoadResult = LoadResult.BEFORE_LOAD;
    private static boolean sNeedUpdate = true;
    private static final String SYSTEM_VERSION = "0620010001";

    public enum LoadResult {
        BEFORE_LOAD("before_load"),
        LOAD_SUCCESS("success"),
        FAILED_ASSET_FILE("failed_asset_file_list"),
        FAILED_PROVIDERHAS_BEEN_SET("failed_provider_has_been_set"),
        FAILED_SYSTEM_CLASSLOADER("failed_system_classloader"),
        FAILED_GET_COOKIE_INFO("failed_get_cookie_info"),
        FAILED_ENSURE_FACTORY_PROVIDER_CREATE("failed_ensure_factory_provider_create");
        
        private String mLoadMessage;

        LoadResult(String message) {
            this.mLoadMessage = message;
        }

        public String getMessage() {
            return this.mLoadMessage;
        }
    }

    public static JSONObject getLoadInfo() {
        String soVersion;
        if (sNeedUpdate) {
            sLoadInfo = new JSONObject();
            try {
                // On success, so_version comes from the loaded library's Version. For BEFORE_LOAD
                // or any failure it is the fixed SYSTEM_VERSION string.
                if (sLoadResult.ordinal() == LoadResult.LOAD_SUCCESS.ordinal()) {
                    soVersion = Version.getSingleton().getPossibleTTSoVersion();
                } else {
                    soVersion = SYSTEM_VERSION;
                }
                // status is the enum ordinal, for example 0 for BEFORE_LOAD, 1 for LOAD_SUCCESS
                // and 3 for FAILED_PROVIDERHAS_BEEN_SET, so reordering the constants changes the
                // reported values.
                sLoadInfo.put("status", sLoadResult.ordinal());
                sLoadInfo.put("load_result", sLoadResult.getMessage());
                sLoadInfo.put("so_version", soVersion);
                sNeedUpdate = false;
            } catch (Exception e) {
                // A failed put leaves sNeedUpdate true, so the next call rebuilds the report; this
                // call returns the partly filled object.
                LogManager.e("[Load] getLoadInfo failed ", e);
            }
        }
        return sLoadInfo;
    }

    public static boolean hasSuccessLoaded() {
        return sLoadResult.ordinal() == LoadResult.LOAD_SUCCESS.ordinal();
    }

    public static void setLoadResult(LoadResult loadResult) {
        sLoadResult = loadResult;
        sNeedUpdate = true;
    }
}
