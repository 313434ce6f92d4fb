package io.mirozo.app.home.notes

import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.launchSignedIn
import io.mirozo.app.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: a memo deleted from its detail, after the confirm, leaves the list. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class DeleteNoteTest {
    @Test
    fun confirmedDeleteRemovesTheMemo() {
        val host = launchSignedIn("7100000034", "joe@example.com", "session=s34")
        assertTrue(host.screenText(), host.tap("Memos") && host.tap("Write something"))
        assertTrue(host.screenText(), host.type("Call the plumber") && host.tap("Save"))
        // The new card takes a tap once it has settled in the list; the detail opens once.
        until { host.topActivity is NoteDetailActivity || run { host.tap("Call the plumber"); host.waitFor(1000); false } }
        until { host.screenText().contains("(More)") }
        assertTrue(host.screenText(), host.tap("More") && host.tap("Delete"))
        until { host.screenText().contains("Deleted memos cannot be recovered.") }
        assertTrue(host.screenText(), host.tap("Delete"))
        // The detail finishes once the core has deleted the memo.
        until {
            (host.topActivity is RecentListActivity && !host.screenText().contains("Call the plumber")) ||
                run { host.waitFor(100); false }
        }
    }
}
