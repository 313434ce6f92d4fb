package io.mirozo.app.photopicker.picker

/**
 * A null albumId loads the photos of every album.
 */
interface PhotoPickerRepository {
    suspend fun loadAlbums(): List<PhotoAlbum>

    suspend fun loadPhotos(albumId: String?): List<PhotoAsset>
}
