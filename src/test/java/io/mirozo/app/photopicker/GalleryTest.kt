/*
 * Tests the photo picker's view model against picture files in a temporary directory, which a
 * MediaStoreProvider registered under its authority serves to MediaStorePhotoPickerRepository.
 * Each test writes files with chosen ages and builds a PhotoPickerViewModel over the repository. A
 * granted permission result makes the view model load, and settled then polls its uiState while
 * the main looper runs the work posted there. One test wraps the repository so that one album's
 * load waits on a deferred, to check that a slower earlier load does not replace the album chosen
 * later. The limit tests drive toggleSelection past configuration.maxSelection and read either the
 * event flow or the composed screen.
 */
package io.mirozo.app.photopicker

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import io.mirozo.app.host.Host
import io.mirozo.app.photopicker.picker.MediaStorePhotoPickerRepository
import io.mirozo.app.photopicker.picker.PhotoPickerEvent
import io.mirozo.app.photopicker.picker.PhotoPickerRepository
import io.mirozo.app.photopicker.picker.PhotoPickerRoute
import io.mirozo.app.photopicker.picker.PhotoPickerUiState
import io.mirozo.app.photopicker.picker.PhotoPickerViewModel
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import standin.media.MediaStoreProvider

/**
 * The in-app gallery lists the device's pictures by album, newest first, and keeps the
 * picked photos in the order they were picked, up to the picker's limit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalleryTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var pictures: File

    /**
     * Writes a three-byte file under pictures/dir and sets its modification time ageSeconds into
     * the past. A smaller age is the newer photo, so map.png (100 s) should list before chat.png
     * (200 s) and beach.jpg (300 s).
     */
    private fun image(dir: String, name: String, ageSeconds: Long) = File(pictures, "$dir/$name").apply {
        parentFile!!.mkdirs()
        writeBytes(byteArrayOf(1, 2, 3))
        setLastModified(System.currentTimeMillis() - ageSeconds * 1000)
    }

    @Before
    fun device() {
        // A fresh directory for each test, so one test's files never show up in another test's
        // albums.
        pictures = Files.createTempDirectory("pictures").toFile()
        // Registering the provider under MediaStoreProvider.AUTHORITY sends the repository's
        // content queries to the files in pictures.
        ShadowContentResolver.registerProviderInternal(MediaStoreProvider.AUTHORITY, MediaStoreProvider(pictures))
    }

    /**
     * Polls uiState until check holds or five seconds pass, idling the main looper each round so
     * posted work runs. On timeout it still returns the last state, so the caller's assertion
     * shows what was seen instead of hanging.
     */
    private fun PhotoPickerViewModel.settled(check: (PhotoPickerUiState) -> Boolean): PhotoPickerUiState {
        val deadline = System.currentTimeMillis() + 5000
        while (!check(uiState.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return uiState.value
    }

    @Test
    fun picksPhotosByAlbumInPickOrder() {
        image("Camera", "beach.jpg", 300)
        image("Screenshots", "chat.png", 200)
        image("Screenshots", "map.png", 100)
        val vm = PhotoPickerViewModel(MediaStorePhotoPickerRepository(app))

        vm.handlePermissionResult(granted = true, permanentlyDenied = false)
        val all = vm.settled { !it.isLoading && it.photos.isNotEmpty() }
        // The first album holds all three photos and the last holds only Camera's, which the
        // selectAlbum calls below rely on.
        assertEquals(listOf(3, 2, 1), all.albums.map { it.count })
        assertEquals(listOf("map.png", "chat.png", "beach.jpg"), all.photos.map { it.displayName })

        vm.selectAlbum(all.albums.last().id)
        val camera = vm.settled { !it.isLoading && it.photos.size == 1 }
        assertEquals("beach.jpg", camera.photos.single().displayName)

        vm.selectAlbum(all.albums.first().id)
        val again = vm.settled { !it.isLoading && it.photos.size == 3 }
        // again.photos is newest first, so index 2 is beach.jpg and index 0 is map.png. The
        // assertion expects them back in pick order, not display order.
        vm.toggleSelection(again.photos[2].id)
        vm.toggleSelection(again.photos[0].id)
        assertEquals(listOf("beach.jpg", "map.png"), vm.uiState.value.selectedPhotos().map { it.displayName })
    }

    /** The user opens one album, then another before the first one's photos have come: the album opened last shows its photos. */
    @Test
    fun theAlbumOpenedLastKeepsItsPhotos() {
        image("Camera", "beach.jpg", 300)
        image("Screenshots", "chat.png", 200)
        val media = MediaStorePhotoPickerRepository(app)
        val cameraHeld = CompletableDeferred<Unit>()
        val cameraLoaded = CompletableDeferred<Unit>()
        // Delegates to the real repository, but a load whose result is exactly beach.jpg (the
        // Camera album) signals cameraHeld and then waits until cameraLoaded completes.
        val vm = PhotoPickerViewModel(object : PhotoPickerRepository by media {
            override suspend fun loadPhotos(albumId: String?) = media.loadPhotos(albumId).also { photos ->
                if (photos.map { it.displayName } == listOf("beach.jpg")) {
                    cameraHeld.complete(Unit)
                    cameraLoaded.await()
                }
            }
        })
        vm.handlePermissionResult(granted = true, permanentlyDenied = false)
        val all = vm.settled { !it.isLoading && it.photos.isNotEmpty() }

        // Opens Camera, then opens the album holding chat.png while Camera's load is still held.
        vm.selectAlbum(all.albums.last().id)
        vm.selectAlbum(all.albums[1].id)
        // Waits until Camera's load is held and the second album's one photo has arrived, so the
        // later choice has settled before the earlier load returns.
        vm.settled { cameraHeld.isCompleted && !it.isLoading && it.photos.size == 1 }
        // Releasing the held load and idling lets its result come in; the state must still show
        // the album opened last.
        cameraLoaded.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(all.albums[1].id, vm.uiState.value.currentAlbumId)
        assertEquals(listOf("chat.png"), vm.uiState.value.photos.map { it.displayName })
    }

    @Test
    fun selectionStopsAtTheLimit() = runBlocking {
        val vm = PhotoPickerViewModel(MediaStorePhotoPickerRepository(app))
        val limit = vm.uiState.value.configuration.maxSelection
        (1..limit).forEach { vm.toggleSelection(it.toLong()) }
        // Subscribes before the extra toggle, starting undispatched so the collector already waits
        // when the event is sent. withTimeout turns a missing event into a failure after two
        // seconds.
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(2000) { vm.events.first() } }
        vm.toggleSelection(limit + 1L)
        assertEquals(PhotoPickerEvent.SelectionLimitReached, event.await())
        assertEquals(limit, vm.uiState.value.selectedCount)
        assertTrue(vm.uiState.value.hasSelection)
    }

    /** One photo past the limit opens the limit dialog, titled as such over the text that names the limit. */
    @Test
    fun limitDialogHasItsTitle() {
        val host = Host()
        val vm = PhotoPickerViewModel(MediaStorePhotoPickerRepository(app))
        // Composes the picker screen in a plain activity with no-op callbacks; only its text is
        // checked.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            PhotoPickerRoute(vm, onCancel = {}, onConfirmSelection = {}, onPreview = {}, onRequestPermission = {}, onOpenSettings = {})
        }
        host.settle()
        val limit = vm.uiState.value.configuration.maxSelection
        (1..limit + 1).forEach { vm.toggleSelection(it.toLong()) }
        host.settle()
        // The screen text is the failure message. The limit must appear as a number where the
        // {num} placeholder stood.
        assertTrue(host.screenText(), host.screenText().let {
            it.contains("Selection limit reached") && it.contains("You can select up to $limit photos") && !it.contains("{num}")
        })
    }
}
