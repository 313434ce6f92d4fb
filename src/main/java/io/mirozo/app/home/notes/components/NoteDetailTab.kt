package io.mirozo.app.home.notes.components

/**
 * AiSummary is declared first, so it has ordinal 0.
 */
internal enum class NoteDetailTab {
    AiSummary,
    Notes
}
