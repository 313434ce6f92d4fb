package io.mirozo.app.home.deeplink

import io.mirozo.app.home.monitor.HomeBusinessMonitor.CreatePageSourceType

/**
 * 设置创建任务页面输入文字
 *
 * @param text 文字内容
 * @param appendMode 如果有残留数据，是否追加到已有文字后面
 * @param sourceType 来源类型
 */
data class `DeeplinkAction$SetTaskInputText`(
    val text: String,
    val appendMode: Boolean = false,
    val sourceType: CreatePageSourceType = CreatePageSourceType.SYSTEM_SHARE
) : DeepLinkStability() {
    override fun toString(): String =
        "SetTaskInputText(text=$text, appendMode=$appendMode, sourceType=$sourceType)"
}
