/*
 * GradientTextButton draws a 40dp pill-shaped button in one of three states (disabled, primary or
 * secondary) and picks a matching text color. It then puts an optional icon and the text in a
 * centered Row inside a clickable Box. Disabled is checked first, both for the text color and for
 * the background, so isPrimary, accentColor and contentColor have no effect while enabled is
 * false. Only the enabled secondary state draws extra layers: a shadow from drawShadow, a border,
 * a clip and a radial fill from drawGradientBackground.
 */
package io.mirozo.app.common_ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.universedesign.R

/**
 * 带渐变背景和图标的文本按钮组件
 *
 * @param modifier 修饰符
 * @param text 按钮文本
 * @param fontSize 文本字体大小，默认为 14.sp
 * @param isPrimary 是否为主要按钮（true 时显示单色背景，false 时显示渐变背景）
 * @param enabled 是否启用按钮
 * @param accentColor 主要按钮的强调色（仅在 isPrimary = true 时生效），默认为 secondary_indigo_i500
 * @param contentColor 主要按钮的字体颜色（仅在 isPrimary = true 时生效），默认为白色
 * @param iconRes 图标资源ID（可选）
 * @param horizontalPadding 水平padding（dp）
 * @param onClick 点击事件回调
 */
@Composable
fun GradientTextButton(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: androidx.compose.ui.unit.TextUnit? = null,
    isPrimary: Boolean = false,
    enabled: Boolean = true,
    allowClickWhenDisabled: Boolean = false,
    accentColor: Color? = null,
    contentColor: Color? = null,
    iconRes: Int? = null,
    horizontalPadding: Dp = 14.dp,
    shadowAlpha: Float = 1f,
    onClick: () -> Unit,
) {
    // Secondary 按钮渐变色彩定义
    val gradientCyan = colorResource(R.color.neutral_n150)          // 0%
    val gradientBlue = colorResource(R.color.neutral_n100)          // 19.45%
    val gradientPurple = colorResource(R.color.neutral_n200)        // 100%
    // The border color is used only by the enabled secondary state.
    val gradientBorder = colorResource(R.color.token_bg_mobile_bg_component)

    // Primary 按钮颜色定义
    val primaryBackgroundColor = accentColor ?: colorResource(R.color.secondary_indigo_i500)
    val captionTextColor = colorResource(R.color.token_text_caption)
    // Both disabled colors apply to primary and secondary buttons alike.
    val primaryDisabledBackgroundColor = colorResource(R.color.neutral_n200)
    val primaryDisabledTextColor = colorResource(R.color.neutral_n50)

    // 文本颜色
    val textColor = when {
        // Branch order decides precedence; for example, isPrimary = true with enabled = false
        // still yields neutral_n50 text, not contentColor.
        !enabled -> primaryDisabledTextColor
        isPrimary -> contentColor ?: Color.White
        else -> captionTextColor
    }

    // A 99dp corner radius is larger than half of the 40dp height, and the shape caps it at half,
    // so both ends are fully round.
    val buttonModifier = modifier
        .height(40.dp)
        .then(
            when {
                // 禁用状态 - 使用纯色背景（与主要按钮样式一致）
                !enabled -> {
                    Modifier.background(
                        color = primaryDisabledBackgroundColor,
                        shape = RoundedCornerShape(99.dp)
                    )
                }
                // 启用状态 - 主要按钮使用纯色背景
                isPrimary -> {
                    Modifier.background(
                        color = primaryBackgroundColor,
                        shape = androidx.compose.foundation.shape.RoundedCornerShape(99.dp)
                    )
                }
                // 启用状态 - Secondary 按钮使用渐变背景和阴影
                else -> {
                    // The shadow drawBehind sits before clip, so its blur can spread past the pill
                    // edge. The gradient is added after clip, so it stays inside the rounded
                    // shape.
                    val clickableModifier = Modifier
                        .drawBehind {
                            drawShadow(shadowAlpha, this)
                        }
                        .border(
                            width = 1.dp,
                            color = gradientBorder,
                            shape = RoundedCornerShape(99.dp)
                        )
                        .clip(RoundedCornerShape(99.dp))

                    clickableModifier.drawBehind {
                        drawGradientBackground(gradientCyan, gradientBlue, gradientPurple, this)
                    }
                }
            }
        )

    // With indication set to null there is no ripple or pressed effect. The remembered source
    // keeps one instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Clicks are accepted when enabled or allowClickWhenDisabled is true, so a button styled as
    // disabled can still call onClick.
    androidx.compose.foundation.layout.Box(
        modifier = buttonModifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled || allowClickWhenDisabled,
            onClick = onClick
        ),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.padding(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 图标（如果提供）
            if (iconRes != null) {
                // The icon takes the same tint as the text, so it follows the state colors.
                androidx.compose.material3.Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null, // 图标装饰性元素
                    modifier = Modifier.size(20.dp),
                    tint = textColor
                )
                // The 4dp gap appears only together with an icon.
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.width(4.dp))
            }
            androidx.compose.material3.Text(
                text = text,
                color = textColor,
                fontSize = fontSize ?: 14.sp,
                fontWeight = FontWeight.W400
            )
        }
    }
}

/**
 * 绘制阴影
 */
private fun drawShadow(shadowAlpha: Float, scope: DrawScope) = scope.apply {
    // shadowAlpha scales the 0.12 base alpha; for example, 0.5 gives 0.06, and 0 gives an
    // invisible shadow.
    val shadowColor = Color.Black.copy(alpha = 0.12f * shadowAlpha)
    // 12dp 模糊半径，2dp Y轴偏移
    val blurRadius = 12.dp.toPx()
    val offsetY = 2.dp.toPx()

    // The paint's own color is transparent, so only its shadow layer shows. The 20dp corner radius
    // equals half the 40dp height, which makes the shadow match the pill outline.
    val paint = Paint()
    val frameworkPaint = paint.asFrameworkPaint()
    frameworkPaint.color = android.graphics.Color.TRANSPARENT
    frameworkPaint.setShadowLayer(blurRadius, 0f, offsetY, shadowColor.toArgb())

    // 绘制支持圆角的阴影
    drawContext.canvas.drawRoundRect(
        left = 0f,
        top = 0f,
        right = size.width,
        bottom = size.height,
        radiusX = 20.dp.toPx(),
        radiusY = 20.dp.toPx(),
        paint = paint
    )
}

/**
 * The center lies outside the bottom-right corner at (1.5w, 1.5h), with radius 3w. For a 100×40
 * button, the center is (150, 60) and the radius is 300. The nearest corner (100, 40) is about
 * 54px away, a fraction of 0.18. The far corner (0, 0) is about 162px away, a fraction of 0.54.
 * The visible area therefore spans roughly 0.18 to 0.54 of the gradient, mostly the blend from the
 * 19.45% stop toward the last color.
 */
private fun drawGradientBackground(
    gradientCyan: Color,
    gradientBlue: Color,
    gradientPurple: Color,
    scope: DrawScope
) = scope.apply {
    // Without an explicit size, drawRect fills the whole draw area, which the earlier clip has
    // already rounded.
    drawRect(
        brush = Brush.radialGradient(
            colorStops = arrayOf(
                0f to gradientCyan,        // 0%
                0.1945f to gradientBlue,    // 19.45%
                1f to gradientPurple        // 100%
            ),
            center = Offset(size.width * 1.5f, size.height * 1.5f),
            radius = size.width * 3f
        )
    )
}
