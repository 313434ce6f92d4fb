/*
 * Mutable assistant profile record, documented per field, that into() converts to the axon.proto
 * type.
 */
package com.bytedance.axon.axon_android

/**
 * The internal constructor means only code in this module can create instances, though any holder
 * can change the var fields.
 */
data class AnyClawProfileAssistant internal constructor(
    /**
     * 智能体名称
     */
    var name: kotlin.String,
    /**
     * 智能体头像
     */
    var avatarUrl: kotlin.String,
    /**
     * 智能体状态
     */
    var isOnline: kotlin.Boolean,
    /**
     * 智能体能力
     */
    var mission: kotlin.String,
    /**
     * 个人简介
     */
    var aboutMe: kotlin.String,
    /**
     * 创建时间
     */
    var createdAt: kotlin.Long,
    /**
     * claw token
     */
    var clawToken: kotlin.String,
) {

    /**
     * The seven fields go by position, so reordering properties here or in the proto breaks the
     * mapping or its types.
     */
    fun into(): axon.proto.AnyClawProfileAssistant = axon.proto.AnyClawProfileAssistant(
        name,
        avatarUrl,
        isOnline,
        mission,
        aboutMe,
        createdAt,
        clawToken,
    )
}
