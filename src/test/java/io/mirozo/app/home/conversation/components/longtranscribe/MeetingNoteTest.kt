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
 * From the app's start: home's "Meeting notes" records in the same sheet, and Save makes a meeting memo of the
 * transcript's segments, each with its speaker (a first recording too, whose microphone question comes first).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class MeetingNoteTest {
    @Test
    fun meetingNoteKeepsItsSegments() {
        val host = launchSignedIn("7100000028", "ana@example.com", "session=s28")
        assertTrue(host.screenText(), host.tap("Tasks") && host.tap("Meeting notes") && host.answerPermission(true))
        until { host.screenText().contains("Voice recording of") }
        assertTrue(host.screenText(), host.tap("Save"))
        until { Engine.user!!.notes.let { notes -> synchronized(notes) { notes.notes.values.any { it.content!!.meeting.any { s -> s.speaker == "Speaker 1" } } } } }
    }
}
