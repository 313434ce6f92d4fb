/*
 * Handles a tap on a chat-page template entry. variant picks a matching click value and
 * PageCategory, the click is logged as an axon_mobile_chat_page_click event, and then onPick
 * receives the category.
 */
package io.mirozo.app.home.page.attachment

import io.mirozo.app.applogapi.AppLogEventSink
import io.mirozo.app.home.monitor.HomeBusinessMonitor.ChatPageClickType
import io.mirozo.app.home.page.data.PageCategory

/**
 * 聊天页模板入口的点击: 上报 axon_mobile_chat_page_click 埋点后回调对应的 PageCategory.
 * variant 决定取哪对 ClickType / PageCategory.
 */
class ChatTemplateClickAction(
    private val onPick: (PageCategory) -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Variants 0, 1 and 2 map to slides, doc and design, and every other value, including
        // negatives, maps to storybook.
        val (clickValue, category) = when (variant) {
            0 -> ChatPageClickType.SLIDES_TEMPLATE.value to PageCategory.SLIDES
            1 -> ChatPageClickType.DOC_TEMPLATE.value to PageCategory.DOC
            2 -> ChatPageClickType.DESIGN_TEMPLATE.value to PageCategory.DESIGN
            else -> ChatPageClickType.STORYBOOK_TEMPLATE.value to PageCategory.STORYBOOK
        }
        AppLogEventSink.onEvent(
            "axon_mobile_chat_page_click",
            mutableMapOf("click" to clickValue, "task_token" to ""),
        )
        onPick.invoke(category)
    }
}
