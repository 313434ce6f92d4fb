/*
 * Provides two pill-shaped icon buttons for Compose. GradientIconButton chains modifiers in a
 * fixed order: a minimum width equal to the height, a fixed height, a soft shadow drawn by
 * drawShadow, a 1dp border, a clip to fully rounded ends, and then a radial fill drawn by
 * drawGradientBackground. Its content is an icon with optional text, both in one tint.
 * SolidIconButton is a fixed-size box with a single background color. Both buttons pass a null
 * indication, so a press shows no ripple, and enabled=false blocks clicks without changing how the
 * button looks.
 */
package io.mirozo.app.common_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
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
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.universedesign.R

@Composable
fun GradientIconButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    text: String? = null,
    iconSize: Dp = 20.dp,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    height: Dp = 48.dp,
    onClick: () -> Unit,
    contentDescription: String? = null,
    tint: Color = colorResource(io.mirozo.app.universedesign.R.color.token_icon_n2),
    enabled : Boolean = true,
    buttonSize: Dp? = null,
) {
    // buttonSize, when given, is the button's height in place of height.
    val height = buttonSize ?: height
    // The three neutral colors become the gradient's stops in drawGradientBackground, while the
    // border uses a separate component background token.
    val colorStart   = colorResource(io.mirozo.app.universedesign.R.color.neutral_n150)
    val colorMid     = colorResource(io.mirozo.app.universedesign.R.color.neutral_n100)
    val colorEnd     = colorResource(io.mirozo.app.universedesign.R.color.neutral_n200)
    val borderColor = colorResource(io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_component)
    // Order matters here: the shadow drawBehind comes before clip, so its blur and y offset can
    // spread outside the pill. The gradient drawBehind comes after clip, so it stays inside the
    // rounded shape. A radius of height / 2 gives semicircular ends, for example 24dp for a 48dp
    // button.
    val mainModifier = modifier
        .widthIn(min = height)           // wraps content, but never smaller than `height`
        .height(height)
        .drawBehind { drawShadow(this) }
        .border(
            width = 1.dp,
            color = borderColor,
            shape = RoundedCornerShape(height / 2)
        )
        .clip(RoundedCornerShape(height / 2))
        .drawBehind { drawGradientBackground(colorStart,colorMid,colorEnd,this) }
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = mainModifier
            .clickable(interactionSource = interactionSource, indication = null,enabled=enabled,onClick = onClick)
            .padding(horizontal = if (text != null) 16.dp else 0.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment     = Alignment.CenterVertically
        ) {
            Icon(
                painter            = icon,
                contentDescription = contentDescription,
                modifier           = Modifier.size(iconSize),
                tint               = tint
            )
            if (text != null) {
                // The text reuses the icon's tint so both parts share one color.
                Text(text       = text, color      = tint, fontSize   = fontSize,
                    fontWeight = fontWeight)
            }
        }
    }
}


@Composable
fun SolidIconButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    onClick: () -> Unit,
    width:Dp =48.dp,
    height:Dp= 48.dp,
    backgroundColor:Color = colorResource(R.color.neutral_n950),
    tint:Color= colorResource(R.color.neutral_n00),
    iconSize : Dp = 24.dp,
    contentDescription: String? = null,
    enabled : Boolean = true
){
    val interactionSource = remember { MutableInteractionSource() }
    // RoundedCornerShape clamps each corner to half the smaller side, so 99.dp gives fully rounded
    // ends whenever the smaller side is 198dp or less. The default 48 × 48 becomes a circle.
    Box(
        modifier = modifier.size(width, height)
            .background(backgroundColor, RoundedCornerShape(99.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled =enabled,
                onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            modifier = Modifier.size(iconSize),
            painter            = icon,
            contentDescription = contentDescription,
            tint = tint
        )
    }

}

//dip 기반 shadow, blur, y 오프셋
private fun drawShadow(scope: DrawScope) {
    // The shadow is black at 12% alpha.
    val shadowColor = Color.Black.copy(alpha = .12f)
    val offsetY = with(scope) { 2.dp.toPx() }   // shadow y offset
    val blurRadius = with(scope) { 12.dp.toPx() } // shadow blur radius
    // The shadow goes through the framework Paint because setShadowLayer is a framework paint
    // feature. The paint color is transparent, so only the shadow is visible and not the rectangle
    // that casts it.
    scope.drawContext.canvas.apply {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = Color.Transparent.toArgb()
        frameworkPaint.setShadowLayer(
            blurRadius,          // blur (px)
            0f,                  // dx
            offsetY,             // dy
            shadowColor.toArgb()
        )
        // This rectangle uses the same height / 2 corner radius as the border and clip, so the
        // shadow follows the pill's outline.
        drawRoundRect(
            left = 0f,
            top = 0f,
            right = scope.size.width,
            bottom = scope.size.height,
            radiusX = scope.size.height / 2f,
            radiusY = scope.size.height / 2f,
            paint = paint
        )
    }
}

// Radial gradient centered beyond the bottom-right corner, radius three times the width.
private fun drawGradientBackground(colorStart:Color,colorMid:Color,colorEnd :Color,scope: DrawScope){
   val width = scope.size.width
    val  height= scope.size.height
    // For a 200 × 48 px button, the center is (300, 72) and the radius is 600. The bottom-right
    // corner lies about 103 px from the center, a fraction of about 0.17. The top-left corner lies
    // about 309 px away, about 0.51. The visible area therefore starts just before the 0.1945 stop
    // and mostly blends from colorMid toward colorEnd.
    val gradient = Brush.radialGradient(
        colorStops = arrayOf(
            0.0f to colorStart,   // 0 %
            0.1945f to colorMid,  // 19.45 %
            1.0f to colorEnd      // 100 %
        ),
        center = Offset(width * 1.5f, height * 1.5f),
        radius = width * 3.0f
    )
    // drawRect fills the whole draw area, and the earlier clip trims it to the pill shape.
    scope.drawRect(brush = gradient)
}
