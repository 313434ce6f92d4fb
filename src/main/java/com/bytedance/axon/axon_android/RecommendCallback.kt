/*
 * Receives a recommend result: an error string or a GetRecommendResponse.
 */
package com.bytedance.axon.axon_android

interface RecommendCallback {
  fun onFailed(error: String)
  fun onSuccess(response: GetRecommendResponse)
}
