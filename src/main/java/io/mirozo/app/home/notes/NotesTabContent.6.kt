package io.mirozo.app.home.notes

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.universedesign.R

/**
 * Onboarding action card with a title, a caption and an optional image at the bottom.
 *
 * Shadow and border are drawn with a manual Canvas. The border is always 0.5 dp; its color
 * depends on the system dark theme (l1 in dark, l2default in light).
 *
 * Default: shadow blur 14 dp, offset (4 dp, 8 dp), alpha 0.04.
 * Highlighted: shadow blur 20 dp, offset (8 dp, 12 dp), alpha 0.06.
 */
@Composable
private fun OnboardingActionCard(
    modifier: Modifier = Modifier,
    title: String,
    caption: String,
    highlighted: Boolean = true,
    @DrawableRes imageRes: Int? = null,
    onClick: () -> Unit,
) {
    // The same 16 dp radius is repeated in both draw blocks; change all three together.
    val cardShape = RoundedCornerShape(16.dp)
    val isDark = isSystemInDarkTheme()
    // Picked at composition time and captured by the border's drawBehind, so a theme switch
    // redraws it through recomposition.
    val strokeColor = colorResource(
        if (isDark) R.color.token_line_l1 else R.color.token_line_l2default,
    )
    val bgColor = colorResource(R.color.token_bg_mobile_bg_surface_overlay)
    // Highlighted cards get a larger, darker shadow (8/12/20 dp at 0.06 against 4/8/14 dp at
    // 0.04).
    val shadowOffsetX = if (highlighted) 8.dp else 4.dp
    val shadowOffsetY = if (highlighted) 12.dp else 8.dp
    val shadowBlur = if (highlighted) 20.dp else 14.dp
    val shadowAlpha = if (highlighted) 0.06f else 0.04f

    Box(
        modifier = modifier
            .width(160.dp)
            .height(196.dp)
            .drawBehind {
                // This runs before the clip below, so the shadow can spread past the card bounds;
                // moving it after the clip would cut the shadow off.
                val canvas = drawContext.canvas
                val paint = Paint()
                paint.asFrameworkPaint().apply {
                    // A transparent fill leaves only the shadow layer visible; the card face comes
                    // from the background drawn after it.
                    color = android.graphics.Color.TRANSPARENT
                    setShadowLayer(
                        shadowBlur.toPx(),
                        shadowOffsetX.toPx(),
                        shadowOffsetY.toPx(),
                        Color.Black.copy(alpha = shadowAlpha).toArgb(),
                    )
                }
                canvas.drawRoundRect(
                    left = 0f,
                    top = 0f,
                    right = size.width,
                    bottom = size.height,
                    radiusX = 16.dp.toPx(),
                    radiusY = 16.dp.toPx(),
                    paint = paint,
                )
            }
            .clip(cardShape)
            .background(bgColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Card image at bottom
        if (imageRes != null) {
            // Drawn before the Column, so the title and caption sit on top of the image.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
        }

        // Text content at top-left
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                color = colorResource(R.color.token_text_title),
                lineHeight = 24.sp,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = caption,
                fontSize = 13.sp,
                fontWeight = FontWeight.W400,
                color = colorResource(R.color.token_text_caption),
                lineHeight = 18.sp,
            )
        }

        // Border — drawn last, on top of image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawBehind {
                    // Manual stroke
                    val strokeWidth = 0.5.dp.toPx()
                    val canvas = drawContext.canvas
                    // A new framework Paint is created on every draw pass.
                    val paint = android.graphics.Paint().apply {
                        style = android.graphics.Paint.Style.STROKE
                        this.strokeWidth = strokeWidth
                        color = strokeColor.toArgb()
                        isAntiAlias = true
                    }
                    // Insetting by half the stroke width keeps the whole stroke inside the bounds,
                    // which the parent clip would otherwise cut in half. At 2x density the stroke
                    // is 1 px and the inset is 0.5 px.
                    val inset = strokeWidth / 2f
                    // The 16 dp radius must match cardShape and the shadow rect, or the border
                    // corners will not line up with the clipped background.
                    canvas.nativeCanvas.drawRoundRect(
                        inset,
                        inset,
                        size.width - inset,
                        size.height - inset,
                        16.dp.toPx(),
                        16.dp.toPx(),
                        paint,
                    )
                },
        )
    }
}
