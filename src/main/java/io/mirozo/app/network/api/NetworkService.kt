package io.mirozo.app.network.api

import app.lifecycle.AppContext
import dagger.hilt.android.EntryPointAccessors
import entrypoint.NetworkServiceEntryPoint

/**
 * Looks up the binding through Hilt's entry point on every call; nothing is cached here.
 */
interface NetworkService {

    companion object {
        fun instance(): NetworkService {
            val entryPoint = EntryPointAccessors.fromApplication(
                AppContext.getApplication(),
                NetworkServiceEntryPoint::class.java
            )
            return entryPoint.networkService()
        }
    }
}
