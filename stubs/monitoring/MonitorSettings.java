// Stand-in for the crash SDK's (npth) settings of its own monitor (a class R8 moved to the package
// "monitoring"); DEFAULT is the setting the SDK makes its monitor with. The stand-in holds none.
package monitoring;

public final class MonitorSettings {
    public static final MonitorSettings DEFAULT = new MonitorSettings();

    private MonitorSettings() {
    }
}
