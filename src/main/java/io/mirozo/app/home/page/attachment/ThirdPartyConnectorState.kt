package io.mirozo.app.home.page.attachment

import com.bytedance.axon.axon_android.ConnectStatus
import com.bytedance.axon.axon_android.SyncStatus

/**
 * 第三方连接器状态类
 */
data class ThirdPartyConnectorState(
    val connectStatus: ConnectStatus = ConnectStatus.Unauthorized,
    val syncStatus: SyncStatus = SyncStatus.NoTask,
    val syncFinishCnt: Long = 0L,
    val syncTotalCnt: Long = 0L,
    val isEnabled: Boolean = true
) {
    /**
     * 是否已连接
     */
    val isConnected: Boolean
        get() = connectStatus == ConnectStatus.Authorized

    /**
     * 是否已过期
     */
    val isExpired: Boolean
        get() = connectStatus == ConnectStatus.Expires

    /**
     * 是否正在同步
     */
    val isSyncing: Boolean
        get() = connectStatus == ConnectStatus.Authorized && syncStatus == SyncStatus.Syncing

    /**
     * 同步是否失败
     */
    val isSyncFailed: Boolean
        get() = connectStatus == ConnectStatus.Authorized && syncStatus == SyncStatus.Failed
}
