package io.mirozo.app.home.deeplink

/**
 * 打开页面（分享的页面）
 *
 * @param token 页面token
 * @param url 页面URL（可选）
 * @param isReadOnly 是否只读模式
 */
data class `DeeplinkAction$OpenPage`(
    val token: String,
    val url: String?,
    val isReadOnly: Boolean = false
) : DeepLinkStability() {
    override fun toString(): String = "OpenPage(token=$token, url=$url, isReadOnly=$isReadOnly)"
}
