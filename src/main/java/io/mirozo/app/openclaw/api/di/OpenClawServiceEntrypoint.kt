/*
 * Wraps a Hilt entry point installed in the singleton component, letting non-injected code fetch
 * the bound OpenClawService.
 */
package io.mirozo.app.openclaw.api.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.openclaw.api.OpenClawService

interface OpenClawServiceEntrypoint {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface OpenClawServiceEntryPoint {
        fun openClawService(): OpenClawService
    }
}
