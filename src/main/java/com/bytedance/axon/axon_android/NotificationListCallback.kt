package com.bytedance.axon.axon_android

/**
 * 通知列表加载结果的回调。
 */
public interface NotificationListCallback {
    @Throws(StringException::class)
    fun onSuccess(state: NotificationCenterState)

    @Throws(StringException::class)
    fun onFailed(error: String)
}
