package io.mirozo.app.home.page

/**
 * Copy button state
 * 复制按钮状态
 */
enum class CopyButtonState { COPY, COPIED }
