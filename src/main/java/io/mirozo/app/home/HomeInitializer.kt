/*
 * Builds the home module at app startup through androidx.startup. It fetches the singleton
 * HomeInstance from Hilt's application component, runs its create step, and returns it, declaring
 * no initializer dependencies.
 */
package io.mirozo.app.home

import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.android.EntryPointAccessors
import io.mirozo.app.home.di.HomeInstanceProvider

class HomeInitializer : Initializer<HomeInstance> {
    override fun create(context: Context): HomeInstance {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            HomeInstanceProvider::class.java
        )

        val instance = entryPoint.homeInstance()

        instance.create(context)

        return instance
    }
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
