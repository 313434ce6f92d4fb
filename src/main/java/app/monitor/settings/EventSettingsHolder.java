/*
 * Holds the latest custom event config, which ConfigParser assigns for type 0.
 */
package app.monitor.settings;

import app.cache.MemoryCacheHolder;

public final class EventSettingsHolder {
    public volatile MemoryCacheHolder config;
}
