package entrypoints

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.mirozo.app.billing.api.BillingService

/**
 * Hands BillingService from the application's singleton graph to code outside injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BillingEntryPoint {
    fun billingService(): BillingService
}
