/*
 * Holds one album entry with its bucket, title, item count, cover image and newest timestamp.
 */
package io.mirozo.app.photopicker.picker

import android.net.Uri

data class PhotoAlbum(
	val id: String,
	val bucketId: String?,
	val title: String,
	val count: Int,
	val coverUri: Uri?,
	val latestTimestamp: Long,
	val isAllPhotos: Boolean,
) {
	companion object
}
