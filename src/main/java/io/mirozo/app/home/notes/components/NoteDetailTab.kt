package io.mirozo.app.home.notes.components

/**
 * Private to this file; AiSummary is declared first, so it has ordinal 0.
 */
private enum class NoteDetailTab {
    AiSummary,
    Notes
}
