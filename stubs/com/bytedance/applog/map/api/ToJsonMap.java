// Stand-in for the AppLog event-map SDK's map of a view, as handed back by getMapByView.
package com.bytedance.applog.map.api;

public interface ToJsonMap {
}
