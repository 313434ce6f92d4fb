/*
 * Draws a fixed 76 by 40 dp pill holding two tinted icons, each with its own click handler,
 * enabled flag and content description, defaulting to share and more icons. The Row's modifier
 * chain applies in order: a shadow drawn on the unclipped bounds, a 1 dp border in the component
 * background color, a clip to 20 dp corners, then a radial gradient fill inside that clip. Both
 * icons share one size and tint and are spaced evenly.
 */
package io.mirozo.app.common_ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.mirozo.app.commonui.R
import io.mirozo.app.universedesign.R as DesignR

@Composable
fun GradientDoubleIconButton(
    modifier: Modifier = Modifier,
    painter0: Painter = painterResource(R.drawable.mino_icon_share_outlined),
    painter1: Painter = painterResource(R.drawable.mino_icon_more_outlined),
    iconSize: Dp = 20.dp,
    onClick0: () -> Unit = {},
    onClick1: () -> Unit = {},
    contentDescription0: String = "Share",
    contentDescription1: String = "More",
    tint: Color = colorResource(DesignR.color.neutral_n600),
    enable0: Boolean = true,
    enable1: Boolean = true
) {
    // These three neutral shades become the gradient stops, while buttonBg only colors the border.
    val start = colorResource(DesignR.color.neutral_n150)
    val center = colorResource(DesignR.color.neutral_n100)
    val end = colorResource(DesignR.color.neutral_n200)
    val buttonBg = colorResource(DesignR.color.token_bg_mobile_bg_component)

    Row(
        modifier = modifier
            .size(76.dp, 40.dp)
            .drawBehind {
                // Soft drop shadow under the pill shape
                val shadowColor = Color.Black.copy(alpha = 0.12f)
                // The shadow falls 2 dp down with a 12 dp blur and no horizontal offset.
                val offsetY = 2.dp.toPx()
                val blurRadius = 12.dp.toPx()
                val canvas = drawContext.canvas
                val paint = Paint()
                paint.asFrameworkPaint().apply {
                    // A fill color of 0 is fully transparent, so only the shadow layer set below
                    // shows, not the shape itself.
                    color = 0
                    setShadowLayer(blurRadius, 0f, offsetY, shadowColor.toArgb())
                }
                // The corner radius is half the height, 20 dp at 40 dp tall, which matches the
                // later RoundedCornerShape. This pass comes before the clip, so the clip does not
                // apply to it.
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
            .border(1.dp, buttonBg, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .drawBehind {
                // The gradient center sits past the bottom-right corner at (114, 60) dp, with
                // radius 3 × 76 = 228 dp. The bottom-right corner is about 43 dp away, a fraction
                // near 0.19, so it takes roughly the center color. The top-left corner is about
                // 129 dp away, a fraction near 0.57, so it blends toward the end color.
                drawRect(
                    brush = Brush.radialGradient(
                        colorStops = arrayOf(
                            0f to start,
                            0.1945f to center,
                            1f to end
                        ),
                        center = Offset(size.width * 1.5f, size.height * 1.5f),
                        radius = maxOf(size.width, size.height) * 3f
                    )
                )
            },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // indication = null removes any press feedback, and each icon remembers its own
        // interaction source. When enable0 is false, taps are ignored but the icon still draws.
        Icon(
            painter = painter0,
            contentDescription = contentDescription0,
            modifier = Modifier
                .size(iconSize)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enable0,
                    onClick = { onClick0() }
                ),
            tint = tint,
        )

        // The second icon mirrors the first, using the painter1, onClick1 and enable1 inputs.
        Icon(
            painter = painter1,
            contentDescription = contentDescription1,
            modifier = Modifier
                .size(iconSize)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enable1,
                    onClick = { onClick1() }
                ),
            tint = tint,
        )
    }
}
