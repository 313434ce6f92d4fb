package io.mirozo.app.home.ui.share

import io.mirozo.app.signedInRust
import io.mirozo.app.until
import android.app.Application
import app.lifecycle.AppContext
import io.mirozo.app.home.page.data.PageRepository
import io.mirozo.app.home.ui.data.ShareStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 17 through the long image screen's view model, the app's wrappers of the native core and the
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
}
