/*
 * Single-method listener that ScheduleUpdateCallbackProxy calls after decoding a native request.
 */
package com.bytedance.axon.axon_android

/**
 * 定时任务数据更新回调（native -> ui）
 */
public interface ScheduleUpdateCallback {
	public fun onSchedulesUpdated(schedules: ListSchedulesResponse)
}
