package io.mirozo.app.home.notes.data

/**
 * Data class for web link metadata.
 */
data class WebMetadata(
    val url: String,
    val title: String?,
    val description: String?,
    val iconUrl: String?,
    val previewImageUrl: String?,
)
