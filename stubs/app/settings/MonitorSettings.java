// Stand-in for the APM SDK's monitor settings from the server; with no server they stay off.
package app.settings;

public final class MonitorSettings {
    public static volatile MonitorSettings current = new MonitorSettings();
    public volatile boolean enabled;
}
