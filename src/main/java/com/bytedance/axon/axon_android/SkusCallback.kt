/*
 * Callback that receives either a failure message or a GetSkusResponse.
 */
package com.bytedance.axon.axon_android

interface SkusCallback {
  fun onFailed(error: String)
  fun onSuccess(response: GetSkusResponse)
  }
