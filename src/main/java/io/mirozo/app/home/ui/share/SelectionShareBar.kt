/*
 * Draws a bottom-anchored share panel. It has a centered title with a close button, one wide
 * share-image button, a grey caption, and spacing for the system navigation bar. The selection
 * count only decides whether the button is enabled and how opaque its background is. Both taps go
 * straight to the caller's callbacks, and no state is kept here besides two remembered interaction
 * sources. The button outline comes from EllipticalRoundedCornerShape, built in pixels from the
 * current density.
 */
package io.mirozo.app.home.ui.share

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.commonui.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.universedesign.R

/**
 * The caller owns count and the callbacks, and this function only reads count on each
 * recomposition.
 */
@Composable
fun SelectionShareBar(
    modifier: Modifier = Modifier,
    count: Int,
    onShareLongImageClick: () -> Unit,
    onClose: () -> Unit,
) {
    // count 0 gives false, which disables the button and sets its background alpha to 0.4, while
    // count 3 gives true, which enables it with alpha 1.
    val selectedCount = count > 0
    val isDarkMode = isSystemInDarkTheme()
    val density = LocalDensity.current
    
    // Modifier order matters here: the shadow is drawn before the clip, so it can spill outside
    // the panel's bounds. The clip then rounds only the top two corners, and the padding sits
    // inside the background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawBehind {
                // 绘制向上的阴影
                val shadowColor = Color.Black.copy(alpha = 0.08f)
                
                // The negative offset moves the shadow 1dp upward so it shows above the top edge,
                // and it is blurred over 6dp.
                val y = (-1f).dp.toPx()
                val blur = 6f.dp.toPx()
                
                drawIntoCanvas { canvas: Canvas ->
                    val paint = Paint()
                    paint.asFrameworkPaint().apply {
                        // With a transparent fill, only the 8% black shadow layer is painted, and
                        // the rectangle itself stays invisible.
                        color = android.graphics.Color.TRANSPARENT
                        setShadowLayer(blur, 0f, y, shadowColor.toArgb())
                    }
                    
                    // 使用统一的圆角半径
                    val radius = 38.dp.toPx()
                    
                    // The rectangle spans the whole column with the same 38dp radius used by the
                    // clip, so the shadow follows the rounded top outline.
                    canvas.drawRoundRect(
                        0f,
                        0f,
                        size.width,
                        size.height,
                        radius,
                        radius,
                        paint
                    )
                }
            }
            .clip(RoundedCornerShape(topStart = 38.dp, topEnd = 38.dp))     // 使用指定的圆角半径
            .background(colorResource(id = R.color.token_bg_mobile_bg_overlay))
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(string.Axon_ChatShare_Share_Button),
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.token_text_title),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.Normal,
                )
            )
            
            
            // With indication set to null, a tap on the close button shows no ripple or other
            // press feedback.
            val closeInteractionSource = remember { MutableInteractionSource() }
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = closeInteractionSource,
                        indication = null,
                        onClick = onClose
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = drawable.mino_icon_close_outlined),
                    contentDescription = "Close",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.token_icon_n1)
                )
            }
        }
        
        Spacer(modifier = Modifier.height(14.dp))
        
        
        // 按钮 - 使用 border
        val buttonCornerShape = with(density) {
            // The shape takes pixels, so dp is converted first. At density 2, the radii become
            // 32px horizontally and 24px vertically.
            EllipticalRoundedCornerShape(
                radiusX = 16.dp.toPx(),
                radiusY = 12.dp.toPx()
            )
        }
        // copy sets alpha outright, so any alpha in the base color is replaced by 1 or 0.4. For
        // example, the dark-mode color's own 0x80 alpha does not survive.
        val buttonBackgroundColor = if (isDarkMode) {
            Color(0x80373535)
        } else {
            colorResource(id = R.color.token_bg_mobile_bg_component)
        }.let { baseColor ->
            baseColor.copy(alpha = if (selectedCount) 1f else 0.4f)
        }
        
        val shareLongImageInteractionSource = remember { MutableInteractionSource() }
        // Padding comes before the clip and background, so the button is inset 4dp from the panel.
        // The border uses the same elliptical shape as the clip. The start padding comes after
        // clickable, so the whole 48dp row, padding included, takes taps. When count is 0 the
        // click is disabled, so onShareLongImageClick cannot fire.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp)
                .height(48.dp)
                .clip(buttonCornerShape)
                .background(buttonBackgroundColor)
                .border(
                    width = 0.5.dp,
                    color = colorResource(id = R.color.neutral_n950).copy(alpha = 10f / 100f),
                    shape = buttonCornerShape
                )
                .clickable(
                    interactionSource = shareLongImageInteractionSource,
                    indication = null,
                    enabled = selectedCount,
                    onClick = onShareLongImageClick
                )
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon and label start 16dp from the button's left edge and are separated by a
            // 16dp gap.
            Icon(
                painter = painterResource(id = drawable.mino_icon_share_outlined),
                contentDescription = "Share",
                modifier = Modifier.size(20.dp),
                tint = colorResource(R.color.token_icon_n1)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(string.Axon_ChatShare_ShareImage_Button),
                color = colorResource(id = R.color.token_text_body),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                )
            )
        }
        
        Spacer(modifier = Modifier.height(8.dp))
        
        // The caption is inset by the same 4dp as the button, so its left edge lines up with the
        // button's edge.
        Text(
            text = stringResource(string.Axon_ChatShare_ShareImageMakePublic_Desc),
            modifier = Modifier.padding(horizontal = 4.dp),
            color = colorResource(id = R.color.token_text_placeholder),
            style = TextStyle(
                fontSize = 12.sp,
                lineHeight = 16.sp,
                fontWeight = FontWeight.Normal,
            )
        )
        
        Spacer(modifier = Modifier.height(0.dp))
        
        // This empty Box takes a height equal to the navigation bar inset. That keeps the content
        // above the system bar while the panel background extends beneath it.
        Box(
            modifier = Modifier.navigationBarsPadding()
        )
    }
}
