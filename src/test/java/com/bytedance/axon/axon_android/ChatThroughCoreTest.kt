/*
 * Drives a chat end to end through the core's Kotlin bindings. Each test starts the core in a new
 * temporary folder and logs a user in, then works through callback-based calls whose completion is
 * awaited on CountDownLatches. The first test creates a page token, creates a page from a prompt,
 * opens its chat, observes messages and sends one, then polls the recorded updates until the reply
 * finishes. The second checks that opening a chat for an unknown page throws.
 */
package com.bytedance.axon.axon_android

import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The chat job through the app's wrappers of the native core and the core's stand-in (libaxon):
 * log in, create a task from text, open its chat and send a message; the reply streams back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatThroughCoreTest {

    private fun newUser(): UserVm {
        // A new temporary directory on each call keeps one test's stored state out of the next.
        initSdk(InitSdkParams(Files.createTempDirectory("axon").toString(), "1", 1L, "android", "test", "en", null, "UTC", false))
        return login(UserLoginParams("user-1", emptyList(), null, null, null, "en", null, emptyMap()))
    }

    /**
     * Joins the data of all content items; an item with null data adds nothing.
     */
    private fun text(m: AxonMessage) = m.content.joinToString("") { it.data.orEmpty() }

    @Test
    fun sentMessageGetsStreamedReply() {
        val user = newUser()
        val pageVm = user.getPageVm()
        val token = CountDownLatch(1)
        var newToken = ""
        pageVm.createPageToken(object : PageTokenCallback {
            override fun onSuccess(pageToken: String) { newToken = pageToken; token.countDown() }
            // A failure callback fails the test at once; success hands the token out through
            // newToken, which is read only after the latch opens.
            override fun onFailed(code: Int, msg: String) = fail(msg)
        })
        // await returns false after 5 s without a countDown, which fails here instead of hanging.
        assertTrue(token.await(5, TimeUnit.SECONDS))
        val created = CountDownLatch(1)
        var page: PageInfo? = null
        pageVm.createPage(newToken, SendMessageContent("Plan a trip to Lisbon", emptyList(), emptyList(), null, null, null, null),
            null, false, null, object : PageCreateCallback {
                override fun onSuccess(pageInfo: PageInfo) { page = pageInfo; created.countDown() }
                override fun onFailed(code: Int, msg: String) = fail(msg)
            })
        assertTrue(created.await(5, TimeUnit.SECONDS))
        assertEquals("Plan a trip to Lisbon", page!!.title)

        val chat = user.createChatVm(page!!.pageToken)
        // Copy-on-write lists let the test thread read them while the observer callbacks append.
        val snapshots = CopyOnWriteArrayList<List<AxonMessage>>()
        val updates = CopyOnWriteArrayList<AxonMessage>()
        chat.observeMessages(object : ChatMessageCallback {
            override fun onData(messages: List<AxonMessage>) { snapshots.add(messages) }
            override fun onError(error: String) = fail(error)
            override fun onMessageUpdate(message: AxonMessage) { updates.add(message) }
            override fun onPageStatusUpdate(pageStatus: PageStatus) {}
        })
        val id = runBlocking {
            chat.sendMessageWithContent(SendMessageContent("What should I pack for the weather?", emptyList(), emptyList(), null, null, null, null))
        }
        // The newest snapshot lists the question and, above it, the reply being written.
        val latest = snapshots.last()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms, for up to 10 s, until an update for the reply's id reports success;
        // on timeout the loop just ends and the later assertions decide.
        while (updates.none { it.id == latest[0].id && it.status == "success" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("assistant", "user"), latest.take(2).map { it.role })
        assertEquals(id, latest[1].id)
        assertEquals("What should I pack for the weather?", text(latest[1]))
        // The reply arrives in parts, each a longer start of the final text, which follows from the question.
        val reply = updates.filter { it.id == latest[0].id }
        assertTrue(reply.size > 1)
        assertTrue(reply.first().status == "running")
        val final = text(reply.last())
        // Each earlier update must be a prefix of the final text, for example "Pack" and then
        // "Pack layers" before "Pack layers for the weather".
        reply.dropLast(1).forEach { assertTrue(final.startsWith(text(it))) }
        // The final text doubles as the failure message, so a wrong reply shows up in the report.
        assertTrue(final, final.contains("weather"))
    }

    @Test
    fun chatOfUnknownPageFails() {
        val user = newUser()
        try {
            user.createChatVm("no-such-page")
            fail("a chat opened on a page that doesn't exist")
        } catch (e: UnhandledException) {
            // The thrown message must name the page token that was requested.
            assertTrue(e.message!!.contains("no-such-page"))
        }
    }
}
