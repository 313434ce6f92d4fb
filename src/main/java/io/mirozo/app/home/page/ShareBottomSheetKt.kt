/*
 * Draws the share settings sheet from values read off ShareViewModel and sends every user choice
 * back to it as a callback. ShareBottomSheet reads the view model's values once per pass, then
 * shows up to three independent overlays: a loading dialog, the sheet itself, and a confirm dialog
 * about the workspace. Inside the sheet, SharePageContent is stateless: the selected option, the
 * link, the copy label and the checkbox all come from its parameters, and each click only calls
 * the matching callback. The screen changes only when the view model publishes new values.
 */
package io.mirozo.app.home.page

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import io.mirozo.app.common_ui.dialog.MiroZoAlertDialog
import io.mirozo.app.common_ui.dialog.MiroZoLoadingDialog
import io.mirozo.app.common_ui.dialog.ButtonStyle
import io.mirozo.app.common_ui.dialog.DialogButton
import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.components.CustomCheckBox
import io.mirozo.app.home.components.CustomRadioButton
import io.mirozo.app.home.page.viewmodel.ShareViewModel
import io.mirozo.app.home.ui.data.ShareInfo
import io.mirozo.app.home.ui.data.ShareMode
import io.mirozo.app.home.ui.data.ShareStatus

/**
 * Holds composable lambdas as values so they can be passed straight to slots, as copyButtonLabel
 * is passed to AnimatedContent further down.
 */
object ShareBottomSheetKt {
/**
 * Decoration for a text field: a full-size box with an 8dp rounded fill and a 1dp border in the
 * same shape, with 12dp side padding. The field's own text is centred vertically at the start.
 */
internal val searchFieldDecoration: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    // Text field decoration box
    // 输入框装饰
    val searchFieldModifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.neutral_n00), RoundedCornerShape(8.dp))
        .border(1.dp, colorResource(R.color.neutral_n200), RoundedCornerShape(8.dp))
        .padding(horizontal = 12.dp)

    Box(
        modifier = searchFieldModifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // The inner field must be called exactly once inside the decoration, or the editable text
        // is not drawn.
        innerTextField()
    }
}

/**
 * AnimatedContent calls this with the state it is showing, not only the latest one. During the
 * fade both the Copy and Copied labels are composed at once.
 */
internal val copyButtonLabel: @Composable AnimatedContentScope.(CopyButtonState) -> Unit = { state ->
    Text(
        text = when (state) {
            CopyButtonState.COPY -> stringResource(string.Axon_MinoShare_Copy_Button)
            CopyButtonState.COPIED -> stringResource(string.Axon_Mobile_Copied_Toast)
        },
        maxLines = 1,
        style = TextStyle(
            color = colorResource(R.color.neutral_n00),
            fontSize = 14.sp,
            fontWeight = FontWeight(500)
        )
    )
}
}

@Composable
fun ShareBottomSheet(
    viewModel: ShareViewModel,
) {
    // All six values are read here, at the top, and passed down as plain arguments. Nothing below
    // reads the view model directly.
    val showSheet = viewModel.shareVisible.value
    val shareInfo = viewModel.shareInfo.value
    val shareUrl = viewModel.shareUrl.value
    val copyButtonState = viewModel.copyButtonState.value
    val showInterceptDialog = viewModel.showInterceptDialog.value
    val isLoadingShareInfo = viewModel.isLoadingShareInfo.value
    // 取出 isPageType
    val isPageType = viewModel.isPageType()

    // The loading dialog does not depend on showSheet, so it can appear over the sheet or by
    // itself.
    if (isLoadingShareInfo) {
        MiroZoLoadingDialog()
    }

    if (showSheet) {
        // The sheet lives in a dialog window. Turning off the platform default width lets it span
        // the screen. Turning off decorFitsSystemWindows lets the content draw behind the system
        // bars, which is why the navigation bar inset is added back at the bottom of
        // SharePageContent.
        Dialog(
            onDismissRequest = viewModel::dismissShareSheet,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        ) {
            // The window is found through the dialog view's parent. If the parent is not a
            // DialogWindowProvider, dialogWindow is null and the dim change below is skipped.
            val dialogView = LocalView.current
            val dialogWindow = (dialogView.parent as? DialogWindowProvider)?.window
            // SideEffect runs after every successful composition, so the window's own dim is set
            // to zero again on each pass. The only darkening left is the 0.18-alpha black scrim
            // drawn below.
            SideEffect {
                dialogWindow?.setDimAmount(0f)
            }

            // This block is only composed while showSheet is true, so visible is true whenever
            // this code runs.
            AnimatedVisibility(
                visible = showSheet,
                enter = fadeIn(animationSpec = tween(durationMillis = 180)),
                exit = fadeOut(animationSpec = tween(durationMillis = 150)),
            ) {
                // Remembered so the same interaction source survives recomposition. With
                // indication set to null, a tap anywhere on the scrim calls dismissShareSheet with
                // no ripple.
                val backgroundInteraction = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.18f))
                        .clickable(
                            interactionSource = backgroundInteraction,
                            indication = null,
                            onClick = viewModel::dismissShareSheet,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The slide offsets return the sheet's own full height, so the sheet's start
                    // and end positions lie just below its resting place at the bottom of the
                    // scrim.
                    AnimatedVisibility(
                        visible = showSheet,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        enter = slideInVertically(
                            animationSpec = tween(durationMillis = 220),
                            initialOffsetY = { it },
                        ),
                        exit = slideOutVertically(
                            animationSpec = tween(durationMillis = 200),
                            targetOffsetY = { it },
                        ),
                    ) {
                        // This no-op click handler takes in taps on the sheet. Without it they
                        // would fall through to the scrim's clickable and close the sheet.
                        val sheetInteraction = remember { MutableInteractionSource() }
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    colorResource(R.color.token_bg_mobile_bg_overlay),
                                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                                )
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .clickable(
                                    interactionSource = sheetInteraction,
                                    indication = null,
                                    onClick = {},
                                ),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The local copy lets the compiler smart-cast to non-null. While
                            // shareInfo is null, the sheet shows only its padded empty background.
                            val latestShareInfo = shareInfo
                            if (latestShareInfo != null) {
                                SharePageContent(
                                    info = latestShareInfo,
                                    shareUrl = shareUrl,
                                    copyButtonState = copyButtonState,
                                    isPageType = isPageType,
                                    onStatusChange = viewModel::updateShareStatus,
                                    onModeChange = viewModel::updateShareMode,
                                    onCopyClick = viewModel::handleCopyClick,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Intercept Dialog
    if (showInterceptDialog) {
        // Back press or a tap outside only clears showInterceptDialog. The two buttons hand the
        // choice to onMakePublicClick or onNotNowClick in the view model.
        MiroZoAlertDialog(
            onDismissRequest = { viewModel.showInterceptDialog.value = false },
            title = stringResource(string.Axon_Mobile_SharePage_ConfirmWorkspace_Title),
            message = stringResource(string.Axon_Mobile_SharePage_ConfirmWorkspace_Desc),
            confirmButton = DialogButton(
                text = stringResource(string.Axon_Mobile_SharePage_ConfirmWorkspace_Change_Button),
                style = ButtonStyle.Primary,
                onClick = viewModel::onMakePublicClick,
            ),
            dismissButton = DialogButton(
                text = stringResource(string.Axon_Mobile_SharePage_ConfirmWorkspace_Keep_Button),
                style = ButtonStyle.Secondary,
                onClick = viewModel::onNotNowClick,
            ),
        )
    }
}

/**
 * Share Option Item
 */
@Composable
private fun ShareOptionItem(
    iconRes: Int,
    title: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The whole row and the radio button share the same onClick, so a tap on either calls the same
    // handler.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    colorResource(if (selected) R.color.neutral_n950 else R.color.neutral_n00),
                    RoundedCornerShape(8.dp),
                )
                .border(
                    if (selected) 0.dp else 1.dp,
                    if (selected) Color.Transparent else colorResource(R.color.neutral_n150),
                    RoundedCornerShape(8.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Selected rows swap colours: dark box with light icon and no border, or light box
            // with dark icon inside a 1dp neutral border.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (selected) colorResource(R.color.neutral_n00) else colorResource(R.color.neutral_n950),
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // Text content
        Column(modifier = Modifier.weight(1f)) {
            // The title fills the width left over between the 40dp icon and the radio button,
            // because the column has weight 1.
            Text(
                text = title,
                style = TextStyle(
                    color = colorResource(R.color.token_text_title),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                ),
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = subtitle,
                style = TextStyle(
                    color = colorResource(R.color.neutral_n400),
                    fontSize = 14.sp,
                ),
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // Radio button
        CustomRadioButton(
            checked = selected,
            onClick = onClick,
        )
    }
}

/**
 * The options reflect info.shareStatus: exactly one of RESTRICTED, WORKSPACE and PUBLIC matches,
 * so at most one option row is shown as selected.
 */
@Composable
private fun SharePageContent(
    info: ShareInfo,
    shareUrl: String,
    copyButtonState: CopyButtonState,
    isPageType: Boolean,
    onStatusChange: (ShareStatus) -> Unit,
    onModeChange: (ShareMode) -> Unit,
    onCopyClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header: title
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title sits in a 30dp row with a 30sp line height, so the text fills the row's
            // height.
            Text(
                text = stringResource(string.Axon_MinoShare_ShareSettings_Title),
                style = TextStyle(
                    color = colorResource(R.color.token_text_title),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    lineHeight = 30.sp,
                ),
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // PC body background container with rounded corners
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.token_bg_pc_bg_body), RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Option 1: Private
            val privateTitle = stringResource(string.Axon_Share_Restricted_Option)
            val privateDesc = stringResource(string.Axon_Share_Restricted_Desc)
            // The Private option always appears and selects ShareStatus.RESTRICTED.
            ShareOptionItem(
                iconRes = drawable.mino_icon_larksharedfolder_outlined,
                title = privateTitle,
                subtitle = privateDesc,
                selected = info.shareStatus == ShareStatus.RESTRICTED,
                onClick = { onStatusChange(ShareStatus.RESTRICTED) },
            )

            // Divider between Private and Internal
            if (info.allowWorkspace) {
                // The 52dp indent equals the option row's 12dp padding plus its 40dp icon box, so
                // the divider starts under the text, not under the icon.
                Row(verticalAlignment = Alignment.Top) {
                    Spacer(modifier = Modifier.width(52.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .background(colorResource(R.color.neutral_n200))
                    )
                }

                // Option 2: Internal (only if allowWorkspace)
                val internalTitle = stringResource(string.Axon_MinoShare_Internal_Option)
                val internalDesc = stringResource(string.Axon_MinoShare_Internal_Desc)
                // The workspace option shows only when info.allowWorkspace is true. When it is
                // false, this divider and this option are both left out.
                ShareOptionItem(
                    iconRes = drawable.mino_icon_oganization_outlined,
                    title = internalTitle,
                    subtitle = internalDesc,
                    selected = info.shareStatus == ShareStatus.WORKSPACE,
                    onClick = { onStatusChange(ShareStatus.WORKSPACE) },
                )
            }

            // Divider between Internal and Public
            Row(verticalAlignment = Alignment.Top) {
                // This divider is always drawn. When allowWorkspace is false, it sits directly
                // between Private and Public.
                Spacer(modifier = Modifier.width(52.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(colorResource(R.color.neutral_n200))
                )
            }

            // Option 3: Public
            val publicTitle = stringResource(string.Axon_MinoShare_Public_Option)
            val publicDesc = stringResource(string.Axon_MinoShare_Public_Desc)
            ShareOptionItem(
                iconRes = drawable.mino_icon_public_getpublicsources_outlined,
                title = publicTitle,
                subtitle = publicDesc,
                selected = info.shareStatus == ShareStatus.PUBLIC,
                onClick = { onStatusChange(ShareStatus.PUBLIC) },
            )
        }

        // The link field and copy button show only when the status is not RESTRICTED. The bottom
        // gap before the inset is then 8dp plus the checkbox row plus 15dp for page types, or 16dp
        // otherwise; a restricted share gets 16dp.
        if (info.shareStatus != ShareStatus.RESTRICTED) {
            // Link input + Copy button container
            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Link text field
                val textStyle = TextStyle(
                    color = colorResource(R.color.token_text_title),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                )
                // Read-only, with a no-op onValueChange, so the field always shows exactly
                // shareUrl. It is one line, 36dp high, and takes all width not used by the button.
                BasicTextField(
                    value = shareUrl,
                    onValueChange = {},
                    modifier = Modifier
                        .weight(1f)
                        .height(36.dp),
                    readOnly = true,
                    textStyle = textStyle,
                    singleLine = true,
                    cursorBrush = SolidColor(colorResource(R.color.token_text_title)),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.fillMaxHeight(),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            innerTextField()
                        }
                    },
                )

                Spacer(modifier = Modifier.width(12.dp))

                // Copy button with AnimatedContent
                val buttonBackgroundColor = when (copyButtonState) {
                    CopyButtonState.COPY -> colorResource(R.color.neutral_n950)
                    CopyButtonState.COPIED -> colorResource(R.color.green_g400)
                }
                
                val animatedBackgroundColor by animateColorAsState(
                    targetValue = buttonBackgroundColor,
                    animationSpec = tween(durationMillis = 150),
                    label = "button_color_animation",
                )

                // A click only calls onCopyClick. The change to COPIED, and any change back,
                // arrives through the copyButtonState parameter from the view model.
                Button(
                    onClick = {
                        onCopyClick()
                    },
                    modifier = Modifier.height(36.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = animatedBackgroundColor,
                    ),
                    contentPadding = PaddingValues(horizontal = 14.dp),
                ) {
                    // The label reads Copy, then Copied once the link is copied.
                    AnimatedContent(
                        targetState = copyButtonState,
                        transitionSpec = {
                            // 直接切换：新内容淡入，旧内容淡出
                            fadeIn(animationSpec = tween(durationMillis = 150)) togetherWith fadeOut(animationSpec = tween(durationMillis = 150))
                        },
                        label = "copy_button_text_animation",
                        content = ShareBottomSheetKt.copyButtonLabel,
                    )
                }
            }

            // Data type Options (Page type only)
            if (isPageType) {
                // The creative-process option shows only when isPageType is true.
                Spacer(modifier = Modifier.height(8.dp))
                
                // Show creative process checkbox
                val checkboxInteractionSource = remember { MutableInteractionSource() }
                // A tap on the row toggles the mode. PAGE_WITH_MESSAGES becomes PAGE, and any
                // other mode, PAGE included, becomes PAGE_WITH_MESSAGES.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = checkboxInteractionSource,
                            indication = null,
                            onClick = {
                                onModeChange(
                                    if (info.shareMode == ShareMode.PAGE_WITH_MESSAGES) {
                                        ShareMode.PAGE
                                    } else {
                                        ShareMode.PAGE_WITH_MESSAGES
                                    }
                                )
                            },
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The checkbox maps its new checked value straight to a mode, true to
                    // PAGE_WITH_MESSAGES and false to PAGE, and sends it through the same
                    // onModeChange as the row.
                    CustomCheckBox(
                        checked = info.shareMode == ShareMode.PAGE_WITH_MESSAGES,
                        onCheckedChange = { 
                            onModeChange(
                                if (it) {
                                    ShareMode.PAGE_WITH_MESSAGES
                                } else {
                                    ShareMode.PAGE
                                }
                            )
                        },
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(string.Axon_MinoShare_ShowCreativeProcess_Checkbox),
                        style = TextStyle(
                            color = colorResource(R.color.token_text_title),
                            fontSize = 14.sp,
                        ),
                    )
                }

                // 15dp here versus 16dp in the other branches.
                Spacer(modifier = Modifier.height(15.dp))
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }
        } else {
            Spacer(modifier = Modifier.height(16.dp))
        }
        
        // The spacer's height equals the navigation bar inset. Since the dialog draws behind the
        // system bars, this keeps the last content above the navigation bar.
        Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
    }
}
