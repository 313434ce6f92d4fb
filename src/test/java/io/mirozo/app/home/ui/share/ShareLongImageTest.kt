package io.mirozo.app.home.ui.share

import io.mirozo.app.android.MiroZoApplication
import io.mirozo.app.launchSignedIn
import io.mirozo.app.signedInRust
import io.mirozo.app.startTaskFromInput
import io.mirozo.app.until
import android.app.Application
import app.lifecycle.AppContext
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.ui.data.ShareStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Long image sharing through the long image screen's view model, the app's wrappers of the native core and the
 * core's stand-in: sharing a chat as a long image makes the task public and gives the link the image
 * carries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareLongImageTest {

    @Test
    fun shareMakesTaskPublicAndGivesItsLink() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val rust = signedInRust()
        val page = runBlocking { PageRepository(rust).createPage(text = "Plan a trip to Lisbon") }
        val chatVm = rust.currentUserVM!!.createChatVm(page.pageToken)
        val link = runBlocking { chatVm.getPageLinkUrl() }

        val screen = ShareLongImageViewModel(rust)
        screen.loadShareUrl(page.pageToken)
        until { screen.loadState.value !is ShareLongImageLoadState.Loading }
        assertEquals(ShareLongImageLoadState.Success(link), screen.loadState.value)
        assertEquals(ShareStatus.PUBLIC.value, runBlocking { chatVm.getPageShareInfo() }.shareStatus)
    }

    /** From the app's start: the chat's messages picked for the image read in the chat's order, question first. */
    @Test
    @Config(application = MiroZoApplication::class, qualifiers = "w400dp-h800dp")
    fun imageShowsQuestionAboveReply() {
        val host = launchSignedIn("7100000017", "max@example.com", "session=s17")
        startTaskFromInput(host, "Plan a trip to Lisbon")
        // The reply's Share is the last on the screen; it selects the chat's messages for the image.
        val shares = host.screenText().lines().count { it == "(Share)" }
        assertTrue(host.screenText(), host.tap("Share #$shares"))
        until { host.screenText().contains("Share image") }
        assertTrue(host.tap("Share image"))
        until { host.topActivity is ShareLongImageActivity && host.screenText().contains("You asked") }
        val lines = host.screenText().lines()
        assertTrue(lines.toString(), lines.indexOf("Plan a trip to Lisbon") < lines.indexOfFirst { it.startsWith("You asked") })
    }
}
