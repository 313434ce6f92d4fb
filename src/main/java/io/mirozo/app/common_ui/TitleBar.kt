/*
 * Draws a fixed-height top bar with a back button at the start, an optional centred title and
 * subtitle, and optional trailing content at the end. The layout is one Row holding three Boxes:
 * the two side boxes are at least 48dp wide, and the middle box takes whatever width is left.
 * Because of that split, the title stays centred across the whole bar only while both side boxes
 * have the same width. The caller wires in behaviour through onBackClick, onTrailingClick and the
 * trailingContent slot.
 */
package io.mirozo.app.common_ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.commonui.R

/**
 * onBackClick has no default, so every caller must supply a back action. The other behaviour
 * parameters are optional and add nothing when left null.
 */
@Composable
fun TitleBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    onBackClick: () -> Unit,
    @DrawableRes backIconRes: Int = R.drawable.mino_icon_back_outlined,
    onTrailingClick: (() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null
) {
    // Worked example on a 360dp-wide screen: 22dp of padding on each side leaves 316dp, and the
    // two 48dp side boxes leave 220dp for the title area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = 22.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左侧：返回按钮
        Box(
            modifier = Modifier.widthIn(min = 48.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // This 40dp button fits inside its 48dp box, so the left side stays at exactly 48dp.
            GradientIconButton(
                icon = painterResource(id = backIconRes),
                onClick = onBackClick,
                contentDescription = "Back",
                iconSize = 20.dp,
                buttonSize = 40.dp
            )
        }

        // 中间：标题与副标题（两者均为 null 时不显示）
        Box(
            modifier = Modifier
                .weight(1f)
                .then(
                    if (onTrailingClick != null) {
                        // 无点击涟漪效果
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onTrailingClick
                        )
                    } else {
                        // Without a click action, the centre box gets the empty Modifier, which
                        // adds nothing to weight(1f).
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // If both texts are null, the centre box is still laid out empty and keeps its weight,
            // so the trailing box stays at the end.
            if (title != null || subtitle != null) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The title and subtitle are shown independently, so either one can appear
                    // alone.
                    if (title != null) {
                        Text(
                            text = title,
                            color = colorResource(id = io.mirozo.app.universedesign.R.color.token_text_title),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis, // 超出显示省略号
                            maxLines = 1 // 限制单行
                        )
                    }
                    // Ellipsis with one line keeps the subtitle from adding height to the 60dp
                    // bar.
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = colorResource(id = io.mirozo.app.universedesign.R.color.token_text_placeholder),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis, // 超出显示省略号
                            maxLines = 1 // 限制单行
                        )
                    }
                }
            }
        }

        // 右侧：尾随元素
        Box(
            modifier = Modifier.widthIn(min = 48.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // Trailing content wider than 48dp widens the right box. For example, 80dp of content
            // shifts the title's centre 16dp toward the start.
            if (trailingContent != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Passing this hands the lambda the inner Row's scope, so any weight or align
                    // it uses applies inside the trailing box.
                    trailingContent(this)
                }
            }
        }
    }
}
