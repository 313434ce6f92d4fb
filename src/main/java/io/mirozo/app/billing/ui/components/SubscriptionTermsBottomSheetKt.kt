/*
 * Shows the subscription terms as a bottom sheet inside a full-window dialog, reporting every way
 * of closing it through the single onDismiss callback. Vertical drag deltas go into dragHandler,
 * which writes the Animatable dragOffsetY. The sheet's offset modifier reads that value, so the
 * sheet follows the finger. When the drag ends, the offset is compared with dismissThreshold: past
 * it the sheet dismisses, otherwise it animates back to rest. Taps outside the sheet, the back key
 * and the button also call onDismiss, and the Dialog stays shown for as long as this composable
 * stays in composition.
 */
package io.mirozo.app.billing.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.mirozo.app.billing.R as BillingR
import io.mirozo.app.universedesign.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun SubscriptionTermsBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    
    // Animatable's snapTo and animateTo are suspend functions, so both the drag handler and the
    // release handler launch them in this scope.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // This is the bottom inset in pixels. The dialog does not fit system windows, so the sheet
    // draws under the navigation bar, and the bottom spacer adds this height to keep the button
    // clear of it.
    val navigationBarHeight = WindowInsets.navigationBars.getBottom(density)
    val navigationBarHeightDp = with(density) { navigationBarHeight.toDp() }
    // Remembered so the drag position survives recomposition; 0 means the sheet rests at its
    // normal position and positive values push it down.
    val dragOffsetY = remember { Animatable(0f) }
    // At density 3 this is 300px. Releasing at 301px dismisses, while releasing at exactly 300px
    // springs back, because the comparison is strictly greater than.
    val dismissThreshold = with(density) { 100.dp.toPx() }

    // Follows the finger downwards only; the offset never goes above 0
    val dragHandler: (Float) -> Unit = remember(scope, dragOffsetY) {
        { delta ->
            scope.launch {
                // Example: the offset is 10 and an upward delta of -25 gives -15, which is clamped
                // to 0. A snapTo also cancels a running spring-back, so a new drag takes over at
                // once.
                dragOffsetY.snapTo((dragOffsetY.value + delta).coerceAtLeast(0f))
            }
        }
    }
    
    // The draggable modifier feeds each vertical pixel delta from the gesture into dragHandler.
    val swipeableState = rememberDraggableState(dragHandler)

    // usePlatformDefaultWidth = false lets the content span the full window width instead of the
    // platform's narrower dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {

        // Any tap that lands in this window-sized box outside the sheet dismisses it. Indication
        // is null, so there is no ripple, and the bottom alignment places the sheet at the
        // window's bottom edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = onDismiss,
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() }
                ),
            contentAlignment = Alignment.BottomCenter,

            ) {
            // Order matters here. The offset comes first so the whole sheet, corners and
            // background included, moves with the drag. Clip comes before background so the
            // corners are rounded. The trailing empty clickable consumes taps inside the sheet so
            // they never reach the outer box's dismiss click.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .offset { IntOffset(0, dragOffsetY.value.roundToInt()) }
                    .draggable(
                        state = swipeableState,
                        orientation = androidx.compose.foundation.gestures.Orientation.Vertical,
                        onDragStopped = {
                            if (dragOffsetY.value > dismissThreshold) {
                                // No slide-out animation runs here; dismissal starts from wherever
                                // the sheet was released.
                                onDismiss()
                            } else {
                                scope.launch {
                                    // Brings the sheet back to rest over 200ms. If a new drag
                                    // starts meanwhile, its snapTo interrupts this animation.
                                    dragOffsetY.animateTo(0f, tween(200))
                                }
                            }
                        }
                    )
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(colorResource(R.color.token_bg_mobile_bg_surface_overlay))
                    .clickable(
                        onClick = {},
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }),
                contentAlignment = Alignment.TopStart
            ) {
                // The column wraps its content and is limited to the window's height, which is the
                // space the weighted description shares.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The handle below is only visual, because the draggable modifier covers the
                    // whole sheet.
                    Spacer(modifier = Modifier.height(8.dp))

                    // 拖拽指示器
                    Box(
                        modifier = Modifier.width(36.dp).height(5.dp)
                            .clip(RoundedCornerShape(3.dp))
                            .background(
                                colorResource(R.color.neutral_n250),
                            )
                    )

                    
                    // 标题
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(BillingR.string.Axon_Subscription_Terms_Link),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.W500,
                        color = colorResource(R.color.token_text_title),
                        textAlign = TextAlign.Center,
                        lineHeight = 26.sp
                    )
                    
                    // 描述文本
                    val scrollState = rememberScrollState()
                    // The description's weight(1f, fill = false) caps it at the height left over,
                    // so long text scrolls while the title and button stay visible. Short text
                    // keeps its natural height.
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(BillingR.string.Axon_MobileSubscription_SubscriptionTerms_Desc),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        color = colorResource(R.color.token_text_caption),
                        textAlign = TextAlign.Start,
                        lineHeight = 22.sp,
                        modifier = Modifier.weight(1f, fill = false).padding(horizontal = 20.dp)
                            .verticalScroll(scrollState)
                    )
                    
                    // Got it按钮
                    Spacer(modifier = Modifier.height(24.dp))
                    // The button is a clickable Box with no ripple, and it uses the same onDismiss
                    // as the outside tap, so the caller cannot tell which action closed the sheet.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .background(colorResource(R.color.token_fill_primary))
                            .clickable(onClick = onDismiss, indication = null, interactionSource = remember {
                                MutableInteractionSource()
                            }),
                        contentAlignment = Alignment.Center
                    ) {
                        // The light neutral text colour is drawn on the primary fill of the
                        // enclosing rounded box.
                        Text(
                            text = stringResource(BillingR.string.Axon_Subscription_GotIt_Button),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W400,
                            color = colorResource(R.color.neutral_n00),
                            textAlign = TextAlign.Center,
                            lineHeight = 26.sp
                        )
                    }
                    
                    // 底部间距
                    Spacer(modifier = Modifier.height(16.dp + navigationBarHeightDp))
                }
            }
        }
    }
}
