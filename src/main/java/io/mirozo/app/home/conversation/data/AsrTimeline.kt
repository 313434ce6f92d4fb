package io.mirozo.app.home.conversation.data

/**
 * ASR 时间线数据结构
 */
data class AsrTimeline(
    val segments: List<AsrSegment>
) : java.io.Serializable
