/*
 * Builds a JSON string of app and device info from the map returned by
 * GlueToSdkWrapper.getAppInfoData(), copying each entry under a renamed key (for example "IId"
 * becomes "iid" and "Rticket" becomes "_rticket"). The map is fetched under the class lock. Every
 * exit returns either the built object's text or "{}": a null map or any failure while building
 * gives "{}".
 */
package wellenex;

import com.android.webview.chromium.GlueToSdkWrapper;

import java.util.Map;

import org.json.JSONObject;

public abstract class AppInfoUtil {
    public static boolean ready;

    public static String toJson() {
        Map appInfo;
        // Only the fetch is guarded by the class lock; the JSON is built outside it, from the map
        // reference taken here.
        synchronized (AppInfoUtil.class) {
            appInfo = GlueToSdkWrapper.getAppInfoData();
        }
        // A null map yields "{}" rather than null, so callers still get a parseable JSON object.
        if (null == appInfo) {
            return "{}";
        }
        try {
            // org.json's put removes the key when the value is null, so entries missing from the
            // map are left out of the output instead of being written as null.
            JSONObject obj = new JSONObject();
            obj.put("iid", appInfo.get("IId"));
            obj.put("userId", appInfo.get("UserId"));
            obj.put("appId", appInfo.get("AppId"));
            obj.put("abflag", appInfo.get("AbFlag"));
            obj.put("osApi", appInfo.get("OSApi"));
            obj.put("openVersion", appInfo.get("OpenVersion"));
            obj.put("deviceId", appInfo.get("DeviceId"));
            obj.put("netAccessType", appInfo.get("NetAccessType"));
            obj.put("versionCode", appInfo.get("VersionCode"));
            obj.put("deviceType", appInfo.get("DeviceType"));
            obj.put("appName", appInfo.get("AppName"));
            obj.put("channel", appInfo.get("Channel"));
            obj.put("cityName", appInfo.get("CityName"));
            obj.put("liveSdkVersion", appInfo.get("LiveSdkVersion"));
            obj.put("osVersion", appInfo.get("OSVersion"));
            obj.put("devicePlatform", appInfo.get("DevicePlatform"));
            obj.put("uuid", appInfo.get("UUID"));
            obj.put("open_udid", appInfo.get("OpenUdid"));
            obj.put("resolution", appInfo.get("Resolution"));
            obj.put("ab_version", appInfo.get("AbVersion"));
            obj.put("ab_client", appInfo.get("AbClient"));
            obj.put("ab_feature", appInfo.get("AbFeature"));
            obj.put("device_brand", appInfo.get("DeviceBrand"));
            obj.put("language", appInfo.get("Language"));
            obj.put("version_name", appInfo.get("VersionName"));
            obj.put("ssmix", appInfo.get("SSmix"));
            obj.put("update_version_code", appInfo.get("UpdateVersionCode"));
            obj.put("manifest_version_code", appInfo.get("ManifestVersionCode"));
            obj.put("dpi", appInfo.get("DPI"));
            obj.put("_rticket", appInfo.get("Rticket"));
            obj.put("abi", appInfo.get("Abi"));
            obj.put("host_first", appInfo.get("HostFirst"));
            obj.put("host_second", appInfo.get("HostSecond"));
            obj.put("host_third", appInfo.get("HostThird"));
            obj.put("domain_base", appInfo.get("DomainBase"));
            obj.put("domain_log", appInfo.get("DomainLog"));
            obj.put("domain_sub", appInfo.get("DomainSub"));
            obj.put("domain_channel", appInfo.get("DomainChannel"));
            obj.put("domain_mon", appInfo.get("DomainMon"));
            obj.put("domain_sec", appInfo.get("DomainSec"));
            obj.put("is_main_process", appInfo.get("IsMainProcess"));
            obj.put("store_idc", appInfo.get("StoreIdc"));
            obj.put("region", appInfo.get("Region"));
            obj.put("sys_region", appInfo.get("SysRegion"));
            obj.put("carrier_region", appInfo.get("CarrierRegion"));
            obj.put("tnc_headers", appInfo.get("TncHeaders"));
            return obj.toString();
        } catch (Throwable e) {
            System.out.println(":=====  error found in apptoJson.");
            return "{}";
        }
    }

}
