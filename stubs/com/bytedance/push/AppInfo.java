// Stand-in for the push SDK's app description, filled by BDPushConfiguration.
package com.bytedance.push;

public class AppInfo {
    public int aid;
    public int versionCode;
    public int updateVersionCode;
    public String versionName;
    public String channel;
    public String appName;

    public int getAid() { return aid; }
    public void setAid(int aid) { this.aid = aid; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public int getUpdateVersionCode() { return updateVersionCode; }
    public void setUpdateVersionCode(int updateVersionCode) { this.updateVersionCode = updateVersionCode; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
}
