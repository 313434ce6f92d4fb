package io.mirozo.app.appdebugger.api

import dagger.hilt.android.EntryPointAccessors
import app.lifecycle.AppContext

interface AppDebuggerApi {
    companion object {
        /**
         * Needs AppContext to already hold the Application, with Hilt's singleton component built.
         */
        fun get(): AppDebuggerApi {
            return EntryPointAccessors.fromApplication(
                AppContext.getApplication(),
                AppDebuggerEntryPoint::class.java
            )
                .appDebuggerApi()
        }
    }
}
