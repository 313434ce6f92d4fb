/*
 * Handles a category tab tap by logging a monitoring event with the template subtype and category
 * key, then looking up the category's position in the current UI state and animating the pager to
 * that page inside the given coroutine scope.
 */
package io.mirozo.app.home.task.templates

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import app.home.events.HomeMonitorEvents
import io.mirozo.app.home.monitor.HomeBusinessMonitor.TemplateListClickType
import io.mirozo.app.home.task.templates.data.TemplateCategory
import io.mirozo.app.home.task.templates.data.TemplateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 分类 Tab 点击处理回调
 */
class CategoryTabClickHandler(
    val templateType: TemplateType,
    val scope: CoroutineScope,
    val uiState: State<TemplateUiState>,
    val pagerState: PagerState
) : (TemplateCategory) -> Unit {

    /**
     * The event is logged before the lookup, so taps on categories missing from the list are still
     * recorded.
     */
    override fun invoke(category: TemplateCategory) {
        // 监控：分类 Tab 点击
        HomeMonitorEvents.trackTemplateListClick(
            click = TemplateListClickType.CATEGORY_TAB,
            templateType = templateType.templateSubType.value,
            categoryKey = category.key
        )
        // The list is read at tap time, and lookup uses equality; the third category gives page 2.
        val categoryIndex = uiState.value.categories.indexOf(category)

        // indexOf returns -1 for an absent category, so no scroll happens then.
        if (categoryIndex >= 0) {
            // 切换到所选分类对应的页面
            scope.launch {
                // animateScrollToPage suspends, which is why it runs in a launched coroutine.
                pagerState.animateScrollToPage(categoryIndex)
            }
        }
    }
}
