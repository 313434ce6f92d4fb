// Stand-in for the AppLog SDK's event-meta source: the host supplies the signed-in user.
package com.bytedance.applog.priority;

public interface PriorityEventMetaFactory {
    PriorityUser user();
}
