/*
 * Registers the chat and note handlers on a fresh manager for a signed-in user and dispatches
 * home's links. Each started intent is then fed to a HomeDeepLinkHandler to read the action home
 * would take. A chat link with a token and a url starts RecentListActivity, whose intent becomes
 * an OpenPage action. A chat link without a token returns Error and starts nothing. The bare note
 * link switches home to the Notes tab.
 */
package io.mirozo.app.home.deeplink

import android.net.Uri
import io.mirozo.app.deeplink.DeepLinkManager
import io.mirozo.app.deeplink.DeepLinkResult
import io.mirozo.app.home.recent.RecentListActivity
import io.mirozo.app.home.recent.RecentTab
import io.mirozo.app.user.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Home's links: a task link opens home on that task, one without its token opens nothing, and the
 * notes link opens home on the Notes tab, through the handlers HomeDeepLinkInitializer registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class HomeLinksTest {

    @Test
    fun taskAndNotesLinksReachHome() {
        SignedInApp.signIn("7100000010")
        val app = RuntimeEnvironment.getApplication()
        val manager = DeepLinkManager()
        manager.registerHandler("chat", ChatDeepLinkHandler())
        manager.registerHandler("note", NoteDeepLinkHandler())
        val home = HomeDeepLinkHandler()

        assertEquals(DeepLinkResult.Success, manager.dispatchWithHomeCheck(app, Uri.parse("mirozo://client/chat?token=t1&url=https://x.example/p")))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RecentListActivity::class.java.name, started.component!!.className)
        // Reads the extras the chat handler put on the intent; the last OpenPage argument is false
        // because no read_only extra was set.
        home.handleIntent(started)
        assertEquals(DeeplinkAction.OpenPage("t1", "https://x.example/p", false), home.actions.value)

        assertTrue(manager.dispatchWithHomeCheck(app, Uri.parse("mirozo://client/chat")) is DeepLinkResult.Error)
        // Null confirms the Error path started no activity.
        assertNull(shadowOf(app).nextStartedActivity)

        // The result is not checked here; only the started intent is, through the action it
        // produces.
        manager.dispatchWithHomeCheck(app, Uri.parse("mirozo://client/note"))
        home.handleIntent(shadowOf(app).nextStartedActivity)
        assertEquals(DeeplinkAction.SwitchToTab(RecentTab.Notes), home.actions.value)
    }
}
