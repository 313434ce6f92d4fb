/*
 * Draws a full-screen dimmed scrim with a web-view bottom sheet on top that slides in from the
 * bottom edge. The sheet's own visibility follows sheetVisibilityState, so the caller starts or
 * reverses the slide by changing that state's target. The scrim is drawn for as long as this
 * content is composed. The sheet receives webViewState.url and onWebViewClose.
 */
package io.mirozo.app.home.longconversation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import io.mirozo.app.home.components.WebViewBottomSheet
import io.mirozo.app.home.longconversation.viewmodel.WebViewUiState

class SheetVisibilityContent(
    private val sheetVisibilityState: MutableTransitionState<Boolean>,
    private val webViewState: WebViewUiState,
    private val onWebViewClose: () -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Remembered so the scrim's clickable keeps one interaction source across recompositions.
        // A null indication means taps on the scrim show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Enter starts one full sheet height below the resting place and slides up over 280ms,
        // while the fade-in ends earlier, at 220ms.
        val sheetEnter = slideInVertically(
            animationSpec = tween(
                durationMillis = 280,
                easing = FastOutSlowInEasing
            ),
            initialOffsetY = { fullHeight -> fullHeight }
        ) + fadeIn(animationSpec = tween(durationMillis = 220))
        // Exit mirrors enter: the sheet slides down by its full height in 220ms, with a shorter
        // 160ms fade-out.
        val sheetExit = slideOutVertically(
            animationSpec = tween(
                durationMillis = 220,
                easing = FastOutSlowInEasing
            ),
            targetOffsetY = { fullHeight -> fullHeight }
        ) + fadeOut(animationSpec = tween(durationMillis = 160))
        // The sheet overrides this TopStart alignment by aligning itself to BottomCenter.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Scrim that swallows taps so they don't reach the content beneath
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.45f))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {}
                    )
            )
            // Only the sheet animates through sheetVisibilityState, and the scrim behind it stays
            // fully drawn throughout.
            AnimatedVisibility(
                visibleState = sheetVisibilityState,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = sheetEnter,
                exit = sheetExit
            ) {
                WebViewBottomSheet(
                    Modifier.fillMaxWidth(),
                    webViewState.url,
                    onWebViewClose
                )
            }
        }
    }
}
