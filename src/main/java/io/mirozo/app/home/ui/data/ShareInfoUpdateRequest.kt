/*
 * Holds an optional new share status and share mode as nullable strings.
 */
package io.mirozo.app.home.ui.data

data class ShareInfoUpdateRequest(
    val newShareStatus: String?,
    val shareMode: String?,
)
