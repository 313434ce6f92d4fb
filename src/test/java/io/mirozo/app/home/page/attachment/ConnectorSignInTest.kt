package io.mirozo.app.home.page.attachment

import android.app.Application
import android.net.Uri
import io.mirozo.app.answerAuthorizePage
import io.mirozo.app.deeplink.DeepLinkRequest
import io.mirozo.app.deeplink.DeepLinkResult
import io.mirozo.app.home.deeplink.ConnectorDeepLinkHandler
import io.mirozo.app.host.Browser
import io.mirozo.app.launchSignedInAtService
import io.mirozo.app.tapOnceShown
import io.mirozo.app.until
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.account.AccountServer

/**
 * From the app's start: the attachment sheet's Google Drive connector hands Google's authorize page (the
 * account stand-in's) to the browser; Cancel leaves it unconnected, Allow sends the browser through the connect
 * service back to the app's link, and the connector is connected (its Connect button gives way to its switch).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class ConnectorSignInTest {
    private val server = AccountServer.start(Files.createTempDirectory("accounts").toFile()).useAsProxy()

    @After
    fun stop() = server.stop()

    @Test
    fun googleDriveConnectsThroughItsPageInTheBrowser() {
        val host = launchSignedInAtService(server, "cy@example.com")
        assertTrue(host.tap("Add"))
        host.tapOnceShown("Connectors")
        fun connectButtons() = host.screenText().lines().count { it == "Connect" }
        assertEquals(2, connectButtons()) // Google Drive's and Slack's
        assertTrue(host.tap("Connect"))
        assertTrue(host.topActivity is Browser)
        host.answerAuthorizePage("cancel")
        assertEquals(2, connectButtons())
        assertTrue(host.tap("Connect"))
        host.answerAuthorizePage("allow")
        until { host.waitFor(100); connectButtons() == 1 }
        assertTrue(host.screenText().contains("(Slack)\nSlack\nConnect"))
    }

    /** A callback link the app did not ask for (its state brings back no nonce the app issued) connects nothing. */
    @Test
    @Config(application = Application::class)
    fun callbackTheAppDidNotAskForConnectsNothing() {
        val link = "mirozo://client/connect/callback?code=c1&state=" + Uri.encode("""{"app_applink":1,"type":"google_drive"}""")
        val result = ConnectorDeepLinkHandler().handle(RuntimeEnvironment.getApplication(), DeepLinkRequest(Uri.parse(link)))
        assertTrue(result.toString(), result is DeepLinkResult.Error)
    }
}
