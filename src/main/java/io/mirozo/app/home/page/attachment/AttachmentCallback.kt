/*
 * Packs many one-argument lambdas into one class chosen by caseIndex. Most cases cast the argument
 * and return Unit. Cases 1 to 4 build 300 ms horizontal slide transitions from an
 * AnimatedContentTransitionScope. Cases 12 and 13 return a Note's token, and AttachmentRowBuilder
 * and MemoSelectionHandler use them as LazyList item keys.
 */
package io.mirozo.app.home.page.attachment

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import com.bytedance.axon.axon_android.Skill
import io.mirozo.app.home.notes.Note

/**
 * 按 caseIndex 分发的单参回调: 空操作的参数回调、导航转场动画, 以及以 note.token 作为列表 key.
 */
class AttachmentCallback(private val caseIndex: Int) : (Any?) -> Any {
    /**
     * Each branch casts p1 to the type its caller supplies, so a mismatched caseIndex and argument
     * fails with a cast exception. Any index outside 0 to 14 falls to the Skill branch.
     */
    override fun invoke(p1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val skill = p1 as Skill
                Unit
            }
            // Cases 1 and 2 pair as enter and exit with direction Left, and 3 and 4 mirror them
            // with Right, all lasting 300 ms.
            1 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                scope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left, tween(300)
                )
            }
            2 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                scope.slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left, tween(300)
                )
            }
            3 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                scope.slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right, tween(300)
                )
            }
            4 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                scope.slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right, tween(300)
                )
            }
            5 -> {
                val skill = p1 as Skill
                Unit
            }
            6 -> {
                val l = p1 as List<*>
                Unit
            }
            7 -> {
                val skill = p1 as Skill
                Unit
            }
            8 -> {
                val path = p1 as String
                Unit
            }
            9 -> {
                val url = p1 as String
                Unit
            }
            10 -> {
                val name = p1 as String
                Unit
            }
            11 -> {
                val note = p1 as Note
                Unit
            }
            // The returned token is the LazyList item key, so two notes with the same token in one
            // list would collide.
            12 -> {
                val note = p1 as Note
                note.token
            }
            13 -> {
                val note = p1 as Note
                note.token
            }
            14 -> {
                val l = p1 as List<*>
                Unit
            }
            else -> {
                val skill = p1 as Skill
                Unit
            }
        }
    }
}
