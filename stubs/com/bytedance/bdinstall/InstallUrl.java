// Stand-in for the device-registration endpoints derived from a domain.
package com.bytedance.bdinstall;

public class InstallUrl {
    public final String registerUri;
    public final String activeUri;

    public InstallUrl(String registerUri, String activeUri) {
        this.registerUri = registerUri;
        this.activeUri = activeUri;
    }

    public static InstallUrl createUriByDomain(String domain) {
        return new InstallUrl(domain + "/service/2/device_register/", domain + "/service/2/app_alert_check/");
    }
}
