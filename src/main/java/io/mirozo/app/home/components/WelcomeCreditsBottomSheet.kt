/*
 * Shows a full-screen dialog with a sheet pinned to the bottom that presents a credit amount
 * through a header image, a title, a description and a button. WelcomeCreditsBottomSheet formats
 * the amount once and hands the same string to WelcomeCreditsHeader and to the description text.
 * WelcomeCreditsHeader layers two images and places CreditsAmountText at a point proportional to
 * the header's size. One Animatable drag offset is shared by the drag handler, the sheet's offset
 * and the drag-stop check, so a downward drag past 100dp calls onDismiss and a shorter one
 * animates back. Back press, a tap outside the sheet and the button also call onDismiss.
 */
package io.mirozo.app.home.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import buildinfo.AppBuildConstants
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.home.R
import io.mirozo.app.universedesign.R as UiR
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Draws the amount offset from the bottom-start corner of the header by fractions of its size, so
 * the text keeps the same relative spot when the header scales. For a 360dp by 207dp header the
 * text moves about 75.6dp right and 70.4dp up.
 */
@Composable
private fun CreditsAmountText(
    modifier: Modifier = Modifier,
    amount: String,
    bitmapWidth: Dp,
    bitmapHeight: Dp
) {
    // The y factor is negated because the text is aligned to the bottom and has to move upward
    // into the image.
    val offsetModifier =
        modifier.offset(
            x = bitmapWidth * 0.21f,
            y = (-bitmapHeight) * 0.34f
        )

    Text(
        text = amount,
        modifier = offsetModifier,
        color = Color(0xFF1A1A1A),
        fontSize = 28.sp,
        fontWeight = FontWeight.W800,
        lineHeight = 28.sp,
        letterSpacing = 3.sp
    )
}

@Composable
fun WelcomeCreditsBottomSheet(
    modifier: Modifier = Modifier,
    amount: Int,
    onDismiss: () -> Unit
) {
    // Keyed on amount, so the amount is formatted again only when it changes. Locale.US fixes the
    // grouping regardless of the device locale: 12000 becomes "12,000".
    val formattedAmount = remember(amount) {
        NumberFormat.getNumberInstance(Locale.US).format(amount)
    }
    val density = LocalDensity.current
    // The dialog draws behind the system bars (decorFitsSystemWindows = false), so the bottom
    // navigation-bar inset is read here in dp and added to the button's bottom padding to keep the
    // button clear of the bar.
    val navBarHeight = with(density) {
        androidx.compose.foundation.layout.WindowInsets.navigationBars.getBottom(density).toDp()
    }

    // Holds the sheet's downward displacement in pixels. It starts at 0 and is shared by the drag
    // handler, the offset modifier and onDragStopped.
    val dragOffsetY = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()
    // Converted to pixels so it can be compared with dragOffsetY. At a density of 3 this is 300px.
    val dismissThreshold = with(density) { 100.dp.toPx() }

    // Dragging only moves the sheet downwards
    val draggableState = rememberDraggableState { delta ->
        coroutineScope.launch {
            // snapTo is a suspend call, hence the launch. Each delta is added and the sum clamped
            // at 0, so with a value of 40 an upward delta of -60 gives 0 rather than -20.
            dragOffsetY.snapTo((dragOffsetY.value + delta).coerceAtLeast(0f))
        }
    }

    // Back press and taps outside the dialog window go to onDismissRequest. The custom width
    // setting lets the content span the full screen.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // This full-screen layer acts as the scrim: a tap anywhere outside the sheet calls
        // onDismiss, and indication = null shows no ripple.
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
            // The sheet's own no-op clickable below consumes taps on the sheet so they do not
            // reach the scrim's dismiss handler. The offset lambda reads dragOffsetY during
            // placement, so the sheet follows the finger as the value changes.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .offset { IntOffset(0, dragOffsetY.value.roundToInt()) }
                    .draggable(
                        state = draggableState,
                        orientation = Orientation.Vertical,
                        onDragStopped = {
                            if (dragOffsetY.value > dismissThreshold) {
                                // Past the threshold the offset is left where it is and the caller
                                // decides what to do, normally by removing this composable.
                                onDismiss()
                            } else {
                                // Below the threshold, for example after a 60dp drag, the sheet
                                // animates back to 0 over 200 ms.
                                coroutineScope.launch {
                                    dragOffsetY.animateTo(
                                        targetValue = 0f,
                                        animationSpec = tween(durationMillis = 200)
                                    )
                                }
                            }
                        }
                    )
                    .clip(
                        RoundedCornerShape(
                            topStart = 35.dp,
                            topEnd = 35.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    )
                    .background(colorResource(id = UiR.color.token_bg_mobile_bg_surface_overlay))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The aspect ratio makes the header's height depend on its width: a 360dp-wide
                    // sheet gives a header about 207dp tall.
                    WelcomeCreditsHeader(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.7361112f),
                        creditsAmount = formattedAmount
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = run {
                            // The title resource is passed to ICUUtils.icuFormat with the key
                            // "appName" and the build's app name as its value.
                            ICUUtils.icuFormat(
                                LocalContext.current,
                                stringResource(R.string.Axon_MobileOnboarding_Welcome_Title),
                                "appName",
                                AppBuildConstants.APP_NAME
                            )
                        },
                        color = colorResource(id = UiR.color.token_text_title),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        lineHeight = 26.sp,
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = run {
                            // The description uses the same grouped string shown in the header,
                            // passed under the key "num", so both places show the same amount.
                            ICUUtils.icuFormat(
                                LocalContext.current,
                                stringResource(R.string.Axon_MobileOnboarding_Welcome_Desc),
                                "num",
                                formattedAmount
                            )
                        },
                        modifier = Modifier
                            .padding(horizontal = 24.dp),
                        color = colorResource(id = UiR.color.token_text_caption),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    // The bottom padding adds the navigation-bar height to 16dp. With a 48dp bar
                    // the button sits 64dp above the sheet's bottom edge.
                    Box(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp + navBarHeight)
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(24.dp))
                            .background(colorResource(id = UiR.color.token_fill_primary))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null, // 去掉波纹效果
                                onClick = onDismiss
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = run {
                                stringResource(R.string.Axon_MobileOnboarding_Explore_Button)
                            },
                            color = colorResource(id = UiR.color.neutral_n00),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            lineHeight = 26.sp,
                        )
                    }
                }
                // The drag handle is declared after the Column, so it is drawn on top of the
                // header image. Its width is 9.6% of the sheet, about 34.6dp on a 360dp sheet.
                Box(
                    modifier = Modifier
                        .align(alignment = Alignment.TopCenter)
                        .padding(top = 5.dp)
                        .height(5.dp)
                        .fillMaxWidth(0.096f)
                        .clip(RoundedCornerShape(100.dp))
                        .background(colorResource(id = UiR.color.neutral_n950_10))
                )
            }
        }
    }
}

/**
 * Stacks its layers in declaration order: the cropped background image, a gradient, the ticket
 * image and then the amount text.
 */
@Composable
private fun WelcomeCreditsHeader(
    modifier: Modifier = Modifier,
    creditsAmount: String
) {
    // This is the same color resource as the sheet background, so the gradient fades the bottom of
    // the header into the sheet.
    val overlayColor = colorResource(id = UiR.color.token_bg_mobile_bg_surface_overlay)

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // With the caller's fillMaxWidth and aspectRatio, these bounds are the header's own size.
        // They give CreditsAmountText its scaling base.
        val containerWidth = this.maxWidth
        val containerHeight = this.maxHeight

        Image(
            painter = painterResource(id = R.drawable.onboarding_credit_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // A 110dp band at the bottom goes from transparent to the sheet color, which hides the
        // cropped image's lower edge.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(110.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush =
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    overlayColor,
                                ),
                            ),
                    ),
        )
        // FillBounds stretches the ticket to exactly the header's bounds, so the amount's
        // proportional offsets stay aligned with it at any width.
        Image(
            painter = painterResource(id = R.drawable.onboarding_credit_ticket),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        CreditsAmountText(
            modifier = Modifier.align(alignment = Alignment.BottomStart),
            amount = creditsAmount,
            bitmapWidth = containerWidth,
            bitmapHeight = containerHeight,
        )
    }
}
