package io.mirozo.app.assistant.ui.chat

/**
 * 会话信息
 *
 * @param id 会话 ID
 * @param name 会话名称
 * @param displayPrefix 显示前缀
 */
data class SessionInfo(
    val id: String,
    val name: String,
    val displayPrefix: String,
    @androidx.annotation.DrawableRes val iconRes: Int? = null,
)
