package io.mirozo.app.assistant

import io.mirozo.app.answerAuthorizePage
import io.mirozo.app.assistant.ui.OAuthWebViewActivity
import io.mirozo.app.launchSignedInAtService
import io.mirozo.app.tapOnceShown
import io.mirozo.app.untilShown
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.account.AccountServer

/**
 * Setting up the assistant from the app's start for the channels bound through outside services: Slack's and Discord's
 * authorize pages (the account stand-in's) open in the app's web view with a state the gateway issued; Allow
 * sends the web view back with that state and connects the channel (the onboarding's messenger step passes),
 * Cancel comes back with access_denied, and a page opened with a state the gateway did not issue fails. Lark's
 * link goes out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class MessengerHandOffTest {
    private val server = AccountServer.start(Files.createTempDirectory("accounts").toFile()).useAsProxy()
    private val printed = ArrayList<String>()

    @After
    fun stop() = server.stop()

    @Test
    fun slackAndDiscordConnectThroughTheirPagesAndLarkHandsOff() {
        val host = launchSignedInAtService(server, "ann@example.com") { printed += it }
        assertTrue(host.tap("My assistant"))
        host.tapOnceShown("Get started")
        host.tapOnceShown("Slack")
        host.answerAuthorizePage("allow")
        // The messenger step passed: the assistant's page, whose profile channels, read back from the gateway, hold Slack.
        host.tapOnceShown("Settings")
        assertTrue(host.tap("Slack"))
        host.untilShown("[toast] slack is already connected")
        assertTrue(host.tap("Discord"))
        host.answerAuthorizePage("cancel")
        host.untilShown("[toast] access_denied")
        assertTrue(host.tap("Discord"))
        val page = host.topActivity as OAuthWebViewActivity
        page.preloadedWebView!!.loadUrl(page.intent.getStringExtra("url")!!.replace(Regex("state=[^&]+"), "state=forged"))
        host.answerAuthorizePage("allow")
        host.untilShown("[toast] Connection failed")
        assertTrue(host.tap("Discord"))
        host.answerAuthorizePage("allow")
        host.untilShown("[toast] discord connected")

        assertTrue(host.tap("Lark"))
        assertTrue(printed.toString(), printed.any { it.startsWith("(opens in the browser: https://applink.feishu.cn/client/web_url/open?url=") })
    }
}
