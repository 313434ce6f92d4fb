/*
 * Renders a horizontally scrolling row of category pills and scrolls the selected pill toward the
 * middle of the row whenever the selection changes. TemplateCategoryTabs removes categories that
 * share a key, shares one LazyListState between the row and the scrolling effect, and draws each
 * entry with CategoryTab. The row does not store the selection. It reads selectedCategory from the
 * caller and sends taps back through onCategorySelected, so a tab is highlighted only once the
 * caller passes the new value in.
 */
package io.mirozo.app.home.task.templates.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.mirozo.app.home.task.templates.data.TemplateCategory
import io.mirozo.app.universedesign.R
import io.mirozo.app.home.R as HomeR

@Composable
fun TemplateCategoryTabs(
    modifier: Modifier = Modifier,
    categories: List<TemplateCategory>,
    selectedCategory: TemplateCategory?,
    onCategorySelected: (TemplateCategory) -> Unit,
) {
    val listState: LazyListState = rememberLazyListState()
    // Keeps the first category for each key and drops the rest, because LazyRow requires unique
    // item keys. The list is rebuilt only when the categories instance changes.
    val distinctCategories = remember(categories) { categories.distinctBy { it.key } }

    // Bring the selected tab towards the centre of the row
    LaunchedEffect(selectedCategory) {
        // A null selection scrolls to the first tab. indexOf compares with equals, not by key, so
        // a selection missing from the list gives -1 and nothing scrolls.
        val index = if (selectedCategory != null) distinctCategories.indexOf(selectedCategory) else 0
        if (index < 0) return@LaunchedEffect

        val viewportInfo = listState.layoutInfo
        val viewportWidth = viewportInfo.viewportSize.width

        // Uses the item's measured position when the item is already laid out, so the scroll
        // distance can be computed directly.
        val itemInfo = viewportInfo.visibleItemsInfo.find { it.index == index }
        if (itemInfo != null) {
            val itemOffset = itemInfo.offset
            val itemCenter = itemOffset + itemInfo.size / 2
            val viewportCenter = viewportWidth / 2
            // Example: offset 300 and size 100 give a centre at 350; in a 400 px viewport the
            // centre is 200, so the row scrolls 150 px forward.
            val scrollDelta = itemCenter - viewportCenter
            listState.animateScrollBy(scrollDelta.toFloat())
        } else {
            // The item is not laid out, so its size is unknown. The negative offset places the
            // item's start that many pixels after the viewport start; for a 400 px viewport that
            // is -(200 - 50) = -150.
            val scrollOffset = -(viewportWidth / 2 - 50)
            listState.animateScrollToItem(index, scrollOffset = scrollOffset)
        }
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(
            items = distinctCategories,
            key = { it.key },
        ) { category ->
            val isSelected = category == selectedCategory
            CategoryTab(
                category = category,
                selected = isSelected,
                onClick = { onCategorySelected(category) },
            )
        }
    }
}

@Composable
private fun CategoryTab(
    category: TemplateCategory,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(20.dp)
    val bgColor = if (selected) {
        colorResource(R.color.token_fill_primary)
    } else {
        // An unselected pill uses a 5% alpha tint over whatever is behind it, not an opaque fill.
        colorResource(R.color.neutral_n950).copy(alpha = 0.05f)
    }
    val textColor = if (selected) {
        colorResource(R.color.token_text_on_primary_body)
    } else {
        colorResource(R.color.token_text_caption)
    }

    // Passing indication = null turns off the press ripple. The remembered source keeps the same
    // instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .clip(shape)
            .background(bgColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 固定 My Templates 样式
        if (category.isMyTemplates) {
            // The icon is tinted with textColor, so it switches colour with the label when the
            // pill is selected.
            Image(
                painter = painterResource(HomeR.drawable.mino_icon_ailayout_outlined),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(textColor),
            )
            Spacer(Modifier.width(4.dp))
        }
        Text(
            text = category.text,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.W600 else FontWeight.W400,
        )
    }
}
