/*
 * Deletes the signed-in user's workspace through an HTTP DELETE and, on success, ends the local
 * session and sends the user back to login. deleteWorkspace runs on the IO dispatcher. It reads
 * the CSRF token from the current user view model and writes it into the WebView cookie store. It
 * then sends the token both as an X-CSRFToken header and inside the cookie header. A 200 response
 * takes the Rust client offline, notifies listeners on the main thread, clears the stored user and
 * wipes cookies before relaunching the app. Any other status is parsed into HttpResponse and
 * handed to handleError, which picks a dialog or a toast by error code.
 */
package io.mirozo.app.passport_biz.service.workspace

import android.content.Context
import android.content.Intent
import android.support.v4.media.showToastRes
import android.webkit.CookieManager
import app.lifecycle.AppContext
import io.mirozo.app.network.api.NetworkService
import io.mirozo.app.passport_biz.Contents
import io.mirozo.app.passport_biz.LoginActivity
import io.mirozo.app.passport_biz.R
import io.mirozo.app.passport_biz.model.HttpResponse
import io.mirozo.app.passport_biz.model.WorkspaceErrorCode
import io.mirozo.app.passport_biz.utils.DialogOptions
import io.mirozo.app.passport_biz.utils.showDialog
import io.mirozo.app.passport_infra.service.IWorkspaceService
import io.mirozo.app.rust.jvm.RustViewModel
import io.mirozo.app.user.api.IUserDependency
import io.mirozo.app.user.convention.GlobalUserStateManager
import io.mirozo.app.user.impl.UserStorage
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2
import javax.inject.Inject

/**
 * Holds no state of its own; everything it uses comes from global singletons, so the injected
 * constructor takes no arguments.
 */
class WorkspaceService @Inject constructor() : IWorkspaceService {
    private companion object {
        private const val TAG = "WorkspaceService"
    }

    /**
     * Returns true only on HTTP 200; an empty token, any other status or any exception yields
     * false, and every exception is caught and logged rather than thrown.
     */
    override suspend fun deleteWorkspace(): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val userVM = RustViewModel.get().currentUserVM
                val csrfToken = userVM?.getUserContext()?.getCsrfToken() ?: ""

                // A missing user view model or user context also falls back to the empty string,
                // so those cases stop here too, before any request is sent.
                if (csrfToken.isEmpty()) {
                    Logger2.e(TAG, "CSRF token is empty")
                    return@withContext false
                }

                val cookieManager = CookieManager.getInstance()
                // Stores the token as _csrf_token so the cookie header read back below carries it
                // alongside the X-CSRFToken header.
                cookieManager.setCookie(Contents.FULL_DOMAIN, "_csrf_token=$csrfToken")

                val client = NetworkService.instance().client
                val deleteWorkspaceUrl = Contents.BizApi.deleteWorkspace

                val response = client.delete {
                    method = HttpMethod.Delete
                    url(deleteWorkspaceUrl)
                    header("X-CSRFToken", csrfToken)
                    header("referer", Contents.FULL_DOMAIN)
                    // Reads the full cookie string for the domain, which by now includes the
                    // _csrf_token set above.
                    header("cookie", CookieManager.getInstance().getCookie(Contents.FULL_DOMAIN))
                }

                if (response.status == HttpStatusCode.OK) {
                    // The client goes offline first, listeners are told on the main thread next,
                    // and only then is the stored user cleared; withContext waits, so that order
                    // holds.
                    IUserDependency.get().rustClientOffline()
                    withContext(Dispatchers.Main) {
                        GlobalUserStateManager.dispatchUserOffline()
                    }

                    // 删除用户缓存
                    UserStorage.clearUser()
                    withContext(Dispatchers.Main) {
                        val cookieManager = CookieManager.getInstance()
                        // The callback runs once removal completes and receives whether any
                        // cookies were removed; it restarts the app from the current activity or,
                        // with none, opens LoginActivity.
                        cookieManager.removeAllCookies { value ->
                            Logger2.i(TAG, "remove all cookies: $value")
                            val activity = AppContext.observer.currentActivity
                            if (activity != null) {
                                // Relaunch the app and end the current process
                                val intent =
                                    activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                                // NEW_TASK with CLEAR_TASK starts the launch activity in a fresh
                                // task with the old back stack dropped.
                                intent?.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                activity.startActivity(intent)
                                activity.finishAffinity()
                                // Nothing after this line runs in this process.
                                android.os.Process.killProcess(android.os.Process.myPid())
                            } else {
                                val intent =
                                    Intent(AppContext.getAppContext(), LoginActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                AppContext.getAppContext().startActivity(intent)
                            }
                        }

                        // Started as soon as removal is requested, without waiting for the
                        // callback above.
                        val intent =
                            Intent(AppContext.getAppContext(), LoginActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppContext.getAppContext().startActivity(intent)
                    }
                    return@withContext true
                }

                // A body that fails to parse as HttpResponse is only logged; either way the method
                // returns false.
                try {
                    val errData = response.body<HttpResponse<Unit>>()
                    handleError(errData)
                } catch (e: Exception) {
                    Logger2.e(TAG, "parse response body failed: $e")
                }

                return@withContext false
            } catch (e: Exception) {
                Logger2.e(TAG, "request delete workspace failed: $e")
                return@withContext false
            }
        }
    }

    /**
     * Builds the dialog text first; only ERROR_MORE_THAN_ONE_WORKSPACE shows that dialog, and any
     * other code gets a generic toast.
     */
    private fun handleError(errData: HttpResponse<Unit>) {
        val errorCode = errData.code
        val errorMsg = errData.message

        Logger2.e(TAG, "request delete workspace API failed, errorCode: $errorCode, errMsg: $errorMsg")

        val options: DialogOptions
        val ctx: Context = AppContext.getAppContext()

        val title = ctx.getString(R.string.Axon_DeleteAccountFail_Title)
        val desc = ctx.getString(R.string.Axon_DeleteAccountFail_WorkspaceCreator_Desc)
        val confirm = ctx.getString(R.string.Axon_DeleteAccountFail_GotIt_Button)
        options = DialogOptions(title, desc, confirm)

        // Matches on the enum's value, so errData.code must use the same numbering as
        // WorkspaceErrorCode.
        when (errorCode) {
            WorkspaceErrorCode.ERROR_MORE_THAN_ONE_WORKSPACE.value -> {
                showDialog(options)
            }

            else -> {
                showToastRes(ctx, R.string.Axon_Common_SomethingWrong_Toast)
            }
        }
    }
}
