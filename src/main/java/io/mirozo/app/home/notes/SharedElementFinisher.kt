/*
 * Plays the shared-element transition backwards to 0 over 220 ms, then closes the detail activity
 * with no window animation.
 */
package io.mirozo.app.home.notes

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class SharedElementFinisher(
    private val sharedProgress: Animatable<Float, AnimationVector1D>,
    private val activity: NoteDetailActivity
) {
   suspend fun runSharedElementFinish() {
        // Play the shared-element transition backwards, then close without a window animation.
        sharedProgress.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 220)
        )
        // Finishing waits for the animation, because animateTo suspends until it ends; if the
        // coroutine is cancelled first, animateTo throws and finish is never reached.
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

}
