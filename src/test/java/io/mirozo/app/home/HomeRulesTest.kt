package io.mirozo.app.home

import android.app.Application
import android.content.Intent
import app.lifecycle.AppContext
import io.mirozo.app.home.clipboard.ClipboardUrlPatterns
import io.mirozo.app.home.clipboard.UrlExtractor
import io.mirozo.app.home.deeplink.DeeplinkAction
import io.mirozo.app.home.deeplink.HomeDeepLinkHandler
import io.mirozo.app.home.limit.LimitNoticeDialogActivity
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.home.recent.RecentTab
import io.mirozo.app.home.util.ErrorCodeHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The rules home's jobs rest on: which server codes are limits and what each shows, which
 * copied links are offered or open a task, and which action a home deep link asks for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRulesTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppContext.init(app)
        ErrorCodeHandler.dialogShowing = false
    }

    @Test
    fun limitCodes() {
        assertFalse(ErrorCodeHandler.handleErrorCode(100006027))
        // The region code only toasts.
        assertTrue(ErrorCodeHandler.handleErrorCode(100006032))
        assertEquals(app.getString(R.string.Axon_Pricing_RegionCantSubscribe_Toast), ShadowToast.getTextOfLatestToast())
        // A free user out of credits gets the limit notice, once while it shows.
        assertTrue(ErrorCodeHandler.handleErrorCode(100006029))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LimitNoticeDialogActivity::class.java.name, started.component!!.className)
        assertTrue(ErrorCodeHandler.handleErrorCode(100006030))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun copiedLinks() {
        assertEquals("https://a.example/x?y=1", UrlExtractor.extractUrl("see https://a.example/x?y=1)."))
        assertTrue(UrlExtractor.isBareUrl("  https://a.example/x  "))
        assertFalse(UrlExtractor.isBareUrl("read https://a.example/x"))
        val own = { text: String -> ClipboardUrlPatterns.hostPatterns.any { it.containsMatchIn(text) } }
        assertTrue(own("https://www.sample-app.example/doc"))
        assertTrue(own("staging-host.example:8080"))
        assertFalse(own("https://sample-app.example.evil.com/doc"))
        val task = ClipboardUrlPatterns.taskUrlPattern.find("https://sample-app.example/task/tk_42?from=copy")
        assertEquals("tk_42", task!!.groupValues[1])
    }

    @Test
    fun deepLinkActions() {
        val handler = HomeDeepLinkHandler()
        // A recording request wins over a page token in the same intent.
        handler.handleIntent(Intent().putExtra("auto_start_recording", true).putExtra("token", "tk"))
        assertEquals(DeeplinkAction.StartRecording(false, null), handler.actions.value)
        handler.handleIntent(Intent().putExtra("token", "tk").putExtra("read_only", true))
        assertEquals(DeeplinkAction.OpenPage("tk", null, true), handler.actions.value)
        handler.handleIntent(Intent().putExtra("initial_tab", "pages"))
        assertEquals(DeeplinkAction.OpenDrawer, handler.actions.value)
        handler.handleIntent(Intent().putExtra("initial_tab", "notes"))
        assertEquals(DeeplinkAction.SwitchToTab(RecentTab.Notes), handler.actions.value)
        // An unknown tab falls through to the shared text; an unknown source becomes a system share,
        // and the content extras are consumed.
        val share = Intent().putExtra("initial_tab", "x").putExtra("shared_text", "hello").putExtra("source_type", "?")
        handler.handleIntent(share)
        assertEquals(
            DeeplinkAction.SetTaskInputText("hello", false, HomeBusinessMonitor.CreatePageSourceType.SYSTEM_SHARE),
            handler.actions.value,
        )
        assertFalse(share.hasExtra("shared_text"))
        // An intent without a deep link keeps the last action.
        handler.handleIntent(Intent())
        assertEquals(DeeplinkAction.SetTaskInputText("hello", false, HomeBusinessMonitor.CreatePageSourceType.SYSTEM_SHARE), handler.actions.value)
    }
}
