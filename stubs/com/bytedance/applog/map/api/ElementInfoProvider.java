// Stand-in for the AppLog event-map SDK's per-element info source that the host registers.
package com.bytedance.applog.map.api;

public interface ElementInfoProvider {
}
