/*
 * Shows a bottom sheet over a dimming scrim, driven by one animated vertical offset in pixels,
 * where 0 is fully open and the measured sheet height is fully hidden. The sheet's height is
 * measured once from layout. An effect keyed on visible and that height then animates the offset
 * toward 0 or toward the height. Dragging the handle moves the offset directly, and releasing it
 * either slides the sheet away and calls onDismiss or springs it back. Scrim taps and the back
 * button call onDismiss only, so the sheet hides once the caller passes visible = false.
 */
package io.mirozo.app.common_ui

import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import io.mirozo.app.universedesign.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun SimpleDraggableBottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    onDismiss: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    val scope = rememberCoroutineScope()
    // Height in pixels, where 0 means not yet measured; the effect and the scrim both do nothing
    // while it is 0.
    val sheetHeight = remember { mutableFloatStateOf(0f) }
    val dragStartY = remember { mutableFloatStateOf(0f) }

    // Starts far below so the first frames, drawn before the height is known, keep the sheet out
    // of view.
    val offsetY = remember { Animatable(2000f) }

    // 표시 애니메이션 - sheetHeight 변경에도 대응
    LaunchedEffect(visible, sheetHeight.floatValue) {
        // When the sheet first becomes visible, nothing animates until layout stores a height;
        // that change re-runs this effect.
        if (visible && sheetHeight.floatValue > 0f) {
            // 오프셋이 시트 높이보다 큰 경우 (예: 초기값) 시트 높이로 먼저 맞춤
            if (offsetY.value > sheetHeight.floatValue) {
                // For example, with a height of 800 the offset jumps from 2000 to 800, so the
                // slide-in covers only the sheet's own height.
                offsetY.snapTo(sheetHeight.floatValue)
            }
            offsetY.animateTo(0f, tween(300))
        } else if (!visible && sheetHeight.floatValue > 0f) {
            offsetY.animateTo(sheetHeight.floatValue, tween(300))
        }
    }

    // Keeps the sheet composed while it hides, so the exit animation plays out; it is removed only
    // once the offset reaches the height. Before the first measurement the offset of 2000 is at
    // least 0, so a sheet that starts hidden composes nothing.
    if (!visible && offsetY.value >= sheetHeight.floatValue) return

    // 뒤로가기 핸들링
    BackHandler(enabled = visible) {
        onDismiss()
    }

    // The scrim fades with the offset. With a height of 1000, an offset of 500 gives (1 - 0.5) *
    // 0.2 = 0.1, and an offset of 0 gives 0.2. An offset beyond the height gives a negative value,
    // which coerceIn clamps to 0.
    val scrimAlpha = if (sheetHeight.floatValue > 0f) {
        (1f - (offsetY.value / sheetHeight.floatValue)).times(.2f).coerceIn(0f, .2f)
    } else 0f

    Box(modifier = Modifier.fillMaxSize()) {
        // 배경 어둡게 처리
        Box(
            modifier = Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = scrimAlpha))
                .pointerInput(Unit) {
                    // Only taps that reach the scrim land here, because the sheet consumes its own
                    // taps.
                    detectTapGestures {
                        onDismiss()
                    }
                }
        )

        Column(
            modifier = modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .offset { IntOffset(0, offsetY.value.roundToInt()) }
                .statusBarsPadding()
                .padding(top = 30.dp)
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                .background(colorResource(R.color.token_bg_mobile_bg_overlay))
                .navigationBarsPadding() // 시스템 내비바 영역만큼 하단 여백 확보
                .onGloballyPositioned { layoutCoordinates ->
                    // 최초 한 번만 높이를 저장합니다.
                    if (sheetHeight.floatValue == 0f) {
                        // Only the first measured height is kept, so later changes in content size
                        // do not change the hide distance or the drag threshold.
                        sheetHeight.floatValue = layoutCoordinates.size.height.toFloat()
                    }
                }
                .pointerInput(Unit) {
                    // Consumes taps on the sheet so they never reach the scrim's dismiss handler.
                    detectTapGestures {
                        // 입력 차단 (아무 동작 없이 수신하여 하위 레이어로 전파 방지)
                    }
                }
        ) {
            // 핸들 영역
            Box(

                modifier = Modifier
                    .fillMaxWidth()
                    .pointerInput(Unit) {
                        // Only this handle strip takes drags, so scrolling or gestures inside
                        // content do not move the sheet.
                        detectVerticalDragGestures(
                            onDragStart = { offset ->
                                dragStartY.floatValue = offset.y
                            },
                            onDragEnd = {
                                scope.launch {
                                    // The sheet closes past 20% of its height. With a height of
                                    // 1000, an offset of 250 slides it away, while 150 returns it
                                    // to 0.
                                    if (offsetY.value > sheetHeight.floatValue * 0.2f) {
                                        offsetY.animateTo(
                                            sheetHeight.floatValue,
                                            animationSpec = tween(200)
                                        )
                                        // Runs only after the slide-out finishes.
                                        onDismiss()
                                    } else {
                                        offsetY.animateTo(0f, animationSpec = tween(200))
                                    }
                                }
                            },
                            onVerticalDrag = { _, dragAmount ->
                                scope.launch {
                                    // Clamps at 0, so the sheet cannot be dragged above its open
                                    // position.
                                    offsetY.snapTo((offsetY.value + dragAmount).let { if (it < 0) 0f else it })
                                }
                            }
                        )
                    }
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                   // The spacers and the 5dp bar give the draggable strip its height.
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

            // 실제 내용
            Box(modifier = Modifier.fillMaxWidth().weight(1f, fill = false)) {
                // A weight with fill = false lets content shrink to fit the available height
                // without being stretched to fill it.
                content()
            }
        }
    }
}
