package io.mirozo.app.applogapi

import dagger.hilt.android.EntryPointAccessors
import app.lifecycle.AppContext
import mc.AppLogProxyEntryPoint

interface IAppLogProxy {
    companion object {
        /**
         * Looked up from the application's Hilt graph on each call, not cached.
         */
        fun get() = EntryPointAccessors
            .fromApplication(AppContext.getApplication(), AppLogProxyEntryPoint::class.java)
            .applogProxy()
    }
}
