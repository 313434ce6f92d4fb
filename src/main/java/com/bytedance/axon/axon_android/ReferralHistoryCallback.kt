/*
 * Receives a referral history response on success, or an error string.
 */
package com.bytedance.axon.axon_android

interface ReferralHistoryCallback {
    fun onSuccess(response: GetReferralHistoryResponse)

    fun onFailed(error: String)
}
