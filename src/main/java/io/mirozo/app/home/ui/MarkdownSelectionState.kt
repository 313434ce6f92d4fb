package io.mirozo.app.home.ui

import androidx.compose.runtime.mutableStateOf

class MarkdownSelectionState {
    /**
     * -1 marks no selection. Compose state is used so reads of the offsets recompose when they
     * change.
     */
    private val startOffsetState = mutableStateOf(-1)
    private val endOffsetState = mutableStateOf(-1)

    val startOffset: Int
        get() = startOffsetState.value

    val endOffset: Int
        get() = endOffsetState.value

    /**
     * Arguments may come in either order, so (7, 2) stores start 2 and end 7.
     */
    fun set(s: Int, e: Int) {
        setStartOffset(minOf(s, e))
        setEndOffset(maxOf(s, e))
    }

    fun clear() {
        setStartOffset(-1)
        setEndOffset(-1)
    }

    /**
     * Equal offsets count as no selection, so an empty range is never reported.
     */
    val hasSelection: Boolean
        get() = startOffset >= 0 && startOffset <= endOffset && endOffset > startOffset

    private fun setStartOffset(value: Int) {
        startOffsetState.value = value
    }

    private fun setEndOffset(value: Int) {
        endOffsetState.value = value
    }

    // Clamps the new start into the text and keeps it at least one character before the end.
    fun updateStart(offset: Int, textLength: Int) {
        val safeStart = offset.coerceIn(0, textLength)
        val maxStart = endOffset - 1
        val adjusted = if (safeStart > maxStart) maxStart else safeStart
        // With no selection, end is -1 and this range is empty, so start stays unchanged.
        if (adjusted in 0..<endOffset) setStartOffset(adjusted)
    }

    // Clamps the new end into the text and keeps it at least one character after the start.
    fun updateEnd(offset: Int, textLength: Int) {
        val safeEnd = offset.coerceIn(0, textLength)
        val minEnd = startOffset + 1
        val adjusted = if (safeEnd < minEnd) minEnd else safeEnd
        // Example: with start 3, an offset of 1 is raised to 4.
        if (adjusted in (startOffset + 1)..textLength) setEndOffset(adjusted)
    }
}
