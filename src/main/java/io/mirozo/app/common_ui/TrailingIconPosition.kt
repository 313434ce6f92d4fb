package io.mirozo.app.common_ui

/**
 * 记录尾随图标的像素位置信息
 */
data class TrailingIconPosition(
    val xPx: Int,
    val lineTopPx: Int,
    val lineBottomPx: Int
)
