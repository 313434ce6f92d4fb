/*
 * A singleton listener that forwards foreground and background changes to the native
 * notifyAppForegroundState call as true or false. Exceptions from the native call are caught and
 * logged rather than thrown back to the lifecycle dispatcher. register adds the listener to
 * AppContext once.
 */
package io.mirozo.app.rust.jvm

import com.bytedance.axon.axon_android.notifyAppForegroundState
import io.mirozo.app.appcontext.AppLifecycleListener
import app.lifecycle.AppContext
import logging.Logger2

/**
 * Rust 应用生命周期监听器
 * 在应用前后台切换时通知 Rust 层
 */
object RustAppLifecycleListener : AppLifecycleListener {

    /**
     * Guards register. It becomes true only after addLifecycleListener returns, so a throw there
     * leaves it false and a later call tries again.
     */
    private var isRegistered = false

    override fun onAppForeground() {
        Logger2.info("RustAppLifecycle", "App moved to foreground, notifying Rust", null)
        try {
            notifyAppForegroundState(true)
        } catch (e: Exception) {
            Logger2.error("RustAppLifecycle", "Failed to notify Rust foreground state", e)
        }
    }

    override fun onAppBackground() {
        Logger2.info("RustAppLifecycle", "App moved to background, notifying Rust", null)
        try {
            notifyAppForegroundState(false)
        } catch (e: Exception) {
            Logger2.error("RustAppLifecycle", "Failed to notify Rust background state", e)
        }
    }

    /**
     * 注册到 AppContext 生命周期监听，重复调用时忽略
     */
    fun register() {
        if (isRegistered) {
            Logger2.warn("RustAppLifecycle", "Already registered", null)
            return
        }
        AppContext.addLifecycleListener(this)
        isRegistered = true
        Logger2.info("RustAppLifecycle", "Registered to AppContext lifecycle listener", null)
    }
}
