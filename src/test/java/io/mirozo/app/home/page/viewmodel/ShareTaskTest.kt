package io.mirozo.app.home.page.viewmodel

import io.mirozo.app.android.MiroZoApplication
import io.mirozo.app.launchSignedIn
import io.mirozo.app.signedInRust
import io.mirozo.app.startTaskFromInput
import io.mirozo.app.until
import android.app.Application
import app.lifecycle.AppContext
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.ui.ChatViewModel
import io.mirozo.app.home.ui.data.ShareStatus
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Sharing a task through the task page's share sheet model, the chat view model, the app's wrappers of the
 * native core and the core's stand-in: the owner's Share opens the sheet with the task's share
 * settings, and making it public reaches the core.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareTaskTest {

    @Test
    fun ownerSharesTaskPublicly() {
        AppContext.init(RuntimeEnvironment.getApplication())
        val rust = signedInRust()
        val page = runBlocking { PageRepository(rust).createPage(text = "Plan a trip to Lisbon") }
        val owner = object : IUser {
            override val cookie: String? = null
            override val cookieList: List<String> = emptyList()
            override val user = User(id = "user-1")
            override val isLogin = true
        }
        val share = ShareViewModel(owner)
        share.attachChatViewModel(ChatViewModel(rust, page.pageToken))

        share.handleShare()
        until { share.shareVisible.value }
        assertEquals(ShareStatus.RESTRICTED, share.shareInfo.value!!.shareStatus)

        share.updateShareStatus(ShareStatus.PUBLIC)
        val chatVm = rust.currentUserVM!!.createChatVm(page.pageToken)
        until { runBlocking { chatVm.getPageShareInfo() }.shareStatus == ShareStatus.PUBLIC.value }
        assertEquals(runBlocking { chatVm.getPageLinkUrl() }, share.shareUrl.value)
    }

    /** From the app's start: the public link's copy button reads Copy link, then Copied once tapped. */
    @Test
    @Config(application = MiroZoApplication::class, qualifiers = "w400dp-h800dp")
    fun copyButtonShowsItsLabel() {
        val host = launchSignedIn("7100000016", "lee@example.com", "session=s16")
        startTaskFromInput(host, "Plan a trip to Lisbon")
        // The task's top bar Share comes before the reply's own.
        val shares = host.screenText().lines().count { it == "(Share)" }
        assertTrue(host.screenText(), host.tap("Share #${shares - 1}"))
        until { host.screenText().contains("Public") }
        assertTrue(host.tap("Public"))
        until { host.screenText().lines().contains("Copy link") }
        assertTrue(host.tap("Copy link") && host.screenText().lines().contains("Copied"))
    }
}
