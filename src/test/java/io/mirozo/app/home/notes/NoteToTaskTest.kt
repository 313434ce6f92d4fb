package io.mirozo.app.home.notes

import io.mirozo.app.launchSignedIn
import io.mirozo.app.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: a task made from a memo's detail is listed under its Related tasks. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class NoteToTaskTest {
    @Test
    fun taskFromTheMemoIsARelatedTask() {
        val host = launchSignedIn("7100000033", "kim@example.com", "session=s33")
        assertTrue(host.screenText(), host.tap("Memos") && host.tap("Write something"))
        assertTrue(host.screenText(), host.type("Kyoto trip") && host.tap("Save"))
        until { host.topActivity is NoteDetailActivity || run { host.tap("Kyoto trip"); host.waitFor(1000); false } }
        until { host.screenText().contains("Create from this") }
        assertTrue(host.screenText(), host.tap("Create from this"))
        until { host.topActivity is NotePreviewActivity }
        assertTrue(host.screenText(), host.tap("Tell MiroZo what to create from these memos") && host.type("Make an itinerary") && host.tap("Send"))
        until { host.topActivity !is NotePreviewActivity && host.screenText().contains("Make an itinerary v1") }
        // The memo again, by its card on the Memos tab (the chat's memo chip bears its title too): its More menu
        // now offers the task.
        assertTrue(host.screenText(), host.tap("Memos"))
        until { host.topActivity is NoteDetailActivity || run { host.tapAt(100f, 200f); host.waitFor(1000); false } }
        until { host.screenText().contains("(More)") }
        assertTrue(host.screenText(), host.tap("More") && host.tap("Related tasks"))
        until { host.topActivity is MemoTaskListActivity && host.screenText().contains("Make an itinerary") }
    }
}
