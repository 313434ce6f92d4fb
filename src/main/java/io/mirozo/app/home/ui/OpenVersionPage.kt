/*
 * Opens the version page in the in-app web activity, using the URL cached in Compose state or else
 * asking the view model for one.
 */
package io.mirozo.app.home.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.media.showToastRes
import androidx.compose.runtime.MutableState
import io.mirozo.app.home.R
import io.mirozo.app.home.webview.WebViewCookieUtil
import io.mirozo.app.webcontainer.AxonWebActivity

internal suspend fun openVersionPage(
    chatViewModel: ChatViewModel,
    context: Context,
    versionPageUrlState: MutableState<String?>
) {
    val cachedUrl = versionPageUrlState.value
    var versionPage = cachedUrl
    // A null or blank cached URL triggers a fetch, and a failed fetch shows a load-failed toast
    // and leaves the URL null.
    if (versionPage.isNullOrBlank()) {
        versionPage = try {
            chatViewModel.getPageLinkUrl()
        } catch (e: Exception) {
            showToastRes(context, R.string.Axon_Mobile_LoadFailed_Toast)
            null
        }
    }
    val versionPageUrl = versionPage
    // Nothing opens when no usable URL remains, for example a blank cached URL and a failed fetch.
    if (!versionPageUrl.isNullOrBlank()) {
        WebViewCookieUtil.ensureSessionCookie(context.applicationContext, versionPageUrl)
        val intent = Intent(context, AxonWebActivity::class.java).apply {
            putExtra("url", versionPageUrl)
            // Android requires the new-task flag when an activity is started from a context that
            // is not an Activity.
            if (context !is Activity) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        context.startActivity(intent)
    }
}
