// Stand-in for the crash SDK's current upload settings (an SDK class R8 moved to the package
// "config"). The stand-in reports to no outside host, so no upload URL is set.
package config;

public final class MonitorConfig {
    public static volatile MonitorConfig current = new MonitorConfig();

    public volatile String uploadUrl = "";
}
