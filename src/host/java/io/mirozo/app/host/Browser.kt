package io.mirozo.app.host

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import org.robolectric.Shadows.shadowOf
import standin.account.AccountServer

/**
 * The device's browser, for a web link the app hands to the system (ACTION_VIEW of an http(s) URL that no
 * activity of the app takes) whose page can be had on this machine: the providers' authorize pages and the
 * connect service's callback that the account stand-in serves (AccountServer.servesPage). It shows the page in
 * its WebView, which the launcher runs (`page`); where a page sends it to a link that an app's activity takes
 * through its intent filter (the app's scheme, an app link), it opens that activity, as a device's browser does,
 * and closes.
 */
class Browser : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val link = Intent(Intent.ACTION_VIEW, request.url).addCategory(Intent.CATEGORY_BROWSABLE)
                    // The device's browser itself takes web links too: an app's activity is what counts.
                    if (packageManager.queryIntentActivities(link, 0).none { it.activityInfo.packageName == packageName }) return false
                    startActivity(link.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    finish()
                    return true
                }
            }
            loadUrl(intent.dataString.orEmpty())
        })
    }

    companion object {
        /** The browser's start for [link] when its page can be had here, else null. */
        fun page(app: Application, link: Intent): Intent? {
            if (!AccountServer.servesPage(link.data?.host.orEmpty(), link.data?.path.orEmpty())) return null
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, Browser::class.java))
            return Intent(link).setClass(app, Browser::class.java)
        }
    }
}
