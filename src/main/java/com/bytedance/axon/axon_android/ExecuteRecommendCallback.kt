/*
 * Reports how a recommendation ran, either success or failure with an error message.
 */
package com.bytedance.axon.axon_android

interface ExecuteRecommendCallback {
    fun onSuccess()
    
    fun onFailed(error: String)
}
