/*
 * Shows a full-window dialog with a dimmed scrim and a sheet anchored to the bottom, which slides
 * in once its height is known and can be dismissed by dragging its top handle down, tapping the
 * scrim or pressing back. One Animatable offset holds the sheet's vertical position. The entry
 * animation, the drag handlers and the scrim alpha all read or write it. sheetHeight is written
 * once, from the first layout pass, and drives the entry animation, the scrim fade and the drag
 * dismiss threshold.
 */
package io.mirozo.app.common_ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 可拖拽以关闭的通用底部对话框
 */
@Composable
fun SimpleDraggableBottomSheetDialog(modifier: Modifier = Modifier,
                                     visible: Boolean,
                                     onDismiss: () -> Unit,
                                     content: @Composable BoxScope.() -> Unit) {
    // Returning early composes nothing, so the remembered height and offset are discarded. The
    // next time the sheet becomes visible it measures again and slides in from 2000. No exit
    // animation plays when visible turns false.
    if (!visible) {
        return
    }

    // With usePlatformDefaultWidth and decorFitsSystemWindows both false, the dialog content spans
    // the whole window. The status bar and navigation bar paddings are therefore applied by the
    // sheet itself below.
    Dialog(
            onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true, usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        val scope = rememberCoroutineScope()
        // Stays 0 until the first layout and is set only once, so later changes in content size do
        // not update it.
        var sheetHeight by remember { mutableFloatStateOf(0f) }
        var dragStartY by remember { mutableFloatStateOf(0f) }
        // 初始位于屏幕外，测量出高度后滑入
        val offsetY = remember { Animatable(2000f) }

        // 高度测量完成后执行入场动画
        LaunchedEffect(sheetHeight) {
            // The effect also runs on first composition while the height is still 0, so this guard
            // waits for the measurement.
            if (sheetHeight > 0f) {
                // Snapping down to the height makes the 300 ms slide cover exactly the sheet, for
                // example from 800 to 0. A sheet taller than 2000 starts from 2000.
                if (offsetY.value > sheetHeight) {
                    offsetY.snapTo(sheetHeight)
                }
                offsetY.animateTo(0f, animationSpec = tween(durationMillis = 300))
            }
        }

        // 遮罩透明度随偏移变化
        val scrimAlpha = if (sheetHeight > 0f) {
            ((1f - offsetY.value / sheetHeight) * 0.2f).coerceIn(0f, 0.2f)
        } else {
            // Before measurement the scrim is transparent. After it, alpha falls linearly from 0.2
            // at offset 0 to 0 at offset equal to the height, so height 800 and offset 200 give (1
            // - 0.25) * 0.2 = 0.15.
            0f
        }

        // The sheet is declared after the scrim, so it draws and receives input on top of it.
        Box(modifier = Modifier.fillMaxSize()) {
            // 点击遮罩关闭
            Box(
                    modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = scrimAlpha))
                            .pointerInput(Unit) {
                                // A scrim tap calls onDismiss at once, without the slide-out
                                // animation.
                                detectTapGestures(onTap = { onDismiss() })
                            }
            )
            // The caller's modifier comes first, and offset is applied before the paddings, clip
            // and background, so the whole rounded sheet moves with the drag.
            Column(
                    modifier = modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .offset { IntOffset(0, offsetY.value.roundToInt()) }
                            .statusBarsPadding()
                            .padding(top = 30.dp)
                            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                            .background(colorResource(R.color.token_bg_mobile_bg_overlay))
                            .navigationBarsPadding()
                            .onGloballyPositioned { coordinates ->
                                if (sheetHeight == 0f) {
                                    // The first non-zero size triggers the entry animation through
                                    // the LaunchedEffect keyed on sheetHeight.
                                    sheetHeight = coordinates.size.height.toFloat()
                                }
                            }
                            // 拦截点击，避免穿透到遮罩
                            .pointerInput(Unit) {
                                // This empty handler consumes taps on the sheet so they never
                                // reach the scrim's dismiss handler.
                                detectTapGestures(onTap = { })
                            }
            ) {
                Box(
                        modifier = Modifier
                                .fillMaxWidth()
                                .pointerInput(Unit) {
                                    // Only the handle area listens for vertical drags, which
                                    // leaves gestures inside content to the content.
                                    detectVerticalDragGestures(
                                            onDragStart = { offset ->
                                                dragStartY = offset.y
                                            },
                                            onDragEnd = {
                                                scope.launch {
                                                    // Releasing past 20% of the height dismisses. With a
                                                    // height of 800, a release at an offset above 160
                                                    // slides out, and anything less springs back to 0.
                                                    if (offsetY.value > sheetHeight * 0.2f) {
                                                        // 隐藏并关闭
                                                        offsetY.animateTo(
                                                                targetValue = sheetHeight,
                                                                animationSpec = tween(durationMillis = 200)
                                                        )
                                                        // This runs only after the 200 ms slide-out
                                                        // finishes. The sheet stays off screen at
                                                        // sheetHeight until the caller sets visible to
                                                        // false.
                                                        onDismiss()
                                                    } else {
                                                        // 回弹
                                                        offsetY.animateTo(
                                                                targetValue = 0f,
                                                                animationSpec = tween(durationMillis = 200)
                                                        )
                                                    }
                                                }
                                            },
                                            onVerticalDrag = { _, dragAmount ->
                                                scope.launch {
                                                    // 不允许上滑超过初始位置
                                                    val newOffset = offsetY.value + dragAmount
                                                    // Each drag event snaps the offset by its delta,
                                                    // clamped at 0 so the sheet cannot rise above its
                                                    // resting position. A snap also stops any running
                                                    // animation.
                                                    offsetY.snapTo(if (newOffset < 0f) 0f else newOffset)
                                                }
                                            }
                                    )
                                }
                ) {
                    // Draws the drag handle: 8 dp of space, a 36 by 5 dp rounded bar, then 16 dp
                    // of space.
                    Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Box(
                                modifier = Modifier
                                        .width(36.dp)
                                        .height(5.dp)
                                        .clip(RoundedCornerShape(3.dp))
                                        .background(colorResource(R.color.neutral_n250))
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
                // A weight with fill = false lets content use at most the remaining height without
                // stretching, so short content keeps the sheet compact.
                Box(modifier = Modifier.fillMaxWidth().weight(1f, fill = false)) {
                    // content runs in this Box's BoxScope and is placed under the handle.
                    content()
                }
            }
        }
    }
}
