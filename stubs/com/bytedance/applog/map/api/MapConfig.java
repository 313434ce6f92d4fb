// Stand-in for the AppLog event-map SDK's configuration that EventMap.init hands to MapContext: whether the map
// logs (MapContext then sets its logger) and the trigger settings that EventMap.triggerConfig reads.
package com.bytedance.applog.map.api;

public class MapConfig {
    public boolean logEnabled;
    public MapTriggerConfig triggerConfig;

    /** The settings of what triggers a map; none is read yet. */
    public static class MapTriggerConfig {
    }
}
