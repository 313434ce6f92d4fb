package io.mirozo.app.home.components.recording

import android.Manifest
import android.app.Application
import axon.core.Engine
import io.mirozo.app.business.shared.conversation.ConversationRepository
import io.mirozo.app.launchSignedIn
import io.mirozo.app.rust.jvm.RustSessionListener
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.until
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start: holding the input's empty field asks for the microphone first (a denial records
 * nothing and says why); once allowed, the hold records, the release shows the transcript, Create starts the task.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class DictateTaskTest {
    @Test
    fun heldFieldDictatesTheTask() {
        val host = launchSignedIn("7100000003", "lee@example.com", "session=s3")
        assertTrue(host.screenText(), host.tap("Tasks"))
        // The first visit's "templates here" tip covers the input for 5 s.
        until { !host.screenText().contains("Find templates here") }
        assertTrue(host.screenText(), host.press("Ask anything", 1000) && host.answerPermission(false))
        val denied = host.screenText()
        assertTrue(denied, denied.contains("Microphone permission is needed to record") && !denied.contains("Swipe up to cancel"))
        // Allowed in the system's settings, the hold records (from 300 ms on, long enough for the recorder's first
        // buffer); the release waits for the transcript, then offers it.
        host.grant(listOf(Manifest.permission.RECORD_AUDIO))
        assertTrue(host.screenText(), host.press("Ask anything", 3000))
        until { host.screenText().contains("Voice recording of") }
        assertTrue(host.tap("Create"))
        until { Engine.user!!.let { user -> synchronized(user) { user.pages.values.any { it.title.startsWith("Voice recording of") } } } }
    }

    /** With no user's voice model the transcription can't start: collecting the flow fails instead of waiting for ever. */
    @Test
    @Config(application = Application::class)
    fun transcriptionThatCannotStartFails() {
        val repository = ConversationRepository(RustViewModel(object : RustSessionListener {
            override fun onServiceNotAvailable() {}
            override fun onSessionExpired() {}
        }))
        val failure = runCatching { runBlocking { withTimeout(5000) { repository.startStreamingTranscriptionFlow("1").collect() } } }
        assertEquals("Failed to start streaming transcription", failure.exceptionOrNull()?.message)
    }
}
