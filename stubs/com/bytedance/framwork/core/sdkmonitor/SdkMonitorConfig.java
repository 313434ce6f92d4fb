// Stand-in for the SDK monitor's settings fetch: the config URLs to try, how each request URL is
// built (the URL plus the SDK's query params), the fetched settings, and the listener told once
// when the fetch fails.
package com.bytedance.framwork.core.sdkmonitor;

import com.bytedance.services.apm.api.IHttpService;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SdkMonitorConfig {
    public interface Listener {
        void onConfigFailed(SdkMonitorConfig config);
    }

    public List<String> urlList;
    public final LinkedList<String> retryUrls = new LinkedList<>();
    public final Map<String, String> queryParams = new LinkedHashMap<>();
    public IHttpService httpService;
    public boolean secure;
    public volatile boolean failed;
    public Listener listener;
    public volatile JSONObject settings;

    public IHttpService getHttpService() {
        return httpService;
    }

    public StringBuilder buildUrl(String url) {
        StringBuilder builder = new StringBuilder(url);
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> param : queryParams.entrySet()) {
            builder.append(separator).append(param.getKey()).append('=').append(param.getValue());
            separator = '&';
        }
        return builder;
    }

    public static void handleConfig(SdkMonitorConfig config, JSONObject settings) {
        config.settings = settings;
    }
}
