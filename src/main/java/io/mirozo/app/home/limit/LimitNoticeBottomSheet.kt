/*
 * Shows a notice as a bottom sheet inside a full-screen dialog, with a drag handle, an icon, a
 * title, a message, a filled primary button and a text-only secondary action. Dragging moves the
 * sheet down through a shared Animatable offset that cannot go below zero. Releasing past 100 dp
 * calls onDismiss; otherwise the sheet animates back to rest. Back press, a tap outside the sheet
 * and the secondary text also call onDismiss, while onPrimaryClick is reached only from the
 * primary button. The sheet keeps no shown or hidden state, so the caller decides whether it stays
 * on screen.
 */
package io.mirozo.app.home.limit

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.universedesign.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import io.mirozo.app.home.R as HomeR

/**
 * The caller's modifier is applied to the sheet's own Box, not to the dialog or the full-screen
 * tap area.
 */
@Composable
fun LimitNoticeBottomSheet(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val density = LocalDensity.current
    // The dialog draws edge to edge because decorFitsSystemWindows is false, so this bottom inset
    // is added to the last spacer to keep the actions above the navigation bar.
    val navBarHeight = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }
    // Holds the sheet's downward shift in pixels, where 0 means at rest. It is remembered so the
    // value survives recomposition during a drag.
    val dragOffsetY = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()
    // The threshold is converted to pixels to match the drag deltas; at a density of 2.75, 100 dp
    // becomes 275 px.
    val dismissThreshold = with(density) { 100.dp.toPx() }

    // Each delta is applied in a new coroutine because snapTo is a suspend call. The clamp stops
    // upward drags at rest: an offset of 30 with a delta of -50 gives 0, not -20.
    val draggableState = rememberDraggableState { delta ->
        coroutineScope.launch {
            val newOffset = (dragOffsetY.value + delta).coerceAtLeast(0f)
            dragOffsetY.snapTo(newOffset)
        }
    }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // Full-screen clickable area to dismiss
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The offset uses the lambda form, so the drag value is read during placement. Because
            // offset comes before clip and background, the rounded surface moves with the finger.
            // The empty clickable further down consumes taps on the sheet, so they do not reach
            // the outer Box, whose click dismisses.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .offset { IntOffset(x = 0, y = dragOffsetY.value.roundToInt()) }
                    .draggable(
                        state = draggableState,
                        orientation = Orientation.Vertical,
                        onDragStopped = {
                            if (dragOffsetY.value > dismissThreshold) {
                                // The check runs once when the finger lifts. With a 275 px
                                // threshold, a 300 px offset dismisses, while a 200 px offset
                                // takes the else branch.
                                onDismiss()
                            } else {
                                coroutineScope.launch {
                                    // Animates over 200 ms instead of snapping, so a short drag
                                    // eases back into place.
                                    dragOffsetY.animateTo(0f, animationSpec = tween(durationMillis = 200))
                                }
                            }
                        }
                    )
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(color = colorResource(R.color.token_bg_mobile_bg_surface_overlay))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(8.dp))
                    // This pill is only a visual handle; the draggable modifier covers the whole
                    // sheet, so a drag can start anywhere on it.
                    Box(
                        modifier = Modifier
                            .width(36.dp)
                            .height(5.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(color = colorResource(R.color.neutral_n250))
                    )
                    Spacer(Modifier.height(24.dp))
                    // contentDescription is null, which leaves this icon out of accessibility
                    // announcements.
                    Icon(
                        painter = painterResource(HomeR.drawable.mino_icon_aifeature_outlined),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = colorResource(R.color.neutral_n400)
                    )
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = title,
                        color = colorResource(R.color.token_text_title),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 26.sp
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = message,
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = colorResource(R.color.token_text_caption),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                    Spacer(Modifier.height(24.dp))
                    // The primary button is a clipped Box with a clickable that has no indication,
                    // so a press shows no ripple.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .background(
                                color = colorResource(R.color.token_fill_primary)
                            ).clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onPrimaryClick
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = primaryButtonText,
                            color = colorResource(R.color.neutral_n00),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                            textAlign = TextAlign.Center,
                            lineHeight = 26.sp
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    // clickable comes before padding, so the 12 dp of vertical padding is part of
                    // the touch target. This action calls the same onDismiss as the drag and the
                    // outside tap.
                    Text(
                        text = secondaryButtonText,
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        ).padding(vertical = 12.dp),
                        color = colorResource(R.color.token_text_caption),
                        fontSize = 16.sp,
                        lineHeight = 26.sp
                    )
                    // The gap is 16 dp plus the navigation bar height; a 48 dp bar gives 64 dp,
                    // and gesture navigation with a smaller inset gives less.
                    Spacer(Modifier.height(16.dp + navBarHeight))
                }
            }
        }
    }
}
