/*
 * Pairs a billing response code with its reported purchases, which may be null.
 */
package io.mirozo.app.billing.data

import com.android.billingclient.api.Purchase

data class PurchaseUpdateEvent(
    val responseCode: Int,
    val purchases: List<Purchase>?,
)
