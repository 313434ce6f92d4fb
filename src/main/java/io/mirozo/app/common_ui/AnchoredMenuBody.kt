/*
 * Draws a full-screen dialog layer that holds an animated menu pinned to an anchor point. invoke
 * finds the dialog window through the hosting view and, after each composition, styles it to match
 * the host activity's system bars. A launched effect then flips showContent to true, so
 * AnimatedVisibility plays its scale-and-fade enter animation. A full-size box, optionally tinted
 * as a scrim, reports taps as dismiss requests. Inside it, a custom layout measures the menu and
 * places it from anchorOffset plus dp offsets converted to pixels.
 */
package io.mirozo.app.common_ui

import android.app.Activity
import android.view.Window
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

/**
 * Placement values have mixed units: anchorOffset is in pixels and is compared with measured pixel
 * sizes, offsetX and offsetY are in dp and converted in invoke, and animationDuration is in
 * milliseconds, as tween expects.
 */
internal class AnchoredMenuBody(
    private val showScrim: Boolean,
    private val onDismissRequest: () -> Unit,
    private val modifier: Modifier,
    private val menuAlignment: Alignment,
    private val anchorOffset: IntOffset,
    private val offsetX: Int,
    private val offsetY: Int,
    private val animationDuration: Int,
    private val transformOrigin: TransformOrigin,
    private val items: List<MenuItemData>,
    private val maxHeight: Dp,
) {
    /**
     * As an operator, an instance is composed by calling it like a function.
     */
    @Composable
    operator fun invoke() {
        // The as cast throws ClassCastException unless this is composed inside a window whose root
        // view's parent provides a dialog window, so it only works inside a Dialog.
        val dialogView = LocalView.current.parent as DialogWindowProvider
        val window = dialogView.window
        val hostActivity = findActivity(LocalContext.current)
        val density = LocalDensity.current
        // The flag starts false, and remember keeps it across recompositions, so the first frame
        // composes the menu hidden.
        val showContent = remember { mutableStateOf(false) }

        // Keyed on Unit, this runs once when the menu enters composition. AnimatedVisibility then
        // sees false change to true and runs the enter transition, which an initial value of true
        // would skip.
        LaunchedEffect(Unit) {
            showContent.setStateValue(true)
        }

        // SideEffect runs after every successful composition, so the window styling is reapplied
        // on each recomposition and not just once.
        SideEffect {
            styleDialogWindow(window, hostActivity)
        }

        // The outer box fills the dialog and has no ripple. Taps that reach it call
        // onDismissRequest, with or without the scrim.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (showScrim) {
                        Modifier.background(color = Color.Black.copy(alpha = 0.3f))
                    } else {
                        Modifier
                    },
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismissRequest,
                ),
        ) {
            // Worked example: offsetX 8 at density 2.0 gives 16 px. roundToPx rounds fractional
            // results to whole pixels.
            val offsetXPx = with(density) { offsetX.dp.roundToPx() }
            val offsetYPx = with(density) { offsetY.dp.roundToPx() }
            // The caller's modifier runs before the custom layout, so its effects apply around the
            // positioned menu.
            Box(
                modifier = modifier.layout { measurable, constraints ->
                    measureAnchoredMenu(
                        menuAlignment = menuAlignment,
                        anchorOffset = anchorOffset,
                        offsetX = offsetXPx,
                        offsetY = offsetYPx,
                        scope = this,
                        measurable = measurable,
                        constraints = constraints,
                    )
                },
            ) {
                // Enter and exit both scale around transformOrigin while fading, and each part
                // runs for animationDuration milliseconds.
                AnimatedVisibility(
                    visible = showContent.isVisible(),
                    enter = scaleIn(
                        animationSpec = tween(animationDuration),
                        transformOrigin = transformOrigin,
                    ) + fadeIn(
                        animationSpec = tween(animationDuration),
                    ),
                    exit = scaleOut(
                        animationSpec = tween(animationDuration),
                        transformOrigin = transformOrigin,
                    ) + fadeOut(
                        animationSpec = tween(animationDuration),
                    ),
                ) {
                    MenuPopupSurface(
                        items = items,
                        maxHeight = maxHeight,
                    )
                }
            }
        }
    }

    private companion object {
        private fun MutableState<Boolean>.isVisible(): Boolean = value

        private fun MutableState<Boolean>.setStateValue(value: Boolean) {
            this.value = value
        }

        // Makes the dialog window transparent and copies the host activity's system bar look.
        private fun styleDialogWindow(window: Window, activity: Activity?) {
            // A dim amount of 0 removes the system dimming behind the dialog, so only the optional
            // scrim darkens the screen.
            window.setDimAmount(0f)

            // With a null activity, only the dim change applies and the bars keep the dialog
            // window's own settings.
            activity?.let { host ->
                val hostWindow = host.window
                window.statusBarColor = hostWindow.statusBarColor
                window.navigationBarColor = hostWindow.navigationBarColor

                val hostController = WindowCompat.getInsetsController(hostWindow, hostWindow.decorView)
                val dialogController = WindowCompat.getInsetsController(window, window.decorView)
                // Copying the light-appearance flags keeps bar icon contrast the same as in the
                // host while the dialog covers it.
                dialogController.isAppearanceLightStatusBars = hostController.isAppearanceLightStatusBars
                dialogController.isAppearanceLightNavigationBars =
                    hostController.isAppearanceLightNavigationBars
            }
        }

        private fun measureAnchoredMenu(
            menuAlignment: Alignment,
            anchorOffset: IntOffset,
            offsetX: Int,
            offsetY: Int,
            scope: MeasureScope,
            measurable: Measurable,
            constraints: Constraints,
        ): MeasureResult {
            // The menu is measured with the incoming constraints unchanged, and the layout reports
            // exactly the menu's size.
            val placeable = measurable.measure(constraints)
            return scope.layout(placeable.width, placeable.height) {
                placeAnchoredMenu(
                    menuAlignment = menuAlignment,
                    anchorOffset = anchorOffset,
                    placeable = placeable,
                    offsetX = offsetX,
                    offsetY = offsetY,
                    scope = this,
                )
            }
        }

        // Positions the menu so that the side named by the alignment sits on the anchor point.
        private fun placeAnchoredMenu(
            menuAlignment: Alignment,
            anchorOffset: IntOffset,
            placeable: Placeable,
            offsetX: Int,
            offsetY: Int,
            scope: Placeable.PlacementScope,
        ) {
            // End alignments put the right edge on the anchor, for example anchor x 500 and width
            // 200 give 300. Center alignments give 500 - 100 = 400, where integer division drops a
            // half pixel for odd widths. Start alignments and any alignment not listed keep the
            // left edge on the anchor.
            val x = when (menuAlignment) {
                Alignment.TopEnd,
                Alignment.CenterEnd,
                Alignment.BottomEnd,
                -> anchorOffset.x - placeable.width
                Alignment.TopCenter,
                Alignment.Center,
                Alignment.BottomCenter,
                -> anchorOffset.x - placeable.width / 2
                else -> anchorOffset.x
            }

            // Bottom alignments put the bottom edge on the anchor, for example anchor y 800 and
            // height 300 give 500. Center rows subtract half the height. Top rows and unlisted
            // alignments put the top edge on the anchor.
            val y = when (menuAlignment) {
                Alignment.BottomStart,
                Alignment.BottomCenter,
                Alignment.BottomEnd,
                -> anchorOffset.y - placeable.height
                Alignment.CenterStart,
                Alignment.Center,
                Alignment.CenterEnd,
                -> anchorOffset.y - placeable.height / 2
                else -> anchorOffset.y
            }

            // The offsets are added after alignment, so x 300 with 16 px becomes 316. place,
            // unlike placeRelative, does not mirror the position in right-to-left layouts.
            with(scope) { placeable.place(x + offsetX, y + offsetY) }
        }
    }
}
