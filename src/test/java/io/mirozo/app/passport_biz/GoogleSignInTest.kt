package io.mirozo.app.passport_biz

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import io.mirozo.app.host.Host
import io.mirozo.app.kv.KVStorageProvider
import io.mirozo.app.passport_biz.bridge.passport.LoginFailedHandler
import io.mirozo.app.passport_biz.bridge.passport.LoginSuccessHandler
import io.mirozo.app.passport_biz.login.LoginType
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.startCore
import io.mirozo.app.until
import io.mirozo.app.user.api.IUser
import io.mirozo.app.web_component.bridge.AxonBridge
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowServiceManager
import standin.account.AccountServer
import standin.account.WebLoginPage

/**
 * Google sign-in and the age gate through LoginViewModel, the app's web bridge and its login handlers, against the
 * account service and Google sign-in stand-ins: the user taps Google and picks the account on the
 * device; the service's IdP callback page, loaded with the token and state the app built, reports the
 * sign-in; the app stores the account, brings the core online, asks a new account's age and, once
 * confirmed, closes the login page; an underage user is signed out again and the app starts over. A failed
 * request (not a cancel) falls back to the Google web login page.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountTestApp::class)
class GoogleSignInTest {

    private lateinit var server: AccountServer
    private lateinit var activity: ComponentActivity
    private lateinit var host: Host

    @Before
    fun start() {
        // A device without the framework's credential service: androidx.credentials asks the provider
        // the manifest names (the Google sign-in stand-in).
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        server = AccountServer.start(Files.createTempDirectory("accounts").toFile()).useAsProxy()
        startCore()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The device registered with the app-log service on an earlier start and kept its id.
        KVStorageProvider.getDefaultStorage(activity).putString("key_universal_device_id", "7001")
        shadowOf(AccountManager.get(activity)).addAccount(Account("ann@example.com", "com.google"))
        host = Host()
    }

    @After
    fun stop() = server.stop()

    /** Signs in with Google up to the age question a new account gets, and answers it. */
    private fun signInAndAnswerAge(answer: Int) {
        val vm = LoginViewModel()
        val effect = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { vm.effect.first() }
        vm.sendEvent(LoginEvent.DoLogin(activity, LoginType.GOOGLE))
        until { ShadowAlertDialog.getLatestAlertDialog() != null }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        until { effect.isCompleted }
        val url = ((effect.getCompleted() as LoginEffect.NavigateTo).targetNav as IdpLoginNav).url
        assertEquals(Contents.LoginUrl.idpCallbackUrl, url.substringBefore('?'))
        assertEquals("ann@example.com", JSONObject(Uri.parse(url).getQueryParameter("user")!!).getString("email"))

        // The login screen opens the callback page in its web view with its handlers; the page reports the sign-in.
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = LoginNav) { composable<LoginNav> {}; composable<IdpLoginNav> {} }
            navigate(IdpLoginNav(url))
        }
        val webView = WebView(activity)
        val bridge = AxonBridge(webView, nav, activity)
        bridge.registerHandler(Contents.JSAPI.API_LOGIN_SUCCESS, LoginSuccessHandler(nav))
        bridge.registerHandler(Contents.JSAPI.API_LOGIN_FAILED, LoginFailedHandler())
        webView.addJavascriptInterface(bridge, "Mirozo_Bridge")
        webView.loadUrl(url)
        WebLoginPage.act(webView, emptyMap())

        val button = activity.getString(answer)
        until { host.screenText().lines().contains(button) }
        assertTrue(host.tap(button))
    }

    @Test
    fun newUserSignsInWithTheGoogleAccountOnTheDevice() {
        signInAndAnswerAge(R.string.Axon_Login_AgeConfirm_Yes_Button)
        until { activity.isFinishing }
        assertEquals(server.accountId("google", "ann@example.com"), IUser.get().user?.id)
        assertTrue(IUser.get().isLogin)
        assertNotNull(RustViewModel.get().currentUserVM)
    }

    @Test
    fun underageUserIsSignedOutAgain() {
        signInAndAnswerAge(R.string.Axon_Login_AgeConfirm_No_Button)
        val gotIt = activity.getString(R.string.Axon_Login_AgeConfirmFailed_Button)
        until { host.screenText().lines().contains(gotIt) }
        assertTrue(host.tap(gotIt))
        until { IUser.get().user == null && RustViewModel.get().currentUserVM == null }
        // The app starts over from its launcher in a cleared task.
        until { activity.isFinishing }
        val relaunch = shadowOf(activity.application).nextStartedActivity
        assertEquals(activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.component, relaunch.component)
    }

    @Test
    fun failedGoogleRequestFallsBackToTheWebPageButACancelStays() {
        val vm = LoginViewModel()
        val effects = mutableListOf<Any>()
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) { vm.effect.collect { effects += (it as LoginEffect.NavigateTo).targetNav } }
        // The user closes the account chooser: the login screen stays.
        vm.sendEvent(LoginEvent.DoLogin(activity, LoginType.GOOGLE))
        until { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        chooser.cancel()
        host.waitFor(1000)
        assertEquals(emptyList<Any>(), effects)
        // Google refuses the account entered: the app falls back to the Google web login page.
        vm.sendEvent(LoginEvent.DoLogin(activity, LoginType.GOOGLE))
        until { ShadowAlertDialog.getLatestAlertDialog().let { it !== chooser && it?.isShowing == true } }
        assertTrue(host.tap("Use another account"))
        assertTrue(host.type("not-an-address"))
        assertTrue(host.tap("Next"))
        until { effects.isNotEmpty() }
        assertEquals(listOf<Any>(GoogleLoginWebNav), effects)
    }
}
