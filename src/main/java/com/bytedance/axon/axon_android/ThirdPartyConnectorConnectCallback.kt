/*
 * Receives a connector connection's success, failure message and sync-completion status.
 */
package com.bytedance.axon.axon_android

interface ThirdPartyConnectorConnectCallback {
    fun onConnectSuccess(
    ) 
    fun onFailed(
        error: String
    ) 
    fun onSyncCompleted(
        status: ThirdPartyConnectorStatus
    ) 
}
