/*
 * Names three thread kinds: initialization, network and file.
 */
package com.bytedance.frameworks.baselib.network.http.cronet;

public enum MelveRenThreadConfig$ThreadType {
    INIT_THREAD,
    NETWORK_THREAD,
    FILE_THREAD
}
