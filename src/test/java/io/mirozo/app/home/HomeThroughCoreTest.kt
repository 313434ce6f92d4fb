package io.mirozo.app.home

import io.mirozo.app.signedInRust
import io.mirozo.app.until
import android.app.Application
import android.os.Looper
import app.lifecycle.AppContext
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.search.SearchRepository
import io.mirozo.app.home.search.SearchViewModel
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.rust.jvm.RustViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starting and finding tasks through home's repositories, the app's wrappers of the native core and the core's
 * stand-in: a task started from text gets its page, the next task gets a fresh page token, and the
 * drawer's search finds the task by a word of its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeThroughCoreTest {

    private fun newRust(): RustViewModel {
        AppContext.init(RuntimeEnvironment.getApplication())
        return signedInRust()
    }

    @Test
    fun taskStartedFromTextIsFoundBySearch() {
        val rust = newRust()
        val pages = PageRepository(rust)

        // The text becomes a new task; the used page token is let go afterwards.
        val page = runBlocking { pages.createPage(text = "Plan a trip to Lisbon") }
        assertEquals("Plan a trip to Lisbon", page.title)
        assertFalse(pages.hasPageToken())
        // A Free account runs one task at a time (the core's plan limit), so the next starts once this one is answered.
        val chat = ChatViewModel(rust, page.pageToken)
        until { chat.messages.value.any { it.role == "assistant" && it.status == "success" } }
        val next = runBlocking { pages.createPage(text = "Compare two laptops") }
        assertNotEquals(page.pageToken, next.pageToken)

        // The search finds the first task, and only it, by a word of its text.
        val search = SearchViewModel(SearchRepository(rust))
        search.searchImmediately("Lisbon")
        until { search.dataState.value.hasSearched && !search.dataState.value.isLoading }
        assertEquals(listOf(page.pageToken), search.dataState.value.results.map { it.taskToken }.distinct())
    }
}
