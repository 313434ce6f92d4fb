/*
 * An App Startup initializer that takes the NetworkInstance from the Hilt NetworkProvider entry
 * point, runs its create with the given context, and hands that same instance back as the
 * initializer's result.
 */
package io.mirozo.app.network

import android.content.Context
import androidx.startup.Initializer
import logging.Logger2
import dagger.hilt.android.EntryPointAccessors
import app.network2.NetworkProvider

class NetworkInitializer : Initializer<NetworkInstance> {
    override fun create(context: Context): NetworkInstance {
        Logger2.f("NetworkInitializer", "create", null)
        val app = context
        val networkInstance =
            EntryPointAccessors.fromApplication(app, NetworkProvider::class.java).networkInstance()
        networkInstance.create(app)
        return networkInstance
    }

    /**
     * With no dependencies listed, App Startup need not run any other initializer before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    companion object
}
