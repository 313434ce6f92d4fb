package io.mirozo.app.home.page.attachment

import axon.core.Engine
import io.mirozo.app.launchSignedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: a memo picked in the input's attachment sheet goes with the new task. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class AttachMemoTest {
    @Test
    fun pickedMemoGoesWithTheNewTask() {
        val host = launchSignedIn("7100000002", "kim@example.com", "session=s2")
        // A memo to pick: written in the Memos tab.
        assertTrue(host.screenText(), host.tap("Memos") && host.tap("Write something"))
        host.tap("Write something")
        assertTrue(host.type("Buy oat milk and coffee beans") && host.tap("Save"))
        host.waitFor(2000)
        // The input's "+" opens the sheet; the memo card is picked and added to the prompt.
        assertTrue(host.screenText(), host.tap("Tasks") && host.tap("Add"))
        assertTrue(host.screenText(), host.tap("Unselected"))
        assertTrue(host.screenText(), host.tap("Add 1 Memo"))
        host.waitFor(1000)
        host.tap("Ask anything")
        assertTrue(host.screenText(), host.type("Make a shopping list") && host.tap("Send"))
        host.waitFor(3000)
        // The memo went with the prompt: the core's reply quotes it.
        val user = Engine.user!!
        val page = synchronized(user) { user.pages.values.last() }
        val reply = page.snapshot().first { it.role == "assistant" }.content.joinToString { it.data }
        assertTrue(reply, reply.contains("Make a shopping list") && reply.contains("Buy oat milk and coffee beans"))
    }
}
