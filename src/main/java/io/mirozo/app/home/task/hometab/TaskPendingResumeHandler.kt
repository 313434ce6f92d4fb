/*
 * Selects one of two one-argument callbacks by kind. Kind 0 clears focus through the FocusManager
 * in target and ignores the Offset it receives. Any other kind logs, calls onResume on the
 * optional view model and returns a pause-or-dispose result that does nothing.
 */
package io.mirozo.app.home.task.hometab

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import io.mirozo.app.home.recommendation.HomeRecommendationViewModel
import logging.Logger2

class TaskPendingResumeHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val focusManager = target as FocusManager
            // The cast throws if the argument is not an Offset, and its value is never read.
            p1 as Offset
            focusManager.clearFocus()
        }
        else -> {
            val vm = target as HomeRecommendationViewModel?
            val effectScope = p1 as LifecycleResumePauseEffectScope
            // onResume 时刷新推荐数据
            Logger2.log(
                "TaskPendingContent",
                "LifecycleResumeEffect: onResume, refreshing recommendation",
                null
            )
            // A null target skips the refresh, but the effect result is still returned.
            vm?.onResume()
            // 无 onPause/onDispose 回调，返回空 effect 结果
            object : LifecyclePauseOrDisposeEffectResult {
                override fun runPauseOrOnDisposeEffect() {}
            }
        }
    }
}
