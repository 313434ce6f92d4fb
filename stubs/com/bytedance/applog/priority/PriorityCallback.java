// Stand-in for the AppLog SDK's priority-event callback: the host prints the SDK's log lines.
package com.bytedance.applog.priority;

public interface PriorityCallback {
    void printLog(int level, String message);
}
