/*
 * Immutable snapshot of the Skills screen, holding both skill lists, loading flags and messages.
 * Every field has a default, so SkillsUiState() is an empty, idle screen.
 */
package io.mirozo.app.home.setting.personalization

import com.bytedance.axon.axon_android.RecommendedSkill
import com.bytedance.axon.axon_android.Skill

data class SkillsUiState(
    val skills: List<Skill> = emptyList(),
    val recommendedSkills: List<RecommendedSkill> = emptyList(),
    val isLoading: Boolean = false,
    val isUploading: Boolean = false,
    val isLoadingRecommended: Boolean = false,
    val addingRecommendedIds: Set<String> = emptySet(),
    val error: String? = null,
    val successMessage: String? = null,
    val addedSkillName: String? = null,
)
