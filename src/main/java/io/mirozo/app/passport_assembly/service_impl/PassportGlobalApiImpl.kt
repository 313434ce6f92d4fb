/*
 * Implements the passport global API by opening the login screen and handing workspace deletion
 * and logout to the workspace and logout services. Relogin first writes its pending flag to the
 * global key-value store, then logs out.
 */
package io.mirozo.app.passport_assembly.service_impl

import android.content.Intent
import com.bytedance.axon.axon_android.getGlobalKv
import app.lifecycle.AppContext
import io.mirozo.app.passport_api.IPassportGlobalApi
import io.mirozo.app.passport_biz.LoginActivity
import io.mirozo.app.passport_infra.service.ILogoutService
import io.mirozo.app.passport_infra.service.IWorkspaceService
import javax.inject.Inject

class PassportGlobalApiImpl @Inject constructor() : IPassportGlobalApi {
    /**
     * The application context has no activity task, so this relies on the FLAG_ACTIVITY_NEW_TASK
     * set by createLoginIntent.
     */
    fun login() {
        AppContext.getApplication().startActivity(createLoginIntent())
    }

    override fun createLoginIntent(): Intent = Intent(
        AppContext.getApplication(), LoginActivity::class.java
    ).also { it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }

    override suspend fun deleteWorkspace() = IWorkspaceService.get().deleteWorkspace()

    override suspend fun logoutAndReloginWithLark() {
        // When no global store is returned, the flag write is skipped but logout still runs; use
        // closes the store after the write.
        getGlobalKv()?.use { kv ->
            kv.putBool(IPassportGlobalApi.PENDING_LARK_LOGIN_KEY, true)
        }
        logoutForegroundUser()
    }

    override suspend fun logoutForegroundUser(): Boolean {
        return ILogoutService.get().logoutForegroundUser()
    }
}
