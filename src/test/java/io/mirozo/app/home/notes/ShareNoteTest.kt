package io.mirozo.app.home.notes

import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.launchSignedIn
import io.mirozo.app.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: a memo's share screen saves its image and tells the user so. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class ShareNoteTest {
    @Test
    fun savedImageIsReported() {
        val host = launchSignedIn("7100000032", "ida@example.com", "session=s32")
        assertTrue(host.screenText(), host.tap("Memos") && host.tap("Write something"))
        assertTrue(host.screenText(), host.type("Buy oat milk") && host.tap("Save"))
        until { host.topActivity is RecentListActivity && host.screenText().contains("Buy oat milk") }
        // The new card takes a tap once it has settled in the list.
        until { host.topActivity is NoteDetailActivity || run { host.tap("Buy oat milk"); false } }
        until { host.screenText().contains("(Share)") }
        assertTrue(host.tap("Share"))
        until { host.topActivity is ShareNoteActivity && host.screenText().contains("Save image") }
        assertTrue(host.tap("Save image"))
        // The screen lists each toast once, when it is shown.
        var told = false
        until { told = told || host.screenText().contains("[toast] Image saved"); told }
    }
}
