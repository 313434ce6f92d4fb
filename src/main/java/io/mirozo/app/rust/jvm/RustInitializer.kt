/*
 * A startup initializer that gets the RustInstance from Hilt, calls create on it, registers the
 * lifecycle listener, then sets up network watching once. Network setup stores the
 * ConnectivityManager in RustNetworkState and registers a callback for internet-capable networks.
 * It then reads the current state and sends it to the native side. Finally it sets
 * RustNetworkState.isNetworkConnected, which serves as the already-registered flag.
 */
package io.mirozo.app.rust.jvm

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.startup.Initializer
import com.bytedance.axon.axon_android.notifyNetworkState
import dagger.hilt.android.EntryPointAccessors
import di.RustInstanceEntryPoint
import logging.Logger2

class RustInitializer : Initializer<RustInstance> {

    /**
     * 创建一个对象实例，在 Android 的初始化之际，给出上下文对象用于创建对象实例。
     *
     * @param context 用于创建对象实例的上下文
     * @return 创建好的对象实例
     */
    override fun create(context: Context): RustInstance {
        Logger2.info("RustInitializer", "create", null)
        val entryPoint = EntryPointAccessors.fromApplication(context, RustInstanceEntryPoint::class.java)
        val rustInstance = entryPoint.rustInstance()
        rustInstance.create(context)
        
        // 注册 AppContext 生命周期监听器
        RustAppLifecycleListener.register()
        
        // 注册网络状态监听器
        if (RustNetworkState.isNetworkConnected) {
            Logger2.warn("RustNetworkState", "Already registered", null)
            return rustInstance
        }
        
        // 初始化网络管理器并保存引用
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        RustNetworkState.connectivityManager = connectivityManager
        
        // 创建网络回调
        val networkCallback = RustNetworkStateCallback()
        
        // 创建网络请求
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        
        // 注册网络回调
        try {
            // A failure here is only logged, and the initial state below is still read and sent.
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            Logger2.debug("RustNetworkState", "NetworkCallback registered", null)
        } catch (e: Exception) {
            Logger2.error("RustNetworkState", "Failed to register NetworkCallback", e)
        }
        
        // 获取初始网络状态并通知 Rust
        val currentManager = RustNetworkState.connectivityManager
        // No active network gives false, and so does an active network whose capabilities are null
        // or lack internet.
        val isConnected = currentManager?.activeNetwork?.let {
            currentManager.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } ?: false
        // The value is stored before notifying, so it is saved even if the native call throws.
        RustNetworkState.lastNetworkState = isConnected
        try {
            notifyNetworkState(isConnected)
            Logger2.info("RustNetworkState", "Notified Rust initial network state: ${if (isConnected) "connected" else "disconnected"}", null)
        } catch (e: Exception) {
            Logger2.error("RustNetworkState", "Failed to notify Rust initial network state", e)
        }
        
        // This is set even when callback registration failed, so later calls will not try
        // registration again.
        RustNetworkState.isNetworkConnected = true
        Logger2.info("RustNetworkState", "Registered network state listener", null)
        return rustInstance

    }

    /**
     * 返回此初始化器依赖的初始化器列表，这里没有依赖，因此返回空列表
     *
     * @return 依赖的初始化器类列表，默认为空列表
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // The list is empty, so androidx startup runs this without first running other
        // initializers.
        return emptyList()
    }

    companion object
}
