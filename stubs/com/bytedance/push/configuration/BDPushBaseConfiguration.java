// Stand-in for the push SDK's base configuration (app info, push host, main-process flag). The
// stand-in keeps the values; it sends nothing to the host.
package com.bytedance.push.configuration;

import com.bytedance.push.AppInfo;

public class BDPushBaseConfiguration {
    public final AppInfo appInfo;
    public final String host;
    public final boolean mainProcess;

    public BDPushBaseConfiguration(AppInfo appInfo, String host, boolean mainProcess) {
        this.appInfo = appInfo;
        this.host = host;
        this.mainProcess = mainProcess;
    }
}
