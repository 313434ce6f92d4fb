/*
 * Mutable schedule record whose into() copies all nine fields, in declaration order, into the
 * proto ScheduleResponse; unlike ScheduleItem, it holds no lastRunAt.
 */
package com.bytedance.axon.axon_android

public data class ScheduleResponse(
	public var id: String,
	public var name: String,
	public var cronExpr: String,
	public var timezone: String,
	public var prompt: String,
	public var status: String,
	public var runOnce: Boolean,
	public var createdAt: String,
	public var updatedAt: String,
) {
	public fun into(): axon.proto.ScheduleResponse = 
		axon.proto.ScheduleResponse(
			id,
			name,
			cronExpr,
			timezone,
			prompt,
			status,
			runOnce,
			createdAt,
			updatedAt,
		)
}
