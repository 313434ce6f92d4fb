package io.mirozo.app.home.notes.data

/**
 * Data model representing a quick prompt option shown in the Note Preview Page.
 * These prompts are loaded from the Note Preview Quick Prompt JSON model.
 */
data class NotePreviewQuickPrompt(
    val id: String,
    val title: String,
    val titleRes: Int?,
    val iconRes: Int?,
    val subtype: Int?,
    val isBanana: Boolean,
    val prompt: String
)
