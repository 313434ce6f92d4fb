// Stand-in for AppLog's endpoint configuration: the install, send, monitor and settings URIs.
// The stand-in keeps them; it sends nothing to them.
package com.bytedance.applog;

import com.bytedance.bdinstall.Env;

import java.util.Map;

public class UriConfig {
    public final Env installEnv;
    public final String[] sendUris;
    public final String monitorUri;
    public final String settingUri;
    public final Map<String, String> commonHttpHeaders;

    UriConfig(Builder b) {
        installEnv = b.installEnv;
        sendUris = b.sendUris;
        monitorUri = b.monitor;
        settingUri = b.settingUri;
        commonHttpHeaders = b.headers;
    }

    public static String getMonitorPath() {
        return "/service/2/app_log_exception/";
    }

    public static class Builder {
        Env installEnv;
        String[] sendUris;
        String monitor;
        String settingUri;
        Map<String, String> headers;

        public Builder setInstallEnv(Env env) {
            installEnv = env;
            return this;
        }

        public Builder setSendUris(String[] uris) {
            sendUris = uris;
            return this;
        }

        public Builder setMonitor(String uri) {
            monitor = uri;
            return this;
        }

        public Builder setSettingUri(String uri) {
            settingUri = uri;
            return this;
        }

        public Builder setCommonHttpHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public UriConfig build() {
            return new UriConfig(this);
        }
    }
}
