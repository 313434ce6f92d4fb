/*
 * Receives a device id on success, or an error message on failure.
 */
package com.bytedance.axon.axon_android

interface FallbackDidCallback {
    fun onSuccess(deviceId: String)
    
    fun onFailed(error: String)
}
