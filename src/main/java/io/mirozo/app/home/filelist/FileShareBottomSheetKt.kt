/*
 * Draws a bottom sheet where the user picks a file's share level and copies its link.
 * FileShareBottomSheet keeps no state of its own: the caller passes in the current ShareStatus,
 * the URL and the copy button state, and every tap goes back out through a callback, so nothing on
 * screen changes until the caller recomposes with new values. A dimmed full-screen scrim fades in
 * while a panel slides up from the bottom edge, and a tap on the scrim calls onDismiss. The panel
 * stacks, in order, an optional share-image button, the share options built with
 * FileShareOptionItem and, unless the status is RESTRICTED, a read-only link field with an
 * animated copy button.
 */
package io.mirozo.app.home.filelist

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.components.CustomRadioButton
import io.mirozo.app.home.page.CopyButtonState
import io.mirozo.app.home.ui.data.ShareStatus
import io.mirozo.app.universedesign.R
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.commonui.R as CommonUiR

/**
 * Shows the sheet while visible is true. Choosing an option only calls onStatusChange; the radio
 * state comes from currentStatus alone. If allowWorkspace is false while currentStatus is
 * WORKSPACE, no option row looks selected, but the link row still appears, because only RESTRICTED
 * hides it.
 */
@Composable
fun FileShareBottomSheet(
    visible: Boolean,
    currentStatus: ShareStatus,
    shareUrl: String,
    copyButtonState: CopyButtonState,
    allowWorkspace: Boolean,
    showShareImageButton: Boolean = false,
    onDismiss: () -> Unit,
    onStatusChange: (ShareStatus) -> Unit,
    onCopyClick: () -> Unit,
    onShareImageClick: () -> Unit = {},
) {
    // Read once here because only the share-image button background depends on the system theme;
    // every other color comes from color resources.
    val isDark = isSystemInDarkTheme()

    // The outer layer fades the scrim in over 180 ms and out over 150 ms. The inner
    // AnimatedVisibility below reads the same visible flag, so the scrim and the panel start their
    // transitions together.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(180), initialAlpha = 0f),
        exit = fadeOut(animationSpec = tween(150), targetAlpha = 0f),
    ) {
        // The scrim fills the whole screen at 18% black. Its clickable has no indication, so a tap
        // outside the panel dismisses the sheet without a ripple.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.18f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onDismiss() }
            )
        ) {
            // The lambdas return the panel's full height as the offset, so the panel starts and
            // ends just below the bottom edge. It slides in over 220 ms and out over 200 ms.
            AnimatedVisibility(
                visible = visible,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = slideInVertically(
                    animationSpec = tween(220),
                    initialOffsetY = { it }),
                exit = slideOutVertically(
                    animationSpec = tween(200),
                    targetOffsetY = { it }),
            ) {
                // Only the top two corners are rounded, because the panel sits flush against the
                // bottom of the screen.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            colorResource(R.color.token_bg_mobile_bg_overlay),
                            RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        // consume clicks so they don't reach the dismiss overlay
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        )
                ) {
                    // The children below stack top to bottom, and their spacers set the exact
                    // vertical rhythm of the sheet.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The row is fixed at 30 dp, matching the title's 30 sp line height, so
                        // the header keeps the same height whatever the font.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(30.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(HomeR.string.Axon_Superagent_File_Share_Title),
                                style = TextStyle(
                                    color = colorResource(R.color.token_text_title),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    lineHeight = 30.sp
                                ),
                            )
                        }
                        // The gap under the title depends on what follows it: 14 dp before the
                        // share-image button, 8 dp before the options list.
                        Spacer(Modifier.height(if (showShareImageButton) 14.dp else 8.dp))

                        // The share-image button and its description exist only when the caller
                        // asks for them. Otherwise the options list follows the title directly.
                        if (showShareImageButton) {
                            // CornerRadiusShape takes pixel values, so the dp sizes are
                            // converted with the current density. At density 3, 16dp becomes 48 px
                            // and 12dp becomes 36 px.
                            val density = LocalDensity.current
                            // 图片描边 圆角
                            val borderWidth = 0.5.dp
                            // One shape instance is used for both the clip and the border, so the
                            // background and the 0.5 dp outline follow the same curve.
                            val buttonShape = CornerRadiusShape(
                                with(density) { 16.dp.toPx() },
                                with(density) { 12.dp.toPx() }
                            )
                            // In dark theme a fixed translucent color is used in place of the
                            // component background token.
                            val buttonBg =
                                if (isDark) Color(0x80373535) else colorResource(R.color.token_bg_mobile_bg_component)

                            // Modifier order matters here. clip comes before background so the
                            // fill takes the rounded shape. clickable comes before padding(start =
                            // 16.dp), so the whole 48 dp row, including the inset, responds to
                            // taps.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 4.dp)
                                    .height(48.dp)
                                    .clip(buttonShape)
                                    .background(buttonBg)
                                    .border(
                                        width = borderWidth,
                                        color = colorResource(R.color.neutral_n950).copy(alpha = 0.1f),
                                        shape = buttonShape,
                                    )
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = onShareImageClick
                                    )
                                    .padding(start = 16.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // A 20 dp icon, a 16 dp gap and the label sit left-aligned after
                                // the 16 dp start padding.
                                Icon(
                                    painter = painterResource(id = CommonUiR.drawable.mino_icon_share_outlined),
                                    contentDescription = "Share",
                                    modifier = Modifier.size(20.dp),
                                    tint = colorResource(R.color.token_icon_n1)
                                )
                                Spacer(modifier = Modifier.width(16.dp))
                                Text(
                                    text = stringResource(HomeR.string.Axon_ChatShare_ShareImage_Button),
                                    color = colorResource(R.color.token_text_body),
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Normal,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 24.sp,
                                    )
                                )
                            }
                            // The helper text below the button uses the same 4 dp horizontal inset
                            // as the button, so their edges line up.
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = stringResource(HomeR.string.Axon_ShareCreation_ShareMakeFilePublic_Desc),
                                color = colorResource(R.color.token_text_placeholder),
                                modifier = Modifier.padding(horizontal = 4.dp),
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Normal,
                                    lineHeight = 16.sp
                                )
                            )

                            // Leaves 16 dp before the options list whenever the share-image block
                            // is shown.
                            Spacer(Modifier.height(16.dp))
                        }

                        // The option rows share one rounded 8 dp background, so they read as a
                        // single grouped card.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    colorResource(R.color.token_bg_pc_bg_body),
                                    RoundedCornerShape(8.dp)
                                ),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // The restricted option is always listed first and is always present.
                            // It counts as selected only when currentStatus is exactly RESTRICTED.
                            FileShareOptionItem(
                                icon = HomeR.drawable.mino_icon_larksharedfolder_outlined,
                                title = stringResource(HomeR.string.Axon_Share_Restricted_Option),
                                subtitle = stringResource(HomeR.string.Axon_Share_Restricted_Desc),
                                selected = currentStatus == ShareStatus.RESTRICTED,
                                onClick = { onStatusChange(ShareStatus.RESTRICTED) },
                            )
                            // The workspace row and the divider above it appear together. With
                            // allowWorkspace false the card holds two rows and one divider; with
                            // it true, three rows and two dividers.
                            if (allowWorkspace) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // 52 dp equals the option row's 12 dp padding plus its 40 dp
                                    // icon tile, so the 0.5 dp divider starts at the right edge of
                                    // the icon tile.
                                    Spacer(modifier = Modifier.width(52.dp))
                                    Box(
                                        Modifier
                                            .fillMaxWidth()
                                            .height(0.5.dp)
                                            .background(colorResource(R.color.neutral_n200))
                                    )
                                }
                                // Calls onStatusChange(WORKSPACE). The check mark only moves after
                                // the caller passes WORKSPACE back in as currentStatus.
                                FileShareOptionItem(
                                    icon = HomeR.drawable.mino_icon_oganization_outlined,
                                    title = stringResource(HomeR.string.Axon_MinoShare_Internal_Option),
                                    subtitle = stringResource(HomeR.string.Axon_MinoShare_Internal_Desc),
                                    selected = currentStatus == ShareStatus.WORKSPACE,
                                    onClick = {
                                        onStatusChange(ShareStatus.WORKSPACE)
                                    },
                                )
                            }
                            // This divider comes before the public option in both layouts. It
                            // separates public from either workspace or restricted, whichever row
                            // is above it.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                Spacer(modifier = Modifier.width(52.dp))
                                Box(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(0.5.dp)
                                        .background(colorResource(R.color.neutral_n200))
                                )
                            }
                            // The public option is always the last row of the card.
                            FileShareOptionItem(
                                icon = HomeR.drawable.mino_icon_public_getpublicsources_outlined,
                                title = stringResource(HomeR.string.Axon_MinoShare_Public_Option),
                                subtitle = stringResource(HomeR.string.Axon_MinoShare_Public_Desc),
                                selected = currentStatus == ShareStatus.PUBLIC,
                                onClick = {
                                    onStatusChange(ShareStatus.PUBLIC)
                                },
                            )
                        }

                        // Any status other than RESTRICTED, meaning WORKSPACE or PUBLIC here,
                        // shows the link and copy row.
                        if (currentStatus != ShareStatus.RESTRICTED) {
                            Spacer(Modifier.height(16.dp))
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                val foregroundColor =
                                    colorResource(R.color.token_text_title)

                                // Because the field is readOnly and its onValueChange ignores
                                // input, shareUrl is the only source of its text. weight(1f) gives
                                // the field whatever width is left after the 12 dp spacer and the
                                // copy button are measured. singleLine keeps a long URL on one 36
                                // dp line instead of letting it wrap.
                                BasicTextField(
                                    value = shareUrl,
                                    onValueChange = {
                                        // disable change
                                    },
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(36.dp),
                                    singleLine = true,
                                    readOnly = true,
                                    textStyle = TextStyle(
                                        fontSize = 14.sp,
                                        color = foregroundColor,
                                        fontWeight = FontWeight(400)
                                    ),
                                    cursorBrush = SolidColor(foregroundColor),
                                    decorationBox = { innerTextField ->
                                        Box(contentAlignment = Alignment.CenterStart) {
                                            // The decoration box only centers the text vertically
                                            // at the start. It adds no border, hint or background.
                                            innerTextField()
                                        }
                                    }
                                )
                                // Keeps the URL text 12 dp clear of the copy button.
                                Spacer(Modifier.width(12.dp))

                                // When the caller switches copyButtonState, the container color
                                // eases over 150 ms from the neutral color for COPY to the green
                                // color for COPIED, and back again on the reverse change.
                                val animatedColor by animateColorAsState(
                                    targetValue = when (copyButtonState) {
                                        CopyButtonState.COPY -> colorResource(R.color.neutral_n950)
                                        CopyButtonState.COPIED -> colorResource(R.color.green_g400)
                                    },
                                    animationSpec = tween(durationMillis = 150),
                                    label = "button_color_animation"
                                )

                                // onCopyClick does the copying and any state change. This button
                                // only reflects copyButtonState; it never sets it.
                                Button(
                                    onClick = onCopyClick,
                                    modifier = Modifier.height(36.dp),
                                    shape = RoundedCornerShape(8.dp),
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = animatedColor
                                    ),
                                    contentPadding = PaddingValues(horizontal = 14.dp)
                                ) {
                                    // The label cross-fades, with both fades lasting 150 ms so
                                    // they match the color change. copyButtonLabel receives the
                                    // target state and draws the text for it.
                                    AnimatedContent(
                                        targetState = copyButtonState,
                                        transitionSpec = {
                                            fadeIn(animationSpec = tween(durationMillis = 150)) togetherWith
                                                    fadeOut(animationSpec = tween(durationMillis = 150))
                                        },
                                        label = "copy_button_text_animation",
                                        content = copyButtonLabel,
                                    )
                                }
                            }

                            // With the 16 dp spacer above and the 36 dp row, this block adds 16 +
                            // 36 + 15 = 67 dp. The restricted branch adds only 16 dp.
                            Spacer(Modifier.height(15.dp))
                        } else {
                            // 受限状态不展示链接, 添加一个16dp空格
                            Spacer(Modifier.height(16.dp))
                        }

                        // The spacer has no size of its own. The navigation bar insets become its
                        // height, which keeps the panel's content above the system navigation bar.
                        Spacer(
                            modifier = Modifier.windowInsetsPadding(
                                WindowInsets.navigationBars
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one share option as a full-width row: an icon tile, a title and subtitle, and a radio
 * button. The selected flag swaps the tile's colors: a dark fill with a light icon and no border
 * when selected, a light fill with a dark icon and a 1 dp outline when not.
 */
@Composable
private fun FileShareOptionItem(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The whole row is clickable without a ripple. Because the radio button at the end also
    // receives onClick, a tap on either one reports the same option.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() },
            )
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 40 dp tile plus the 12 dp row padding make up the 52 dp indent that the dividers in
        // FileShareBottomSheet use.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(
                    if (selected) colorResource(R.color.neutral_n950) else colorResource(R.color.neutral_n00),
                    RoundedCornerShape(8.dp)
                )
                .border(
                    width = if (selected) 0.dp else 1.dp,
                    color = if (selected) Color.Transparent else colorResource(R.color.neutral_n150),
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon is decorative here, so contentDescription is null; the title text next to
            // it names the option.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (selected) colorResource(R.color.neutral_n00)
                else colorResource(R.color.neutral_n950)
            )
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) lets the text column take the width between the tile and the radio button, so
        // a long subtitle wraps instead of pushing the radio button out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = TextStyle(
                    color = colorResource(R.color.token_text_title),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400)
                )
            )
            Spacer(Modifier.height(4.dp))
            // The subtitle has no line limit, so long descriptions make the row taller rather than
            // being cut off.
            Text(
                text = subtitle,
                style = TextStyle(
                    color = colorResource(R.color.neutral_n400),
                    fontSize = 14.sp,
                )
            )
        }
        // Keeps 12 dp between the text and the radio button, matching the gap after the icon tile.
        Spacer(Modifier.width(12.dp))

        // The radio button shows the same selected flag as the tile, so the tile colors and the
        // check mark always agree.
        CustomRadioButton(
            checked = selected,
            onClick = onClick,
        )
    }
}
