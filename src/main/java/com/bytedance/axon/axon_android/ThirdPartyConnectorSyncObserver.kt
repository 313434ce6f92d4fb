/*
 * Callback that receives a connector status snapshot when its sync status changes.
 */
package com.bytedance.axon.axon_android

interface ThirdPartyConnectorSyncObserver {
    fun onSyncStatusChanged(status: ThirdPartyConnectorStatus)
}
