package io.mirozo.app.assistant.data

import com.bytedance.axon.axon_android.ListSchedulesResponse
import com.bytedance.axon.axon_android.ScheduleUpdateCallback
import logging.Logger2

/**
 * Callback that converts updated schedule items and passes them, with the hasMore flag, to [onUpdated].
 */
class ProfileScheduleUpdateCallback(
    private val onUpdated: (List<Schedule>, Boolean) -> Unit,
    private val profileRepository: ProfileRepository,
) : ScheduleUpdateCallback {
    /**
     * Converts each item and forwards it with hasMore, logging under the repository's tag.
     */
    override fun onSchedulesUpdated(schedules: ListSchedulesResponse) {
        Logger2.f("ProfileRepository", "onSchedulesUpdated: ${schedules.items.size} items, hasMore=${schedules.hasMore}", null)
        // Items are converted one by one in response order, so an empty response still reaches
        // onUpdated as an empty list.
        val items = schedules.items.map { profileRepository.convertScheduleItem(it) }
        onUpdated.invoke(items, schedules.hasMore)
    }
}
