/*
 * Holds a pixel position and size, plus an optional snapshot path.
 */
package io.mirozo.app.home.notes

data class NoteCardBounds(
    val leftPx: Float,
    val topPx: Float,
    val widthPx: Float,
    val heightPx: Float,
    val snapshotPath: String? = null,
)
