package io.mirozo.app.home.setting.audio

import app.lifecycle.AppContext
import com.bytedance.axon.axon_android.AsrSessionType
import com.bytedance.axon.axon_android.NoteRecoveryTaskStatus
import com.bytedance.axon.axon_android.UserLoginParams
import com.bytedance.axon.axon_android.login
import io.mirozo.app.home.conversation.data.VoiceprintRepository
import io.mirozo.app.home.notes.data.NotesRepository
import io.mirozo.app.home.notes.viewmodel.NotesViewModel
import io.mirozo.app.home.setting.personalization.SkillsThroughCoreTest
import io.mirozo.app.signedInRust
import io.mirozo.app.until
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * On the next start the core recovers a recording cut off by the app's end by itself: the recovery page's
 * task goes on to completed, and the memo made of its audio is among the notes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SkillsThroughCoreTest.TrackedApp::class) // a recovered memo is tracked in the app's event log
class RecoveryOnStartTest {

    @Test
    fun cutOffRecordingBecomesAMemoOnTheNextStart() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        val rust = signedInRust()
        val voice = VoiceprintRepository(rust)
        val id = voice.createSession(AsrSessionType.FlashNoteRecording, onTimelineUpdate = {}, onConnectionStateChanged = { _, _ -> })!!
        voice.sendAudio(id, ByteArray(32000)) // one second of a memo, then the app is gone

        // The next start: the user is signed in again.
        rust.onUserLogin(login(UserLoginParams("user-1", emptyList(), null, null, null, "en", null, emptyMap())))
        val page = AudioRecoveryViewModel(rust)
        until { page.uiState.value.tasks.singleOrNull()?.status == NoteRecoveryTaskStatus.Completed }
        val notes = NotesViewModel(app, NotesRepository(rust))
        notes.loadInitialData()
        until { notes.dataState.value.notes.any { it.content.text.startsWith("Voice recording of 1.0 seconds") } }
    }
}
