/*
 * Declares the app log proxy contract: initialising with a Context, registering an
 * IDidInfoReadyCallback, and a suspending DidInfo request bounded by a timeout that may yield
 * null; get() resolves the Hilt-bound instance from the application on each call.
 */
package io.mirozo.app.applogapi

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import app.lifecycle.AppContext
import mc.AppLogProxyEntryPoint

interface AppLogProxy {
    fun init(context: Context)

    fun registerDataObserver(observer: IDidInfoReadyCallback)

    suspend fun requestDeviceIdWithRetry(timeout: Long): DidInfo?

    companion object {
        fun get() = EntryPointAccessors
            .fromApplication(AppContext.getApplication(), AppLogProxyEntryPoint::class.java)
            .applogProxy()
    }
}
