package io.mirozo.app.home.longconversation.viewmodel

/**
 * NONE is the default in LongConversationUiState, and only one activity is held at a time.
 */
enum class ToolActivity {
    NONE,       // 无工具活动
    SEARCHING,  // 搜索中
    BROWSING    // 浏览中
}
