// Stand-in for the crash SDK's report settings (an SDK class R8 moved to the package
// "crashconfig"). The stand-in reports to no outside host, so the report URL is empty until set.
package crashconfig;

public final class MonitorConfig {
    public static volatile MonitorConfig instance = new MonitorConfig();

    public volatile String reportUrl = "";
}
