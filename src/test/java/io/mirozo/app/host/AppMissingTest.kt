package io.mirozo.app.host

import io.mirozo.app.launchSignedInAtService
import io.mirozo.app.tapOnceShown
import io.mirozo.app.until
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.account.AccountServer

/**
 * A link of an app the device lacks fails to start, as on a device: Telegram's tg:// link goes nowhere, so
 * the app's fallback, its web link, opens in the browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class AppMissingTest {
    private val server = AccountServer.start(Files.createTempDirectory("accounts").toFile()).useAsProxy()

    @After
    fun stop() = server.stop()

    @Test
    fun telegramWithoutItsAppOpensItsWebLink() {
        val printed = ArrayList<String>()
        val host = launchSignedInAtService(server, "ann@example.com") { printed += it }
        assertTrue(host.tap("My assistant"))
        host.tapOnceShown("Get started")
        host.tapOnceShown("Telegram")
        until { host.waitFor(100); printed.any { it.startsWith("(opens in the browser: https://t.me/") } }
    }
}
