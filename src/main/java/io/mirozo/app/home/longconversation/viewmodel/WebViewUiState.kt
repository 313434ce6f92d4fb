package io.mirozo.app.home.longconversation.viewmodel

/**
 * WebView UI 状态
 * 对应 LongConversationUiState 中的 WebView 字段
 */
data class WebViewUiState(
    val isVisible: Boolean = false,  // WebView 是否显示
    val url: String = ""             // WebView 当前加载的 URL
)
