/*
 * Holds a link's address plus optional preview image, icon, title and description.
 */
package io.mirozo.app.home.notes

data class WebLinkData(
    val url: String,
    val previewImageUrl: String?,
    val iconUrl: String?,
    val title: String?,
    val description: String?,
) {
}
