package io.mirozo.app.home.deeplink

import io.mirozo.app.home.recent.RecentTab

/**
 * 切换到指定Tab
 *
 * @param tab 要切换到的Tab类型
 */
data class `DeeplinkAction$SwitchToTab`(
    val tab: RecentTab
) : DeepLinkStability() {
    override fun toString(): String = "SwitchToTab(tab=$tab)"
}
