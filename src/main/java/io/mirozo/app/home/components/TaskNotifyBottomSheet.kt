/*
 * Shows a full-screen dialog holding a bottom sheet that either asks the user to turn on
 * notifications or confirms they are already on, depending on notificationsEnabled. The dialog's
 * content is a tappable scrim Box, with the sheet inside an AnimatedVisibility that slides in once
 * a LaunchedEffect sets showContent. The page view and each button tap are logged through
 * AppLogEventSink with the click type and the authorization flag as a string. The primary button
 * calls onPrimaryActionClick. The later button, back press and scrim taps call onDismiss, and the
 * caller owns visibility through the visible flag.
 */
package io.mirozo.app.home.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.R
import io.mirozo.app.home.monitor.HomeBusinessMonitor
import io.mirozo.app.universedesign.R as UniverseDesignR

/**
 * Neither callback hides the sheet by itself, so the caller has to set visible to false in
 * response to onDismiss or onPrimaryActionClick for the dialog to go away.
 */
@Composable
fun TaskNotifyBottomSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    notificationsEnabled: Boolean,
    onDismiss: () -> Unit,
    onPrimaryActionClick: () -> Unit,
) {
    // Returning before the Dialog means that when visible becomes false, the whole dialog window
    // leaves composition on the next recomposition.
    if (!visible) return
    val density = LocalDensity.current
    // The bottom navigation bar inset is read in pixels and converted to a plain dp Float, for
    // example 63 px at density 2.625 gives 24f. It is added to the bottom padding below, because
    // with decorFitsSystemWindows off the content extends behind the navigation bar.
    val navBarHeight = with(density) {
        WindowInsets.navigationBars.getBottom(density).toDp().value
    }

    // Back press and taps outside the dialog both route to onDismiss. Turning off
    // usePlatformDefaultWidth lets the scrim and sheet span the full screen width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // showContent starts false, so the first frame has a transparent scrim and a hidden sheet.
        // Flipping it in the effect afterwards is what makes AnimatedVisibility play its enter
        // transition instead of appearing already shown. The state lives inside the dialog
        // content, so it resets and the animation replays each time the dialog is shown again.
        var showContent by remember { mutableStateOf(false) }
        // Keyed on Unit, this runs once each time the dialog content enters composition, so the
        // page view is logged once per showing rather than on every recomposition. It uses the
        // notificationsEnabled value from that moment.
        LaunchedEffect(Unit) {
            showContent = true
            val params = mapOf(
                "notification_authorize" to notificationsEnabled.toString()
            )
            AppLogEventSink.onEvent("axon_mobile_notification_tip_page_view", params)
        }
        // The platform Window is found through the hosting view's parent. The safe cast leaves
        // dialogWindow null if that parent does not provide a window, and in that case the dim
        // setting below is skipped.
        val dialogWindow = (LocalView.current.parent as? DialogWindowProvider)?.window
        // The sheet draws its own scrim, so the dialog's default dim is turned off.
        SideEffect {
            // SideEffect runs after every successful composition, so the zero dim amount is
            // applied again on each recomposition.
            dialogWindow?.setDimAmount(0f)
        }

        // The scrim's alpha jumps straight from 0 to 0.18 when showContent flips, with no
        // animation. Its clickable has no indication and dismisses on a tap anywhere the sheet
        // does not cover.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = if (showContent) 0.18f else 0f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Only the top corners are rounded. The same shape also clips the header image so its
            // top corners match the sheet.
            val sheetShape = RoundedCornerShape(topStart = 35.dp, topEnd = 35.dp)
            // On enter, the sheet fades in over 220 ms while sliding up from one sixth of its own
            // height below its resting place, for example 100 px for a 600 px sheet. The exit uses
            // the same offset over 160 ms.
            AnimatedVisibility(
                visible = showContent,
                enter = fadeIn(animationSpec = tween(durationMillis = 220)) +
                        slideInVertically(animationSpec = tween(durationMillis = 220)) { fullHeight ->
                            fullHeight / 6
                        },
                exit = fadeOut(animationSpec = tween(durationMillis = 160)) +
                        slideOutVertically(animationSpec = tween(durationMillis = 160)) { fullHeight ->
                            fullHeight / 6
                        },
            ) {
                // The caller's modifier is applied to the sheet column, not to the full-screen
                // scrim.
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .clip(sheetShape)
                        .background(colorResource(UniverseDesignR.color.token_bg_mobile_bg_overlay))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = false,
                            onClick = {}
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The aspect ratio derives the image height from the sheet width, for example
                    // 360 dp wide gives about 222.7 dp tall. Crop then fills that box.
                    Image(
                        painter = painterResource(R.drawable.task_notify),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.6163793f)
                            .clip(sheetShape),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // The title, description and primary label each pick the Enabled string set
                    // when notifications are on and the Enable set otherwise.
                    val titleRes = if (notificationsEnabled) {
                        R.string.Axon_Mobile_ChatEnabledNotice_Title
                    } else {
                        R.string.Axon_Mobile_ChatEnableNotice_Title
                    }
                    Text(
                        text = stringResource(titleRes),
                        modifier = Modifier.padding(horizontal = 24.dp),
                        style = androidx.compose.ui.text.TextStyle(
                            color = colorResource(UniverseDesignR.color.token_text_title),
                            fontSize = 18.sp,
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Center,
                            lineHeight = 26.sp
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    val descriptionRes = if (notificationsEnabled) {
                        R.string.Axon_Mobile_ChatEnabledNotice_Desc
                    } else {
                        R.string.Axon_Mobile_ChatEnableNotice_Desc
                    }
                    Text(
                        text = stringResource(descriptionRes),
                        modifier = Modifier.padding(horizontal = 24.dp),
                        style = androidx.compose.ui.text.TextStyle(
                            color = colorResource(UniverseDesignR.color.token_text_caption),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )
                    )
                    // The gap above the primary button is 36 dp when notifications are on and 32
                    // dp when they are off.
                    Spacer(modifier = Modifier.height(if (notificationsEnabled) 36.dp else 32.dp))
                    val primaryTextRes = if (notificationsEnabled) {
                        R.string.Axon_Mobile_ChatEnabledNotice_GotIt_Button
                    } else {
                        R.string.Axon_Mobile_ChatEnableNotice_Enable_Button
                    }
                    val primaryShape = RoundedCornerShape(24.dp)
                    // The primary button is a fixed 48 dp tall pill with 16 dp side insets. The
                    // click is logged before onPrimaryActionClick runs, so the event is sent even
                    // if the callback hides the sheet.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .height(48.dp)
                            .clip(primaryShape)
                            .background(colorResource(UniverseDesignR.color.token_fill_primary))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    val click = if (notificationsEnabled) {
                                        // The click type follows the current state: GOT_IT when
                                        // notifications are on, ENABLE_NOTIFICATIONS when they are
                                        // off. Its value goes into the click parameter.
                                        HomeBusinessMonitor.NotificationTipClickType.GOT_IT
                                    } else {
                                        HomeBusinessMonitor.NotificationTipClickType.ENABLE_NOTIFICATIONS
                                    }
                                    AppLogEventSink.onEvent(
                                        "axon_mobile_notification_tip_page_click",
                                        mapOf(
                                            "click" to click.value,
                                            "notification_authorize" to notificationsEnabled.toString()
                                        )
                                    )
                                    onPrimaryActionClick()
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(primaryTextRes),
                            style = androidx.compose.ui.text.TextStyle(
                                color = colorResource(UniverseDesignR.color.neutral_n00),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                textAlign = TextAlign.Center,
                                letterSpacing = 0.24.sp,
                                lineHeight = 26.sp,
                            )
                        )
                    }
                    // The secondary later button exists only when notifications are off. It logs
                    // ANOTHER_TIME and then calls onDismiss, the same callback used for back press
                    // and scrim taps, although those two log no click.
                    if (!notificationsEnabled) {
                        Spacer(modifier = Modifier.height(4.dp))
                        // The bottom padding is 36 dp plus the navigation bar height, for example
                        // 60 dp with a 24 dp bar, which keeps the button clear of the bar.
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    bottom = (36f + navBarHeight).dp
                                )
                                .fillMaxWidth()
                                .height(48.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = {
                                        val click = HomeBusinessMonitor.NotificationTipClickType.ANOTHER_TIME
                                        AppLogEventSink.onEvent(
                                            "axon_mobile_notification_tip_page_click",
                                            mapOf(
                                                "click" to click.value,
                                                "notification_authorize" to notificationsEnabled.toString()
                                            )
                                        )
                                        onDismiss()
                                    }
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.Axon_Mobile_ChatEnableNotice_Later_Button),
                                style = androidx.compose.ui.text.TextStyle(
                                    color = colorResource(UniverseDesignR.color.token_text_caption),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400),
                                    textAlign = TextAlign.Center,
                                    letterSpacing = 0.24.sp,
                                    lineHeight = 26.sp
                                )
                            )
                        }
                    } else {
                        // When notifications are on, there is no secondary button, and this spacer
                        // supplies the same 36 dp plus navigation bar gap at the bottom of the
                        // sheet.
                        Spacer(modifier = Modifier.height(36.dp + navBarHeight.dp))
                    }
                }
            }
        }
    }
}
