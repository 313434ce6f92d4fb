package io.mirozo.app.passport_biz

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import android.webkit.CookieManager
import android.webkit.WebView
import io.mirozo.app.assemble.rust.RustDependency
import io.mirozo.app.assemble.rust.ServiceNotAvailableActivity
import io.mirozo.app.assemble.rust.ServiceNotAvailableHandler
import io.mirozo.app.assemble.rust.SessionExpiredHandler
import io.mirozo.app.home.R
import io.mirozo.app.host.Host
import io.mirozo.app.passport_assembly.service_impl.PassportGlobalApiImpl
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.user.User
import io.mirozo.app.user.api.IUser
import io.mirozo.app.user.api.IUserDependency
import io.mirozo.app.startCore
import io.mirozo.app.until
import io.mirozo.app.user.impl.UserStorage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.account.AccountServer
import standin.account.WebLoginPage

/**
 * Signing out and deleting the account through the app's passport API, its logout and workspace services, the core's
 * wrappers and the core's stand-in, against the account service stand-in: a user signed in on the
 * web login page signs out (the service ends the session) or deletes the account (the service
 * forgets it, checked with the session's CSRF token the core hands out), and when the service
 * no longer holds the session, the core reports it expired, the user is asked to sign in again and signed out. Each time the
 * stored user is gone and the app starts over. When the service answers that it is unavailable, the app shows so.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApp::class)
class SignOutTest {

    private val data = Files.createTempDirectory("accounts").toFile()
    private lateinit var server: AccountServer
    private lateinit var session: String
    private lateinit var activity: ComponentActivity

    /** Signs in on the web login page, then stores the account and brings the core online as the login screen does. */
    @Before
    fun signIn() {
        server = AccountServer.start(data).useAsProxy()
        startCore()
        val app = RuntimeEnvironment.getApplication()
        val webView = WebView(app)
        webView.loadUrl(Contents.LoginUrl.apple)
        WebLoginPage.act(webView, mapOf("email" to "bob@example.com", "name" to "Bob"))
        session = CookieManager.getInstance().getCookie(Contents.FULL_DOMAIN)
        val id = server.accountId("apple", "bob@example.com")
        UserStorage.updateUser(User(id = id, email = "bob@example.com", provider = "apple"), session)
        UserStorage.setAgeGatePassed(true)
        IUserDependency.get().rustClientOnline(id, IUser.get().cookieList)
        assertEquals(200, userInfoStatus())
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        AccountTestApp.sessionListener = null
        server.stop()
    }

    /** What the service answers the old session's cookies. */
    private fun userInfoStatus(): Int {
        val c = URL(Contents.LoginUrl.userInfo).openConnection() as HttpURLConnection
        c.setRequestProperty("Cookie", session)
        return c.responseCode
    }

    /** Signs the session out at the service's web logout, with a CSRF pair of its own. */
    private fun endSessionElsewhere() {
        val csrf = URL(Contents.FULL_DOMAIN + "/accounts/csrf").openConnection() as HttpURLConnection
        csrf.requestMethod = "POST"
        csrf.doOutput = true
        csrf.outputStream.close()
        val pair = csrf.headerFields.filterKeys { it.equals("Set-Cookie", true) }.values.flatten().map { it.substringBefore(';') }
        val logout = URL(Contents.FULL_DOMAIN + "/accounts/logout/web").openConnection() as HttpURLConnection
        logout.requestMethod = "POST"
        logout.doOutput = true
        logout.setRequestProperty("Cookie", (listOf(session) + pair).joinToString("; "))
        logout.setRequestProperty("X-CSRF-Token", pair.first { it.startsWith("swp_csrf_token=") }.substringAfter('='))
        logout.outputStream.close()
        assertEquals(200, logout.responseCode)
        assertEquals(401, userInfoStatus())
    }

    /** Runs the call off the main thread while the main looper runs what it posts there. */
    private fun <T> offMain(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { result.await() }
    }

    /** The stored user and the core's user are gone, and the app starts over from its launcher in a new task. */
    private fun assertSignedOutToLauncher() {
        assertNull(IUser.get().user)
        assertNull(RustViewModel.get().currentUserVM)
        assertTrue(activity.isFinishing)
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_MAIN })
    }

    @Test
    fun signOutEndsTheSession() {
        assertTrue(offMain { PassportGlobalApiImpl().logoutForegroundUser() })
        assertEquals(401, userInfoStatus())
        assertTrue(server.accountId("apple", "bob@example.com") != null)
        assertSignedOutToLauncher()
    }

    @Test
    fun expiredSessionAsksToSignInAgain() {
        AccountTestApp.sessionListener =
            RustDependency(PassportGlobalApiImpl(), SessionExpiredHandler(IUser.get(), PassportGlobalApiImpl()), ServiceNotAvailableHandler(activity))
        // The session is signed out in a browser elsewhere; the core, brought online with it again as at the
        // app's next start, hears from the service that it no longer holds and reports it expired.
        endSessionElsewhere()
        IUserDependency.get().rustClientOnline(IUser.get().user!!.id, IUser.get().cookieList)
        val host = Host()
        val again = activity.getString(R.string.Axon_LoginComponent_LogInAgain_Button)
        until { host.screenText().lines().contains(again) }
        assertTrue(host.tap(again))
        until { IUser.get().user == null && !host.screenText().lines().contains(again) }
        assertEquals(401, userInfoStatus())
        assertSignedOutToLauncher()
    }

    @Test
    fun expiryAfterTheAskingScreenWentAsksAgainOnTheNextScreen() {
        val handler = SessionExpiredHandler(IUser.get(), PassportGlobalApiImpl())
        val again = activity.getString(R.string.Axon_LoginComponent_LogInAgain_Button)
        val first = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        handler.onSessionExpired()
        until { Host().screenText().lines().contains(again) }
        // The user goes back from that screen; on the next one the session is reported expired again.
        first.get().onBackPressedDispatcher.onBackPressed()
        first.pause().stop().destroy()
        val next = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        handler.onSessionExpired()
        until { next.requireViewById<ViewGroup>(android.R.id.content).childCount == 1 }
    }

    @Test
    fun unavailableServiceShowsItsPage() {
        AccountTestApp.sessionListener =
            RustDependency(PassportGlobalApiImpl(), SessionExpiredHandler(IUser.get(), PassportGlobalApiImpl()), ServiceNotAvailableHandler(activity))
        // The service goes down; the core, brought online again as at the app's next start, hears it and reports it.
        File(data, AccountServer.UNAVAILABLE).createNewFile()
        IUserDependency.get().rustClientOnline(IUser.get().user!!.id, IUser.get().cookieList)
        until { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ServiceNotAvailableActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun deletingTheAccountRemovesItAtTheService() {
        assertTrue(offMain { PassportGlobalApiImpl().deleteWorkspace() })
        assertNull(server.accountId("apple", "bob@example.com"))
        assertSignedOutToLauncher()
    }
}
