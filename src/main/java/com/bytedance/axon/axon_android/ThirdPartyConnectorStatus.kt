/*
 * One connector's connection state and last sync result; the finish time and both counts may be
 * null.
 */
package com.bytedance.axon.axon_android

data class ThirdPartyConnectorStatus(
    var connector: ThirdPartyConnectorKey,
    var connectStatus: ConnectStatus,
    var lastSyncStatus: SyncStatus,
    var lastSyncFinishTime: Long?,
    var lastSyncFinishCnt: Long?,
    var lastSyncTotalCnt: Long?,
)
