// Stand-in for the network SDK's kinds of background task (each kind has its own scheduler).
package com.bytedance.frameworks.baselib.network.asynctask;

public enum NetworkAsyncTaskType {
    NETWORK
}
