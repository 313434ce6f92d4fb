package io.mirozo.app

import android.webkit.CookieManager
import android.webkit.WebView
import io.mirozo.app.host.Host
import io.mirozo.app.passport_biz.Contents
import org.robolectric.RuntimeEnvironment
import standin.account.AccountServer
import standin.account.WebLoginPage

/** Shared by the tests whose jobs go through a provider's authorize page (the account stand-in serves them). */

/** Signs [email] in on the account service's web login page, then launches the app as that user (launchSignedIn). */
fun launchSignedInAtService(server: AccountServer, email: String, out: (String) -> Unit = ::println): Host {
    val web = WebView(RuntimeEnvironment.getApplication()).apply { loadUrl(Contents.LoginUrl.apple) }
    WebLoginPage.act(web, mapOf("email" to email))
    return launchSignedIn(server.accountId("apple", email), email, CookieManager.getInstance().getCookie(Contents.FULL_DOMAIN), out)
}

/**
 * The user answers the authorize page on the screen ("allow" or "cancel"), as the launcher's `page decision=...`:
 * the web view's client sees where the page sends it, and a page it loads then (a browser's) runs as well.
 */
fun Host.answerAuthorizePage(decision: String) {
    val web = WebLoginPage.find(topActivity!!.window.decorView)!!
    WebLoginPage.act(web, mapOf("decision" to decision))
    if (!topActivity!!.isFinishing) WebLoginPage.load(web)
    settle()
}

/** Taps [text] once the app shows it (the tap is made once: until checks again when it holds). */
fun Host.tapOnceShown(text: String) {
    var tapped = false
    until {
        tapped = tapped || tap(text)
        if (!tapped) waitFor(200)
        tapped
    }
}

/** Waits until the screen has shown [text] (a toast shows in one screen text only). */
fun Host.untilShown(text: String) {
    val seen = StringBuilder()
    until {
        waitFor(100)
        seen.append(screenText()).contains(text)
    }
}
