/*
 * Both public calls switch to the IO dispatcher and go through `query`. It reads the external
 * images from MediaStore, newest `DATE_ADDED` first, into triples of asset, bucket id and bucket
 * name. `loadAlbums` reads every image with its bucket columns, groups the rows by bucket and puts
 * a built all-photos album in front. `loadPhotos` narrows the query to one bucket id when given
 * one and keeps only the assets. Because rows arrive newest first, the first entry of each group
 * is its newest photo, and album covers and timestamps are taken from it.
 */
package io.mirozo.app.photopicker.picker

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import dagger.hilt.android.qualifiers.ApplicationContext
import io.mirozo.app.photopicker.R
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the device's images from MediaStore: one album per bucket, newest first, behind an
 * "all photos" album whose bucketId is null.
 */
@Singleton
class MediaStorePhotoPickerRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) : PhotoPickerRepository {

    override suspend fun loadAlbums(): List<PhotoAlbum> = withContext(Dispatchers.IO) {
        val photos = query(null, withBucket = true)
        // `groupBy` keeps keys in the order they first appear, so albums are ordered by their
        // newest photo. Images with a null bucket id are counted only in the all-photos album. A
        // bucket with no name is titled by its id.
        val buckets = photos.groupBy { it.second }
            .filterKeys { it != null }
            .map { (bucketId, entries) ->
                PhotoAlbum(
                    id = bucketId!!,
                    bucketId = bucketId,
                    title = entries.first().third ?: bucketId,
                    count = entries.size,
                    coverUri = entries.first().first.uri,
                    latestTimestamp = entries.first().first.timestamp,
                    isAllPhotos = false,
                )
            }
        // With no images at all, no all-photos album is made, so the result is an empty list
        // rather than a lone album with no cover.
        if (photos.isEmpty()) return@withContext emptyList()
        val all = PhotoAlbum(
            id = ALL_PHOTOS_ID,
            bucketId = null,
            title = context.getString(R.string.Axon_Mobile_PhotoPicker_AllPhotos_Title),
            count = photos.size,
            coverUri = photos.first().first.uri,
            latestTimestamp = photos.first().first.timestamp,
            isAllPhotos = true,
        )
        // For example, 3 images in bucket A, which holds the newest photo, and 2 in bucket B give
        // [all photos (5), A (3), B (2)].
        listOf(all) + buckets
    }

    override suspend fun loadPhotos(albumId: String?): List<PhotoAsset> = withContext(Dispatchers.IO) {
        query(albumId, withBucket = false).map { it.first }
    }

    /** Each row: the asset, its bucket id and bucket name, newest first. */
    private fun query(bucketId: String?, withBucket: Boolean): List<Triple<PhotoAsset, String?, String?>> {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        )
        // Only a non-null bucket id adds a WHERE clause, and the id is passed as a bound argument,
        // not spliced into the SQL. Null selection and args select every image.
        val selection = bucketId?.let { "${MediaStore.Images.Media.BUCKET_ID} = ?" }
        val args = bucketId?.let { arrayOf(it) }
        val result = ArrayList<Triple<PhotoAsset, String?, String?>>()
        // If the resolver returns no cursor, the result stays empty. `use` closes the cursor once
        // the rows are read.
        context.contentResolver.query(
            collection, projection, selection, args,
            "${MediaStore.Images.Media.DATE_ADDED} DESC",
        )?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            val dateCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            val mimeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val bucketCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)
            val bucketNameCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val uri: Uri = ContentUris.withAppendedId(collection, id)
                // `DATE_ADDED` is in seconds and is multiplied by 1000 to give milliseconds. For
                // example, 1700000000 becomes 1700000000000.
                val asset = PhotoAsset(
                    id = id,
                    uri = uri,
                    displayName = cursor.getString(nameCol),
                    timestamp = cursor.getLong(dateCol) * 1000L,
                    mimeType = cursor.getString(mimeCol),
                    sizeBytes = cursor.getLong(sizeCol),
                )
                // Bucket columns are read only when `loadAlbums` asks for them. `loadPhotos`
                // passes false, and the nulls it gets are dropped.
                val bucket = if (withBucket) cursor.getString(bucketCol) else null
                val bucketName = if (withBucket) cursor.getString(bucketNameCol) else null
                result.add(Triple(asset, bucket, bucketName))
            }
        }
        return result
    }

    companion object {
        private const val ALL_PHOTOS_ID = "all_photos"
    }
}
