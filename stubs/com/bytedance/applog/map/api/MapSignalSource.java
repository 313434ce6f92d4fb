// Stand-in for the AppLog event-map SDK's uuid sources; source is the name written to events.
package com.bytedance.applog.map.api;

public enum MapSignalSource {
    CUSTOM("custom");

    public final String source;

    MapSignalSource(String source) {
        this.source = source;
    }
}
