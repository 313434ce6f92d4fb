// Stand-in for the result of a device registration: device id and install id.
package com.bytedance.bdinstall;

public class InstallInfo {
    public final String did;
    public final String iid;
    public final String ssid;

    public InstallInfo(String did, String iid, String ssid) {
        this.did = did;
        this.iid = iid;
        this.ssid = ssid;
    }

    public String getDid() { return did; }
    public String getIid() { return iid; }
    public String getSsid() { return ssid; }
}
