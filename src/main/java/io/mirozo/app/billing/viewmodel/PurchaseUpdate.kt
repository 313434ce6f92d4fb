package io.mirozo.app.billing.viewmodel

import com.android.billingclient.api.Purchase

/** What the store reports after a billing flow. */
sealed class PurchaseUpdate {
    data class Success(val purchases: List<Purchase>) : PurchaseUpdate()
    data class Error(val responseCode: Int) : PurchaseUpdate()
    /** A purchase that was pending payment and has now been paid. */
    data class Pending(val purchase: Purchase, val subscriptionId: String?) : PurchaseUpdate()
}
