// Stand-in for TTNet's request dispatch modes: by priority, or the default order.
package com.bytedance.ttnet.priority;

public enum TTHttpCallPriorityControl$ModeType {
    DEFAULT, PRIORITY
}
