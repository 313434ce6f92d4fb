/*
 * Models a finished transcription as plain text or as speaker-labelled meeting segments, with
 * shared duration, source id and recovery flag. MeetingResult can render its segments as
 * timestamped speaker blocks or as concatenated text.
 */
package io.mirozo.app.home.conversation.components.longtranscribe

import io.mirozo.app.home.conversation.data.AsrSegment
import io.mirozo.app.home.conversation.util.TimeFormatUtils

/**
 * 转录结果
 */
sealed class LongTranscribeResult {
    abstract val duration: Int  // 录音时长
    abstract val sourceId: String?
    abstract val willRecover: Boolean  // 是否会恢复

    /**
     * 文本录音结果
     */
    data class TextResult(
        val text: String,
        override val duration: Int,
        override val sourceId: String?,
        override val willRecover: Boolean = false
    ) : LongTranscribeResult()

    /**
     * 会议录音结果
     */
    data class MeetingResult(
        val segments: List<AsrSegment>,
        override val duration: Int,
        override val sourceId: String?,
        override val willRecover: Boolean = false
    ) : LongTranscribeResult() {
        /**
         * 转换为格式化文本
         */
        fun toFormattedText(): String {
            // Each segment renders as speaker, timestamp, newline, then text. Blocks are separated
            // by a blank line, and an empty segment list gives an empty string.
            return segments.joinToString("\n\n") { segment ->
                val timestamp = TimeFormatUtils.formatTimestamp(segment.startTimeMs)
                "${segment.speaker} - $timestamp\n${segment.text}"
            }
        }

        fun toPlainText(): String {
            // Texts are joined with no separator, so adjacent segments run together.
            return segments.joinToString("") { it.text }
        }
    }
}
