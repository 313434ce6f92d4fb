package io.mirozo.app.home.notes

import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.launchSignedIn
import io.mirozo.app.until
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: a tag of one memo, its chip tapped in a second memo's tags sheet, is put on that memo. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class TagSecondMemoTest {
    @Test
    fun tagChipPutsTheTagOnASecondMemo() {
        val host = launchSignedIn("7100000031", "kim@example.com", "session=s31")
        assertTrue(host.screenText(), host.tap("Memos") && host.tap("Write something"))
        assertTrue(host.screenText(), host.type("Buy milk") && host.tap("Save"))
        until { host.topActivity is NoteDetailActivity || run { host.tap("Buy milk"); host.waitFor(1000); false } }
        until { host.screenText().contains("Manage") }
        assertTrue(host.screenText(), host.tap("Manage") && host.tap("New tag") && host.type("groceries") && host.imeAction())
        until { host.screenText().contains("(Delete tag)") }
        // Back closes the sheet, then the detail.
        until { host.topActivity is RecentListActivity || run { host.back(); host.waitFor(1000); false } }
        assertTrue(host.screenText(), host.tap("Jot something down") && host.type("Call mom") && host.tap("Send #2"))
        until { host.topActivity is NoteDetailActivity || run { host.tap("Call mom"); host.waitFor(1000); false } }
        until { host.screenText().contains("Manage") }
        // The sheet's chip of the first memo's tag puts it on this memo (its chip with a delete icon).
        assertTrue(host.screenText(), host.tap("Manage") && host.tap("groceries"))
        until { host.topActivity is NoteDetailActivity && host.screenText().contains("(Delete tag)") }
    }
}
