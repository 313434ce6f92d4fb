package com.bytedance.axon.axon_android

/**
 * 成功或失败回调接口
 */
interface OperationCallback {
    /**
     * 操作成功回调
     */
    fun onSuccess(message: String)

    /**
     * 操作失败回调
     */
    fun onFailed(error: String)
}
