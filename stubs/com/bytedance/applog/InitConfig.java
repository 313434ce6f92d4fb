// Stand-in for AppLog's start configuration: app id, channel and the switches the app sets.
package com.bytedance.applog;

public class InitConfig {
    public final String aid;
    public final String channel;
    public String appName;
    public UriConfig uriConfig;
    public boolean handleLifeCycle;
    public boolean autoStart;
    public boolean autoActive;
    public boolean logEnable;
    public ILogger logger;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public ILogger getLogger() { return logger; }
    public void setLogger(ILogger logger) { this.logger = logger; }
    public void setUriConfig(UriConfig uriConfig) { this.uriConfig = uriConfig; }
    public void setHandleLifeCycle(boolean v) { handleLifeCycle = v; }
    public void setAutoStart(boolean v) { autoStart = v; }
    public void setAutoActive(boolean v) { autoActive = v; }
    public void setLogEnable(boolean v) { logEnable = v; }
}
