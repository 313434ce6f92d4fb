/*
 * Describes one media item by id, content Uri, name, timestamp, MIME type and byte size.
 */
package io.mirozo.app.photopicker.picker

import android.net.Uri

data class PhotoAsset(
	val id: Long,
	val uri: Uri,
	val displayName: String?,
	val timestamp: Long,
	val mimeType: String?,
	val sizeBytes: Long,
)
