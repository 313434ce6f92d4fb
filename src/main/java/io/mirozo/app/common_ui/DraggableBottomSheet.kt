/*
 * Shows a bottom sheet that slides up from below the screen over a black dimming layer and slides
 * back down when hidden or dismissed. A single Animatable holding the vertical offset drives
 * everything: the show and hide effect, the header drag gesture, the close button and the dim
 * alpha all read or move it. The sheet measures its own height once, on its first layout, and that
 * height sets the hidden position, the dim fraction and the drag dismiss threshold. Callers hide
 * it by passing visible = false after onDismiss fires.
 */
package io.mirozo.app.common_ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun DraggableBottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismiss: () -> Unit,
    painter: Painter? = null,
    color: Color? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // An explicit color wins, and the theme's base background color resource is used only when
    // color is null.
    val sheetColor = color ?: colorResource(id = R.color.token_bg_mobile_bg_base)

    val scope = rememberCoroutineScope()
    // Height stores the measured height of the sheet
    var sheetHeight by remember { mutableFloatStateOf(0f) }

    // The y position where the current drag started
    var dragStartY by remember { mutableFloatStateOf(0f) }

    // For animation of translationY
    val translationYAnim = remember { Animatable(2000f) }


    // Keyed on sheetHeight as well as visible, so a sheet made visible before it was measured
    // starts sliding in once the height arrives.
    LaunchedEffect(visible, sheetHeight) {

        if (visible && sheetHeight > 0f) {
            // If the sheet is further off-screen than its own height, snap it to just below the visible area first
            if (translationYAnim.value > sheetHeight) {
                // Snapping first means the 300 ms slide covers only the sheet's own height rather
                // than the whole 2000 px starting offset.
                translationYAnim.snapTo(sheetHeight)
            }
            translationYAnim.animateTo(0f, tween(300))
        } else if (!visible && sheetHeight > 0f) {
            // Hiding slides the sheet down by exactly its measured height, which this code counts
            // as off-screen.
            translationYAnim.animateTo(sheetHeight, tween(300))
        }
    }

    // Keep composing until the hide animation has moved the sheet fully off-screen
    if (!visible && translationYAnim.value >= sheetHeight) {
        // Also taken on the first pass while hidden, since 2000 >= 0. The LaunchedEffect above is
        // still registered, so a later change to visible can restart it.
        return
    }

    // For example, a 600 px sheet dragged down 300 px gives fraction 0.5 and alpha 0.1. The coerce
    // turns the negative fraction at the 2000 px starting offset into 0.
    val alpha = if (sheetHeight > 0f) {
        // The dimmer is 0.2 when the sheet is fully visible (translationY = 0)
        //    and goes to 0 when the sheet is fully offscreen (translationY = sheetHeight).
        val fraction = 1f - (translationYAnim.value / sheetHeight)
        (fraction * 0.20f).coerceIn(0f, 0.20f)
    } else {
        0f
    }

    // Fills the whole screen so that the dim covers everything behind the sheet.
    Box(modifier = Modifier.fillMaxSize()) {
        // The background dim.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = alpha))
        )

        // The clip comes before background so the fill keeps the rounded top corners. The offset
        // comes first, so the whole padded sheet moves with the animation.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .offset { IntOffset(0, translationYAnim.value.roundToInt()) }
                .statusBarsPadding()
                .padding(top = 30.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 24.dp,
                        topEnd = 24.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp,
                    )
                )
                .background(sheetColor)
                .navigationBarsPadding()
                .onGloballyPositioned { coordinates ->
                    if (sheetHeight == 0f) {
                        // Recorded only once, while the value is still 0. If the content later
                        // grows or shrinks, the stored height, the hide position and the threshold
                        // do not change.
                        sheetHeight = coordinates.size.height.toFloat()
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this header area takes the drag gesture, so scrolling or taps inside the
            // content area are not read as sheet drags.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(Unit) {
                        detectVerticalDragGestures(
                            onDragStart = { offset ->
                                dragStartY = offset.y
                            },
                            onDragEnd = {
                                scope.launch {
                                    // With a 500 px sheet the threshold is 100 px. Releasing at
                                    // 120 px dismisses the sheet, and releasing at 80 px springs
                                    // it back to the top.
                                    val threshold = sheetHeight * 0.2f
                                    if (translationYAnim.value > threshold) {
                                        translationYAnim.animateTo(sheetHeight, tween(200))
                                        // Runs only after the slide-out has finished, so the
                                        // caller's hide comes after the sheet is already
                                        // off-screen.
                                        onDismiss()
                                    } else {
                                        translationYAnim.animateTo(0f, tween(200))
                                    }
                                }
                            },
                            onVerticalDrag = { change, dragAmount ->
                                scope.launch {
                                    // Move sheet with drag, never above 0 (top)
                                    val newValue = (translationYAnim.value + dragAmount)
                                    // Snapping rather than animating makes the sheet follow the
                                    // finger frame by frame. The clamp at 0 stops it from being
                                    // pulled above its resting position.
                                    translationYAnim.snapTo(if (newValue < 0f) 0f else newValue)
                                }
                            }
                        )
                    }
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A small top gap, then the grab handle bar.
                    Spacer(Modifier.height(5.dp))
                    Box(
                        modifier = Modifier
                            .width(36.dp)
                            .height(5.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(colorResource(id = R.color.neutral_n250))
                    )
                    Spacer(Modifier.height(6.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                    ) {
                        // Takes the same path as a drag dismissal: slide down over 200 ms, then
                        // call onDismiss.
                        GradientIconButton(
                            modifier = Modifier.align(Alignment.CenterStart),
                            icon = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                            buttonSize = 40.dp,
                            onClick = {
                                scope.launch {
                                    translationYAnim.animateTo(sheetHeight, tween(200))
                                    onDismiss()
                                }
                            },
                            contentDescription = "Close"
                        )
                        painter?.let {
                            // The optional image is centered in the header row, with the close
                            // button on the left.
                            Image(
                                modifier = Modifier
                                    .size(36.dp)
                                    .align(Alignment.Center),
                                painter = painter, contentDescription = null
                            )
                        }
                    }
                    Spacer(Modifier.height(8.dp))
                }
            }
            // weight with fill = false lets the content take at most the height left below the
            // header without stretching it. Tall content is capped, and the header stays visible.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
            ) {
                content()
            }
        }
    }

}
