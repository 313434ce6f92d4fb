/*
 * Runs one of three single-argument content callbacks, chosen by kind, with first and second cast
 * to what that callback needs. The argument is cast as well, so it must match the kind: a
 * GraphicsLayerScope, a Boolean or a LazyListScope. The first applies share panel alpha and offset
 * from two animations, and the second turns a switch state into a schedule status update. The last
 * emits one row per skill and then a loading row while more skills are being fetched.
 */
package io.mirozo.app.assistant.ui.profile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.assistant.data.Schedule
import io.mirozo.app.assistant.data.SkillsDataState

/**
 * Shared adapter for single-argument profile content callbacks:
 *  - 0: GraphicsLayerScope block of the share panel, driven by two Animatables
 *  - 1: (Boolean) -> Unit switch handler that reports a schedule's status as "enabled" or "disabled"
 *  - otherwise: LazyListScope content of the skills list, with a loading row while more skills load
 */
class ProfileContentLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = arg as GraphicsLayerScope
                // Returns whatever applyPanelAlphaAndOffset returns, while the other branches
                // return Unit.
                ShareAssistantPanel4.applyPanelAlphaAndOffset(
                    first as Animatable<Float, AnimationVector1D>,
                    second as Animatable<Float, AnimationVector1D>,
                    scope
                )
            }
            1 -> {
                // (scheduleId, status) callback for the schedule's enable switch
                val onStatusChange = first as Function2<Any?, String, *>
                val schedule = second as Schedule
                // For example, a switch turned on yields "enabled" and the callback receives the
                // schedule's id with it.
                val status = if (arg as Boolean) "enabled" else "disabled"
                onStatusChange(schedule.id, status)
                Unit
            }
            else -> {
                val skillsState = first as State<SkillsDataState>
                val scope = arg as LazyListScope
                // Reads the state once per invocation, so a row list reflects the skills at the
                // time the list content is built.
                val skills = skillsState.value.skills
                // Keys are skill ids, so ids must be unique in the list; a duplicate key makes the
                // lazy list throw.
                scope.itemsIndexed(skills, key = { _, skill -> skill.id }) { _, skill ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = skill.name,
                            fontSize = 15.sp,
                            color = Color(0xFF1E293B),
                            modifier = Modifier.weight(1f),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // Appended after all skills, so the indicator always sits at the bottom and
                // appears only while isLoadingMore is true.
                if (skillsState.value.isLoadingMore) {
                    scope.item {
                        LoadMoreIndicatorImpl()
                    }
                }
                Unit
            }
        }
    }
}
