/*
 * Receives a RegionCheckResult through its single onResult method.
 */
package com.bytedance.axon.axon_android

interface RegionCheckCallback {
    fun onResult( result: RegionCheckResult)
}
