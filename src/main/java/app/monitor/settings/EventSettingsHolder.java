package app.monitor.settings;

import event.MemoryCacheHolder;

public final class EventSettingsHolder {
    /**
     * This field is volatile so that a config replaced by ConfigParser is seen by readers on other
     * threads.
     */
    public volatile MemoryCacheHolder config;
}
