package io.mirozo.app.assistant

import android.net.Uri
import android.webkit.WebResourceRequest
import io.mirozo.app.assistant.ui.OAuthWebViewActivity
import io.mirozo.app.host.Host
import io.mirozo.app.launchSignedIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 37 from the app's start for the channels bound through outside services: Slack's and Discord's
 * OAuth pages open in the app's web view with a state the gateway issued, and the provider's redirect
 * back with that state connects the channel (a state it did not issue fails); Lark's link goes out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class MessengerHandOffTest {
    private val printed = ArrayList<String>()

    /** The provider sends the browser back to the redirect URI, as the OAuth page's web view sees it. */
    private fun Host.redirect(state: (String) -> String) {
        val web = topActivity as OAuthWebViewActivity
        val page = Uri.parse(web.intent.getStringExtra("url"))
        val back = Uri.parse(page.getQueryParameter("redirect_uri") + "?code=c1&state=" + state(page.getQueryParameter("state")!!))
        web.trackingWebViewClient!!.shouldOverrideUrlLoading(web.preloadedWebView, object : WebResourceRequest {
            override fun getUrl() = back
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        waitFor(1000)
    }

    @Test
    fun slackAndDiscordConnectThroughOAuthAndLarkHandsOff() {
        val host = launchSignedIn("7100000037", "ann@example.com", "session=s37") { printed += it }
        // The first-run tip, the welcome credits and the notification permission come first, in turn.
        repeat(3) { host.tap("Close") || host.tap("Explore") || host.answerPermission(false); host.waitFor(1000) }
        assertTrue(host.tap("My assistant"))
        host.waitFor(1000)
        assertTrue(host.screenText(), host.tap("Get started"))
        host.waitFor(3000)

        assertTrue(host.screenText(), host.tap("Slack"))
        host.redirect { it }
        host.waitFor(1000)
        assertTrue(host.screenText(), host.tap("Settings"))
        host.waitFor(1000)
        // The profile's channels, read back from the gateway, now hold Slack.
        assertTrue(host.tap("Slack"))
        assertTrue(host.screenText().contains("[toast] slack is already connected"))
        assertTrue(host.tap("Discord"))
        host.redirect { "forged" }
        assertTrue(host.screenText().contains("[toast] Connection failed"))
        assertTrue(host.tap("Discord"))
        host.redirect { it }
        assertTrue(host.screenText().contains("[toast] discord connected"))

        assertTrue(host.tap("Lark"))
        assertTrue(printed.toString(), printed.any { it.startsWith("(opens in the browser: https://applink.feishu.cn/client/web_url/open?url=") })
    }
}
