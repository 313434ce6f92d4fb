/*
 * Mutable record of one scheduled prompt task; into() copies every field, in declaration order,
 * into the proto ScheduleItem.
 */
package com.bytedance.axon.axon_android

public data class ScheduleItem(
	public var id: String,
	public var name: String,
	public var cronExpr: String,
	public var timezone: String,
	public var prompt: String,
	public var status: String,
	public var runOnce: Boolean,
	public var lastRunAt: String?,
	public var createdAt: String,
	public var updatedAt: String,
) {
	public fun into(): axon.proto.ScheduleItem = 
		axon.proto.ScheduleItem(
			id,
			name,
			cronExpr,
			timezone,
			prompt,
			status,
			runOnce,
			lastRunAt,
			createdAt,
			updatedAt,
		)
}
