/*
 * Draws one skill row in a lazy list by reading the skill at the given index from the shared list
 * state. Clicking the row logs an event that carries the skill's name and id when present. It then
 * passes the skill to the selection callback and dismisses the menu.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.bytedance.axon.axon_android.Skill
import io.mirozo.app.applogapi.MiroZoAppLog as AppLog
import io.mirozo.app.home.monitor.HomeBusinessMonitor.SkillsClickType

class SkillsItemContent(
    private val iconColor: Color,
    private val onSkillSelected: (Skill) -> Unit,
    private val onDismiss: () -> Unit,
    private val skillsState: MutableState<List<Skill>>
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be below the current list size. Reading the state here makes the item
        // recompose when the list is replaced.
        val skill = skillsState.value[index]
        skillListItem(
            skill = skill,
            iconColor = iconColor,
            onSelect = { onSkillClick(skill, onSkillSelected, onDismiss) }
        )
    }

    companion object {
        private fun logSkillClick(
            skill: Skill,
            onSkillSelected: (Skill) -> Unit,
            dismiss: () -> Unit
        ) {
            // Only non-null name and id values are added, so the event may carry only the "click"
            // key.
            val params = mutableMapOf("click" to SkillsClickType.SKILL_ITEM.value)
            skill.name?.let { params["skill_name"] = it }
            skill.id?.let { params["skill_id"] = it }
            AppLog.onEvent("axon_mobile_input_skills_page_click", params)
            // Selection is reported before the menu is dismissed.
            onSkillSelected(skill)
            dismiss.invoke()
        }

        fun onSkillClick(
            skill: Skill,
            onSkillSelected: (Skill) -> Unit,
            dismiss: () -> Unit
        ) {
            logSkillClick(skill, onSkillSelected, dismiss)
        }
    }
}
