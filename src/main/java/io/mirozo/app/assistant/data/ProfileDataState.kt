/*
 * Profile snapshot that starts with nulls and empty collections; connected channels form a set, so
 * duplicate names collapse.
 */
package io.mirozo.app.assistant.data

data class ProfileDataState(
    val assistantInfo: AssistantInfo? = null,
    val weeklyActivities: List<DailyActivity> = emptyList(),
    val dailyStats: DailyStats? = null,
    val connectedChannels: Set<String> = emptySet(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null
)
