/*
 * Draws the small action rows shown under chat messages: one row for assistant replies and one for
 * the user's own messages. MessageReactionBar takes the current reaction type and flags from the
 * caller, picks icon drawables and tints from them, and passes each tap straight to a caller
 * lambda, so the selection state lives with the caller. UserMessageReactionBar swaps its icons for
 * two text buttons built by EditActionButton while editing. Every tap target turns off the ripple
 * by passing a null indication with its own remembered MutableInteractionSource.
 */
package io.mirozo.app.home.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bytedance.axon.axon_android.MessageReactionType
import io.mirozo.app.home.R

/**
 * AI Message Bottom Action Bar
 *
 * - Copy, Like, Dislike icons with 18x18 size
 * - Optional Regenerate and Share icons
 */
@Composable
fun MessageReactionBar(
    modifier: Modifier = Modifier,
    type: MessageReactionType = MessageReactionType.None,
    showRegenerate: Boolean = true,
    showShare: Boolean = true,
    isRegenerating: Boolean = false,
    onCopy: () -> Unit = {},
    onLike: () -> Unit = {},
    onDislike: () -> Unit = {},
    onRegenerate: () -> Unit = {},
    onShare: () -> Unit = {},
) {
    // Reads the system setting, not an app theme, so the tints follow the device mode and
    // recompose when it changes.
    val isDark = isSystemInDarkTheme()
    // Tint for every unselected icon; only the Like and Dislike icons ever use another colour
    // filter.
    val iconTint =
        if (isDark) Color(0xFFB0B0B3)
        else Color(0xFF858585)
    // Selected icons are tinted white in dark mode and keep their own colors in light mode
    val selectedTint: Color? = if (isDark) Color.White else null

    // Each flag compares against one enum value, so at most one is true, and any other value such
    // as None leaves both false.
    val liked = type == MessageReactionType.Like
    val disliked = type == MessageReactionType.Dislike

    // Kept as a plain Int and turned into dp at each use, so all icons share one 18 dp square.
    val iconSize = 18
    
    // Infinite rotation animation for regenerate loading
    val infiniteTransition = rememberInfiniteTransition(label = "regenerate_rotation")
    // The transition runs on every composition, even when nothing is regenerating, but its value
    // is only applied while isRegenerating is true. It moves linearly from 0 to 360 over 1000 ms,
    // so at 250 ms it is 90 degrees, and the restart at 0 looks the same as 360.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing)
        ),
        label = "rotation"
    )

    // Gaps go only between icons: with all five shown the row is 5 × 18 + 4 × 12 = 138 dp wide,
    // and with Regenerate and Share hidden it is 3 × 18 + 2 × 12 = 78 dp.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Copy Icon
        Image(
            painter = painterResource(id = R.drawable.mino_icon_copy_outlined),
            contentDescription = "Copy",
            colorFilter = ColorFilter.tint(iconTint),
            modifier = Modifier
                .size(iconSize.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCopy
                )
        )

        // Like Icon
        Image(
            painter = painterResource(
                id = if (liked) R.drawable.mino_icon_goodcase_outlined_fillon else R.drawable.mino_icon_goodcase_outlined
            ),
            contentDescription = "Like",
            colorFilter = if (liked) {
                // When selectedTint is null in light mode, the filter is null and the filled
                // drawable draws unfiltered. Only the unselected branch always tints.
                selectedTint?.let { ColorFilter.tint(it) }
            } else ColorFilter.tint(iconTint),
            modifier = Modifier
                .size(iconSize.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onLike
                )
        )

        // Dislike Icon
        Image(
            painter = painterResource(
                id = if (disliked) R.drawable.mino_icon_badcase_outlined_fillon else R.drawable.mino_icon_badcase_outlined
            ),
            contentDescription = "Dislike",
            colorFilter = if (disliked) {
                // Same rule as Like: a selected Dislike icon is tinted only in dark mode.
                selectedTint?.let { ColorFilter.tint(it) }
            } else ColorFilter.tint(iconTint),
            modifier = Modifier
                .size(iconSize.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDislike
                )
        )

        // Regenerate Icon (optional)
        if (showRegenerate) {
            // Rotation is a draw-time transform placed after size, so the 18 dp layout slot does
            // not change while it spins. The click is disabled during regeneration, so repeated
            // taps do not reach onRegenerate.
            Image(
                painter = painterResource(id = R.drawable.mino_icon_regenerate_outlined),
                contentDescription = "Regenerate",
                colorFilter = ColorFilter.tint(iconTint),
                modifier = Modifier
                    .size(iconSize.dp)
                    .then(
                        if (isRegenerating) Modifier.rotate(rotation) else Modifier
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = !isRegenerating,
                        onClick = onRegenerate
                    )
            )
        }

        // Share Icon (optional)
        if (showShare) {
            // The share drawable comes from the common UI module's resources, unlike the other
            // icons, which use this module's R.
            Image(
                painter = painterResource(id = io.mirozo.app.commonui.R.drawable.mino_icon_share_outlined),
                contentDescription = "Share",
                colorFilter = ColorFilter.tint(iconTint),
                modifier = Modifier
                    .size(iconSize.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onShare
                    )
            )
        }
    }
}

/**
 * User Message Bottom Action Bar
 *
 * Shows Copy and Edit icons normally.
 * When isEditing = true, shows Cancel and Send buttons instead.
 */
@Composable
fun UserMessageReactionBar(
    modifier: Modifier = Modifier,
    showEdit: Boolean = false,
    isEditing: Boolean = false,
    onCopy: () -> Unit = {},
    onEdit: () -> Unit = {},
    onSend: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // Same theme check and tint values as the assistant bar, so both bars look alike side by side.
    val isDark = isSystemInDarkTheme()
    val iconTint = if (isDark) Color(0xFFB0B0B3) else Color(0xFF858585)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // While editing, both buttons replace the whole icon set, so showEdit has no effect in
        // this state.
        if (isEditing) {
            // Cancel is the outlined button, using the container colour with a visible neutral
            // border.
            EditActionButton(
                text = stringResource(R.string.Axon_Common_Cancel_Button),
                containerColor = colorResource(io.mirozo.app.universedesign.R.color.neutral_n00),
                borderColor = colorResource(io.mirozo.app.universedesign.R.color.neutral_n200),
                contentColor = colorResource(io.mirozo.app.universedesign.R.color.neutral_n900),
                onClick = onCancel,
            )
            // Send swaps Cancel's container and content colours. Its border is transparent, so it
            // is drawn but not seen.
            EditActionButton(
                text = stringResource(R.string.Axon_Chat_Send_Button),
                containerColor = colorResource(io.mirozo.app.universedesign.R.color.neutral_n900),
                borderColor = Color.Transparent,
                contentColor = colorResource(io.mirozo.app.universedesign.R.color.neutral_n00),
                onClick = onSend,
            )
        } else {
            // Declared inside the branch because only the icon state uses it; the edit buttons
            // size themselves from their text and padding.
            val iconSize = 18

            // Copy Icon
            Image(
                painter = painterResource(id = R.drawable.mino_icon_copy_outlined),
                contentDescription = "Copy",
                colorFilter = ColorFilter.tint(iconTint),
                modifier = Modifier
                    .size(iconSize.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onCopy
                    )
            )

            // Edit Icon (optional)
            if (showEdit) {
                // Shown only when the caller sets showEdit, which defaults to false, so a bare
                // call shows just the Copy icon.
                Image(
                    painter = painterResource(id = R.drawable.mino_icon_edit_outlined),
                    contentDescription = "Edit",
                    colorFilter = ColorFilter.tint(iconTint),
                    modifier = Modifier
                        .size(iconSize.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onEdit
                        )
                )
            }
        }
    }
}

/**
 * A text-only pill button with no ripple; both colours and the border are chosen by the caller.
 */
@Composable
private fun EditActionButton(
    text: String,
    containerColor: Color,
    borderColor: Color,
    contentColor: Color,
    onClick: () -> Unit
) {
    // One shape object feeds both clip and border, so the filled background and the outline share
    // the same 12 dp corners.
    val shape = RoundedCornerShape(12.dp)
    // Modifier order matters here. Clip comes before background, so the fill is rounded. Clickable
    // comes before padding, so the padded area is also tappable. With a 16 sp line and 6 dp
    // padding above and below, the button is about 28 dp tall at default font scale.
    Text(
        text = text,
        style = TextStyle(
            color = contentColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 16.sp
        ),
        modifier = Modifier
            .clip(shape)
            .background(containerColor)
            .border(1.dp, borderColor, shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 6.dp)
    )
}
