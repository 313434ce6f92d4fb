package io.mirozo.app.home.filelist

import io.mirozo.app.signedInRust
import io.mirozo.app.until
import android.app.Application
import android.net.Uri
import app.lifecycle.AppContext
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.mirozo.app.applog.MiroZoAppLogImpl
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.page.data.UploadProgress
import io.mirozo.app.home.page.viewmodel.PageViewModel
import io.mirozo.app.home.ui.ChatViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mc.MiroZoAppLogEntryPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Task files through the chat's file list, the file screen's view model, the app's wrappers of the native
 * core and the core's stand-in: a file attached to a task is listed with the task's files and saved
 * where the user picks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TaskFilesTest.TrackedApp::class)
class TaskFilesTest {

    /** The application as far as the file screen needs it: its event log. */
    class TrackedApp : Application(), GeneratedComponentManager<Any>, GeneratedComponent, MiroZoAppLogEntryPoint {
        override fun generatedComponent(): Any = this
        override fun miroZoAppLog() = MiroZoAppLogImpl()
    }

    @Test
    fun attachedFileIsListedAndSaved() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        val rust = signedInRust()
        val dir = Files.createTempDirectory("files").toFile()
        val src = File(dir, "packing.txt").apply { writeText("Sun hat, sandals, a light jacket") }
        val pages = PageRepository(rust)
        val uploaded = runBlocking { pages.uploadFile(src.path).filterIsInstance<UploadProgress.Completed>().first().fileInfo }
        val page = runBlocking { pages.createPage(text = "Check my packing list", uploadedFiles = listOf(uploaded)) }

        val chat = ChatViewModel(rust, page.pageToken)
        until { chat.allFiles.value.any { it.driveToken == uploaded.fileToken } }
        val file = chat.allFiles.value.first { it.driveToken == uploaded.fileToken }
        assertEquals("packing.txt", file.name)

        val screen = FileShareViewModel(rust)
        screen.init(page.pageToken, file.path, file.driveToken, file.driveVersion, file.name)
        // The place the user picks in the system's save dialog.
        val target = Uri.parse("content://downloads/packing.txt")
        val saved = ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(target, saved)
        screen.startDownload(target, app.contentResolver)
        until { screen.downloadState.value == DownloadState.Success }
        assertEquals("Sun hat, sandals, a light jacket", saved.toString())
    }

    /** A file the user removes from the input while its upload starts is not attached; the next one is. */
    @Test
    fun cancelledFileIsNotAttached() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val input = PageViewModel(PageRepository(signedInRust()))
        val dir = Files.createTempDirectory("files").toFile()
        val removed = File(dir, "draft.txt").apply { writeText("An old draft") }
        val kept = File(dir, "packing.txt").apply { writeText("Sun hat, sandals, a light jacket") }
        input.uploadFile(removed.path)
        input.cancelUpload(removed.path)
        input.uploadFile(kept.path)
        until { input.uploadState.value.uploadingFiles.isEmpty() && input.uploadState.value.uploadedFiles.isNotEmpty() }
        assertEquals(listOf(kept.path), input.uploadState.value.uploadedFiles.map { it.filePath })
    }
}
