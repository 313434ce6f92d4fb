package io.mirozo.app.home.conversation.data

/**
 * ASR 分段数据结构
 */
data class AsrSegment(
    val speaker: String,
    val text: String,
    val startTimeMs: Long,
    val endTimeMs: Long
) : java.io.Serializable
