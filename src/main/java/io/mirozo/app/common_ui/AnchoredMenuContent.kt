/*
 * Renders a popup menu inside a dialog window, anchored to a point. A full-size scrim dismisses
 * the menu when tapped. The menu is placed by a custom layout and animates in after its first
 * composition. The class is itself a composable function value. Invoking it reads the hosting
 * dialog's window from the view parent, copies the activity's system bar look onto that window
 * after each composition, then measures and places the menu. Placement flows from menuAlignment
 * through measureMenu, which lines up one edge or the center of the menu with anchorOffset and
 * then adds the pixel offsets.
 */
package io.mirozo.app.common_ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat

/**
 * Implements the composable function type, so an instance can be passed wherever composable
 * content is expected. anchorOffset is used directly as pixels, while offsetX and offsetY are read
 * as dp and converted before layout.
 */
internal class AnchoredMenuContent(
    private val showScrim: Boolean,
    private val onDismissRequest: () -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val menuAlignment: androidx.compose.ui.Alignment,
    private val anchorOffset: IntOffset,
    private val offsetX: Int,
    private val offsetY: Int,
    private val animationDuration: Int,
    private val transformOrigin: TransformOrigin,
    private val menuWidth: androidx.compose.ui.unit.Dp,
    private val maxHeight: androidx.compose.ui.unit.Dp,
    private val content: @Composable ColumnScope.() -> Unit,
) : @Composable () -> Unit {

    companion object {
        /** Measures the menu popup and computes placement based on alignment. */
        private fun MeasureScope.measureMenu(
            alignment: Alignment,
            anchorOffset: IntOffset,
            offsetX: Int,
            offsetY: Int,
            measurable: Measurable,
            constraints: Constraints,
        ): MeasureResult {
            // Measures with the incoming constraints unchanged, so the menu is bounded by its
            // parent, and the layout reports the menu's own size.
            val placeable = measurable.measure(constraints)
            return layout(placeable.width, placeable.height) {
                // End alignments put the menu's right edge on the anchor, Center ones center it on
                // the anchor, and all others put its left edge there. Example: anchor x 300 and
                // width 200 give 100 for TopEnd, 200 for TopCenter and 300 for TopStart.
                val place = when {
                    alignment == Alignment.TopEnd
                        || alignment == Alignment.CenterEnd
                        || alignment == Alignment.BottomEnd ->
                            anchorOffset.x - placeable.width

                    alignment == Alignment.TopCenter
                        || alignment == Alignment.Center
                        || alignment == Alignment.BottomCenter ->
                            anchorOffset.x - placeable.width / 2

                    else -> anchorOffset.x
                }
                // Bottom alignments put the menu's bottom on the anchor, Center ones center it
                // vertically, and all others put its top there. Example: anchor y 500 and height
                // 120 give 380 for BottomStart and 440 for CenterStart. These checks use equality,
                // so an alignment that is not one of the nine constants falls to the start and top
                // branches.
                val anchorY = when {
                    alignment == Alignment.BottomStart
                        || alignment == Alignment.BottomCenter
                        || alignment == Alignment.BottomEnd ->
                            anchorOffset.y - placeable.height

                    alignment == Alignment.CenterStart
                        || alignment == Alignment.Center
                        || alignment == Alignment.CenterEnd ->
                            anchorOffset.y - placeable.height / 2

                    else -> anchorOffset.y
                }
                // The offsets are added after alignment, in pixels, and shift the menu in
                // whichever direction their sign gives.
                placeable.place(place + offsetX, anchorY + offsetY)
            }
        }

        /** Configures the dialog window: removes dim, copies the activity's system bar colors and appearance. */
        private fun configureDialogWindow(
            window: android.view.Window,
            activity: Activity?,
        ) {
            // With zero dim, only the optional scrim darkens what lies behind the menu.
            window.setDimAmount(0f)
            // When no activity is found, only the dim changes and the dialog keeps its own bar
            // colors.
            if (activity != null) {
                val activityWindow = activity.window
                window.statusBarColor = activityWindow.statusBarColor
                window.navigationBarColor = activityWindow.navigationBarColor

                val activityInsetsController = WindowCompat.getInsetsController(
                    activityWindow,
                    activityWindow.decorView,
                )
                val dialogInsetsController = WindowCompat.getInsetsController(
                    window,
                    window.decorView,
                )
                // Copying the light-bar flags keeps the system bar icon contrast the same as in
                // the activity beneath.
                dialogInsetsController.isAppearanceLightStatusBars =
                    activityInsetsController.isAppearanceLightStatusBars
                dialogInsetsController.isAppearanceLightNavigationBars =
                    activityInsetsController.isAppearanceLightNavigationBars
            }
        }
    }

    @Composable
    override fun invoke() {
        // This cast only succeeds when composed inside a dialog whose view parent implements
        // DialogWindowProvider; otherwise it throws ClassCastException.
        val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
        val window = dialogWindowProvider.window
        val activity = findActivity(LocalContext.current)
        val density = LocalDensity.current

        // Starts false and becomes true only after the first composition, so AnimatedVisibility
        // sees a change and plays the enter animation. Starting true would show the menu without
        // animating.
        var showMenu by remember { mutableStateOf(false) }

        LaunchedEffect(Unit) {
            showMenu = true
        }

        // Runs after every successful composition, so the dialog window is re-synced with the
        // activity each time.
        SideEffect { configureDialogWindow(window, activity) }

        val scrimModifier = Modifier
            .fillMaxSize()
            .then(
                if (showScrim) {
                    // Black at 30% opacity.
                    Modifier.background(Color.Black.copy(alpha = 0.3f))
                } else {
                    Modifier
                }
            )

        // The remembered interaction source with no indication lets a tap on the scrim dismiss the
        // menu without a ripple.
        val scrimInteractionSource = remember { MutableInteractionSource() }
        Box(
            modifier = scrimModifier.clickable(
                interactionSource = scrimInteractionSource,
                indication = null,
                onClick = onDismissRequest,
            ),
        ) {
            // Converts with the current density and rounds, for example 8 dp at density 2.75 gives
            // 22 px.
            val offsetXPx = with(density) { offsetX.dp.roundToPx() }
            val offsetYPx = with(density) { offsetY.dp.roundToPx() }
            Box(
                modifier = modifier
                    .layout { measurable, constraints ->
                        measureMenu(
                            menuAlignment,
                            anchorOffset,
                            offsetXPx,
                            offsetYPx,
                            measurable,
                            constraints,
                        )
                    },
            ) {
                // Enter and exit both scale around transformOrigin while fading, over the same
                // duration in milliseconds.
                AnimatedVisibility(
                    visible = showMenu,
                    enter = scaleIn(
                        animationSpec = tween(animationDuration),
                        transformOrigin = transformOrigin,
                    ) + fadeIn(tween(animationDuration)),
                    exit = scaleOut(
                        animationSpec = tween(animationDuration),
                        transformOrigin = transformOrigin,
                    ) + fadeOut(tween(animationDuration)),
                ) {
                    // Equal min and max fix the width at menuWidth, while maxHeight only caps the
                    // height.
                    Column(
                        modifier = Modifier
                            .widthIn(min = menuWidth, max = menuWidth)
                            .heightIn(max = maxHeight),
                        content = content,
                    )
                }
            }
        }
    }
}
