/*
 * Receives the outcome of a rewards-history request: either an error string or the response.
 */
package com.bytedance.axon.axon_android

interface RewardsHistoryCallback {
    fun onFailed(
        error: String
    )
    fun onSuccess(
        response: GetRewardsHistoryResponse
    )
}
