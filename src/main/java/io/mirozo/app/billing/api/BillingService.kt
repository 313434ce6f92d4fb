package io.mirozo.app.billing.api

import dagger.hilt.android.EntryPointAccessors
import entrypoints.BillingEntryPoint
import app.lifecycle.AppContext

interface BillingService {
    fun openSubscription(from: SubscriptionSource = SubscriptionSource.UPGRADE, origin: String? = null)

    /** Verifies and acknowledges the current user's purchased, unacknowledged subscriptions. */
    suspend fun processPendingPurchases()

    companion object {
        // Looks up the Hilt-bound implementation from the application, so non-injected callers can
        // reach it.
        fun instance(): BillingService {
            return EntryPointAccessors.fromApplication(
                AppContext.application,
                BillingEntryPoint::class.java
            ).billingService()
        }
    }
}

/** The callers' other name for [BillingService] and its [BillingService.instance]. */
typealias BillingServiceProvider = BillingService
