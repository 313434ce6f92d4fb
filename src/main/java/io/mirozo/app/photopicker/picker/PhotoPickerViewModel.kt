/*
 * Keeps the picker's screen state in a StateFlow and sends one-off events through a SharedFlow. A
 * granted permission result starts the first load: refreshAlbumsAndPhotos loads albums, picks the
 * album to show and loads its photos on viewModelScope. After that, selectAlbum and
 * toggleSelection change the shown album and the selected ids, and retryLoad reloads only while
 * permission is granted. All state changes go through _uiState.update.
 */
package io.mirozo.app.photopicker.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.mirozo.app.appdebugger.logDebug
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2

class PhotoPickerViewModel @Inject constructor(
	private val repository: PhotoPickerRepository,
) : ViewModel() {

	companion object {
		private const val TAG = "PhotoPickerViewModel"
	}

	private val configuration = PhotoPickerConfiguration()
	private val _uiState = MutableStateFlow(
		PhotoPickerUiState(
			configuration = configuration,
		),
	)
	val uiState: StateFlow<PhotoPickerUiState> = _uiState.asStateFlow()

	/**
	 * One buffer slot lets the non-suspending tryEmit in toggleSelection hold an event while a
	 * collector is busy; a further event is lost if the slot is still full.
	 */
	private val _events = MutableSharedFlow<PhotoPickerEvent>(extraBufferCapacity = 1)
	val events: SharedFlow<PhotoPickerEvent> = _events.asSharedFlow()

	/**
	 * Set only after a full load succeeds, so a later grant still reloads if every earlier load
	 * failed.
	 */
	private var hasLoadedOnce = false

	private fun refreshAlbumsAndPhotos() {
		viewModelScope.launch {
			// Marks permission as granted and clears any earlier error before loading starts.
			_uiState.update { state ->
				state.copy(
					permissionState = PermissionState.Granted,
					isLoading = true,
					errorMessage = null,
				)
			}
			try {
				val albums = repository.loadAlbums()
				// Reads currentAlbumId before this load writes state, so a refresh stays on the
				// user's album if that album still exists.
				val albumToLoad = resolveAlbumToShow(albums, _uiState.value.currentAlbumId)
				val currentAlbum = albums.firstOrNull { it.id == albumToLoad }
				val photos = if (currentAlbum != null) {
					repository.loadPhotos(currentAlbum.bucketId)
				} else {
					emptyList()
				}
				// A successful reload replaces albums and photos in one update and always empties
				// the selection.
				_uiState.update { state ->
					state.copy(
						isLoading = false,
						albums = albums,
						currentAlbumId = currentAlbum?.id,
						photos = photos,
						selectedPhotoIds = emptyList(),
						errorMessage = null,
					)
				}
				hasLoadedOnce = true
			} catch (throwable: Throwable) {
				Logger2.error(TAG, "Failed to load albums/photos", throwable)
				// On failure, earlier albums and photos stay in place; only loading ends, and the
				// message may be null.
				_uiState.update { state ->
					state.copy(
						isLoading = false,
						errorMessage = throwable.localizedMessage,
					)
				}
			}
		}
	}

	private fun resolveAlbumToShow(
		albums: List<PhotoAlbum>,
		previousAlbumId: String?,
	): String? {
		if (albums.isEmpty()) return null
		if (previousAlbumId == null) return albums.first().id
		// For albums [a, b], previous id "b" keeps b, while previous "c" has no match and falls
		// back to a.
		return albums.firstOrNull { it.id == previousAlbumId }?.id ?: albums.first().id
	}

	fun handlePermissionResult(
		granted: Boolean,
		permanentlyDenied: Boolean,
	) {
		if (granted) {
			val wasGranted = _uiState.value.permissionState == PermissionState.Granted
			_uiState.update { state ->
				state.copy(permissionState = PermissionState.Granted)
			}
			// Reloads on a new grant, or on a repeat grant before any load has succeeded;
			// otherwise a repeat grant only rewrites the state.
			if (!wasGranted || !hasLoadedOnce) {
				refreshAlbumsAndPhotos()
			}
		} else {
			_uiState.update { state ->
				state.copy(
					permissionState = if (permanentlyDenied) PermissionState.PermanentlyDenied else PermissionState.Denied,
					isLoading = false,
				)
			}
		}
	}

	fun retryLoad() {
		if (_uiState.value.permissionState == PermissionState.Granted) {
			refreshAlbumsAndPhotos()
		}
	}

	fun selectAlbum(albumId: String) {
		val album = _uiState.value.albums.firstOrNull { it.id == albumId } ?: return
		// Picking the album already shown returns early, so the selection is kept.
		if (_uiState.value.currentAlbumId == album.id) return
		viewModelScope.launch {
			_uiState.update { state ->
				state.copy(
					isLoading = true,
					currentAlbumId = album.id,
					selectedPhotoIds = emptyList(),
				)
			}
			try {
				val latest = repository.loadPhotos(album.bucketId)
				// If another album was picked while this load ran, the stale result is dropped and
				// the state is left unchanged; the same check guards the error path.
				_uiState.update { state ->
					if (state.currentAlbumId != album.id) return@update state
					state.copy(
						photos = latest,
						isLoading = false,
					)
				}
			} catch (throwable: Throwable) {
				logDebug("Failed to load photos for album=", album.id, TAG, throwable)
				_uiState.update { state ->
					if (state.currentAlbumId != album.id) return@update state
					state.copy(
						isLoading = false,
						errorMessage = throwable.localizedMessage,
					)
				}
			}
		}
	}

	fun toggleOriginalSelection() {
		// Does nothing unless the configuration allows the original option.
		if (!configuration.allowOriginalOption) return
		_uiState.update { state ->
			state.copy(isOriginalSelected = !state.isOriginalSelected)
		}
	}

	fun toggleSelection(assetId: Long) {
		// Works on a copy and writes the whole list back, so the list held in state is never
		// changed in place.
		val current = _uiState.value.selectedPhotoIds.toMutableList()
		if (current.contains(assetId)) {
			current.remove(assetId)
			_uiState.update { state -> state.copy(selectedPhotoIds = current) }
			return
		}
		// With maxSelection 3 and three ids selected, a fourth id emits SelectionLimitReached and
		// changes nothing; removing an id is never blocked by the limit.
		if (current.size >= configuration.maxSelection) {
			_events.tryEmit(PhotoPickerEvent.SelectionLimitReached)
			return
		}
		current.add(assetId)
		_uiState.update { state -> state.copy(selectedPhotoIds = current) }
	}
}
