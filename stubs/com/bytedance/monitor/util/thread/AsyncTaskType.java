// Stand-in for the monitor SDK's kinds of background task; each kind gets its own worker thread.
package com.bytedance.monitor.util.thread;

public enum AsyncTaskType {
    IO, LIGHT_WEIGHT, NETWORK, TIME_SENSITIVE
}
