/*
 * Reports connector statuses as a list, or an error message on failure.
 */
package com.bytedance.axon.axon_android

interface ThirdPartyConnectorStateCallback {
    fun onFailed(
        error: String
    ) 
    fun onSuccess(
        states: List<ThirdPartyConnectorStatus>
    ) 
}
