package app.monitor.settings;

/**
 * A service's settings as they are handed round: its name, its parameters and its CPU monitor
 * config. Each user casts the fields to the types it put in.
 */
public final class ServiceInfo {
    public Object name;
    public Object params;
    public Object cpuConfig;
    public Object cpuJankConfig;
    public Object serviceClass;
}
