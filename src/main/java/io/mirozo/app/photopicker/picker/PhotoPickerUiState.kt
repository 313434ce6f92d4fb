/*
 * Holds one immutable snapshot of the photo picker screen. The getters and selectedPhotos()
 * recompute on each access from the stored fields.
 */
package io.mirozo.app.photopicker.picker

data class PhotoPickerUiState(
    val permissionState: PermissionState = PermissionState.Unknown,
    val isLoading: Boolean = false,
    val albums: List<PhotoAlbum> = emptyList(),
    val currentAlbumId: String? = null,
    val photos: List<PhotoAsset> = emptyList(),
    val selectedPhotoIds: List<Long> = emptyList(),
    val isOriginalSelected: Boolean = false,
    val configuration: PhotoPickerConfiguration = PhotoPickerConfiguration(),
    val errorMessage: String? = null
) {
    // Falls back to the first album when no album matches currentAlbumId.
    val currentAlbum: PhotoAlbum?
        get() = albums.firstOrNull { it.id == currentAlbumId } ?: albums.firstOrNull()

    val hasSelection: Boolean
        get() = selectedPhotoIds.isNotEmpty()

    val selectedCount: Int
        get() = selectedPhotoIds.size

    /**
     * Only the two denial states show the dialog, so Unknown gives false.
     */
    val shouldShowPermissionDialog: Boolean
        get() = permissionState == PermissionState.Denied ||
            permissionState == PermissionState.PermanentlyDenied

    fun selectedPhotos(): List<PhotoAsset> {
        if (selectedPhotoIds.isEmpty() || photos.isEmpty()) return emptyList()
        // Indexing by id makes each selected id a map lookup. Ids missing from the loaded photos
        // are dropped, and selection order is kept: ids [7, 3] give photo 7, then photo 3.
        val photoMap = photos.associateBy { it.id }
        return selectedPhotoIds.mapNotNull { photoMap[it] }
    }
}
