package io.mirozo.app.assistant.data

/**
 * 技能数据状态
 */
data class SkillsDataState(
    val skills: List<Skill> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = false,
    val error: String? = null
)
