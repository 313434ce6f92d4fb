/*
 * Renders a horizontally scrolling row of pill-shaped quick-prompt buttons.
 * NotePreviewQuickActionsRow loads the prompt list once through NotePreviewQuickPromptLoader and
 * lays each prompt out as a NotePreviewQuickActionButton in a LazyRow. On a tap it passes that
 * prompt's id, prompt text, subtype and isBanana flag to the caller's callback. Each button stacks
 * a shadow, a border, a clip and a radial gradient behind an optional icon and a one-line label.
 */
package io.mirozo.app.home.notes

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.home.notes.data.NotePreviewQuickPrompt
import io.mirozo.app.home.notes.data.NotePreviewQuickPromptLoader
import io.mirozo.app.universedesign.R

@Composable
private fun NotePreviewQuickActionButton(
    modifier: Modifier = Modifier,
    prompt: NotePreviewQuickPrompt,
    onClick: () -> Unit
) {
    // Half the 38.dp height, so the 19.dp corners make a full pill shape.
    val cornerRadius = 38.dp / 2
    val iconSize = 16.dp
    // The list order matters: indices 0, 1 and 2 map to the gradient stops 0, 0.1945 and 1 below.
    val baseColors = listOf(
        colorResource(R.color.neutral_n150),
        colorResource(R.color.neutral_n100),
        colorResource(R.color.neutral_n200)
    )
    val borderColor = colorResource(R.color.token_bg_mobile_bg_component)
    val textColor = colorResource(R.color.neutral_n600)
    // The shadow is drawn before clip, so it can spread outside the pill; the gradient is drawn
    // after clip, so it stays inside. Because clickable comes before padding, the whole box,
    // padding included, takes taps, with no ripple shown.
    Box(
        modifier = modifier
            .widthIn(min = 38.dp)
            .height(38.dp)
            // Soft drop shadow behind the pill-shaped button
            .drawBehind {
                // The paint fill is transparent, so only the blurred shadow layer from the
                // framework Paint is visible, not a filled rectangle.
                drawIntoCanvas { canvas ->
                    val shadowColor = Color.Black.copy(alpha = 0.12f)
                    val blurPx = 12.dp.toPx()
                    val offsetYPx = 2.dp.toPx()
                    val paint = Paint().apply {
                        asFrameworkPaint().apply {
                            color = android.graphics.Color.TRANSPARENT
                            setShadowLayer(blurPx, 0f, offsetYPx, shadowColor.toArgb())
                        }
                    }
                    // The radii are half the measured height, so they match cornerRadius only
                    // while the height stays 38.dp.
                    canvas.drawRoundRect(
                        0f,
                        0f,
                        size.width,
                        size.height,
                        size.height / 2,
                        size.height / 2,
                        paint
                    )
                }
            }
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(cornerRadius)
            )
            .clip(RoundedCornerShape(cornerRadius))
            // Radial gradient background centred beyond the bottom-right corner
            .drawBehind {
                // The centre sits past the bottom-right corner. For example, at 100px by 38px the
                // centre is (150, 57) with a radius of 300px, so the light stops fall mostly
                // toward the top-left.
                drawRect(
                    brush = Brush.radialGradient(
                        0f to baseColors[0],
                        0.1945f to baseColors[1],
                        1f to baseColors[2],
                        center = Offset(size.width * 1.5f, size.height * 1.5f),
                        radius = size.width * 3f
                    )
                )
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and its 6.dp spacer appear only when iconRes is set. The nano drawable
            // keeps its own colours (Color.Unspecified); every other icon is tinted with
            // textColor.
            prompt.iconRes?.let { iconRes ->
                val tint =
                    if (iconRes == io.mirozo.app.home.R.drawable.nano) Color.Unspecified else textColor
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = tint
                )
                Spacer(modifier = Modifier.width(6.dp))
            }
            // A string resource in titleRes takes precedence over the plain title.
            Text(
                text = prompt.titleRes?.let { titleRes -> stringResource(titleRes) }
                    ?: prompt.title,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun NotePreviewQuickActionsRow(
    modifier: Modifier = Modifier,
    onPromptClick: (id: String, prompt: String, subtype: Int?, isBanana: Boolean) -> Unit
) {
    val context = LocalContext.current
    // remember has no keys, so the prompts load once for as long as this composable stays in the
    // composition and are not reloaded if the context changes.
    val prompts = remember {
        NotePreviewQuickPromptLoader.loadPrompts(context)
    }

    // The 13.dp content padding sits at both ends and scrolls with the items, while the items
    // themselves are separated by 12.dp.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 13.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Items are keyed by id, so prompt ids must be unique, because LazyRow rejects duplicate
        // keys.
        items(items = prompts, key = { it.id }) { prompt ->
            NotePreviewQuickActionButton(
                prompt = prompt,
                onClick = {
                    onPromptClick(
                        prompt.id,
                        prompt.prompt,
                        prompt.subtype,
                        prompt.isBanana
                    )
                }
            )
        }
    }
}
