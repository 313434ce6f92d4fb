package io.mirozo.app.home.notification.data

import com.bytedance.axon.axon_android.NoticeMessageUi
import com.bytedance.axon.axon_android.ReadStatus

/**
 * Notification data state
 * NotificationDataState 数据状态
 *
 * Pure data state with NO controller/callback references.
 */
data class NotificationDataState(
    val items: List<NoticeMessageUi> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null
) {
    /**
     * Unread count
     */
    val unreadCount: Int
        get() = items.count { it.readStatus == ReadStatus.Unread }

    /**
     * Is empty
     */
    val isEmpty: Boolean
        get() = items.isEmpty() && !isLoading
}
