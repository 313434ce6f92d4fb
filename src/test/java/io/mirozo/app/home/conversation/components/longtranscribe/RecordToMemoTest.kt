package io.mirozo.app.home.conversation.components.longtranscribe

import axon.core.Engine
import io.mirozo.app.launchSignedIn
import io.mirozo.app.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the app's start: home's quick action opens the recording sheet once the microphone is allowed; back
 * asks before the recording is dropped, and Save makes a memo of the transcript.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class RecordToMemoTest {
    @Test
    fun recordingBecomesAMemo() {
        val host = launchSignedIn("7100000027", "ana@example.com", "session=s27")
        assertTrue(host.screenText(), host.tap("Tasks") && host.tap("Record and transcribe") && host.answerPermission(true))
        until { host.screenText().contains("Voice recording of") }
        host.back()
        assertTrue(host.screenText(), host.screenText().contains("Stop recording?") && host.tap("Cancel"))
        assertTrue(host.screenText(), host.tap("Save"))
        until { Engine.user!!.notes.let { notes -> synchronized(notes) { notes.notes.values.any { it.content!!.text.startsWith("Voice recording of") } } } }
    }
}
