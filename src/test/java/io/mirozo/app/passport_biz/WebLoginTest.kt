package io.mirozo.app.passport_biz

import android.content.Intent
import android.net.Uri
import io.mirozo.app.host.Host
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.api.IUserDependency
import io.mirozo.app.user.impl.UserStorage
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.account.AccountServer

/**
 * From the app's start (Lark; Google's web page takes the same path): the user signs in on the
 * provider's web page, which sends the browser back to the app's link; the login screen matches the
 * link to its IdP callback route, whose page (loaded with the link's state and code) reports the
 * sign-in to the app's handlers; the new account is asked its age and goes home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w400dp-h800dp")
class WebLoginTest {
    private val server = AccountServer.start(Files.createTempDirectory("accounts").toFile()).useAsProxy()

    /** The user signs out again (core and stored user), so the next test starts signed out. */
    @After
    fun stop() {
        IUserDependency.get().rustClientOffline()
        UserStorage.clearUser()
        server.stop()
    }

    /** Lets the app run (up to 30 s) until the step succeeds. */
    private fun Host.within(step: () -> Boolean): Boolean {
        repeat(30) { if (step()) return true; waitFor(1000) }
        return step()
    }

    @Test
    fun larkSignInComesBackThroughTheAppLink() {
        UserStorage.clearUser()
        val host = Host(runsWebPages = true)
        host.launch()
        assertTrue(host.tap("Sign in with Lark"))
        assertTrue(host.within { host.submitWebForm(mapOf("email" to "lee@example.com", "name" to "Lee")) })
        // A new account is asked its age (an account whose age was confirmed on this device before is not).
        host.within { host.topActivity?.javaClass?.simpleName == "RecentListActivity" || host.tap("Yes") }
        host.within { host.topActivity?.javaClass?.simpleName == "RecentListActivity" }
        assertEquals("io.mirozo.app.home.recent.RecentListActivity", host.topActivity?.javaClass?.name)
        assertEquals(server.accountId("lark", "lee@example.com"), IUser.get().user?.id)
    }

    /** The login screen opened by the provider's link is rebuilt (a rotation) and goes on with the same link. */
    @Test
    fun loginScreenOfTheAppLinkSurvivesARotation() {
        UserStorage.clearUser()
        val link = Uri.parse("${Contents.Applink.idpCallbackDeepLink}?channel=norriren&state=s&code=rotated")
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        login.recreate()
        assertFalse(login.get().isFinishing)
    }
}
