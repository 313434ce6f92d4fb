/*
 * Logs the foreground user out by first trying a server-side logout and then always clearing local
 * state. A POST to the CSRF endpoint supplies two cookies; the logout endpoint is called only when
 * both are non-blank. Errors in either remote step are logged and swallowed, so local clean-up
 * runs whether or not the server was reached. Local clean-up takes the client offline, dispatches
 * the offline state on the main thread and clears stored user data. It then wipes WebView cookies
 * and, in their callback, either restarts the app from its launch intent or opens the login
 * screen.
 */
package io.mirozo.app.passport_biz.service.logout

import android.content.Intent
import android.webkit.CookieManager
import io.mirozo.app.network.api.NetworkService
import io.mirozo.app.passport_biz.Contents
import io.mirozo.app.passport_biz.LoginActivity
import io.mirozo.app.passport_infra.service.ILogoutService
import io.mirozo.app.user.api.IUserDependency
import io.mirozo.app.user.convention.GlobalUserStateManager
import io.mirozo.app.user.impl.UserStorage
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.http.HttpStatusCode
import io.ktor.http.setCookie
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lifecycle.AppContext
import logging.Logger2

class LogoutService @Inject constructor() : ILogoutService {

    private companion object {
        private const val TAG = "LogoutService"
    }

    /**
     * Work runs on the IO dispatcher. The result is false only when an exception escapes local
     * clean-up, because remote failures are caught by the inner handlers and never reach the outer
     * catch.
     */
    override suspend fun logoutForegroundUser(): Boolean = withContext(Dispatchers.IO) {
        try {
            try {
                // 1. Get CSRF token via POST request
                val headResponse = NetworkService.instance().client.post(Contents.BizApi.csrf)

                // Takes the first matching cookie whose domain is a substring of FULL_DOMAIN. A
                // cookie with no domain is compared as "", which every string contains, so it also
                // matches.
                val csrfToken = headResponse.setCookie()
                    .firstOrNull { it.name == "swp_csrf_token" && Contents.FULL_DOMAIN.contains(it.domain ?: "") }
                    ?.value
                // Applies the same name and domain rule to a second cookie, re-reading Set-Cookie
                // from the same response.
                val tToken = headResponse.setCookie()
                    .firstOrNull { it.name == "t_beda37" && Contents.FULL_DOMAIN.contains(it.domain ?: "") }
                    ?.value
                // Logs only whether the token exists, never its value.
                Logger2.info(TAG, "logout csrf token present: ${!csrfToken.isNullOrBlank()}")

                // 2. Call logout API if we have csrf token
                if (!csrfToken.isNullOrBlank() && !tToken.isNullOrBlank()) {
                    // Set cookies for logout request
                    CookieManager.getInstance()
                        .setCookie(Contents.FULL_DOMAIN, "swp_csrf_token=$csrfToken")
                    // Stores both tokens in the WebView cookie jar so the next request can read
                    // them back, together with any other cookies held for the domain, as one
                    // Cookie header.
                    CookieManager.getInstance().setCookie(Contents.FULL_DOMAIN, "t_beda37=$tToken")

                    try {
                        val logoutResponse = NetworkService.instance().client.post(Contents.BizApi.logout) {
                            // The CSRF token goes out twice, once as this header and once inside
                            // the cookie header below.
                            header("X-CSRF-Token", csrfToken)
                            header("cookie", CookieManager.getInstance().getCookie(Contents.FULL_DOMAIN))
                        }

                        // 3. A failed server logout is only logged; local clean-up still runs.
                        if (logoutResponse.status != HttpStatusCode.OK) {
                            Logger2.error(TAG, "request logout API failed")
                        } else {
                            Logger2.info(TAG, "request logout API success")
                        }
                    } catch (e: Exception) {
                        Logger2.error(TAG, "request logout API error: $e")
                    }
                } else {
                    Logger2.warn(TAG, "logout csrf token is null, skip remote logout")
                }
            } catch (e: Exception) {
                // A failed CSRF request skips the remote logout but still falls through to local
                // clean-up.
                Logger2.warn(TAG, "get csrf token failed, skip remote logout: $e")
            }

            // 4. Local clean-up - take the client offline, refresh user state and clear user storage
            IUserDependency.get().rustClientOffline()
            // withContext suspends until the dispatch on the main thread finishes, so storage is
            // cleared only after the offline state has been sent.
            withContext(Dispatchers.Main) {
                GlobalUserStateManager.dispatchUserOffline()
            }
            UserStorage.clearUser()

            // 5. Clear cookies and send the user back to the login page
            withContext(Dispatchers.Main) {
                // Cookie removal is asynchronous. This block returns once removal is requested, so
                // true can be returned before the callback navigates.
                CookieManager.getInstance().removeAllCookies {
                    Logger2.info(TAG, "remove all cookies: $it")
                    // With an activity in front, the app's launch intent starts in a fresh,
                    // cleared task, every activity in the affinity finishes, and then this process
                    // is killed, dropping its in-memory state.
                    AppContext.currentActivityHolder.currentActivity?.let { activity ->
                        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                        if (intent != null) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        activity.startActivity(intent)
                        activity.finishAffinity()
                        android.os.Process.killProcess(android.os.Process.myPid())
                    } ?: run {
                        // No foreground activity: open the login page from the application context
                        val intent = Intent(AppContext.appContext, LoginActivity::class.java).apply {
                            // NEW_TASK is required when starting an activity from the application
                            // context rather than an activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        AppContext.appContext.startActivity(intent)
                    }
                }
            }
            true
        } catch (e: Exception) {
            Logger2.error(TAG, "logout error: $e")
            // Reached only when local clean-up throws; the user may then be partly logged out.
            false
        }
    }

}
