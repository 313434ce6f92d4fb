package com.bytedance.axon.axon_android

/**
 * - Skill 操作回调
 */
interface SkillOperationCallback {
    /**
     * - 操作成功回调
     * @param response 操作结果响应，包含状态和消息
     */
    fun onSuccess(response: SkillOperationResponse)
    /**
     * - 操作失败回调
     * @param error 错误信息
     */
    fun onFailed(error: String)

}
