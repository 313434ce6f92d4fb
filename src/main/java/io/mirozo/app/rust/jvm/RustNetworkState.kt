/*
 * Passes connectivity changes to the native layer through notifyNetworkState and skips repeats of
 * the last state it delivered.
 */
package io.mirozo.app.rust.jvm

import android.net.ConnectivityManager
import com.bytedance.axon.axon_android.notifyNetworkState
import logging.Logger2

/**
 * Rust 网络状态管理
 * 负责在网络状态变化时通知 Rust 层
 */
object RustNetworkState {
    var isNetworkConnected: Boolean = false
    var connectivityManager: ConnectivityManager? = null
    internal var lastNetworkState: Boolean? = null

    fun notifyNetworkChanged(connected: Boolean) {
        // lastNetworkState starts null, so the first call always goes through.
        if (lastNetworkState == connected) return
        
        Logger2.info("RustNetworkState", "Network state changed: ${if (connected) "connected" else "disconnected"}", null)
        
        try {
            // 调用 Rust 函数告诉网络状态
            notifyNetworkState(connected)
            // This is set only after the native call returns, so a failed delivery is tried again
            // when the same state is reported next.
            lastNetworkState = connected
            
            Logger2.info("RustNetworkState", "Successfully notified Rust network state", null)
        } catch (e: Exception) {
            Logger2.error("RustNetworkState", "Failed to notify Rust network state", e)
        }
    }
}
