/*
 * Feeds each SkillListState from a flow into Compose state. Each emission replaces the whole skill
 * list and sets the loading flag to false.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.runtime.MutableState
import com.bytedance.axon.axon_android.Skill
import com.bytedance.axon.axon_android.SkillListState
import kotlinx.coroutines.flow.FlowCollector

class SkillsListCollector(
    private val skillsState: MutableState<List<Skill>>,
    private val isLoadingState: MutableState<Boolean>
) : FlowCollector<SkillListState> {
    override suspend fun emit(value: SkillListState) {
        skillsState.value = value.skills
        isLoadingState.value = false
    }
}
