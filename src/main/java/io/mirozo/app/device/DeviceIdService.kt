/*
 * Keeps the app's device ID (did) and install ID (iid). At construction it loads both from
 * key-value storage, and it replaces them when the log proxy reports a valid remote ID or when a
 * retried request succeeds. When no real ID arrives, it can fetch a fallback ID from axon. All
 * paths share did, iid and usedFallbackDid. Once a fallback is set for the process, getDeviceId
 * keeps returning it, and later real IDs are still saved but are not pushed to registered
 * callbacks.
 */
package io.mirozo.app.device

import com.bytedance.axon.axon_android.FallbackDidCallback
import com.bytedance.axon.axon_android.GetFallbackDidParams
import com.bytedance.axon.axon_android.getFallbackDid
import app.lifecycle.AppContext
import io.mirozo.app.applogapi.AppLogProxy
import io.mirozo.app.applogapi.DidInfo
import io.mirozo.app.applogapi.IDidInfoReadyCallback
import io.mirozo.app.kv.KVStorageProvider
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 设备 ID 服务实现
 * 管理 deviceId 的获取、缓存和兜底策略
 */
@Singleton
class DeviceIdService @Inject constructor(
    private val appLogProxy: AppLogProxy,
) : IDeviceIdService, IDidInfoReadyCallback {

    companion object {
        private const val TAG = "DeviceIdService"
        // axon FallbackDid 超时时间：30秒
        private const val FALLBACK_DID_TIMEOUT_MS = 30_000L
    }

    /**
     * Holds the real ID as last loaded or saved, with empty meaning none. getDeviceId returns it
     * only when it passes isValidId.
     */
    private var did: String = ""
    private var iid: String = ""
    // 记录本进程使用的 fallback did（用于避免在同一进程内通知真实 did）
    @Volatile
    internal var usedFallbackDid: String? = null

    /**
     * Holds upper-layer listeners that receive (did, iid). Nothing is ever removed, and a callback
     * registered twice is invoked twice.
     */
    private val didInfoCallbackList = mutableListOf<(String?, String?) -> Unit>()

    /**
     * Both steps run in construction, so a stored fallback is already in usedFallbackDid before
     * any caller reaches getDeviceId on this singleton.
     */
    init {
        // 注册回调（用于内部数据接收和缓存）
        appLogProxy.registerDataObserver(this)
        // 初始化时读取本地缓存
        loadFromLocal()
    }

    /**
     * Treats "0" as invalid, as well as null and empty. For example, "0" gives false and "123"
     * gives true.
     */
    private fun isValidId(idStr: String?): Boolean = !idStr.isNullOrEmpty() && idStr != "0"

    /**
     * 从本地缓存加载 did/iid
     */
    private fun loadFromLocal() {
        val kvStorage = KVStorageProvider.getDefaultStorage(AppContext.appContext)
        // A missing key reads as "", which isValidId rejects.
        did = kvStorage.getString("key_universal_device_id", "") ?: ""
        iid = kvStorage.getString("key_universal_install_id", "") ?: ""
        
        // When a valid real did is stored, any stored fallback is ignored for this process.
        if (!isValidId(did)) {
            // 如果真实 did 无效，才检查是否已有存储的 fallback did（避免重复请求）
            val storedFallbackDid = kvStorage.getString("key_fallback_device_id", "") ?: ""
            if (storedFallbackDid.isNotEmpty()) {
                usedFallbackDid = storedFallbackDid
                Logger2.d(TAG, "loadFromLocal: using stored fallback did=$storedFallbackDid")
            }
        }
        Logger2.d(TAG, "loadFromLocal: did=$did, iid=$iid, fallbackDid=$usedFallbackDid")
    }

    /**
     * 通过回调通知 did/iid 更新
     */
    internal fun notifyDidInfoUpdate(didInfo: DidInfo) {
        // Runs on the caller's thread, invoking each callback once per registration, in
        // registration order.
        didInfoCallbackList.forEach { callback ->
            callback.invoke(didInfo.did, didInfo.iid)
        }
    }

    /**
     * 保存 did 到本地
     */
    private fun saveDid(did: String?) {
        // A null ID leaves memory and storage unchanged, but an empty string or "0" is still
        // written.
        did ?: return
        this.did = did
        KVStorageProvider.getDefaultStorage(AppContext.appContext)
            .putString("key_universal_device_id", did)
    }

    /**
     * 保存 fallback did 到本地
     */
    internal fun saveFallbackDid(did: String) {
        // Writes storage only. The in-memory usedFallbackDid is set separately, by the axon
        // success callback.
        KVStorageProvider.getDefaultStorage(AppContext.appContext)
            .putString("key_fallback_device_id", did)
    }

    /**
     * 保存 iid 到本地
     */
    private fun saveIid(iid: String?) {
        iid ?: return
        this.iid = iid
        KVStorageProvider.getDefaultStorage(AppContext.appContext)
            .putString("key_universal_install_id", iid)
    }

    /**
     * 清除本地存储的 did/iid 和 fallback did
     */
    fun clearAllDidIid() {
        // Only storage and usedFallbackDid are reset here. The in-memory did and iid keep their
        // values, so getDeviceId can still return the old real did.
        Logger2.d(TAG, "clearAllDidIid, before clear: did=$did, iid=$iid, usedFallbackDid=$usedFallbackDid")
        
        // 清除 KV Storage 中的值
        val kvStore = KVStorageProvider.getDefaultStorage(AppContext.appContext)
        kvStore.remove("key_universal_device_id")
        kvStore.remove("key_universal_install_id")
        kvStore.remove("key_fallback_device_id")
        
        // 同时清空内存中的 fallback did
        usedFallbackDid = null
    }

    // ============================================================
    // Public API
    // ============================================================

    override fun getDeviceId(): String? {
        // 如果本进程已经在使用 fallback did，则返回 fallback did
        usedFallbackDid?.let { return it }
        // 否则尝试返回真实 did
        return if (isValidId(did)) did else null
    }

    /**
     * Uses the same validity rule as did, so an empty iid or "0" yields null.
     */
    fun getInstallId(): String? = if (isValidId(iid)) iid else null

    // ============================================================
    // IDidInfoReadyCallback 实现 - 接收 AppLogProxy 的通知
    // ============================================================

    override fun onLocalDidInfoReady(didInfo: DidInfo) {
        Logger2.d(TAG, "onLocalDidInfoReady: $didInfo")
        // LOCAL 阶段只是通知，不保存或使用此值
    }

    /**
     * This is the only proxy callback that changes state. The local-stage callback above only
     * logs.
     */
    override fun onRemoteDidInfoReady(didInfo: DidInfo) {
        Logger2.d(TAG, "onRemoteDidInfoReady: $didInfo")
        val newDid = didInfo.did
        val newIid = didInfo.iid
        
        // An invalid new did, such as "0" or null, saves nothing, clears nothing and notifies no
        // one.
        if (isValidId(newDid)) {
            // 获得真实 did，保存到本地
            saveDid(newDid)
            // The iid is saved whenever it is non-null, even if it would fail isValidId.
            saveIid(newIid)
            // 清除之前的 fallback did 持久化（无论本进程是否用过）
            KVStorageProvider.getDefaultStorage(AppContext.appContext)
                .remove("key_fallback_device_id")
            Logger2.d(TAG, "onRemoteDidInfoReady: saved real did=$newDid, cleared fallback did")
            
            // 如果本进程已经用过 fallback did，则不通知
            // 如果本进程未用过 fallback，则通知真实 did 给上层
            if (usedFallbackDid == null) {
                // Listeners receive the DidInfo fields as delivered, not the cached copies.
                notifyDidInfoUpdate(didInfo)
            } else {
                Logger2.d(TAG, "onRemoteDidInfoReady: using fallback did in this process, skip notify")
            }
        }
        
        Logger2.d(TAG, "onRemoteDidInfoReady: after process, did=$did, usedFallbackDid=$usedFallbackDid")
    }

    // ============================================================
    // did 变化回调注册 - 供上层注册
    // ============================================================

    override fun registerDidInfoUpdateCallback(callback: (String?, String?) -> Unit) {
        didInfoCallbackList.add(callback)
    }

    // ============================================================
    // did 获取逻辑
    // ============================================================

    /**
     * 请求并等待获取真实 did（带超时机制）
     * @param timeout 超时时间（毫秒）
     * @return 真实 did，如果超时或获取失败则返回 null
     */
    override suspend fun requestDeviceIdWithRetry(timeout: Long): String? {
        // Unlike onRemoteDidInfoReady, this path never notifies callbacks and leaves
        // usedFallbackDid alone, so an active fallback still wins in getDeviceId.
        Logger2.d(TAG, "requestDeviceIdWithRetry: start, timeout=$timeout")
        
        // 通过 AppLogProxy 接口方法请求 did（核心逻辑在 AppLogProxy 中实现）
        val didInfo = appLogProxy.requestDeviceIdWithRetry(timeout)
        
        // 处理结果
        val realDid = didInfo?.did
        if (isValidId(realDid)) {
            // 成功获得真实 did，保存到本地
            saveDid(realDid)
            // A null iid keeps the previously stored iid.
            didInfo?.iid?.let { saveIid(it) }
            // 清除 fallback did 持久化（因为已经发现真实 did）
            KVStorageProvider.getDefaultStorage(AppContext.appContext)
                .remove("key_fallback_device_id")
            Logger2.d(TAG, "requestDeviceIdWithRetry: success, saved did=$realDid")
            return realDid
        } else {
            Logger2.w(TAG, "requestDeviceIdWithRetry: failed or invalid did")
            // Covers both an invalid did and a null result from the proxy.
            return null
        }
    }

    /**
     * 向 axon 发送请求获取 fallback did
     * @return fallback did，失败或超时返回 null
     */
    override suspend fun requestFallbackDidFromServer(
        cookies: List<String>,
        env: String,
        ua: String,
        ttEnv: String,
        language: String,
        customHeaders: Map<String, String>
    ): String? {
        Logger2.d(TAG, "requestFallbackDidFromServer: start")
        
        // 如果已有 fallback did，则直接返回
        usedFallbackDid?.let {
            Logger2.d(TAG, "requestFallbackDidFromServer: already have fallback did")
            // Returns the cached fallback without a network request, including one loaded from
            // storage at construction.
            return it
        }
        
        // 请求 axon fallback did（带超时）
        val fallbackDid = withTimeoutOrNull(FALLBACK_DID_TIMEOUT_MS) {
            // Bridges the axon callback into a suspend call. After 30 000 ms, withTimeoutOrNull
            // cancels the wait and yields null. A success that arrives after that still saves,
            // sets usedFallbackDid and notifies, but the resume has no effect.
            suspendCancellableCoroutine<String?> { continuation ->
                val cookieList = ArrayList<String>()
                // Copies into a fresh ArrayList and a LinkedHashMap, which keeps the header
                // insertion order, so the params do not share the caller's collections.
                cookieList.addAll(cookies)
                val headerMap = LinkedHashMap<String, String>(customHeaders)
                
                getFallbackDid(
                    GetFallbackDidParams(
                        cookieList,
                        ua,
                        env,
                        ttEnv,
                        language,
                        headerMap
                    ),
                    object : FallbackDidCallback {
                        override fun onSuccess(deviceId: String) {
                            Logger2.d(TAG, "requestFallbackDidFromServer: success")
                            // 保存 fallback did 到持久化存储
                            saveFallbackDid(deviceId)
                            // 记录本进程已使用 fallback did
                            usedFallbackDid = deviceId
                            // 主动通知 fallback did（作为 DidInfo 传递）
                            notifyDidInfoUpdate(DidInfo(deviceId, iid))
                            // The ID is stored and listeners are notified before the suspended
                            // caller resumes. The iid passed along is whatever is currently
                            // cached, possibly "".
                            continuation.resume(deviceId)
                        }

                        override fun onFailed(error: String) {
                            Logger2.e(TAG, "requestFallbackDidFromServer: failed, error=$error")
                            // A failure resumes with null, the same result the caller gets on
                            // timeout.
                            continuation.resume(null)
                        }
                    }
                )
            }
        }
        
        // Null here covers both onFailed and the timeout.
        if (fallbackDid == null) {
            Logger2.e(TAG, "requestFallbackDidFromServer: timeout after ${FALLBACK_DID_TIMEOUT_MS}ms")
        }
        return fallbackDid
    }

}
