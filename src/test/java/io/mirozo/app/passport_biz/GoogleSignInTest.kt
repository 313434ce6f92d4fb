package io.mirozo.app.passport_biz

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.activity.ComponentActivity
import app.lifecycle.AppContext
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import entrypoint.NetworkServiceEntryPoint
import io.mirozo.app.network.NetworkServiceImpl
import io.mirozo.app.passport_biz.login.LoginType
import io.mirozo.app.until
import io.mirozo.app.web_component.bridge.AxonBridge
import io.mirozo.app.web_component.bridge.Callback
import io.mirozo.app.web_component.bridge.IBridgeHandler
import io.mirozo.app.web_component.bridge.MessagePoster
import java.nio.file.Files
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * Job 1 through LoginViewModel and the app's web bridge, against the account service and Google
 * sign-in stand-ins: the user taps Google, picks the account on the device, and the service's IdP
 * callback page, loaded with the token and state the app built, reports a successful sign-in to the
 * handler the login screen registers.
 */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = GoogleSignInTest.App::class)
class GoogleSignInTest {

    /** The app's component as far as sign-in reaches it: its HTTP client. */
    class App : Application(), GeneratedComponentManager<Any> {
        private val component = object : GeneratedComponent, NetworkServiceEntryPoint {
            override fun networkService() = NetworkServiceImpl()
        }
        override fun onCreate() {
            super.onCreate()
            AppContext.init(this)
        }
        override fun generatedComponent(): Any = component
    }

    @Test
    fun newUserSignsInWithTheGoogleAccountOnTheDevice() {
        // A device without the framework's credential service: androidx.credentials asks the provider
        // the manifest names (the Google sign-in stand-in).
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val server = AccountServer.start(Files.createTempDirectory("accounts").toFile()).useAsProxy()
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            shadowOf(AccountManager.get(activity)).addAccount(Account("ann@example.com", "com.google"))
            val vm = LoginViewModel()
            val effect = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) { vm.effect.first() }
            vm.sendEvent(LoginEvent.DoLogin(activity, LoginType.GOOGLE))
            until { ShadowAlertDialog.getLatestAlertDialog() != null }
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
            until { effect.isCompleted }
            val url = ((effect.getCompleted() as LoginEffect.NavigateTo).targetNav as IdpLoginNav).url
            assertEquals(Contents.LoginUrl.idpCallbackUrl, url.substringBefore('?'))
            assertEquals("ann@example.com", JSONObject(Uri.parse(url).getQueryParameter("user")!!).getString("email"))

            // The callback page, as the login screen's web view loads it, calls the bridge.
            val calls = mutableListOf<String>()
            val record = { api: String ->
                object : IBridgeHandler {
                    override fun handle(callbackID: String?, params: JSONObject?, callback: Callback, messagePoster: MessagePoster?) {
                        calls += "$api ${params?.optString("error").orEmpty()}".trim()
                    }
                }
            }
            val webView = WebView(activity)
            val bridge = AxonBridge(webView, null, activity)
            bridge.registerHandler(Contents.JSAPI.API_LOGIN_SUCCESS, record("success"))
            bridge.registerHandler(Contents.JSAPI.API_LOGIN_FAILED, record("fail"))
            webView.addJavascriptInterface(bridge, "Mirozo_Bridge")
            webView.loadUrl(url)
            WebLoginPage.act(webView, emptyMap())
            assertEquals(listOf("success"), calls)
            assertNotNull(server.accountId("google", "ann@example.com"))
        } finally {
            server.stop()
        }
    }
}
