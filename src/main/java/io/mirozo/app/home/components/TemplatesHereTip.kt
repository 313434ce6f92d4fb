/*
 * Renders a one-time onboarding bubble that points at the templates list. The bubble is a rounded,
 * translucent box holding three overlapping icon tiles and a sentence with the feature name
 * highlighted, and it sits above a small triangular tail drawn in the same color. On first
 * composition, a launched effect records in the current user's KV store that the tip was shown,
 * waits five seconds, then calls onDismiss so the caller removes it. The sentence comes from
 * ICU-formatting one string resource with another, then locating the inserted text to split it
 * into styled spans.
 */
package io.mirozo.app.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.norriren.framework.utils.ICUUtils
import io.mirozo.app.home.R as HomeR
import io.mirozo.app.universedesign.R
import kotlinx.coroutines.delay
import io.mirozo.app.home.recent.LocalRustViewModel
import logging.Logger2

/**
 * First-run tip pointing at the templates list.
 *
 * The copy is the `Axon_Mobile_Templates_Onboard` message with its `{templates}` placeholder
 * ICU-formatted (through `ICUUtils.icuFormat`) with `Axon_Mobile_Templates_Highlight_Text`,
 * which is then highlighted inside the sentence.
 *
 * On first composition the tip is marked as shown in the current user's KV store, and
 * [onDismiss] is called after 5 seconds.
 *
 * @param onDismiss Called when the tip should be removed from composition.
 */
@Composable
fun TemplatesHereTip(modifier: Modifier = Modifier, onDismiss: () -> Unit) {
    // The view model comes from a composition local, and its currentUserVM may be null; in that
    // case the KV write is skipped, but the log and the dismiss timer still run.
    val rustViewModel = LocalRustViewModel.current
    // The bubble background and the tail both use this one color, so they match, at 85% opacity.
    val tipBg = colorResource(R.color.neutral_n00).copy(alpha = 0.85f)
    val textColor = colorResource(R.color.token_text_title)
    val highlightColor = colorResource(R.color.token_text_selected)
    val iconColor = colorResource(R.color.neutral_n600)
    val iconBg = colorResource(R.color.neutral_n00)
    val iconBorder = colorResource(R.color.token_line_l2default)
    val lineHeight = 20.sp

    // Keyed on Unit, so this runs once each time the tip enters composition. If the tip leaves
    // composition before the delay ends, the coroutine is cancelled and onDismiss is not called,
    // though the KV flag has already been written.
    LaunchedEffect(Unit) {
        // Mark the tip as shown for the current user.
        rustViewModel.currentUserVM?.getDefaultKvStore()?.use { kv ->
            kv.putBool("templates_here_tip_shown", true)
        }
        Logger2.info("TemplatesHereTip", "Templates here tip shown, saved to KV", null)

        // The tip stays visible for 5000 ms before asking to be dismissed.
        delay(5000L)
        onDismiss()
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
    ) {
        // A clickable with an empty handler and no indication takes taps on the bubble so they do
        // not reach what lies behind it, and it shows no ripple.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(14.dp))
                .background(tipBg)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { }
                .padding(all = 12.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The width is 64 dp because the rearmost tile starts at 40 dp and is 24 dp wide,
                // so the stack fits exactly.
                Box(modifier = Modifier.width(64.dp)) {
                    // Overlapping icon stack: offset + zIndex, later icons drawn on top.
                    IconContainer(
                        resId = HomeR.drawable.mino_icon_page_outlined,
                        tint = iconColor,
                        background = iconBg,
                        border = iconBorder,
                        modifier = Modifier.offset(x = 40.dp),
                    )
                    // The middle tile is shifted 20 dp and layered above the page tile.
                    IconContainer(
                        resId = HomeR.drawable.mino_icon_banana_outlined,
                        tint = iconColor,
                        background = iconBg,
                        border = iconBorder,
                        modifier = Modifier
                            .offset(x = 20.dp)
                            .zIndex(1f),
                    )
                    // This tile has no offset and the highest zIndex, so the leftmost tile is
                    // drawn on top of the other two.
                    IconContainer(
                        resId = HomeR.drawable.mino_icon_slides_outlined,
                        tint = iconColor,
                        background = iconBg,
                        border = iconBorder,
                        modifier = Modifier.zIndex(2f),
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                val context = LocalContext.current
                val template = stringResource(HomeR.string.Axon_Mobile_Templates_Onboard)
                val highlight = stringResource(HomeR.string.Axon_Mobile_Templates_Highlight_Text)
                // The {templates} argument is filled with the highlight text. The `!!` makes a
                // null result from icuFormat throw during composition.
                val sentence = ICUUtils.icuFormat(
                    context,
                    template,
                    "templates",
                    highlight,
                )!!

                // Highlight the feature name inside the formatted sentence; if it can't be
                // found, the sentence is shown plain.
                val startPos = sentence.indexOf(highlight)
                // For example, with sentence "Find templates here" and highlight "templates",
                // startPos is 5 and endPos is 14, leaving " here" as the suffix.
                val endPos = if (startPos >= 0) startPos + highlight.length else 0

                Text(
                    text = buildAnnotatedString {
                        // indexOf finds only the first occurrence, so only that one is styled.
                        if (startPos >= 0) {
                            // The prefix span is skipped when the highlight opens the sentence.
                            if (startPos > 0) {
                                withStyle(
                                    SpanStyle(color = textColor, fontWeight = FontWeight.Normal),
                                ) {
                                    append(sentence.substring(0, startPos))
                                }
                            }
                            withStyle(
                                SpanStyle(color = highlightColor, fontWeight = FontWeight.Medium),
                            ) {
                                append(highlight)
                            }
                            // The suffix span is skipped when the highlight ends the sentence.
                            if (endPos < sentence.length) {
                                withStyle(
                                    SpanStyle(color = textColor, fontWeight = FontWeight.Normal),
                                ) {
                                    append(sentence.substring(endPos))
                                }
                            }
                        } else {
                            // This fallback is used when the formatted text does not contain the
                            // highlight verbatim, for example if a translation alters it.
                            withStyle(
                                SpanStyle(color = textColor, fontWeight = FontWeight.Normal),
                            ) {
                                append(sentence)
                            }
                        }
                    },
                    fontSize = 16.sp,
                    lineHeight = lineHeight,
                )
            }
        }

        // Tail under the bubble.
        Box(
            modifier = Modifier
                .padding(start = 16.dp)
                .height(8.dp)
                .width(12.dp)
                .drawBehind {
                    // The triangle's top edge spans the full 12 dp width and its apex sits at the
                    // bottom center, so it points down from the bubble.
                    val path = Path().apply {
                        moveTo(0f, 0f)
                        lineTo(size.width, 0f)
                        lineTo(size.width / 2f, size.height)
                        close()
                    }
                    drawPath(path, color = tipBg)
                },
        )
    }
}

/**
 * Rounded 24dp icon tile with a 16dp icon, used in the tip's icon stack.
 */
@Composable
private fun IconContainer(
    resId: Int,
    tint: Color,
    background: Color,
    border: Color,
    modifier: Modifier = Modifier,
) {
    // The same radius is used for the clip shape, the border and the shadow, so all three outlines
    // line up.
    val cornerRadius = 8.dp
    val shape = RoundedCornerShape(cornerRadius)
    Box(
        modifier = modifier
            .size(24.dp)
            .drawBehind {
                // Soft shadow under the tile.
                val radius = cornerRadius.toPx()
                // This modifier comes before clip in the chain, so the shadow is not clipped: it
                // is the tile's own size shifted 1 dp down, showing as a thin band under the
                // bottom edge.
                drawRoundRect(
                    color = Color.Black.copy(alpha = 0.08f),
                    topLeft = Offset(0f, 1.dp.toPx()),
                    size = size,
                    cornerRadius = CornerRadius(radius, radius),
                )
            }
            .clip(shape)
            .background(background)
            .border(0.5.dp, border, shape),
        contentAlignment = Alignment.Center,
    ) {
        // The 16 dp icon is centered in the 24 dp tile, leaving 4 dp on each side. Its null
        // contentDescription marks it as decorative.
        Icon(
            painter = painterResource(resId),
            contentDescription = null,
            tint = tint,
            modifier = Modifier.size(16.dp),
        )
    }
}
