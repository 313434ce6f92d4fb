/*
 * Renders a bottom sheet over a dimmed full-screen scrim that offers to open a detected task link
 * or dismiss it. TaskPermissionBottomSheet owns the drag state and all event logging, and composes
 * TaskPermissionSheetHeader for the title and close button and PageInfoCard for the linked page's
 * icon, title and owner line. The scrim tap, the close button and a drag past the threshold each
 * log the same close event with the task token before calling onDismiss, and the open button logs
 * its own event before onOpenTask. The sheet's vertical offset is one Animatable: the drag handler
 * snaps it, and the drag-stop handler either dismisses or animates it back to zero.
 */
package io.mirozo.app.home.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.common_ui.GradientIconButton
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.home.recent.data.DocumentSubType
import io.mirozo.app.universedesign.R

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * The sheet never hides itself; it only calls onDismiss or onOpenTask, so the caller must remove
 * it from composition.
 */
@Composable
fun TaskPermissionBottomSheet(
    modifier: Modifier = Modifier,
    pageTitle: String,
    creatorName: String,
    subType: Int? = null,
    taskToken: String? = null,
    onOpenTask: () -> Unit,
    onDismiss: () -> Unit
) {
    val density = LocalDensity.current
    // A null token is logged as an empty string, so every event's params map always holds a
    // non-null value.
    val tokenText = taskToken.orEmpty()
    // Downward drag distance in pixels, where 0 is the resting position; remembered so it survives
    // recomposition.
    val dragOffsetY = remember { Animatable(0f) }
    // Needed because snapTo and animateTo are suspend functions, while the draggable delta
    // callback is not.
    val scope = rememberCoroutineScope()
    // Converted at the current density; for example, at density 3.0 this is 300 px, and the
    // release offset must exceed that to dismiss.
    val dismissThresholdPx = with(density) { 100.dp.toPx() }

    // Keyed on the token, so the page view is logged once on entry and again only if the token
    // changes.
    LaunchedEffect(tokenText) {
        AppLogEventSink.onEvent(
            event = "axon_mobile_task_link_detect_page_view",
            params = mapOf("task_token" to tokenText)
        )
    }

    // Each delta is positive downward and is added to the current offset, then clamped at 0 so the
    // sheet can't rise above its resting spot; for example, offset 40 with delta -60 gives -20,
    // which snaps to 0.
    val draggableState = rememberDraggableState { delta ->
        scope.launch {
            val newOffset = dragOffsetY.value + delta
            // snapTo rather than animateTo, so the sheet tracks the finger with no easing lag.
            dragOffsetY.snapTo(newOffset.coerceAtLeast(0f))
        }
    }

    // Tapping anywhere outside the sheet dismisses it; indication = null suppresses the ripple on
    // the 18% black scrim.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.18f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // This is the same close event the header button and the drag dismissal send.
                AppLogEventSink.onEvent(
                    event = "axon_mobile_task_link_detect_page_close_click",
                    params = mapOf("task_token" to tokenText)
                )
                onDismiss()
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        // The offset and draggable modifiers come before clip and background so the whole card
        // moves. The empty clickable consumes taps inside the sheet so they don't reach the
        // scrim's dismiss handler. The offset lambda reads the value at placement, so dragging
        // moves the sheet without recomposing it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .offset { IntOffset(0, dragOffsetY.value.roundToInt()) }
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Vertical,
                    onDragStopped = {
                        if (dragOffsetY.value > dismissThresholdPx) {
                            // Reached only when the released offset is past the threshold; the
                            // fling velocity is ignored, so a fast but short flick springs back
                            // instead of dismissing.
                            AppLogEventSink.onEvent(
                                event = "axon_mobile_task_link_detect_page_close_click",
                                params = mapOf("task_token" to tokenText)
                            )
                            onDismiss()
                        } else {
                            // Otherwise the sheet returns to rest over 200 ms, driven by the same
                            // Animatable the drag handler snaps.
                            scope.launch { dragOffsetY.animateTo(0f, tween(200)) }
                        }
                    }
                )
                .clip(RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp))
                .background(color = colorResource(R.color.token_bg_mobile_bg_overlay))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header's close button logs the same close event as the other two dismissal
            // paths.
            TaskPermissionSheetHeader(
                onClose = {
                    AppLogEventSink.onEvent(
                        event = "axon_mobile_task_link_detect_page_close_click",
                        params = mapOf("task_token" to tokenText)
                    )
                    onDismiss()
                }
            )
            Spacer(modifier = Modifier.height(12.dp))
            PageInfoCard(
                title = pageTitle,
                creatorName = creatorName,
                subType = subType,
                modifier = Modifier.padding(horizontal = 37.dp)
            )
            Spacer(modifier = Modifier.height(36.dp))
            // The corner radius equals the 48 dp height, which makes this a pill-shaped open
            // button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(48.dp)
                    .clip(RoundedCornerShape(48.dp))
                    .background(color = colorResource(R.color.token_fill_primary))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The event is logged before the callback, so it is recorded even if
                        // onOpenTask navigates away at once.
                        AppLogEventSink.onEvent(
                            event = "axon_mobile_task_link_detect_opentask_click",
                            params = mapOf("task_token" to tokenText)
                        )
                        onOpenTask()
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = HomeR.string.Axon_Chat_DetectedTaskLink_Open_Button),
                    color = colorResource(R.color.neutral_n00),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.24.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 26.sp
                )
            }
            Spacer(modifier = Modifier.height(48.dp))
            // A zero-height spacer padded by the navigation-bar inset grows to the system bar's
            // height, keeping the button clear of it.
            Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
        }
    }
}

/**
 * Draws a fixed-height header row holding a close button and a centred title.
 */
@Composable
private fun TaskPermissionSheetHeader(
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(18.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The close button is aligned to the start edge of the overlapping Box.
            GradientIconButton(
                modifier = Modifier.align(Alignment.CenterStart),
                icon = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_close_outlined),
                contentDescription = "Close",
                iconSize = 20.dp,
                height = 40.dp,
                onClick = onClose
            )
            // Because Box children overlap, the title is centred on the full row width rather than
            // in the space beside the button.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(id = HomeR.string.Axon_Chat_DetectedTaskLink_Title),
                color = colorResource(R.color.token_text_title),
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = (-0.43).sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
            // An empty 40 dp box aligned to the end edge; it draws nothing.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(40.dp)
            )
        }
    }
}

@Composable
private fun PageInfoCard(
    title: String,
    creatorName: String,
    subType: Int?,
    modifier: Modifier = Modifier
) {
    // With no creator name, the owner line is blank but the Text still occupies its 20 sp line, so
    // the card height stays the same; otherwise the owner label resource is followed directly by
    // the name with no separator added.
    val fileInfo = if (creatorName.isEmpty()) {
        ""
    } else {
        "${stringResource(id = HomeR.string.Axon_Common_OwnerColon_Text)}$creatorName"
    }
    val shape = RoundedCornerShape(12.dp)
    // The component background at 85% opacity, so the sheet colour shows through slightly.
    val cardBg = colorResource(R.color.token_bg_mobile_bg_component).copy(alpha = 0.85f)
    val borderColor = colorResource(R.color.token_line_l1)
    val shadowColor = Color.Black.copy(alpha = 0.03f)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // drawBehind sits before clip in the chain, so this rectangle isn't clipped; it is
                // shifted 2 dp down, leaving a faint 2 dp band below the card as a shadow.
                drawRect(
                    color = shadowColor,
                    topLeft = Offset(0f, 2.dp.toPx()),
                    size = size
                )
            }
            .clip(shape)
            .background(cardBg)
            .border(1.dp, borderColor, shape)
            .padding(start = 12.dp, end = 12.dp, top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fromValue takes the nullable subType directly, and the mapped subtype supplies the
        // drawable.
        val iconRes = DocumentSubType.fromValue(subType).iconRes
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives the text column only the width left after the icon and spacer, so long
        // text ellipsizes instead of widening the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is limited to one line and truncated with an ellipsis.
            Text(
                text = title,
                color = colorResource(R.color.token_text_body),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The owner line uses the same one-line ellipsis rule as the title.
            Text(
                text = fileInfo,
                color = colorResource(R.color.token_text_placeholder),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
