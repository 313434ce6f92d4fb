/*
 * Declares one callback that receives a GetRecommendResponse.
 */
package com.bytedance.axon.axon_android

interface RecommendChangedListener {
    fun onRecommendChanged(
        response: GetRecommendResponse,

        )
}
