/*
 * Carries a skill operation's success flag and message; into() builds
 * axon.proto.SkillOperationResponse from both, in that order.
 */
package com.bytedance.axon.axon_android

/**
 * - Skill 操作响应
 */
data class SkillOperationResponse(
    /**
     * - 操作结果
     */
    var success: Boolean,
    /**
     * - 操作结果消息
     */
    var message: String
) {
    fun into(): axon.proto.SkillOperationResponse  {
        return axon.proto.SkillOperationResponse(success, message)
    }
}
