package io.mirozo.app.home.setting.browseruse

import axon.core.Connectors
import io.mirozo.app.launchSignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the app's start: the sites the browser agent kept cookies for are listed, searched and deleted in the core. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class BrowserUseCookieTest {
    @Test
    fun keptSitesAreListedSearchedAndDeleted() {
        val host = launchSignedIn("7100000045", "ann@example.com", "session=s45")
        // What the core's browser agent kept while doing tasks on these sites (no app flow hands the core cookies).
        Connectors.cookieSites().put("github.com", 's', "user_session=a")
        Connectors.cookieSites().put("news.example.org", 's', "sid=b")
        assertTrue(host.tap("Open Drawer") && host.tap("U"))
        assertTrue(host.screenText(), host.tap("Browser use"))
        host.waitFor(1000)
        assertTrue(host.screenText().let { it.contains("github.com") && it.contains("news.example.org") })

        assertTrue(host.tap("Search") && host.type("git"))
        assertTrue(host.tap("Delete"))
        assertTrue(host.screenText(), host.tap("Delete"))
        host.waitFor(1000)
        assertTrue(host.screenText().contains("No matching data"))
        assertEquals(listOf("news.example.org"), Connectors.cookieSites().keys())
    }
}
