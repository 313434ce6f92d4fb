/*
 * Snapshot of notification-center unread counters and two tab data sets, converted into axon.proto
 * form with both tabs converted as well.
 */
package com.bytedance.axon.axon_android

data class NotificationCenterState(
	var unreadCount: Int,
	var unreadVersion: Long,
	var commentsData: TabNoticeData,
	var changelogData: TabNoticeData,
	var lastUpdated: Long,
) {
	fun into(): axon.proto.NotificationCenterState {
		return axon.proto.NotificationCenterState(
			this.unreadCount,
			this.unreadVersion,
			this.commentsData.into(),
			this.changelogData.into(),
			this.lastUpdated,
		)
	}
}
