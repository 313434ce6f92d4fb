package io.mirozo.app.home.conversation.data

/**
 * ASR 关闭结果
 */
data class AsrCloseResult(
    val success: Boolean,
    val error: String?,
    val willRecover: Boolean
)
