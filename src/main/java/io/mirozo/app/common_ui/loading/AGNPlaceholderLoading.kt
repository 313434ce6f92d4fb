/*
 * Draws a full-screen loading placeholder: a logo image centred above a row of caption-coloured
 * text, optionally followed by an animated dots indicator. AGNPlaceholderLoading builds the whole
 * layout from its parameters, reading the default text, background and text colours from resources
 * during composition. FullScreenPlaceholderLoading is a thin wrapper that exposes only the
 * modifier and text, so every other setting keeps its default.
 */
package io.mirozo.app.common_ui.loading

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.commonui.R

/**
 * Placeholder Loading - 通用的"Mino + 加载文字 + 动效"组件
 *
 * 用法：
 * ```
 * // 全屏加载
 * AGNPlaceholderLoading()
 *
 * // 自定义图标大小和文字
 * AGNPlaceholderLoading(
 *     iconSize = 120.dp,
 *     text = "正在同步数据"
 * )
 * ```
 *
 * @param modifier 外层容器的 Modifier
 * @param iconSize Mino图标的尺寸，默认100.dp
 * @param text 加载文字，默认为通用加载文案
 * @param showDots 是否显示加载点动画，默认true
 * @param style 文字样式
 * @param backgroundColor 背景色，默认使用Universe Design背景色
 */
@Composable
fun AGNPlaceholderLoading(
    modifier: Modifier = Modifier,
    iconSize: Dp = 100.dp,
    text: String = stringResource(R.string.Axon_Common_LoadingNoEllipsis_Empty),
    showDots: Boolean = true,
    style: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    ),
    backgroundColor: Color = colorResource(id = io.mirozo.app.universedesign.R.color.token_bg_mobile_bg_base)
) {
    // The caller's modifier comes first in the chain, so anything it adds (for example padding) is
    // applied before fillMaxSize and the background, which then paint only the remaining area.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The Box's contentAlignment centres this column on screen, and horizontalAlignment
        // centres the icon and the text row against each other.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Mino 图标
            Image(
                painter = painterResource(id = R.drawable.mino_icon_logo),
                contentDescription = null, // 装饰性图片，不需要读屏
                modifier = Modifier.size(iconSize)
            )

            // The gap stays at 16.dp whatever iconSize is, so a 120.dp icon still sits 16.dp above
            // the text.
            Spacer(modifier = Modifier.height(16.dp))

            // 加载文字和动画
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The caption colour is passed as an explicit color argument, which takes
                // precedence over any colour set in style.
                Text(
                    text = text,
                    color = colorResource(id = io.mirozo.app.universedesign.R.color.token_text_caption),
                    style = style
                )

                // With showDots false, both the 4.dp spacer and the dots are dropped, so the text
                // ends the row with no trailing gap.
                if (showDots) {
                    Spacer(modifier = Modifier.width(4.dp))
                    // 复用现有的 LoadingDotsAnimation
                    LoadingDotsAnimation(
                        dotSize = 4.dp,
                        dotSpacing = 4.dp,
                        dotColor = colorResource(id = io.mirozo.app.universedesign.R.color.token_text_caption),
                        bounceHeight = 4.dp
                    )
                }
            }
        }
    }
}

/**
 * 便捷函数：创建全屏加载页面
 *
 * 用法：
 * ```
 * @Composable
 * fun MyScreen() {
 *     var isLoading by remember { mutableStateOf(true) }
 *
 *     if (isLoading) {
 *         FullScreenPlaceholderLoading(text = "加载中")
 *     } else {
 *         // 正常内容
 *     }
 * }
 * ```
 */
@Composable
fun FullScreenPlaceholderLoading(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.Axon_Common_LoadingNoEllipsis_Empty)
) {
    // Only modifier and text are forwarded, so the icon is 100.dp, the dots are shown, the text
    // uses the 14.sp normal style and the background is the base token colour.
    AGNPlaceholderLoading(
        modifier = modifier,
        text = text
    )
}
