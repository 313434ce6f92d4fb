package com.bytedance.axon.axon_android

/**
 * Success carries nullable info. Failure carries a code and a nullable message.
 */
interface TaskPermissionCallback {
    fun onSuccess(info: TaskPermissionInfo?): Unit
    /**
     * @param code error code
     * @param msg error msg
     */
    fun onFailed(code: Int, msg: String?): Unit
}
