/*
 * Declares a network service exposing a shared ktor HttpClient and the startup initializer class
 * tied to it; instance() fetches the implementation from the Hilt application graph through an
 * entry point.
 */
package io.mirozo.app.network.api

import androidx.startup.Initializer
import app.lifecycle.AppContext
import io.ktor.client.HttpClient
import dagger.hilt.android.EntryPointAccessors
import entrypoint.NetworkServiceEntryPoint

interface NetworkService {
    val initializer: Class<out Initializer<out Any?>>

    val client: HttpClient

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
