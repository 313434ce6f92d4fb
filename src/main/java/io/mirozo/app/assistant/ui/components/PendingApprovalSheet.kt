/*
 * Shows a full-screen dialog with a bottom sheet that slides up, telling the user that approval is
 * pending. It appears only while isOnline is true and offers one button, whose tap goes to
 * onConfirm. The sheet's height is measured on its first layout and stored in state. That value
 * restarts a LaunchedEffect, which runs the slide-in animation. So measurement must come first:
 * until a height is known, the sheet stays parked far below the screen.
 */
package io.mirozo.app.assistant.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.assistant.R
import kotlin.math.roundToInt

/**
 * The modifier parameter is applied to the sheet surface itself, not to the full-screen Box or the
 * Dialog. Because of that, callers can size or decorate the sheet without changing the overlay.
 */
@Composable
fun PendingApprovalSheet(
    modifier: Modifier = Modifier,
    isOnline: Boolean,
    onConfirm: () -> Unit
) {
    // While offline nothing is composed. If isOnline turns false while the dialog is showing, the
    // Dialog leaves composition and closes.
    if (!isOnline) return

    // Back press and outside taps are both disabled, and onDismissRequest is empty. The sheet
    // stays until the caller stops composing it, typically in response to onConfirm.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // Stays 0f until the first layout pass reports a height, and it is written only once. Zero
        // is the signal that the sheet has not been measured yet.
        var sheetHeight by remember { mutableFloatStateOf(0f) }
        // Starts at 2000 px so the sheet sits off-screen during its first frame, before its real
        // height is known.
        val offsetY = remember { Animatable(2000f) }

        // Keyed on sheetHeight, so the effect restarts when the height changes from 0 to its
        // measured value. The first run, with 0f, does nothing.
        LaunchedEffect(sheetHeight) {
            if (sheetHeight > 0f) {
                // Snaps the start point down to the sheet's own height so the slide covers only
                // that distance. For example, with a measured height of 900 px the offset jumps
                // from 2000 to 900 and then animates 900 to 0 in 300 ms. A height of 2000 px or
                // more skips the snap.
                if (offsetY.value > sheetHeight) offsetY.snapTo(sheetHeight)
                offsetY.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(durationMillis = 300)
                )
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // The offset comes before the paddings and the clip, so the whole padded, rounded
            // surface moves as one piece.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .offset { IntOffset(0, offsetY.value.roundToInt()) }
                    .statusBarsPadding()
                    .padding(top = 30.dp)
                    .clip(RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp))
                    .background(colorResource(io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_surface_overlay))
                    .navigationBarsPadding()
                    .onGloballyPositioned { coordinates ->
                        if (sheetHeight == 0f) {
                            // The guard keeps later relayouts from overwriting the height. Each
                            // new value would restart the LaunchedEffect and replay the slide.
                            sheetHeight = coordinates.size.height.toFloat()
                        }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // 背景图
                Image(
                    painter = painterResource(id = R.drawable.assistant_illustration_onboard),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    contentScale = ContentScale.FillWidth
                )

                // The Column is drawn after the illustration in the same Box, so its text and
                // button sit on top of the image.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 头像部分
                    Spacer(modifier = Modifier.height(48.dp))

                    // The Box lets the status badge be aligned against the avatar's bottom-end
                    // corner.
                    Box {
                        Image(
                            painter = painterResource(R.drawable.assistant_avatar_default),
                            contentDescription = "Assistant Avatar",
                            modifier = Modifier
                                .size(96.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                        // The badge is drawn only when isOnline is true.
                        if (isOnline) {
                            // 标准右下角定位：使用 BottomEnd 对齐并结合负偏移卡准像素，上下左右贴合
                            val avatarRadius = 96.dp / 2f
                            // A 24 dp translucent ring that holds a 12 dp solid dot, matching the
                            // nested Box below.
                            val badgeSize = 24.dp
                            val badgeRadius = badgeSize / 2f
                            val insetDistance = avatarRadius * 0.293f
                            // Traced: avatarRadius is 48 dp, so insetDistance is 48 × 0.293 =
                            // 14.064 dp. With badgeRadius at 12 dp, offsetDp is 12 − 14.064 =
                            // −2.064 dp. The badge therefore shifts about 2 dp up and left from
                            // the bottom-end corner.
                            val offsetDp = badgeRadius - insetDistance

                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .offset(offsetDp, offsetDp)
                                    .size(badgeSize)
                                    .background(colorResource(io.mirozo.app.universedesign.R.color.green_g600).copy(alpha = 0.3f), CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                // The dot uses the same colour as the ring, but at full alpha
                                // instead of 0.3.
                                Box(
                                    modifier = Modifier
                                        .size(12.dp)
                                        .background(colorResource(io.mirozo.app.universedesign.R.color.green_g600), CircleShape)
                                )
                            }
                        }
                    }
                    // The 60 dp gap keeps the title below the avatar and the background
                    // illustration area.
                    Spacer(modifier = Modifier.height(60.dp))

                    // 标题
                    Text(
                        text = stringResource(R.string.Axon_Assistant_PendingApproval_Title),
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = colorResource(io.mirozo.app.universedesign.R.color.token_text_title),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )

                    // The 8 dp spacing sits between the title and the description.
                    Spacer(modifier = Modifier.height(8.dp))

                    // 描述
                    val desc = ICUUtils.icuFormat(
                        LocalContext.current,
                        stringResource(R.string.Axon_Assistant_PendingApproval_Desc),
                        "ImApp",
                        "Lark"
                    )

                    // The desc string comes from ICUUtils.icuFormat, which is given the
                    // description resource plus the two fixed string arguments shown above. The 24
                    // sp line height spaces out wrapped lines of the centred text.
                    Text(
                        text = desc,
                        modifier = Modifier.padding(horizontal = 20.dp),
                        color = colorResource(io.mirozo.app.universedesign.R.color.token_text_caption),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )

                    Spacer(modifier = Modifier.height(24.dp))


                    // A remembered source is passed with indication = null, so taps on the button
                    // draw no ripple or other press feedback.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Clipping comes before background and clickable, so both the fill and the
                    // touch area follow the rounded pill outline.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(RoundedCornerShape(percent = 999))
                            .background(colorResource(io.mirozo.app.universedesign.R.color.token_fill_primary))
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onConfirm
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The button label uses the neutral colour token so it stands out against
                        // the primary fill.
                        Text(
                            text = stringResource(R.string.Axon_Assistant_PendingApproval_Button),
                            color = colorResource(io.mirozo.app.universedesign.R.color.neutral_n00),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    }

                    // The bottom spacing sits above the navigation bar padding that is already
                    // applied on the sheet surface.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}
