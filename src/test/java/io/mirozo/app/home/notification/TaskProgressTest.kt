package io.mirozo.app.home.notification

import io.mirozo.app.signedInRust
import io.mirozo.app.until
import android.app.Application
import android.content.Intent
import app.lifecycle.AppContext
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.ui.ChatViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A running task's notification through the task notification manager, the chat view model, the app's wrappers of the
 * native core and the core's stand-in: while a request is answered the progress service runs with
 * it in progress, and it stops once the answer is done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaskProgressTest {

    @Test
    fun runningRequestShowsProgressUntilAnswered() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        val rust = signedInRust()
        val page = runBlocking { PageRepository(rust).createPage(text = "Draft a packing list for Kyoto") }
        val chat = ChatViewModel(rust, page.pageToken)
        until { chat.messages.value.any { it.role == "assistant" && it.status == "success" } }
        TaskNotificationManager(app).attachChatViewModel(chat)

        runBlocking { chat.sendMessageWithContent("Add rain gear to the list", emptyList(), emptyList()) }
        val started = ArrayList<Intent>()
        until {
            generateSequence { shadowOf(app).nextStartedService }.forEach { started.add(it) }
            started.any { it.action == TaskForegroundService.ACTION_STOP }
        }
        val start = started.first { it.action == TaskForegroundService.ACTION_START }
        assertEquals("Add rain gear to the list", start.getStringExtra("current_task_name"))
        assertEquals(1, start.getIntExtra("in_progress_count", 0))
    }
}
