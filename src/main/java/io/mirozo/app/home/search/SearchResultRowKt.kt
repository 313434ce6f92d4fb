/*
 * Draws one search result as a tappable row: a 32dp type icon, then a column of title, summary and
 * metadata text. Title and summary are styled through SearchHighlighter.highlight with the indigo
 * colour and medium weight. The metadata line joins the owner and a relative time. Each text block
 * is emitted only when its data is present, so a result with none of them shows just the icon.
 * Taps go straight to the caller's onClick with no ripple.
 */
package io.mirozo.app.home.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.mirozo.app.home.R.drawable
import io.mirozo.app.home.R.string
import io.mirozo.app.home.conversation.util.TimeFormatUtils
import io.mirozo.app.home.recent.data.DocumentSubType
import io.mirozo.app.universedesign.R

/**
 * The caller's modifier comes first in the chain, before fillMaxWidth, clickable and padding, so
 * any padding it adds lies outside both the click area and the row's own 20dp/12dp padding.
 */
@Composable
fun SearchResultRow(
    modifier: Modifier = Modifier,
    item: SearchResultItem,
    onClick: () -> Unit
) {
    // 提前获取颜色
    val textPrimary = colorResource(R.color.token_text_title)
    val textSecondary = colorResource(R.color.token_text_caption)
    // The title and the summary share this colour for highlighting; the metadata line never uses
    // it.
    val highlightColor = colorResource(R.color.secondary_indigo_i500)
    val metaColor = colorResource(R.color.token_text_placeholder)

    //  - Row 布局：左图标（32dp）+ 右侧信息区
    //  - 点击无指示效果
    val interaction = remember { MutableInteractionSource() }
    // Top alignment keeps the icon level with the first text line when the summary wraps to two
    // lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interaction,
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 1. 左侧图标（32dp）
        Icon(
            painter = painterResource(
                // 对象与消息类型使用子类型图标，其余使用默认任务类图标
                if (item.isObjType || item.isMessageType)
                    DocumentSubType.fromValue(item.subType).iconRes
                else
                    drawable.icon_type_task
            ),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = Color.Unspecified
        )

        Spacer(Modifier.width(12.dp))

        // 2. 右侧信息区（weight(1f) 撑满剩余空间，允许左侧图标固定）
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 2.1 标题（单行，必要时省略）
            val titleText = item.title.orEmpty()
            // orEmpty turns a null title into "", so null and empty titles both skip this Text; a
            // summary below it still starts with its own 4dp spacer at the top of the column.
            if (titleText.isNotEmpty()) {
                Text(
                    text = SearchHighlighter.highlight(titleText, highlightColor, FontWeight.Medium),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }

            // 2.2 内容摘要（适当更小字号，最多两行）
            val summary = item.text
            if (!summary.isNullOrEmpty()) {
                // Each spacer sits inside its block's condition, so a gap appears only above a
                // block that is actually drawn.
                Spacer(Modifier.height(4.dp))
                Text(
                    text = SearchHighlighter.highlight(summary, highlightColor, FontWeight.Medium),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        color = textSecondary,
                        fontSize = 14.sp
                    )
                )
            }

            // 2.3 元信息（文档所有者 + 最近修改）
            val owner = item.ownerName
            // updateTime wins whenever it is non-null; createTime is used only as the fallback,
            // and with both null there is no time part.
            val timeSec = item.updateTime ?: item.createTime // 秒
            // Either part is enough to show the line; for example, an empty owner with only
            // createTime present gives a line holding just the relative time.
            if (!owner.isNullOrEmpty() || timeSec != null) {
                Spacer(Modifier.height(4.dp))
                // Read here because formatRelativeTime needs a Context to format the time.
                val context2 = LocalContext.current
                val ownerField = stringResource(string.Axon_Search_Owner_Field)
                // buildList collects only the parts that exist, so joinToString puts " | " only
                // between two parts: owner "A" plus a time gives "<field> A | <time>", while one
                // part alone has no separator.
                val sb = buildList<String> {
                    if (!owner.isNullOrEmpty()) add("$ownerField $owner")
                    // timeSec is in seconds, and multiplying by 1000 gives the milliseconds passed
                    // to formatRelativeTime.
                    if (timeSec != null) add(
                        TimeFormatUtils.formatRelativeTime(
                            context2, timeSec * 1000,
                            TimeFormatUtils.DisplayMode.SHORT
                        )
                    )
                }.joinToString(" | ")
                // The metadata stays plain: it has no highlighting, takes a single line and is cut
                // with an ellipsis.
                Text(
                    text = sb,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = metaColor,
                        fontSize = 14.sp
                    )
                )
            }
        }
    }
}
