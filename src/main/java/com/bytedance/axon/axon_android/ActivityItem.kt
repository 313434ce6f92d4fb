/*
 * Wraps an ActivityDetail with a type and id; into() builds axon.proto.ActivityItem.
 */
package com.bytedance.axon.axon_android

data class ActivityItem(
	var itemType: String,
	var id: String,
	var activity:  ActivityDetail
) {
	fun into() = axon.proto.ActivityItem(
		itemType,
		id,
		activity.into()
	)
}
