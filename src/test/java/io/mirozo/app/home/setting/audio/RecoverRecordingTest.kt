package io.mirozo.app.home.setting.audio

import app.lifecycle.AppContext
import com.bytedance.axon.axon_android.AsrSessionType
import io.mirozo.app.home.conversation.data.VoiceprintRepository
import io.mirozo.app.home.notes.data.NotesRepository
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.setting.personalization.SkillsThroughCoreTest
import io.mirozo.app.signedInRust
import io.mirozo.app.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A memo recording that was cut off (its audio sent, its session never closed) is listed
 * under "Recent recordings" with its length, and saving it there makes a memo of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SkillsThroughCoreTest.TrackedApp::class) // saving a recording is tracked in the app's event log
class RecoverRecordingTest {

    @Test
    fun cutOffRecordingIsListedAndBecomesAMemo() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        val rust = signedInRust()
        val voice = VoiceprintRepository(rust)
        val id = voice.createSession(AsrSessionType.FlashNoteRecording, onTimelineUpdate = {}, onConnectionStateChanged = { _, _ -> })!!
        voice.sendAudio(id, ByteArray(32000)) // one second of silence, then the app is gone

        val backups = AudioBackupListViewModel(rust)
        until { backups.uiState.value.files.isNotEmpty() }
        val file = backups.uiState.value.files.single()
        assertEquals("00:01", file.durationLabel)
        assertTrue(backups.recoverAudio(file.filePath))
        until { backups.uiState.value.uploadState is UploadState.Success }

        val notes = NotesViewModel(app, NotesRepository(rust))
        notes.loadInitialData()
        until { notes.dataState.value.notes.any { it.content.text.startsWith("Voice recording of 1.0 seconds") } }
    }
}
