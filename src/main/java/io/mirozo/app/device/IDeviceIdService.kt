package io.mirozo.app.device

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import dd.DeviceIdEntryPoint
import app.lifecycle.AppContext
import io.mirozo.app.kv.KVStorageProvider

/**
 * 提供 deviceId 的统一入口
 * - did: 服务端返回的设备ID
 * - iid: 服务端返回的安装ID
 */
interface IDeviceIdService {
    
    /**
     * 获取设备ID
     * 优先返回本进程使用的 fallback did，否则返回真实 did
     * 均无效时返回 null
     */
    fun getDeviceId(): String?

    /**
     * 注册 did/iid 更新回调
     */
    fun registerDidInfoUpdateCallback(callback: (String?, String?) -> Unit)

    /**
     * 请求真实 did（带超时），失败返回 null
     */
    suspend fun requestDeviceIdWithRetry(timeout: Long): String?

    /**
     * 请求 fallback did，失败或超时返回 null
     */
    suspend fun requestFallbackDidFromServer(
        cookies: List<String>,
        env: String,
        ua: String,
        ttEnv: String,
        language: String,
        customHeaders: Map<String, String>
    ): String?

    companion object {
        /**
         * 直接从 app 侧获取 DeviceIdService 实例（即时可用，无需 await）
         * 适用于 app 层已经安装并使用 Hilt 的场景。
         */
        fun get(): IDeviceIdService {
            // Resolves the @Singleton instance from the application's Hilt graph, so it is the
            // same object injected elsewhere.
            return EntryPointAccessors.fromApplication(
                AppContext.application,
                DeviceIdEntryPoint::class.java
            ).iDeviceIdService()
        }

        /**
         * 直接从本地 KV（SharedPreferences）读取 did。
         * 优先返回服务端的真实 did，不存在时回退到 fallback did，用于在 Hilt 未就绪或未安装的场景获取 did。
         * 该方法为兜底方案，适用于需要尽早获取 did 的场景。
         *
         * 实现说明：
         * - 直接读取 KVStorageProvider 的 key : "key_universal_device_id" 和 "key_fallback_device_id"
         * - 真实 did 为空或 "0" 时返回 fallback did
         */
        @JvmStatic
        fun getDeviceIdFromLocal(context: Context): String? {
            return try {
                val kvStorage = KVStorageProvider.getDefaultStorage(context)
                // A missing key reads as null, and "0" is treated as absent, matching isValidId in
                // DeviceIdService.
                val did = kvStorage.getString("key_universal_device_id", null)
                if (!did.isNullOrEmpty() && did != "0") {
                    return did
                }
                // 尝试读取 fallback did 作为兜底
                kvStorage.getString("key_fallback_device_id", null)
            } catch (e: Exception) {
                // Any storage failure reads the same as having no did.
                null
            }
        }
    }
}
