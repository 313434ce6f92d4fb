package com.bytedance.axon.axon_android

/**
 * - Skills 回调接口
 */
interface SkillsCallback {
    /**
     * - 成功回调
     * @param response Skills 数据
     */
    fun onSuccess(response: GetSkillsResponse)
    /**
     * - 失败回调
     * @param error 错误信息
     */
    fun onFailed(error: String)

}
