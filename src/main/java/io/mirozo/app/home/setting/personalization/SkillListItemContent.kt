/*
 * Lays out every skill in uiState.skills as a SkillItem inside one padded column, with a divider
 * between neighbours. Each of the seven per-skill actions becomes a lambda bound to that skill and
 * is passed down, so SkillItem can call it without knowing which skill it shows. The companion
 * helpers just forward to the caller's callbacks. Content is an extension on LazyItemScope, so it
 * must be called from inside a lazy list item.
 */
package io.mirozo.app.home.setting.personalization

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.bytedance.axon.axon_android.Skill
import io.mirozo.app.universedesign.R

/**
 * Class containing the content composable for the skills list
 */
class SkillListItemContent(
    private val uiState: SkillsUiState,
    private val onSkillClick: (Skill) -> Unit,
    private val onSkillToggle: (Skill, Boolean) -> Unit,
    private val onSkillDelete: (Skill) -> Unit,
    private val onSkillReplace: (Skill) -> Unit,
    private val onSkillTryInChat: (Skill) -> Unit,
    private val onSkillShare: (Skill) -> Unit,
    private val onSkillAddToProject: (Skill) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // Padding comes before background, so the colour fills only the area inside the 16dp
        // inset, not the padding itself.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp)
                .background(colorResource(R.color.neutral_n00_60)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // All skills are composed eagerly in this one column rather than as separate lazy
            // items. An empty list yields an empty column with no dividers.
            uiState.skills.forEachIndexed { index, skill ->
                val onClick = remember(onSkillClick, skill) { { clickSkill(onSkillClick, skill) } }
                val onToggleCallback = remember(onSkillToggle, skill) {
                    { isSelected: Boolean -> toggleSkill(onSkillToggle, skill, isSelected) }
                }
                val onDelete = remember(onSkillDelete, skill) { { deleteSkill(onSkillDelete, skill) } }
                val onReplace = remember(onSkillReplace, skill) { { replaceSkill(onSkillReplace, skill) } }
                val onTryInChat = remember(onSkillTryInChat, skill) { { tryInChatSkill(onSkillTryInChat, skill) } }
                val onShare = remember(onSkillShare, skill) { { shareSkill(onSkillShare, skill) } }
                val onAddToProject = remember(onSkillAddToProject, skill) { { addSkillToProject(onSkillAddToProject, skill) } }
                SkillItem(
                    skill,
                    onClick,
                    onToggleCallback,
                    onDelete,
                    onReplace,
                    onTryInChat,
                    onShare,
                    onAddToProject
                )
                // A divider goes only between items: with three skills, indices 0 and 1 get one
                // and index 2 does not, which gives two dividers.
                if (index < uiState.skills.size - 1) {
                    HorizontalDivider(
                        color = colorResource(R.color.neutral_n150),
                        thickness = 1.dp
                    )
                }
            }
        }
    }

    companion object {
        private fun shareSkill(onSkillShare: (Skill) -> Unit, skill: Skill) {
            onSkillShare(skill)
        }

        private fun replaceSkill(onSkillReplace: (Skill) -> Unit, skill: Skill) {
            onSkillReplace(skill)
        }

        private fun tryInChatSkill(onSkillTryInChat: (Skill) -> Unit, skill: Skill) {
            onSkillTryInChat(skill)
        }

        private fun toggleSkill(onSkillToggle: (Skill, Boolean) -> Unit, skill: Skill, isSelected: Boolean) {
            onSkillToggle(skill, isSelected)
        }

        private fun clickSkill(onSkillClick: (Skill) -> Unit, skill: Skill) {
            onSkillClick(skill)
        }

        private fun deleteSkill(onSkillDelete: (Skill) -> Unit, skill: Skill) {
            onSkillDelete(skill)
        }

        private fun addSkillToProject(onSkillAddToProject: (Skill) -> Unit, skill: Skill) {
            onSkillAddToProject(skill)
        }
    }
}
