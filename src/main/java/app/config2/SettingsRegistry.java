/*
 * Holds a shared concurrent map from names to settings sources, filled at class load with one
 * DefaultSettings instance under the key "default".
 */
package app.config2;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SettingsRegistry {
    public static final ConcurrentHashMap registry;

    static {
        DefaultSettings defaultSettings = new DefaultSettings();
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        registry = concurrentHashMap;
        concurrentHashMap.put("default", defaultSettings);
    }
}
