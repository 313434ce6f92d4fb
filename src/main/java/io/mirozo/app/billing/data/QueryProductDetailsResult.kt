/*
 * Holds a product details query outcome: either the details list, or a response code with a
 * message.
 */
package io.mirozo.app.billing.data

import com.android.billingclient.api.ProductDetails

sealed class QueryProductDetailsResult {
    data class Success(val productDetails: List<ProductDetails>) : QueryProductDetailsResult()
    data class Error(val responseCode: Int, val message: String) : QueryProductDetailsResult()
}
